/*
 * Shows one diary entry chosen by the "Diaryid" extra: its date, title and text, plus an
 * auto-playing image banner when it has pictures. The delete button opens a confirm dialog.
 * Confirming removes the row through the diary DAO, posts diary_shuaxin so subscribers refresh,
 * and closes the screen. The bean loaded in initDatas is the same object that the dialog later
 * deletes.
 */
package com.galtetia.loveoftime.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.DiaryBean;
import com.galtetia.loveoftime.base.BaseActivity;
import com.galtetia.loveoftime.database.DaoUtilsStore_Diary;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Diary_shouActivity extends BaseActivity {
    @BindView(R.id.content_date)
    TextView contentDate;
    @BindView(R.id.content_name)
    TextView contentName;
    @BindView(R.id.content_underline)
    TextView contentUnderline;
    @BindView(R.id.back_events)
    ImageView backEvent;
    @BindView(R.id.delete_events)
    ImageView deleteEvent;
    private String diaryid;
    private DiaryBean diaryBean;
    @BindView(R.id.banner)
    Banner banner;
    private LocalImageLoader localImageLoader;

    private ArrayList<String> imageTitle ;
    private ArrayList<String> imagePath;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.content_rel)
    RelativeLayout contentRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_shou);
        ButterKnife.bind(this);
        initDatas();
    }

    /*
     获取数据
     */
    private void initDatas() {
        diaryid = getIntent().getStringExtra("Diaryid");
        // Without the extra, nothing is loaded, the views keep their defaults and diaryBean stays
        // null.
        if(diaryid==null){
            return;
        }
            long id = Long.parseLong(diaryid);
            diaryBean = DaoUtilsStore_Diary.getInstance().getUserDaoUtils().queryById(id);
            List<String> image=diaryBean.getImages();
            String title=diaryBean.getTitle();
        contentDate.setText(diaryBean.getDatas());
        contentName.setText(title);
        tvContent.setText(diaryBean.getEssay());
            // The banner starts only with at least one image. Entries saved by AddDiaryActivity
            // always have one, because a save with one or no picture adds the default banner
            // image.
            if(image!=null&&image.size()>0){
                    ImageBanner(image);
                }

        }

    /**
     * Every setting, the image loader included, is applied before start, which then shows the list
     * using those settings.
     */
    private void ImageBanner(List<String> image) {
        localImageLoader = new LocalImageLoader();
        banner.setBannerStyle(1);
        banner.setImageLoader(localImageLoader);
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setDelayTime(10000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(image);
        banner.start();
        // The click listener is empty, so tapping a slide does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @OnClick({R.id.back_events, R.id.delete_events})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_events:
                finish();
                break;
            case R.id.delete_events:
                showNormalDialog();
                break;
        }
    }
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle(getString(R.string.tips));
        normalDialog.setMessage(getString(R.string.ok_delete));
        normalDialog.setPositiveButton(getText(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is deleted before the event is posted, so subscribers that
                        // refresh no longer find this entry.
                        DaoUtilsStore_Diary.getInstance().getUserDaoUtils().delete(diaryBean);
                        EventBus.getDefault().post(new EventBusssss.diary_shuaxin("通知刷新"));
                        Diary_shouActivity.this.finish();
                    }
                });
        normalDialog.setNegativeButton(getText(R.string.close),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and leaves the entry as it is.
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }


}
