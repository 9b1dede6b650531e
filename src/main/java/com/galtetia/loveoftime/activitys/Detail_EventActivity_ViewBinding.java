/*
 * Connects Detail_EventActivity's annotated fields to views found in a source view, and sends taps
 * on back_bkg and select_event to its onClick. unbind reverses all of this by clearing the fields
 * and detaching the two click listeners. The one-argument constructor uses the activity window's
 * decor view as the source. ButterKnife's required lookups fail at once if an id is absent or has
 * the wrong view type.
 */
package com.galtetia.loveoftime.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.galtetia.loveoftime.R;

public class Detail_EventActivity_ViewBinding implements Unbinder {
  private Detail_EventActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  private View backBkgClickView;
  private View selectEventClickView;

  public Detail_EventActivity_ViewBinding(Detail_EventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Detail_EventActivity_ViewBinding(final Detail_EventActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_bkg, "field 'backBkg' and method 'onClick'");
    target.backBkg = Utils.castView(view, R.id.back_bkg, "field 'backBkg'", ImageView.class);
    backBkgClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_event, "field 'selectEvent' and method 'onClick'");
    target.selectEvent = Utils.castView(view, R.id.select_event, "field 'selectEvent'", ImageView.class);
    selectEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields have no click handling and are only looked up and cast.
    target.rela1 = Utils.findRequiredViewAsType(source, R.id.rela1, "field 'rela1'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.markTime = Utils.findRequiredViewAsType(source, R.id.mark_time, "field 'markTime'", TextView.class);
    target.homeLl1 = Utils.findRequiredViewAsType(source, R.id.home_ll1, "field 'homeLl1'", LinearLayout.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    Detail_EventActivity target = this.target;
    // target is cleared on the first call, so a second unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBkg = null;
    target.selectEvent = null;
    target.rela1 = null;
    target.titleName = null;
    target.day = null;
    target.markTime = null;
    target.homeLl1 = null;
    target.constraint = null;
    target.adView = null;

    // Removing the listeners means the views no longer hold callbacks that reach the activity.
    backBkgClickView.setOnClickListener(null);
    backBkgClickView = null;
    selectEventClickView.setOnClickListener(null);
    selectEventClickView = null;
  }
}
