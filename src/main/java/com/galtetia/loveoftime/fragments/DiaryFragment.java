/*
 * Diary list screen. It loads every DiaryBean through DaoUtilsStore_Diary and shows them in a
 * RecyclerView, or shows an empty placeholder when there are none. Tapping an entry opens
 * Diary_shouActivity with that entry's id, and the add button opens AddDiaryActivity. The banner
 * ad and the permission request happen at once when the stored "OK" value equals "123"; otherwise
 * a sticky getTrue event triggers the banner later. A sticky diary_shuaxin event reloads the list.
 * Placeholder and banner updates are sent as messages (what 6 and 10) to a handler on the main
 * thread.
 */
package com.galtetia.loveoftime.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.activitys.AddDiaryActivity;
import com.galtetia.loveoftime.activitys.Diary_shouActivity;
import com.galtetia.loveoftime.adapter.RecyclerAdapter;
import com.galtetia.loveoftime.baen.DiaryBean;
import com.galtetia.loveoftime.database.DaoUtilsStore_Diary;
import com.galtetia.loveoftime.googleadmob.Bannerss;
import com.galtetia.loveoftime.utils.SharedPreferencesUtil;
import com.galtetia.loveoftime.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaryFragment extends Fragment {
    @BindView(R.id.diary_add)
    ImageView diaryAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rlt1_diary)
    RelativeLayout rlt1Diary;
    private DiaryBean diaryBean;
    /**
     * Result of the last query; the click listener indexes into the list handed to
     * RecyclerViewlist.
     */
    private List<DiaryBean> diaryBeanlist;
private Bannerss bannerss;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diray_layout, container, false);
        // The bound view fields stay null until this call, so everything that touches them must
        // run afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration comes after the views are bound because sticky events are delivered during
        // register, and their handlers call queryAllUser, which uses llNull and rvList.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(getContext());
        String OK=sharedPreferences.getString("OK","");
        bannerss=new Bannerss();
        // The permission request and the banner happen only when the stored "OK" value equals
        // "123". Otherwise the banner waits for a getTrue event.
        if (OK.equals("123")){
            Utils.getPermission(getContext());
            bannerss.google_banner(adView,getContext());
        }



        queryAllUser();
    }


    public void queryAllUser() {
        diaryBean = new DiaryBean();
        //查询所有的日记
        diaryBeanlist = DaoUtilsStore_Diary.getInstance().getUserDaoUtils().queryAll();
        // A null or empty result leaves the list hidden and sends message 6 through the handler,
        // which shows the llNull placeholder instead.
        if (diaryBeanlist != null && diaryBeanlist.size() != 0) {
            llNull.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            RecyclerViewlist(diaryBeanlist);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage();
                    message.what = 6;
                    Bundle bundle = message.getData();
                    bundle.putString("", "");
                    handler.sendMessage(message);
                }
            }).start();
        }

    }

    private void RecyclerViewlist(List<DiaryBean> diaryBeanlist) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // The cast needs queryAll to return an ArrayList; any other List type makes it throw
        // ClassCastException.
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter(getContext(), (ArrayList<DiaryBean>) diaryBeanlist);
        rvList.setAdapter(recyclerAdapter);
        recyclerAdapter.notifyDataSetChanged();
        // Maps a tapped position to the entry's id and passes it as a string extra. For example,
        // position 0 holding id 7 sends "Diaryid" = "7".
        recyclerAdapter.setclickitem(new RecyclerAdapter.Clickitem() {
            @Override
            public void clickitem(int i) {
                Long id = diaryBeanlist.get(i).getId();
                Intent intent = new Intent(getContext(), Diary_shouActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Diaryid", String.valueOf(id));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Sticky event that reloads the list from the database, for instance after an entry is added.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public   void onEventMain(EventBusssss.diary_shuaxin event)
    {
        queryAllUser();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * fragment, which is the main thread; views are therefore touched only there. Message 6 shows
     * the placeholder and message 10 loads the banner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 6) {
                llNull.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
            if (msg.what==10){
                //展示横幅广告
                bannerss.google_banner(adView,getContext());
            }
        }
    };

    @OnClick({ R.id.diary_add, R.id.rlt1_diary})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.diary_add:
                startActivity(new Intent(getContext(), AddDiaryActivity.class));
                break;
            case R.id.rlt1_diary:
                break;
        }
    }
    /**
     * Consent arriving after the fragment started. The banner request goes through handler message
     * 10, so it runs on the handler's thread whatever thread posted the event. Because the event
     * is sticky, consent given before registration still loads the banner when the fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public   void onEventMain(EventBusssss.getTrue event)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 10;
                Bundle bundle = message.getData();
                bundle.putString("", "");
                handler.sendMessage(message);
            }
        }).start();

    }


}
