/*
 * Shows one saved souvenir event, found by the id string in the "id" intent extra: its name, its
 * date and an inclusive day count, over an optional background image decoded from a stored file
 * path. The stored day value is read as Unix seconds by both getDate and getDatePoor. The
 * top-right menu either opens LoveEventActivity with the same id under "update" and closes this
 * screen, or starts a one-picture selector. The picture chosen there becomes the background and is
 * written back to the souvenir through the DAO.
 */
package com.galtetia.loveoftime.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.giftedcat.picture.lib.selector.MultiImageSelector;
import com.google.android.gms.ads.AdView;
import com.lwy.righttopmenu.MenuItem;
import com.lwy.righttopmenu.RightTopMenu;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.Souvenir;
import com.galtetia.loveoftime.base.BaseActivity;
import com.galtetia.loveoftime.database.DaoUtilsStore;
import com.galtetia.loveoftime.googleadmob.Bannerss;
import com.galtetia.loveoftime.utils.SharedPreferencesUtil;
import com.galtetia.loveoftime.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Detail_EventActivity extends BaseActivity {

    @BindView(R.id.back_bkg)
    ImageView backBkg;
    @BindView(R.id.select_event)
    ImageView selectEvent;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.mark_time)
    TextView markTime;
    @BindView(R.id.home_ll1)
    LinearLayout homeLl1;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Kept as the raw extra so it can be passed on unchanged to the edit screen.
     */
    private String queryResultStr;
    private RightTopMenu mRightTopMenu;
    private ImageView mMenuIV;
    private Souvenir souvenir;
    private Bannerss bannerss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail__event);
        ButterKnife.bind(this);
        SharedPreferences sharedPreferences= SharedPreferencesUtil.getSharedPreferences(this);
        String oks=sharedPreferences.getString("OK","");
        bannerss=new Bannerss();
        if(oks.equals("123")){
            bannerss.google_banner(adView,this);
          }
        initData();
    }

    private void initData() {
        queryResultStr = getIntent().getStringExtra("id");
        // Without the extra, no lookup happens, the views keep their layout defaults and souvenir
        // stays null.
        if(queryResultStr==null){
            return;
        }
           LogUtils.e("queryResultStr", queryResultStr);
           // Long.parseLong throws NumberFormatException if the extra is not a decimal number.
           long id = Long.parseLong(queryResultStr);
           souvenir=DaoUtilsStore.getInstance().getUserDaoUtils().queryById(id);
           String name=souvenir.getName();
           long days=souvenir.getDay();
           // Current time in seconds, to match the stored seconds value.
           String poor=getDatePoor(days, new Date().getTime()/1000);

           String mdays=getDate(days);
           // The sign is dropped, so past and future events count alike, and 1 is added. An event
           // 90000 s away gives "1" and shows 2. One less than a day away gives "0" and shows 1.
           int tianshu=Math.abs(Integer.parseInt(poor))+1;
           titleName.setText(name);
           day.setText(tianshu+"");
           markTime.setText(mdays);
           String image=souvenir.getImages();
           // Only a non-null stored path is decoded. Otherwise the layout's own background stays.
           if (image != null) {
               Bitmap bitmap= BitmapFactory.decodeFile(image);
               BitmapDrawable  bitmapDrawable=new BitmapDrawable(bitmap);
               constraint.setBackground(bitmapDrawable);
           }

    }

    //Unix时间戳转日期
    private String getDate(long time){
        // Seconds are turned into milliseconds and formatted as dd-MM-yyyy in the default time
        // zone.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();//此处可以根据时间格式转换格式
        return date;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.back_bkg, R.id.select_event})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bkg:
               finish();
                break;
            case R.id.select_event:
                initTanChuang();
                break;
        }
    }

    private void initTanChuang() {
        List<MenuItem> menuItems = new ArrayList<>();
        // Only the first item is given the extra argument 100. The click listener works from list
        // positions 0 and 1, not from that value.
        menuItems.add(new MenuItem(R.mipmap.fenxiang, getString(R.string.update_event), 100));
        menuItems.add(new MenuItem(R.mipmap.yinsi,getString(R.string.change_bkg)));

        // The menu is built once and reused. The item list built above is used only on that first
        // call.
        if (mRightTopMenu == null) {
            mRightTopMenu = new RightTopMenu.Builder(this)
                    .windowHeight(250)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .animationStyle(R.style.RTM_ANIM_STYLE)
                    .menuItems(menuItems)
                    .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // Position 0 is the edit item. Any other position is the
                            // change-background item.
                            if(position==0){
                                Intent intent=new Intent(Detail_EventActivity.this,LoveEventActivity.class);
                                intent.putExtra("update",queryResultStr);
                                startActivity(intent);
                               // This screen closes after the editor starts, so going back does
                               // not return to it.
                               Detail_EventActivity.this.finish();
                            }else {
                                pickImage();
                            }
                        }
                    })
                    .build();
        }
        mRightTopMenu.showAsDropDown(selectEvent, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code used by pickImage.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // android图片列表
                String path = pathList.get(0);
                LogUtils.e("stringExtra","" + path);
                Bitmap bitmap= BitmapFactory.decodeFile(path);
                BitmapDrawable  bitmapDrawable=new BitmapDrawable(bitmap);
                constraint.setBackground(bitmapDrawable);
                // The path is saved so that initData shows the same background the next time this
                // event is opened.
                souvenir.setImages(path);
                DaoUtilsStore.getInstance().getUserDaoUtils().update(souvenir);
            }
        }
    }
    /**
     * 单独或多选调用图片
     */
    private void pickImage() {
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(true);
        // multi mode is still used, but count 1 limits the selection to a single picture.
        selector.count(1);
        selector.multi();
        selector.start(instance, 3);

    }

    /**
     * Takes two timestamps in seconds and returns the whole days between them as a string,
     * truncated toward zero. A difference of 90000 s gives "1" and -90000 s gives "-1"; anything
     * under a day either way gives "0".
     */
    public static String getDatePoor(long endDate, long nowDate) {
        long diff = endDate*1000 - nowDate*1000;// 时间差

        long min = 1000 * 60;
        long hour = min * 60;
        long day = hour * 24;

        long day1 = diff / day;// 计算差多少天

        if (day1 != 0){
            return day1+"";
        }
        return "0";
    }
}
