/*
 * Binds the views of SelectPreAuthorizationActivity's layout to the activity's own fields, and
 * later clears them. Construction looks up four option groups (easy rent, Zmxy, Xbxy, credit
 * card). Each group has a container, name, description, image, reason text, arrow and divider
 * line. Three "to" labels are looked up as well, and each view is written straight into the
 * matching activity field. unbind reverses this by nulling every one of those fields. It may run
 * only once per binding, and a second call throws.
 */
package com.zaltarix.zaltarix.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;

public class SelectPreAuthorizationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private SelectPreAuthorizationActivity target;

  @UiThread
  public SelectPreAuthorizationActivity_ViewBinding(SelectPreAuthorizationActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's whole view tree. If the activity's content view is not set yet, the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPreAuthorizationActivity_ViewBinding(SelectPreAuthorizationActivity target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same fields to clear them.
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent from source or the
    // view is not of the stated class. The message includes the given field description. One
    // failing lookup stops binding for every field after it.
    target.tvToEasyRent = Utils.findRequiredViewAsType(source, R.id.tv_to_easy_rent, "field 'tvToEasyRent'", TextView.class);
    target.llyEasyRent = Utils.findRequiredViewAsType(source, R.id.lly_easy_rent, "field 'llyEasyRent'", LinearLayout.class);
    target.tvEasyRentName = Utils.findRequiredViewAsType(source, R.id.tv_easy_rent_name, "field 'tvEasyRentName'", TextView.class);
    target.tvEasyRentDesc = Utils.findRequiredViewAsType(source, R.id.tv_easy_rent_desc, "field 'tvEasyRentDesc'", TextView.class);
    target.sdvEasyRent = Utils.findRequiredViewAsType(source, R.id.sdv_easy_rent, "field 'sdvEasyRent'", SimpleDraweeView.class);
    target.tvEasyRentNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_easy_rent_need_auth_reason, "field 'tvEasyRentNeedAuthReason'", TextView.class);
    target.llyZmxy = Utils.findRequiredViewAsType(source, R.id.lly_zmxy, "field 'llyZmxy'", LinearLayout.class);
    target.tvZmxyName = Utils.findRequiredViewAsType(source, R.id.tv_zmxy_name, "field 'tvZmxyName'", TextView.class);
    target.tvZmxyDesc = Utils.findRequiredViewAsType(source, R.id.tv_zmxy_desc, "field 'tvZmxyDesc'", TextView.class);
    target.sdvZmxy = Utils.findRequiredViewAsType(source, R.id.sdv_zmxy, "field 'sdvZmxy'", SimpleDraweeView.class);
    target.tvZmxyNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_zmxy_need_auth_reason, "field 'tvZmxyNeedAuthReason'", TextView.class);
    target.tvToXbxy = Utils.findRequiredViewAsType(source, R.id.tv_to_xbxy, "field 'tvToXbxy'", TextView.class);
    target.llyXbxy = Utils.findRequiredViewAsType(source, R.id.lly_xbxy, "field 'llyXbxy'", LinearLayout.class);
    target.tvXbxyName = Utils.findRequiredViewAsType(source, R.id.tv_xbxy_name, "field 'tvXbxyName'", TextView.class);
    target.tvXbxyDesc = Utils.findRequiredViewAsType(source, R.id.tv_xbxy_desc, "field 'tvXbxyDesc'", TextView.class);
    target.sdvXbxy = Utils.findRequiredViewAsType(source, R.id.sdv_xbxy, "field 'sdvXbxy'", SimpleDraweeView.class);
    target.tvXbxyNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_xbxy_need_auth_reason, "field 'tvXbxyNeedAuthReason'", TextView.class);
    target.tvToCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_to_credit_card, "field 'tvToCreditCard'", TextView.class);
    target.llyCreditCard = Utils.findRequiredViewAsType(source, R.id.lly_credit_card, "field 'llyCreditCard'", LinearLayout.class);
    target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_name, "field 'tvCreditCardName'", TextView.class);
    target.tvCreditCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_desc, "field 'tvCreditCardDesc'", TextView.class);
    target.sdvCreditCard = Utils.findRequiredViewAsType(source, R.id.sdv_credit_card, "field 'sdvCreditCard'", SimpleDraweeView.class);
    target.tvCreditCardNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_need_auth_reason, "field 'tvCreditCardNeedAuthReason'", TextView.class);
    target.arrowCreditCardIv = Utils.findRequiredViewAsType(source, R.id.arrow_credit_card_iv, "field 'arrowCreditCardIv'", ImageView.class);
    target.arrowEasyRentIv = Utils.findRequiredViewAsType(source, R.id.arrow_easy_rent_iv, "field 'arrowEasyRentIv'", ImageView.class);
    target.arrowXbxyIv = Utils.findRequiredViewAsType(source, R.id.arrow_xbxy_iv, "field 'arrowXbxyIv'", ImageView.class);
    target.arrowZmxyIv = Utils.findRequiredViewAsType(source, R.id.arrow_zmxy_iv, "field 'arrowZmxyIv'", ImageView.class);
    // The divider lines are bound as plain View, so no class check is applied to them.
    target.easyRentLineV = Utils.findRequiredView(source, R.id.easyRentLineV, "field 'easyRentLineV'");
    target.creditCardLineV = Utils.findRequiredView(source, R.id.creditCardLineV, "field 'creditCardLineV'");
    target.zmxyLineV = Utils.findRequiredView(source, R.id.zmxyLineV, "field 'zmxyLineV'");
    target.xbxyLineV = Utils.findRequiredView(source, R.id.xbxyLineV, "field 'xbxyLineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local because the field itself is nulled before the view fields are cleared.
    SelectPreAuthorizationActivity target = this.target;
    // Guards against a double unbind, since a second call finds the field already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding object no longer holds the activity.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views. Any activity code that
    // reads these fields after unbind gets null.
    target.tvToEasyRent = null;
    target.llyEasyRent = null;
    target.tvEasyRentName = null;
    target.tvEasyRentDesc = null;
    target.sdvEasyRent = null;
    target.tvEasyRentNeedAuthReason = null;
    target.llyZmxy = null;
    target.tvZmxyName = null;
    target.tvZmxyDesc = null;
    target.sdvZmxy = null;
    target.tvZmxyNeedAuthReason = null;
    target.tvToXbxy = null;
    target.llyXbxy = null;
    target.tvXbxyName = null;
    target.tvXbxyDesc = null;
    target.sdvXbxy = null;
    target.tvXbxyNeedAuthReason = null;
    target.tvToCreditCard = null;
    target.llyCreditCard = null;
    target.tvCreditCardName = null;
    target.tvCreditCardDesc = null;
    target.sdvCreditCard = null;
    target.tvCreditCardNeedAuthReason = null;
    target.arrowCreditCardIv = null;
    target.arrowEasyRentIv = null;
    target.arrowXbxyIv = null;
    target.arrowZmxyIv = null;
    target.easyRentLineV = null;
    target.creditCardLineV = null;
    target.zmxyLineV = null;
    target.xbxyLineV = null;
  }
}
