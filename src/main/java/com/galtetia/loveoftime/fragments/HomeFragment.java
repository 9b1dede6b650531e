/*
 * Shows a list of Souvenir records in one of two display modes, plus a header with the first
 * record's name and day count. The mode is held in shu and saved under the "显示" preference, and it
 * chooses which DAO queries queryAllUser runs. That method rebuilds souvenirlist, then a worker
 * thread posts a numbered message to handler, whose handleMessage updates the views. Adapter
 * callbacks delete a record, or rewrite it with "选中" or "未选中", and then either refresh the header
 * (message 3) or rerun the query (message 4). Sticky EventBus events also trigger a reload, or the
 * analytics and ad setup.
 */
package com.galtetia.loveoftime.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.activitys.Detail_EventActivity;
import com.galtetia.loveoftime.activitys.LoveEventActivity;
import com.galtetia.loveoftime.adapter.SideSlipAdapter;
import com.galtetia.loveoftime.baen.Souvenir;
import com.galtetia.loveoftime.database.DaoUtilsStore;
import com.galtetia.loveoftime.googleadmob.Bannerss;
import com.galtetia.loveoftime.googleadmob.TableHome;
import com.galtetia.loveoftime.utils.Dialogss;
import com.galtetia.loveoftime.utils.SharedPreferencesUtil;
import com.galtetia.loveoftime.utils.ToastUtils;
import com.galtetia.loveoftime.utils.Utils;
import com.galtetia.loveoftime.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.home_rv)
    ListView home_rv;

    @BindView(R.id.adView)
    AdView mAdView;

    @BindView(R.id.image_qiehuan)
    TextView image_qiehuan;
    @BindView(R.id.count_down)
    TextView count_down;
    @BindView(R.id.home_ll1)
    LinearLayout  homeLl1;
    @BindView(R.id.home_ll2)
    LinearLayout homeLl2;
    // 显示模式标记：偶数为倒计时，奇数为累计
    private int shu = 0;

    @BindView(R.id.jishi)
    TextView jishi;
    @BindView(R.id.ll_kong)
    LinearLayout ll_kong;
    /**
     * Created in onActivityCreated, which runs before onResume, so onResume can read its
     * mInterstitialAd.
     */
    private TableHome tableHome;
    private SideSlipAdapter adapter;
    //悬浮按钮
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    private View inflate;
    /**
     * Each queryAllUser call replaces this with a fresh list. The adapter callbacks and handler
     * messages 2 and 3 all read it, and deletes remove rows from it in place.
     */
    private List<Souvenir> souvenirlist;
    /**
     * Holds only the second query's rows from the latest queryAllUser call; the merged rows live
     * in souvenirlist.
     */
    private List<Souvenir> cha_orders;
    private String TAG = "HomeFragment";
    private Bannerss bannerss;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so onActivityCreated can pass the root view to Dialogss.onDialog.
        inflate = inflater.inflate(R.layout.home_layout, container, false);
        // Views must be bound and the saved mode read before register(), because a sticky event may
        // be delivered inside register() and then queryAllUser touches jishi and the list and
        // writes the mode back.
        ButterKnife.bind(this, inflate);
        initXianshi();
        //2.注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String ok = SharedPreferencesUtil.getSharedPreferences(getContext()).getString("OK", "");
        bannerss=new Bannerss();
        tableHome=new TableHome();
        // A missing "OK" entry reads as the empty string, so it takes the Dialogss branch like any
        // other value except "123". Only that value runs the permission request, the Umeng setup
        // and both ad loads here.
        if (!ok.equals("123")) {
            // 第一次运行或者没同意协议
            Dialogss dialogss = new Dialogss();
            dialogss.onDialog(getContext(), inflate);
        }  else {
            Utils.getPermission(getContext());
           //在这里初始化友盟
            initData();
            //banner广告
            bannerss.google_banner(mAdView,getContext());
            //addmod广告
            tableHome.google_add(getContext());
        }
        //读取上次保存的显示模式
        initXianshi();
        // Runs on every activity creation, so the list and header are rebuilt even if the sticky
        // event was already delivered during register().
        queryAllUser();


    }

    /**
     * Initialises Umeng with the channel name returned by AnalyticsConfig.getChannel. This runs
     * both from the accepted branch of onActivityCreated and from the getTrue event.
     */
    private void initData() {
        UMConfigure.setLogEnabled(true);
        String channel = AnalyticsConfig.getChannel(getActivity());
        LogUtils.e("渠道名字",channel);
        UMConfigure.init(getActivity(), "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Maps the saved label to shu: "倒计时" gives 2 (even), and any other non-empty value gives 1
     * (odd). An empty or missing value leaves shu unchanged; it starts at 0, so the even mode
     * applies.
     */
    private void initXianshi() {
        String s1 = SharedPreferencesUtil.getSharedPreferences(getContext()).getString("显示", "");
        if (s1.isEmpty()) {

        } else {
            if (s1.equals("倒计时")) {
                shu = 2;
            } else {
                shu = 1;
            }
        }
    }

    /**
     * Rebuilds souvenirlist from the DAO for the current mode and writes the mode label into jishi
     * and the preferences. It then either shows the empty layout (message 1) or builds a new
     * adapter through setListeners.
     */
    public void queryAllUser() {
        // 按显示模式查询数据，jishi 显示对应的标题
        Souvenir souvenir = new Souvenir();
        souvenirlist = new ArrayList<>();
        // Even shu, such as the initial 0 or the 2 set by image_qiehuan, selects the 倒计时 queries;
        // odd values select the 累计 queries.
        if (shu % 2 == 0) {
            List<Souvenir> icon_orders = DaoUtilsStore.getInstance().getUserDaoUtils().Cha_ding_orders(souvenir);
            cha_orders = DaoUtilsStore.getInstance().getUserDaoUtils().Cha_orders(souvenir);
            // Only in this mode is the first query's result reversed before the second query's
            // rows are appended; for example, results [a, b] and [c] give [b, a, c].
            Collections.reverse(icon_orders);
            icon_orders.addAll(cha_orders);
            // 使用.addAll()可以合并两个list
            souvenirlist.addAll(icon_orders);
            jishi.setText("倒计时");
            SharedPreferencesUtil.getSharedPreferences(getContext()).putString("显示", "倒计时");
        } else {
            List<Souvenir> icon_orders = DaoUtilsStore.getInstance().getUserDaoUtils().Cha_leiji_ding_orders(souvenir);
            cha_orders = DaoUtilsStore.getInstance().getUserDaoUtils().Cha_leiji_orders(souvenir);
            icon_orders.addAll(cha_orders);
            // 使用.addAll()可以合并两个list
            souvenirlist.addAll(icon_orders);
            jishi.setText("累计");
            // The stored text comes from R.string.add_up. Because initXianshi maps any saved value
            // other than "倒计时" back to odd shu, this mode survives a restart.
            SharedPreferencesUtil.getSharedPreferences(getContext()).putString("显示", getString(R.string.add_up));

        }
        // souvenirlist was just assigned a new list, so only the size check decides here. An empty
        // result sends message 1 to the handler instead of creating an adapter.
        if (souvenirlist == null || souvenirlist.size() == 0) {
            new Thread(new Runnable() {
                public void run() {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    Bundle bundle = message.getData();
                    bundle.putString("", "");
                    handler.sendMessage(message);
                }
            }).start();
        } else {
            setListeners(souvenirlist);
        }
    }

    /**
     * Creates a new SideSlipAdapter over the given list, attaches it, asks the handler to refresh
     * the header (message 2) and wires the row callbacks. Each call replaces the previous adapter
     * and its callbacks.
     */
    private void setListeners(final List<Souvenir> souvenirlist) {
        // 上一步已经把名字赋值到jishi了，将其取出 传给适配器
        String names = jishi.getText().toString();
        adapter = new SideSlipAdapter(getActivity(), souvenirlist, names);
        home_rv.setAdapter(adapter);

        // The header update is posted rather than done inline, so it runs in handleMessage after
        // setAdapter has returned.
        new Thread(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 2;
                Bundle bundle = message.getData();
                bundle.putString("", "");
                //把消息对象发送到主线程
                handler.sendMessage(message);
            }
        }).start();

        if (adapter != null) {
            //点击事件设置跳转到详情
            adapter.setclickitem(new SideSlipAdapter.Clickitem() {
                @Override
                public void clickitem(int position) {
                    //获取到该事件的 id值 跳转给下一个页面
                    Long id = souvenirlist.get(position).getId();
                    Intent intent = new Intent(getActivity(), Detail_EventActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(id));
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            });
            adapter.setDelItemListener(new SideSlipAdapter.DeleteItem() {
                @Override
                public void delete(int position) {
                    Souvenir delitem = souvenirlist.get(position);
                    // size is read after the removal, so deleting the only remaining row sends 0
                    // and message 3 switches to the empty layout.
                    souvenirlist.remove(position);
                    int size = souvenirlist.size();
                    DaoUtilsStore.getInstance().getUserDaoUtils().delete(delitem);
                    adapter.notifyDataSetChanged();
                    home_rv.setAdapter(adapter);
                    new Thread(new Runnable() {
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            Bundle bundle = message.getData();
                            bundle.putInt("长度", size);
                            //把消息对象发送到主线程
                            handler.sendMessage(message);
                        }

                    }).start();

                }
            });
            adapter.setDelItem_twoListener(new SideSlipAdapter.Delete_twoItem() {
                @Override
                public void delete_two(int position) {
                    // Follows the same steps as the first delete callback; both lead to message 3
                    // with the new size.
                    Souvenir delitem = souvenirlist.get(position);
                    souvenirlist.remove(position);
                    int size = souvenirlist.size();
                    DaoUtilsStore.getInstance().getUserDaoUtils().delete(delitem);
                    adapter.notifyDataSetChanged();
                    home_rv.setAdapter(adapter);
                    new Thread(new Runnable() {
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            Bundle bundle = message.getData();
                            bundle.putInt("长度", size);
                            //把消息对象发送到主线程
                            handler.sendMessage(message);
                        }

                    }).start();

                }
            });
            // 滑动事件 设置置顶
            adapter.setDingitem(new SideSlipAdapter.Dingitem() {
                @Override
                public void ding(int position) {
                    // Copies every field of the row into a new Souvenir whose fourth constructor
                    // argument is "选中", then updates the DAO record with the same id. Message 4
                    // reruns queryAllUser, so the list is rebuilt with the changed value.
                    Long ding_id = souvenirlist.get(position).getId();
                    long day = souvenirlist.get(position).getDay();
                    String orders = souvenirlist.get(position).getOrders();
                    String name = souvenirlist.get(position).getName();
                    String remind = souvenirlist.get(position).getRemind();
                    String images = souvenirlist.get(position).getImages();
                    Souvenir souvenir_ding = new Souvenir(ding_id, day, name, "选中", orders, remind, images);
                    //更新数据
                    DaoUtilsStore.getInstance().getUserDaoUtils().update(souvenir_ding);
                    // 重新调用查询的方法，来刷新界面
                    new Thread(new Runnable() {
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 4;
                            Bundle bundle = message.getData();
                            bundle.putString("", "");
                            handler.sendMessage(message);
                        }
                    }).start();

                }
            });
            adapter.setCancel_dingitem(new SideSlipAdapter.Cancel_dingitem() {
                @Override
                public void cancel(int position) {
                    Long ding_id = souvenirlist.get(position).getId();
                    long day = souvenirlist.get(position).getDay();
                    String orders = souvenirlist.get(position).getOrders();
                    String name = souvenirlist.get(position).getName();
                    String remind = souvenirlist.get(position).getRemind();
                    String images = souvenirlist.get(position).getImages();
                    // Mirrors the ding callback with "未选中" as the fourth argument, followed by the
                    // same update and message 4 reload.
                    Souvenir souvenir_ding = new Souvenir(ding_id, day, name, "未选中", orders, remind, images);
                    DaoUtilsStore.getInstance().getUserDaoUtils().update(souvenir_ding);
                    // 重新调用查询的方法，来刷新界面
                    new Thread(new Runnable() {
                        public void run() {
                            Message message = handler.obtainMessage();
                            message.what = 4;
                            Bundle bundle = message.getData();
                            bundle.putString("", "");
                            handler.sendMessage(message);
                        }
                    }).start();

                }
            });
        }
    }

    /**
     * Sticky, so the last MessageWrap is delivered during register() in onCreateView, after
     * initXianshi has restored the saved mode. POSTING runs it on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBusssss.MessageWrap message) {
        queryAllUser();
    }

    @Override
    public void onDestroy() {
        // Registration happens in onCreateView but is undone only here. A fragment whose view is
        // recreated therefore stays registered, and the isRegistered check there avoids a second
        // register call.
        super.onDestroy();
        //3.解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * No Looper is passed, so this Handler uses the Looper of the thread that constructs the
     * fragment. Worker threads post numbered messages here so view changes run on that thread. The
     * codes are: 1 for an empty list, 2 when a new adapter is shown, 3 after a delete, 4 to rerun
     * the query and 10 to reload the banner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ll_kong.setVisibility(View.VISIBLE);
                home_rv.setVisibility(View.GONE);
            }
            // The header day count is the absolute whole-day distance from now to the first row's
            // day, plus one. For example, a day value three days ahead gives "3" and shows 4, and
            // one twelve hours away gives "0" and shows 1.
            if (msg.what == 2) {
                adapter.notifyDataSetChanged();
                //隐藏 ll_kong（提示去添加事件的空布局），显示列表
                ll_kong.setVisibility(View.GONE);
                home_rv.setVisibility(View.VISIBLE);
                String name = souvenirlist.get(0).getName();
                titleName.setText(name);
                long now = new Date().getTime() / 1000;
                long itemDay = souvenirlist.get(0).getDay();
                String datePoor = getDatePoor(itemDay, now);
                int i = Integer.parseInt(datePoor);
                int showDay = i + 1;
                day.setText(showDay + "");

            }
            if (msg.what == 3) {
                Bundle data = msg.getData();
                int count = data.getInt("长度");
                // count is the list size taken after the removal. A value of 0 shows a toast,
                // switches to the empty layout and resets the header to the please-add text and
                // day 0.
                if (souvenirlist == null || count == 0) {
                    ToastUtils.showToast(getContext(), getString(R.string.no_news_info));
                    titleName.setText(getString(R.string.please_add_event));
                    day.setText("0");
                    ll_kong.setVisibility(View.VISIBLE);
                    home_rv.setVisibility(View.GONE);
                } else {
                    // Otherwise the header follows whichever row is now first, using the same
                    // plus-one day count as message 2.
                    String name = souvenirlist.get(0).getName();
                    titleName.setText(name);
                    long now = new Date().getTime() / 1000;
                    long itemDay = souvenirlist.get(0).getDay();
                    String datePoor = getDatePoor(itemDay, now);
                    int i = Integer.parseInt(datePoor);
                    int showDay = i + 1;
                    day.setText(showDay + "");
                }
                adapter.notifyDataSetChanged();
            }
            if (msg.what == 4) {
                // Rebuilds the list from the DAO in the current mode; this is used after mode
                // switches and after pin or unpin updates.
                queryAllUser();
            }
            if (msg.what==10){
                bannerss.google_banner(mAdView,getContext());
            }
        }
    };


    /**
     * ll_kong, home_ll1 and home_ll2 are bound here but match no case, so clicks on them do
     * nothing.
     */
    @OnClick({R.id.btn_add, R.id.image_qiehuan, R.id.ll_kong, R.id.count_down, R.id.home_ll1, R.id.home_ll2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // LoveEventActivity opens only when Utils.getPermission_duxie returns true.
                boolean permissionDuxie = Utils.getPermission_duxie(getContext());
                if (permissionDuxie) {
                    Intent intent = new Intent(getContext(), LoveEventActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.count_down:
                // Odd shu selects the 累计 mode. The pressed button is disabled and the other
                // enabled, so only the inactive mode can be chosen next.
                shu = 1;
                count_down.setEnabled(false);
                image_qiehuan.setEnabled(true);
                new Thread(new Runnable() {
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = 4;
                        Bundle bundle = message.getData();
                        bundle.putString("", "");
                        //把消息对象发送到主线程
                        handler.sendMessage(message);
                    }
                }).start();
                break;
            case R.id.image_qiehuan:
                image_qiehuan.setEnabled(false);
                count_down.setEnabled(true);
                // Even shu selects the 倒计时 mode for the message 4 reload.
                shu = 2;
                new Thread(new Runnable() {
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = 4;
                        Bundle bundle = message.getData();
                        bundle.putString("", "");
                        handler.sendMessage(message);
                    }
                }).start();
                break;

        }

    }

    /**
     * 获取相差的天数（取绝对值）
     */
    public static String getDatePoor(long endDate, long nowDate) {
        // Both inputs are in seconds; they are scaled to milliseconds and divided by 86,400,000.
        // Long division truncates toward zero, so a time 36 hours in the past gives -1, which is
        // returned as "1".
        endDate = endDate * 1000;
        nowDate = nowDate * 1000;
        long diff = endDate - nowDate;
        long day = diff / (24 * 60 * 60 * 1000);
        if (day != 0)
            return Math.abs(day) + "";
        else
            return "0";
    }
    @Override
    public void onResume() {
        super.onResume();
        // 这个是判断插屏广告是否加载成功
        if (tableHome.mInterstitialAd!=null){
            // 回到这个页面时展示插屏广告
            tableHome.google_show(getContext());
        }
    }

    //4.创建接收方法
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBusssss.getTrue message) {
        //初始化友盟，并加载广告
        initData();
        // The banner load is sent as message 10, so bannerss.google_banner runs in handleMessage
        // on the handler's thread rather than on the posting thread.
        new Thread(new Runnable() {
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 10;
                Bundle bundle = message.getData();
                bundle.putString("", "");
                handler.sendMessage(message);
            }

        }).start();
        //addmod广告
        tableHome.google_add(getActivity());
    }
}
