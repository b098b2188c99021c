/*
 * Looks up OrderConfirmActivity's views by id and stores them in its fields, then clears them all
 * again in unbind(). The constructor that takes only the activity searches the window's decor
 * view, while the two-argument form searches any given root. Every lookup is required, so
 * construction fails if the layout lacks one of these ids or holds a view of another type.
 * unbind() may run only once per binding.
 */
package com.zaltarix.zaltarix.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;

/** Binds OrderConfirmActivity's @BindView fields to its layout (what ButterKnife.bind looks up) and clears them in unbind. */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings are already
   * cleared.
   */
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when the id is missing or the view
    // has the wrong type.
    target.carImageSdr = Utils.findRequiredViewAsType(source, R.id.car_image_sdr, "field 'carImageSdr'", SimpleDraweeView.class);
    target.carTagRv = Utils.findRequiredViewAsType(source, R.id.car_tag_rv, "field 'carTagRv'", RecyclerView.class);
    target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", TextView.class);
    target.carDescTv = Utils.findRequiredViewAsType(source, R.id.car_desc_tv, "field 'carDescTv'", TextView.class);
    target.takeAtTv = Utils.findRequiredViewAsType(source, R.id.take_at_tv, "field 'takeAtTv'", TextView.class);
    target.returnAtTv = Utils.findRequiredViewAsType(source, R.id.return_at_tv, "field 'returnAtTv'", TextView.class);
    target.takeStoreTv = Utils.findRequiredViewAsType(source, R.id.take_store_tv, "field 'takeStoreTv'", TextView.class);
    target.returnStoreTv = Utils.findRequiredViewAsType(source, R.id.return_store_tv, "field 'returnStoreTv'", TextView.class);
    // Plain View fields use findRequiredView, which checks that the view is present but casts
    // nothing.
    target.selectPreAuthCl = Utils.findRequiredView(source, R.id.select_pre_auth_cl, "field 'selectPreAuthCl'");
    target.easyRentTitle = Utils.findRequiredViewAsType(source, R.id.easy_rent_title, "field 'easyRentTitle'", TextView.class);
    target.easyRentContent = Utils.findRequiredViewAsType(source, R.id.easy_rent_content, "field 'easyRentContent'", TextView.class);
    target.trafficRestrictionTv = Utils.findRequiredViewAsType(source, R.id.traffic_restriction_tv, "field 'trafficRestrictionTv'", TextView.class);
    target.additionServicesRv = Utils.findRequiredViewAsType(source, R.id.addition_services_rv, "field 'additionServicesRv'", RecyclerView.class);
    target.insuranceRulesTv = Utils.findRequiredViewAsType(source, R.id.insurance_rules_tv, "field 'insuranceRulesTv'", TextView.class);
    target.insuranceRecommandRv = Utils.findRequiredViewAsType(source, R.id.insurance_recommand_rv, "field 'insuranceRecommandRv'", RecyclerView.class);
    target.rulesLl = Utils.findRequiredViewAsType(source, R.id.rules_ll, "field 'rulesLl'", LinearLayout.class);
    target.authNameTv = Utils.findRequiredViewAsType(source, R.id.auth_name_tv, "field 'authNameTv'", TextView.class);
    target.authDescTv = Utils.findRequiredViewAsType(source, R.id.auth_desc_tv, "field 'authDescTv'", TextView.class);
    target.authOperationTv = Utils.findRequiredViewAsType(source, R.id.auth_operation_tv, "field 'authOperationTv'", TextView.class);
    // This id is spelled like the field, unlike the snake_case ids around it, so the layout must
    // keep this exact spelling for the lookup to succeed.
    target.orderRemarkTv = Utils.findRequiredViewAsType(source, R.id.orderRemarkTv, "field 'orderRemarkTv'", TextView.class);
    // Another plain View lookup: only its presence is required, not a view type.
    target.price_detail_tv = Utils.findRequiredView(source, R.id.price_detail_tv, "field 'price_detail_tv'");
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.checkRulesIv = Utils.findRequiredViewAsType(source, R.id.check_rules_iv, "field 'checkRulesIv'", ImageView.class);
    target.createOrderBtn = Utils.findRequiredViewAsType(source, R.id.create_order_btn, "field 'createOrderBtn'", Button.class);
    target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
    target.discountLl = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discountPriceTv'", TextView.class);
    target.discountSelectedSizeTv = Utils.findRequiredViewAsType(source, R.id.discount_selected_size_tv, "field 'discountSelectedSizeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so the binding holds no activity once unbind()
    // returns.
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on; any of
    // these fields read after unbind() is null.
    target.carImageSdr = null;
    target.carTagRv = null;
    target.categoryNameTv = null;
    target.carDescTv = null;
    target.takeAtTv = null;
    target.returnAtTv = null;
    target.takeStoreTv = null;
    target.returnStoreTv = null;
    target.selectPreAuthCl = null;
    target.easyRentTitle = null;
    target.easyRentContent = null;
    target.trafficRestrictionTv = null;
    target.additionServicesRv = null;
    target.insuranceRulesTv = null;
    target.insuranceRecommandRv = null;
    target.rulesLl = null;
    target.authNameTv = null;
    target.authDescTv = null;
    target.authOperationTv = null;
    target.orderRemarkTv = null;
    target.price_detail_tv = null;
    target.totalPriceTv = null;
    target.checkRulesIv = null;
    target.createOrderBtn = null;
    target.lineV = null;
    target.discountLl = null;
    target.discountPriceTv = null;
    target.discountSelectedSizeTv = null;
  }
}
