/*
 * Connects a LoveEventActivity to the views of its layout through ButterKnife. The constructor
 * looks up each required view by id in a source tree and stores it in a field of the activity. It
 * gives most of those views a debounced click listener that forwards to onClick, changeRadios or
 * changeReminders on that activity. Views with a listener are also kept in this object's own
 * fields so that unbind can later detach the listeners. The two CheckBox groups are gathered into
 * the activity's radios and radios_two lists, and a second unbind throws.
 */
package com.galtetia.loveoftime.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.galtetia.loveoftime.R;

public class LoveEventActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null once unbind has run, which is how unbind detects a
   * repeated call.
   */
  private LoveEventActivity target;

  /**
   * Each of these view fields keeps one view that received a click listener, so unbind can remove
   * that listener; views bound without a listener (imDay, tvDay, adView) are not kept here.
   */
  private View view2131296337;

  private View view2131296347;

  private View view2131296524;

  private View view2131296526;

  private View view2131296350;

  private View view2131296458;

  private View view2131296459;

  private View view2131296460;

  private View view2131296461;

  private View view2131296462;

  private View view2131296463;

  private View view2131296464;

  private View view2131296465;

  private View view2131296373;

  private View view2131296537;

  private View view2131296529;

  private View view2131296528;

  private View view2131296530;

  private View view2131296531;

  private View view2131296532;

  private View view2131296533;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public LoveEventActivity_ViewBinding(LoveEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups and listeners run in a fixed order. A missing id or a view of the wrong type stops
   * binding with an IllegalStateException whose message names the field or method from the
   * description string, and the fields bound before that point stay set.
   */
  public LoveEventActivity_ViewBinding(final LoveEventActivity target, View source) {
    this.target = target;

    // Reused for every lookup; its value is copied into a view field before the next lookup
    // replaces it.
    View view;
    // findRequiredView fails when the id is absent instead of returning null, and castView then
    // checks the type. The lookup and the cast are separate calls because the same untyped view is
    // also needed for the listener and the kept field.
    view = Utils.findRequiredView(source, R.id.back_event, "field 'backEvent' and method 'onClick'");
    target.backEvent = Utils.castView(view, R.id.back_event, "field 'backEvent'", ImageView.class);
    view2131296337 = view;
    // The listener captures target, so the view holds a reference to the activity until unbind
    // clears it. A debouncing listener ignores clicks that arrive before it re-enables, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every such listener passes the clicked view, so onClick has to tell the sources apart
        // itself, for example by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_event, "field 'deleteEvent' and method 'onClick'");
    target.deleteEvent = Utils.castView(view, R.id.delete_event, "field 'deleteEvent'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela1, "field 'rela1' and method 'onClick'");
    target.rela1 = Utils.castView(view, R.id.rela1, "field 'rela1'", RelativeLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name is an EditText but is still wired to onClick in the same way as the buttons and rows.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", EditText.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll1, "field 'eventLl1' and method 'onClick'");
    target.eventLl1 = Utils.castView(view, R.id.event_ll1, "field 'eventLl1'", LinearLayout.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll2, "field 'eventLl2' and method 'onClick'");
    target.eventLl2 = Utils.castView(view, R.id.event_ll2, "field 'eventLl2'", LinearLayout.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll3, "field 'eventLl3' and method 'onClick'");
    target.eventLl3 = Utils.castView(view, R.id.event_ll3, "field 'eventLl3'", LinearLayout.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll4, "field 'eventLl4' and method 'onClick'");
    target.eventLl4 = Utils.castView(view, R.id.event_ll4, "field 'eventLl4'", LinearLayout.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll5, "field 'eventLl5' and method 'onClick'");
    target.eventLl5 = Utils.castView(view, R.id.event_ll5, "field 'eventLl5'", LinearLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll6, "field 'eventLl6' and method 'onClick'");
    target.eventLl6 = Utils.castView(view, R.id.event_ll6, "field 'eventLl6'", LinearLayout.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll7, "field 'eventLl7' and method 'onClick'");
    target.eventLl7 = Utils.castView(view, R.id.event_ll7, "field 'eventLl7'", LinearLayout.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll8, "field 'eventLl8' and method 'onClick'");
    target.eventLl8 = Utils.castView(view, R.id.event_ll8, "field 'eventLl8'", LinearLayout.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_event, "field 'saveEvent' and method 'onClick'");
    target.saveEvent = Utils.castView(view, R.id.save_event, "field 'saveEvent'", TextView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ll9, "field 'eventLl9' and method 'onClick'");
    target.eventLl9 = Utils.castView(view, R.id.event_ll9, "field 'eventLl9'", LinearLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imDay and tvDay are looked up and typed in one call and get no listener, so unbind only
    // needs to null their fields.
    target.imDay = Utils.findRequiredViewAsType(source, R.id.im_day, "field 'imDay'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updatas, "field 'updatas' and method 'onClick'");
    target.updatas = Utils.castView(view, R.id.updatas, "field 'updatas'", TextView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // adView is bound the same way, with no listener and no kept view.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // radio1 and radio2 get no field of their own; they are reached through the listener here and
    // through the radios list built at the end.
    view = Utils.findRequiredView(source, R.id.radio1, "method 'changeRadios'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to CheckBox for changeRadios and throws if it is not
        // one. The method names and index arguments only label the parameter positions in that
        // error message.
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'changeRadios'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
      }
    });
    // radio3 to radio6 call changeReminders, not changeRadios. They form the second group, which
    // is collected in radios_two below.
    view = Utils.findRequiredView(source, R.id.radio3, "method 'changeReminders'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeReminders(Utils.castParam(p0, "doClick", 0, "changeReminders", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'changeReminders'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeReminders(Utils.castParam(p0, "doClick", 0, "changeReminders", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio5, "method 'changeReminders'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeReminders(Utils.castParam(p0, "doClick", 0, "changeReminders", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio6, "method 'changeReminders'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeReminders(Utils.castParam(p0, "doClick", 0, "changeReminders", 0, CheckBox.class));
      }
    });
    // The same ids are looked up again, which returns the same CheckBox views that carry the
    // listeners. findRequiredViewAsType never yields null here, so the filtering drops nothing and
    // radios always holds radio1 then radio2, in argument order.
    target.radios = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radios'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radios'", CheckBox.class));
    // Likewise radios_two always holds four boxes in the order radio3, radio4, radio5, radio6,
    // which are the same views whose clicks reach changeReminders.
    target.radios_two = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radios_two'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radios_two'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radios_two'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radios_two'", CheckBox.class));
  }

  /**
   * Releases the activity's views so they are not kept alive through this object or through the
   * activity's fields after unbinding.
   */
  @Override
  public void unbind() {
    LoveEventActivity target = this.target;
    // Guards against a second unbind; without this check, a repeat call would reach the
    // already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are reset here; the views themselves are left as they are.
    target.backEvent = null;
    target.deleteEvent = null;
    target.rela1 = null;
    target.name = null;
    target.eventLl1 = null;
    target.eventLl2 = null;
    target.eventLl3 = null;
    target.eventLl4 = null;
    target.eventLl5 = null;
    target.eventLl6 = null;
    target.eventLl7 = null;
    target.eventLl8 = null;
    target.saveEvent = null;
    target.eventLl9 = null;
    target.imDay = null;
    target.tvDay = null;
    target.updatas = null;
    target.adView = null;
    target.radios = null;
    target.radios_two = null;

    // Removing each listener breaks the view-to-activity link that the listener's captured target
    // formed. The field is then nulled so this object holds no view either, and the views are
    // handled in the order they were bound.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
