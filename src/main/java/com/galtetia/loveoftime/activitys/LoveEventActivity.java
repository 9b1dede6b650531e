/*
 * Screen for creating or editing a dated anniversary record, which can also place reminders in the
 * device calendar. Picker and checkbox callbacks fill shared fields: the date text and timestamps,
 * the order mode ("倒计时" or "累计"), the reminder choice and the switch state. initBaocun and
 * initXiuGai read those fields, check them, and then insert or update through DaoUtilsStore. When
 * the Intent carries an "update" extra, the screen shows the update button, so saving goes through
 * initXiuGai. When an interstitial is held, tapping save only shows the ad; the actual save runs
 * later from the EventBus close callback.
 */
package com.galtetia.loveoftime.activitys;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.galtetia.loveoftime.EventBusssss;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.Souvenir;
import com.galtetia.loveoftime.base.BaseActivity;
import com.galtetia.loveoftime.database.DaoUtilsStore;
import com.galtetia.loveoftime.googleadmob.Bannerss;
import com.galtetia.loveoftime.googleadmob.Tables;
import com.galtetia.loveoftime.utils.CalendarReminderUtils;
import com.galtetia.loveoftime.utils.CommonUtil;
import com.galtetia.loveoftime.utils.Delete_Dialogs;
import com.galtetia.loveoftime.utils.SharedPreferencesUtil;
import com.galtetia.loveoftime.utils.ToastUtils;
import com.galtetia.loveoftime.utils.log.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveEventActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Tag passed to LogUtils in initData.
     */
    private String TAG = "LoveEventActivity";
    @BindView(R.id.back_event)
    ImageView backEvent;
    @BindView(R.id.updatas)
    TextView updatas;
    @BindView(R.id.delete_event)
    ImageView deleteEvent;
    @BindView(R.id.save_event)
    TextView saveEvent;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.event_ll1)
    LinearLayout eventLl1;
    @BindView(R.id.im_day)
    ImageView imDay;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.event_ll2)
    LinearLayout eventLl2;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.event_ll3)
    LinearLayout eventLl3;
    @BindView(R.id.event_ll4)
    LinearLayout eventLl4;
    @BindView(R.id.event_ll5)
    LinearLayout eventLl5;
    @BindView(R.id.event_ll6)
    LinearLayout eventLl6;
    @BindView(R.id.event_ll7)
    LinearLayout eventLl7;
    @BindView(R.id.event_ll8)
    LinearLayout eventLl8;
    @BindView(R.id.event_ll9)
    LinearLayout eventLl9;
    /**
     * Order mode, set only by changeRadios. It stays null until a box is tapped, and both save
     * paths reject a null or empty value.
     */
    private String shijianshunxu;
    @BindViews({R.id.radio1, R.id.radio2})
    List<CheckBox> radios;
    @BindViews({R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6})
    List<CheckBox> radios_two;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Display text of the picked date. It is non-null only after onDateSet, so validation uses it
     * as the "date chosen" flag.
     */
    private String desc;
    /**
     * Entity filled and inserted by initData. It is separate from the local Souvenir that
     * initupdate reads.
     */
    private Souvenir souvenir;
    /**
     * Row id received as a string through the "update" extra. A non-null value puts the screen in
     * edit mode.
     */
    private String listid;
    private long updateId;
    /**
     * Mirrors the switch. The default means a switch that is never touched still saves a defined
     * value.
     */
    private String kaiguan = "未选中";
    /**
     * Reminder choice. While it is null or empty, no calendar event is added.
     */
    private String tixing;
    /**
     * Hint pieces are built per failed check and reset to "" after each toast, so messages never
     * pile up across attempts.
     */
    private String hints = "";
    private String nameHint = "";
    private String dateHint = "";
    private String orderHint = "";
    /**
     * Local midnight of the picked date in milliseconds; startDates holds the same instant in
     * seconds. For example, 86400000 becomes 86400.
     */
    private long startDate;
    private long startDates;
    private Delete_Dialogs delete_dialogs;
    private Bannerss bannerss;
    private Tables tables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_event);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs before the souvenir field is assigned, which is why it reads into its own local
        // variable.
        initupdate();
        souvenir = new Souvenir();
        delete_dialogs = new Delete_Dialogs();
        // The delete dialog is built once here and only shown later by the delete button.
        delete_dialogs.onDialog(LoveEventActivity.this);
        initSwitchs();
        SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(this);
        String oks = sharedPreferences.getString("OK", "");
        bannerss = new Bannerss();
        tables = new Tables();
        // Ads are requested only when the stored "OK" preference equals "123"; otherwise no ad
        // call is made here.
        if (oks.equals("123")) {
            bannerss.google_banner(adView, this);
            tables.google_add(this);
        }


    }

    /**
     * Intent传值
     */

    private void initupdate() {
        // parseLong below throws if this extra is not numeric.
        listid = getIntent().getStringExtra("update");

        if (listid != null) {
            // Swaps save for update, so onClick routes to initXiuGai. Only the name is pre-filled;
            // a date and an order must be picked again before the update passes validation.
            saveEvent.setVisibility(View.GONE);
            updatas.setVisibility(View.VISIBLE);
            updateId = Long.parseLong(listid);
            Souvenir souvenir = DaoUtilsStore.getInstance().getUserDaoUtils().queryById(updateId);
            name.setText(souvenir.getName());
        }
    }

    /**
     * eventbus回调
     */

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBusssss.getClose shuaxin) {

        // Sticky close-event handler that performs the deferred save, then requests another
        // interstitial when one is held.
        initBaocun();
        if (tables.mInterstitialAd != null) {
            tables.google_add(this);
        }
    }

    /**
     * switchs
     */

    private void initSwitchs() {
        Switch switch1 = findViewById(R.id.switchs);
        // Keeps kaiguan in step with every toggle.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    kaiguan = "选中";
                } else {
                    kaiguan = "未选中";
                }
            }
        });
    }

    /**
     * butterknife
     */

    @OnClick({R.id.radio1, R.id.radio2})
    void changeRadios(CheckBox box) {
        // Unchecking all boxes and then checking the tapped one makes the two boxes act as a
        // single-choice group. Text that matches neither label leaves the previous mode in place.
        CommonUtil.unCheck(radios);
        box.setChecked(true);
        String get = CommonUtil.getOne(radios);
        if (get.isEmpty()) {
            shijianshunxu = "";
        } else {
            if (get.equals("倒计时")) {
                shijianshunxu = "倒计时";
            } else if (get.equals("累计")) {
                shijianshunxu = "累计";
            }
        }
    }

    /**
     * Same single-choice scheme for the four reminder boxes. "一小时前" is stored as "一小时" because
     * initrili switches on that value; the other labels are stored as they are.
     */
    @OnClick({R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6})
    void changeReminders(CheckBox box) {
        CommonUtil.unCheck(radios_two);
        box.setChecked(true);
        String get = CommonUtil.getOne(radios_two);
        if (get.isEmpty()) {
            tixing = "";
        } else {
            if (get.equals("一小时前")) {
                tixing = "一小时";
            } else if (get.equals("一天前")) {
                tixing = "一天前";
            } else if (get.equals("2天前")) {
                tixing = "2天前";
            } else if (get.equals("一周前")) {
                tixing = "一周前";
            }
        }
    }

    @OnClick({R.id.back_event, R.id.delete_event, R.id.rela1, R.id.name, R.id.event_ll1, R.id.event_ll2, R.id.event_ll3, R.id.event_ll4, R.id.event_ll5, R.id.event_ll6, R.id.event_ll7, R.id.event_ll8, R.id.save_event, R.id.event_ll9, R.id.updatas})
    public void onClick(View view) {
        // Ids without a case here, such as rela1, name and most event_ll rows, are bound but do
        // nothing.
        switch (view.getId()) {
            case R.id.back_event:
                finish();
                break;
            case R.id.delete_event:
                delete_dialogs.delete_event_dialog.show();
                break;
            case R.id.event_ll2:
                Calendar calendar = Calendar.getInstance();
                // Opens on today's date, and the chosen date comes back through onDateSet because
                // this activity is the listener.
                new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.save_event:
                // With an interstitial held, saving is handed to onEventMain, which calls
                // initBaocun on the close event.
                if (tables.mInterstitialAd != null) {
                    tables.google_show(this);
                } else {
                    initBaocun();
                }
                break;
            case R.id.updatas:
                initXiuGai();
                break;
        }
    }

    private void initXiuGai() {
        String names = name.getText().toString();
        // Update requires a name, a picked date and an order mode.
        if (names != null && desc != null && shijianshunxu != null && !names.isEmpty() && !shijianshunxu.isEmpty() && !desc.isEmpty()) {
            // Current time in seconds, so it can be compared directly with startDates.
            long now = (new Date().getTime() / 1000);
            // Countdown needs a future date and accumulation a past one; a date equal to now
            // passes neither. For example, with now=1000 and startDates=900, only "累计" is
            // accepted.
            if (shijianshunxu.equals("倒计时") && now < startDates) {
                // Built with updateId, so the update replaces the row that was opened. The last
                // field is always written as "".
                Souvenir souvenir = new Souvenir(updateId, startDates, names, kaiguan, shijianshunxu, tixing, "");
                DaoUtilsStore.getInstance().getUserDaoUtils().update(souvenir);
                // Notifies subscribers that the list changed, before this screen closes.
                EventBus.getDefault().post(new EventBusssss.MessageWrap("传值成功"));
                finish();
            } else if (shijianshunxu.equals("累计") && now > startDates) {
                Souvenir souvenir = new Souvenir(updateId, startDates, names, kaiguan, shijianshunxu, tixing, "");
                DaoUtilsStore.getInstance().getUserDaoUtils().update(souvenir);
                EventBus.getDefault().post(new EventBusssss.MessageWrap("传值成功"));
                finish();
            } else {
                ToastUtils.showToast(this, "Only later dates can be selected for countdown, and only previous dates can be selected for accumulation~");
            }
        } else {
            // A name equal to the placeholder literal is also reported as missing.
            if (names == null || names.equals("纪念日名称") || names.isEmpty()) {
                nameHint = "Please fill in the name of the anniversary";
            }
            if (desc == null || desc.isEmpty()) {
                dateHint = "Please fill in the date";
            }
            if (shijianshunxu == null || shijianshunxu.isEmpty()) {
                orderHint = "Please fill in the chronological order";
            }

            // Hints are concatenated with no separator, in the order name, date, order.
            hints += nameHint + dateHint + orderHint;
            ToastUtils.showToast(this, hints);
            hints = "";
            nameHint = "";
            dateHint = "";
            orderHint = "";
        }

    }

    /**
     * 保存操作
     */

    private void initBaocun() {
        String info = name.getText().toString();

        // Same three required fields as initXiuGai.
        if (info != null && desc != null && shijianshunxu != null && !info.isEmpty() && !shijianshunxu.isEmpty() && !desc.isEmpty()) {
            long now = (new Date().getTime() / 1000);
            // Countdown adds one calendar reminder; accumulation adds yearly reminders through
            // initrili_jia.
            if (shijianshunxu.equals("倒计时") && now < startDates) {

                // The row is inserted before any calendar call, so it is stored whatever happens
                // with reminders.
                initData(info);
                initrili(info);

                ToastUtils.showToast(this, "保存成功");
                finish();
            } else if (shijianshunxu.equals("累计") && now > startDates) {
                initData(info);
                initrili_jia(info);
                ToastUtils.showToast(this, "保存成功");
                finish();
            } else {
                ToastUtils.showToast(this, "Only later dates can be selected for countdown, and only previous dates can be selected for accumulation~");
            }
        } else {
            if (info == null || info.equals("纪念日名称") || info.isEmpty()) {
                nameHint = "Please fill in the name of the anniversary";
            }
            if (desc == null || desc.isEmpty()) {
                dateHint = "Please fill in the date";
            }
            if (shijianshunxu == null || shijianshunxu.isEmpty()) {
                orderHint = "Please fill in the chronological order ";
            }
            hints += nameHint + dateHint + orderHint;
            ToastUtils.showToast(this, hints);
            hints = "";
            nameHint = "";
            dateHint = "";
            orderHint = "";
        }
    }

    /**
     * 插入数据
     */

    private void initData(String info) {
        souvenir.setName(info);
        LogUtils.e(TAG, "s" + info);
        // Stored in seconds, while the calendar calls use startDate in milliseconds.
        souvenir.setDay(startDates);

        souvenir.setOrders(shijianshunxu);
        souvenir.setDing(kaiguan);
        souvenir.setRemind(tixing);
        // The field entity is inserted once, and the activity finishes right after, so each visit
        // produces at most one insert.
        DaoUtilsStore.getInstance().getUserDaoUtils().insert(souvenir);

        EventBus.getDefault().post(new EventBusssss.MessageWrap("传值成功"));
    }

    /**
     * 添加日历功能
     */
    private void initrili(String info) {
        // Maps the reminder choice to the last argument: 0 for "一小时", then 1, 2 and 7. An unknown
        // value adds nothing.
        if (tixing != null && !tixing.isEmpty()) {
            switch (tixing) {
                case "一小时":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, startDate, 0);
                    break;
                case "一天前":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, startDate, 1);
                    break;
                case "2天前":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, startDate, 2);
                    break;
                case "一周前":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, startDate, 7);
                    break;
            }
        }

    }

    /**
     * 累计：为之后十年的纪念日添加日历提醒
     */
    private void initrili_jia(String info) {
        // First the reminder for the picked date itself, then one for each of the next ten years.
        initrili(info);
        if (tixing == null || tixing.isEmpty()) {
            return;
        }
        // startDate is in milliseconds, so its string has more than 10 digits and stampToDate does
        // not pad it.
        String tl = startDate + "";
        String st = stampToDate(tl);
        // The formatted text "yyyy-MM-dd HH:mm" is 16 characters. Characters 0–3 are the year and
        // 4–15 are "-MM-dd HH:mm", so each loop pass keeps month, day and time while bumping the
        // year: year N gives N+1 through N+10.
        String year = st.substring(0, 4);

        String st_two = st.substring(4, 16);
        int ints = Integer.parseInt(year);
        for (int i = 0; i < 10; i++) {
            ints++;
            String insertDateTime = ints + st_two;
            // The default lenient parsing rolls an impossible day forward into the next month
            // instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dates = null;
            try {
                dates = sdf.parse(insertDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // dates is still null here if parsing failed.
            long l = dates.getTime();
            switch (tixing) {
                case "一小时":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, l, 0);
                    break;
                case "一天前":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, l, 1);
                    break;
                case "2天前":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, l, 2);
                    break;
                case "一周前":
                    CalendarReminderUtils.addCalendarEvent(LoveEventActivity.this, info, info, l, 7);
                    break;
            }
        }
    }


    /**
     * 时间戳转换成时间
     */
    public static String stampToDate(String s) {
        // A 10-digit seconds value becomes milliseconds by appending "000", so "1234567890" turns
        // into "1234567890000". Any other length is taken as milliseconds already.
        if (s.length() == 10) {
            s = s + "000";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Throws NumberFormatException when the string is not a plain integer.
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }


    /**
     * 时间回调
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
        // DatePicker months are 0-based, hence the +1 both here and in the parse string.
        desc = String.format("%d年%d月%d日", year, month + 1, date);
        imDay.setVisibility(View.GONE);
        tvDay.setVisibility(View.VISIBLE);
        tvDay.setText(desc);
        try {
            // Rebuilding the date as text and parsing it yields local midnight of that day;
            // startDate keeps milliseconds and startDates seconds.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String ds = String.format(date + "/" + (month + 1) + "/" + year);
            Date dates = sdf.parse(ds);
            startDate = dates.getTime();
            startDates = startDate / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁eventbus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so posted or sticky events no longer reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
