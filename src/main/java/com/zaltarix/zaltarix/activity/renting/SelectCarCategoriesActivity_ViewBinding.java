/*
 * Binds fourteen views from SelectCarCategoriesActivity's layout onto its fields and clears them
 * again in unbind. Each lookup uses Butterknife's required-view helpers, which throw if an id is
 * not found under the source view. The typed variants also check the view's class.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.zaltarix.R;

public class SelectCarCategoriesActivity_ViewBinding implements Unbinder {
  private SelectCarCategoriesActivity target;

  @UiThread
  public SelectCarCategoriesActivity_ViewBinding(SelectCarCategoriesActivity target) {
    // Searches from the window's decor view, so this constructor only finds views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarCategoriesActivity_ViewBinding(SelectCarCategoriesActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing or has the
    // wrong type.
    target.carCategoriesRv = Utils.findRequiredViewAsType(source, R.id.car_categories_rv, "field 'carCategoriesRv'", RecyclerView.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    target.takeTv = Utils.findRequiredViewAsType(source, R.id.take_tv, "field 'takeTv'", TextView.class);
    target.leaseTv = Utils.findRequiredViewAsType(source, R.id.lease_tv, "field 'leaseTv'", TextView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.return_tv, "field 'returnTv'", TextView.class);
    target.titleRv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRv'", RecyclerView.class);
    target.changeShowPriceBtn = Utils.findRequiredViewAsType(source, R.id.change_show_price_btn, "field 'changeShowPriceBtn'", Button.class);
    // These four are bound as plain View, with no class check.
    target.iv_ticket =  Utils.findRequiredView(source, R.id.iv_ticket, "field 'iv_ticket'");
    target.iv_ticket_close =  Utils.findRequiredView(source, R.id.iv_ticket_close, "field 'iv_ticket_close'");
    target.iv_server =  Utils.findRequiredView(source, R.id.iv_server, "field 'iv_server'");
    target.unusedTicketsLly = Utils.findRequiredView(source, R.id.unused_tickets_lly, "field 'unusedTicketsLly'");
    target.unusedTicketsNoTv = Utils.findRequiredViewAsType(source, R.id.unused_tickets_no_tv, "field 'unusedTicketsNoTv'", TextView.class);
    target.adTitleRv = Utils.findRequiredViewAsType(source, R.id.rvTitleAd, "field 'adTitleRv'", RecyclerView.class);
    target.rvTitleRemind = Utils.findRequiredViewAsType(source, R.id.rvTitleRemind, "field 'rvTitleRemind'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarCategoriesActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carCategoriesRv = null;
    target.editLl = null;
    target.takeTv = null;
    target.leaseTv = null;
    target.returnTv = null;
    target.titleRv = null;
    target.changeShowPriceBtn = null;
    target.iv_ticket = null;
    target.iv_ticket_close = null;
    target.iv_server = null;
    target.unusedTicketsLly = null;
    target.unusedTicketsNoTv = null;
    target.adTitleRv = null;
    target.rvTitleRemind = null;
  }
}
