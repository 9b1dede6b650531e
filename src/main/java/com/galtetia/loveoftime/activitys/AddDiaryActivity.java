/*
 * Lets the user write a diary entry with a title, body text and up to nine pictures, shown in a
 * three-column grid and chosen through a multi-image selector. One list, mSelectList, is shared by
 * the grid adapter, the selector, the picker result and the save step. Saving needs a non-empty
 * title. It stamps today's date, adds the default banner image when one or no picture was chosen,
 * inserts the bean through the diary DAO, posts a diary_shuaxin event and closes the screen.
 * Typing in the title swaps the save button's background through a Handler message.
 */
package com.galtetia.loveoftime.activitys;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.giftedcat.picture.lib.selector.MultiImageSelector;
import com.google.android.gms.ads.AdView;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.DiaryBean;
import com.galtetia.loveoftime.base.BaseActivity;
import com.galtetia.loveoftime.database.DaoManager;
import com.galtetia.loveoftime.database.DaoUtilsStore_Diary;
import com.galtetia.loveoftime.googleadmob.Bannerss;
import com.galtetia.loveoftime.listener.OnAddPicturesListener;
import com.galtetia.loveoftime.utils.NineGridAdapter;
import com.galtetia.loveoftime.utils.SharedPreferencesUtil;
import com.galtetia.loveoftime.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddDiaryActivity extends BaseActivity {
    /**
     * The adapter keeps this same list object. Results are therefore copied into it in place
     * rather than by assigning a new list, or the grid would stop seeing changes.
     */
    List<String> mSelectList;
    /**
     * Request code passed to the picker and matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * One limit that caps both the grid adapter and the selector's count, so the two agree on nine
     * pictures at most.
     */
    private int maxNum = 9;
    @BindView(R.id.back_diary)
    ImageView backDiary;
    @BindView(R.id.diary_save)
    TextView diarySave;
    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.adView)
    AdView adView;
    private Bannerss bannerss;
    @BindView(R.id.adddiary_rela1)
    RelativeLayout adddiaryRela1;
    @BindView(R.id.adddiary_ll1)
    LinearLayout adddiaryLl1;
    @BindView(R.id.adddiary_ll2)
    LinearLayout adddiaryLl2;

    private DiaryBean diaryBean;
    Unbinder unbinder;
    private boolean buttonCorlor = false;

    NineGridAdapter adapter;
    /**
     * Created while the activity is being built, so its messages are handled on the main thread.
     * This lets the background thread in the title watcher hand the UI change back here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 7) {//按钮颜色变换
                // Always applies the same pink drawable. Repeated messages leave the button as it
                // is once the first one has run.
                Drawable setColor = ContextCompat.getDrawable(context, R.mipmap.save_pink);
                diarySave.setBackground(setColor);

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diary);
        // The DAO manager must be set up before the insert on save runs through
        // DaoUtilsStore_Diary.
        DaoManager.getInstance().init(AddDiaryActivity.this.getApplication());
        // Views must be bound before initView, which uses rvImages straight away.
        unbinder = ButterKnife.bind(this);
        diaryBean=new DiaryBean();
        mSelectList = new ArrayList<>();
        initView();
        SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(this);
        String oks = sharedPreferences.getString("OK", "");
        bannerss = new Bannerss();
        // The banner ad is loaded only when the stored "OK" preference equals "123". Otherwise
        // adView is left unloaded.
        if (oks.equals("123")) {
            bannerss.google_banner(adView, this);
        }
        initedtext();
    }


    /**
     * edittext监听，如果edittext发生改变，则按钮颜色也变化
     */
    private void initedtext() {
        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Fires before every title edit, keystrokes included, and starts one short thread
                // each time. That thread only posts message 7, and the handler then changes the
                // view on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = handler.obtainMessage();
                        msg.what = 7;
                        msg.getData().putString("", "");
                        handler.sendMessage(msg);
                    }
                }).start();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // Three columns, so the nine pictures at most fill three rows.
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new NineGridAdapter(this, mSelectList,rvImages);
        adapter.setMaxSize(maxNum);
        rvImages.setAdapter(adapter);
        // The adapter calls onAdd when its add cell is tapped, which opens the picker.
        adapter.setOnAddPicturesListener(new OnAddPicturesListener() {
            @Override
            public void onAdd() {
                pickImage();
            }
        });
    }

    /**
     * 单独或多选调用图片
     */
    private void pickImage() {
        // origin passes in the current list so pictures already chosen are preselected. The result
        // comes back to onActivityResult under REQUEST_IMAGE.
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(true);
        selector.count(maxNum);
        selector.multi();
        selector.origin(mSelectList);
        selector.start(instance, REQUEST_IMAGE);

    }

    /**
     * Eight ids are bound, but the switch acts only on back_diary and diary_save. Taps on the
     * others fall through and do nothing.
     */
    @OnClick({R.id.back_diary, R.id.diary_save, R.id.adddiary_rela1, R.id.adddiary_ll1, R.id.adddiary_ll2, R.id.rv_images, R.id.ed_title, R.id.ed_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_diary:
                finish();
                break;
            case R.id.diary_save:
                String essay = edText.getText().toString();
                String title = edTitle.getText().toString();
                // An empty title stops the save and shows a toast. An empty body is accepted.
                if(title.isEmpty()){
                    ToastUtils.showToast(this,getString(R.string.Please_title));
                    return;
                }
                String datas=riqi();

                diaryBean.setDatas(datas);
                diaryBean.setEssay(essay);
                // With no pictures the list becomes [banner]. With one picture [p], the add gives
                // [p, banner] and the reverse gives [banner, p], so the default image comes first.
                // With two or more, the list is stored unchanged. The grid's own list also gains
                // the banner entry, just before the screen closes.
                if(mSelectList.size()<=1){
                    String mipmapToUri = getMipmapToUri(R.mipmap.banner_bkg);
                    mSelectList.add(mipmapToUri);
                   Collections.reverse(mSelectList);

                    diaryBean.setImages(mSelectList);
                }else {
                    diaryBean.setImages(mSelectList);
                }
                diaryBean.setTitle(title);

                // The row is inserted before the event is posted, so subscribers that refresh on
                // it can already read the new entry.
                DaoUtilsStore_Diary.getInstance().getUserDaoUtils().insert(diaryBean);
                EventBus.getDefault().post(new EventBusssss.diary_shuaxin("传值成功"));
                finish();
                break;
        }
    }

    private String getMipmapToUri( int id ) {
        Resources r = getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://"+ r.getResourcePackageName(id) + "/"
                + r.getResourceTypeName(id) + "/"
                + r.getResourceEntryName(id) );
        return   uri.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The picker returns its full selection under "select_result", so the old list is
                // replaced, not appended to.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // android图片列表
                mSelectList.clear();
                mSelectList.addAll(pathList);
                adapter.notifyDataSetChanged();

            }
        }
    }
    /**
     * Builds today's date as year/month/day without zero padding, using the device's default
     * calendar and time zone.
     */
    private String riqi(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); //获取年份
        int month=calendar.get(Calendar.MONTH);//获取月份
        int day=calendar.get(Calendar.DATE);//获取日
        // Calendar.MONTH counts from zero, so month index 0 is printed as 1.
        String date=year+"/"+(month+1)+"/"+day;
        return date;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view references taken in onCreate.
        unbinder.unbind();
    }


}
