/*
 * Maps a layout resource id and the root view inflated from it to the matching binding class, for
 * a fixed set of 25 layouts, and offers the reverse lookups the data binding library uses.
 * getDataBinder reads the root view's tag and builds the binding only when the tag is exactly the
 * "layout/<name>_0" string for that id. getLayoutId maps each of those same 25 tags back to the
 * same id. convertBrIdToString turns small integer binding ids into property names from a static
 * table. That table in InnerBrLookup is the only shared data, nothing here writes to it, and the
 * methods need no particular call order.
 */
package android.databinding;

import android.view.View;

import com.zaltarix.zaltarix.databinding.ActivityBalanceIdVerificationBinding;
import com.zaltarix.zaltarix.databinding.ActivityBalancePasswordSettingBinding;
import com.zaltarix.zaltarix.databinding.ActivityBalanceSetPasswordBinding;
import com.zaltarix.zaltarix.databinding.ActivityBalanceSmsVerificationBinding;
import com.zaltarix.zaltarix.databinding.ActivityBalanceTopupBinding;
import com.zaltarix.zaltarix.databinding.ActivityBalanceTransactionsBinding;
import com.zaltarix.zaltarix.databinding.ActivityCarDetailBinding;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentBenifitDetailBinding;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentBinding;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentUpgradeBinding;
import com.zaltarix.zaltarix.databinding.ActivityHotelDetailBinding;
import com.zaltarix.zaltarix.databinding.ActivityIntegralCenterBinding;
import com.zaltarix.zaltarix.databinding.ActivityIntegralGoodDetailBinding;
import com.zaltarix.zaltarix.databinding.ActivityIntegralMallGoodsBinding;
import com.zaltarix.zaltarix.databinding.ActivityIntegralMallGoodsMoreBinding;
import com.zaltarix.zaltarix.databinding.ActivityInvoiceBinding;
import com.zaltarix.zaltarix.databinding.ActivityInvoiceDetailBinding;
import com.zaltarix.zaltarix.databinding.ActivityInvoiceOrderListBinding;
import com.zaltarix.zaltarix.databinding.ActivityOrderCancelBinding;
import com.zaltarix.zaltarix.databinding.ActivityShowOrderDetailBinding;
import com.zaltarix.zaltarix.databinding.ActivityStoreDetailBinding;
import com.zaltarix.zaltarix.databinding.FragmentDialogEasyRentContinueDialogBinding;
import com.zaltarix.zaltarix.databinding.FragmentEasyRentDiscountInfoDialogBinding;
import com.zaltarix.zaltarix.databinding.FragmentEasyRentUpgradeBinding;
import com.zaltarix.zaltarix.databinding.ItemEasyRentBenetfitBinding;

/**
 * Concrete mapper used through the DataBinderMapper type; it has no fields, so all of its
 * behaviour lies in the overridden lookups below.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and keeps no state, so every instance gives identical lookups.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Traced example: the activity_car_detail id with a root tagged "layout/activity_car_detail_0"
   * returns a new ActivityCarDetailBinding wrapping that view. The same id with a null tag throws
   * RuntimeException, and with any other tag it throws IllegalArgumentException. An id not listed
   * below returns null. The DataBindingComponent is handed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
    // The case labels are R.layout fields, which Java allows in a switch only as compile-time
    // constants. Adding a layout means adding both a case here and its tag in getLayoutId, or the
    // two lookups stop matching.
    switch (layoutId) {
      case  com.zaltarix.zaltarix.R.layout.activity_balance_id_verification:{
        // The root view's tag decides whether the view belongs to this layout; the expected string
        // ends in "_0" and must match character for character.
        final Object tag = view.getTag();
        // A missing tag raises RuntimeException rather than the IllegalArgumentException used
        // below, so callers can tell an untagged view from a wrongly tagged one by the exception
        // type.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // equals is called on the literal, so a tag that is not a String, or a String that differs
        // in case or suffix, compares false instead of throwing and falls through to the exception
        // below.
        if ("layout/activity_balance_id_verification_0".equals(tag)) {
          return new ActivityBalanceIdVerificationBinding(bindingComponent, view);
        }
        // Reached when the view carries another layout's tag, e.g. the activity_car_detail root
        // passed with this id; the received tag is appended through its toString so the mismatch
        // shows in the message.
        throw new IllegalArgumentException("The tag for activity_balance_id_verification is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_balance_password_setting:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_balance_password_setting_0".equals(tag)) {
          return new ActivityBalancePasswordSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_password_setting is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_balance_set_password:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_balance_set_password_0".equals(tag)) {
          return new ActivityBalanceSetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_set_password is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_balance_sms_verification:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_balance_sms_verification_0".equals(tag)) {
          return new ActivityBalanceSmsVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_sms_verification is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_balance_topup:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_balance_topup_0".equals(tag)) {
          return new ActivityBalanceTopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_topup is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_balance_transactions:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_balance_transactions_0".equals(tag)) {
          return new ActivityBalanceTransactionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_transactions is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_car_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_car_detail_0".equals(tag)) {
          return new ActivityCarDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_detail is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_easy_rent:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_easy_rent_0".equals(tag)) {
          return new ActivityEasyRentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_easy_rent is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_easy_rent_benifit_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_easy_rent_benifit_detail_0".equals(tag)) {
          return new ActivityEasyRentBenifitDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_easy_rent_benifit_detail is invalid. Received: " + tag);
      }
      // activity_easy_rent and activity_easy_rent_upgrade are separate ids, and because matching
      // uses whole-string equality, a tag for one never satisfies the other even though one name
      // is a prefix of the other.
      case  com.zaltarix.zaltarix.R.layout.activity_easy_rent_upgrade:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_easy_rent_upgrade_0".equals(tag)) {
          return new ActivityEasyRentUpgradeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_easy_rent_upgrade is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_hotel_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_hotel_detail_0".equals(tag)) {
          return new ActivityHotelDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_detail is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_integral_center:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_integral_center_0".equals(tag)) {
          return new ActivityIntegralCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_center is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_integral_good_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_integral_good_detail_0".equals(tag)) {
          return new ActivityIntegralGoodDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_good_detail is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_integral_mall_goods:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_integral_mall_goods_0".equals(tag)) {
          return new ActivityIntegralMallGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_mall_goods is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_integral_mall_goods_more:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_integral_mall_goods_more_0".equals(tag)) {
          return new ActivityIntegralMallGoodsMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_mall_goods_more is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_invoice:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invoice_0".equals(tag)) {
          return new ActivityInvoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_invoice_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invoice_detail_0".equals(tag)) {
          return new ActivityInvoiceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_invoice_order_list:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_invoice_order_list_0".equals(tag)) {
          return new ActivityInvoiceOrderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_order_list is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_order_cancel:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_order_cancel_0".equals(tag)) {
          return new ActivityOrderCancelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_show_order_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_show_order_detail_0".equals(tag)) {
          return new ActivityShowOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_order_detail is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.activity_store_detail:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_store_detail_0".equals(tag)) {
          return new ActivityStoreDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
      }
      // Fragment layouts use the same tag rule as activity layouts; the layout name carries into
      // the tag unchanged, so this id expects
      // "layout/fragment_dialog_easy_rent_continue_dialog_0".
      case  com.zaltarix.zaltarix.R.layout.fragment_dialog_easy_rent_continue_dialog:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_dialog_easy_rent_continue_dialog_0".equals(tag)) {
          return new FragmentDialogEasyRentContinueDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_easy_rent_continue_dialog is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.fragment_easy_rent_discount_info_dialog:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_easy_rent_discount_info_dialog_0".equals(tag)) {
          return new FragmentEasyRentDiscountInfoDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_rent_discount_info_dialog is invalid. Received: " + tag);
      }
      case  com.zaltarix.zaltarix.R.layout.fragment_easy_rent_upgrade:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_easy_rent_upgrade_0".equals(tag)) {
          return new FragmentEasyRentUpgradeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_easy_rent_upgrade is invalid. Received: " + tag);
      }
      // Item layouts follow the same rule, and the tag repeats the layout name exactly as spelled.
      // Renaming the layout file changes the R field, so the tag literal here and the getLayoutId
      // case must change with it.
      case  com.zaltarix.zaltarix.R.layout.item_easy_rent_benetfit:{
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_easy_rent_benetfit_0".equals(tag)) {
          return new ItemEasyRentBenetfitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_easy_rent_benetfit is invalid. Received: " + tag);
      }
    }
    // Any layout id without a case, including 0, ends here and yields null rather than an
    // exception, so callers must check the result.
    return null;
  }

  /**
   * Overload for bindings that span several root views; it returns null for every layout id, so
   * none of the 25 layouts here can be bound through a views array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,int layoutId) {
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: each tag accepted there maps back to the same R.layout
   * id here, e.g. "layout/activity_invoice_0" returns R.layout.activity_invoice.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled before the switch because a Java switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Java's String switch selects by hashCode and then equals, so the order of these cases, which
    // differs from getDataBinder's order, does not affect the result; a duplicate label would not
    // compile.
    switch(tag) {
      // Each case returns the R constant whose getDataBinder case tests the same literal, e.g.
      // "layout/activity_balance_password_setting_0" and
      // R.layout.activity_balance_password_setting; the two must be kept in step.
      case "layout/activity_balance_password_setting_0": {
        return com.zaltarix.zaltarix.R.layout.activity_balance_password_setting;
      }
      case "layout/activity_balance_transactions_0": {
        return com.zaltarix.zaltarix.R.layout.activity_balance_transactions;
      }
      case "layout/activity_integral_center_0": {
        return com.zaltarix.zaltarix.R.layout.activity_integral_center;
      }
      case "layout/activity_easy_rent_upgrade_0": {
        return com.zaltarix.zaltarix.R.layout.activity_easy_rent_upgrade;
      }
      case "layout/activity_integral_mall_goods_0": {
        return com.zaltarix.zaltarix.R.layout.activity_integral_mall_goods;
      }
      case "layout/fragment_easy_rent_discount_info_dialog_0": {
        return com.zaltarix.zaltarix.R.layout.fragment_easy_rent_discount_info_dialog;
      }
      case "layout/item_easy_rent_benetfit_0": {
        return com.zaltarix.zaltarix.R.layout.item_easy_rent_benetfit;
      }
      case "layout/activity_show_order_detail_0": {
        return com.zaltarix.zaltarix.R.layout.activity_show_order_detail;
      }
      case "layout/activity_easy_rent_benifit_detail_0": {
        return com.zaltarix.zaltarix.R.layout.activity_easy_rent_benifit_detail;
      }
      case "layout/activity_integral_good_detail_0": {
        return com.zaltarix.zaltarix.R.layout.activity_integral_good_detail;
      }
      case "layout/activity_invoice_0": {
        return com.zaltarix.zaltarix.R.layout.activity_invoice;
      }
      case "layout/activity_balance_set_password_0": {
        return com.zaltarix.zaltarix.R.layout.activity_balance_set_password;
      }
      case "layout/activity_integral_mall_goods_more_0": {
        return com.zaltarix.zaltarix.R.layout.activity_integral_mall_goods_more;
      }
      case "layout/activity_invoice_order_list_0": {
        return com.zaltarix.zaltarix.R.layout.activity_invoice_order_list;
      }
      case "layout/activity_order_cancel_0": {
        return com.zaltarix.zaltarix.R.layout.activity_order_cancel;
      }
      case "layout/fragment_easy_rent_upgrade_0": {
        return com.zaltarix.zaltarix.R.layout.fragment_easy_rent_upgrade;
      }
      case "layout/activity_hotel_detail_0": {
        return com.zaltarix.zaltarix.R.layout.activity_hotel_detail;
      }
      case "layout/activity_balance_id_verification_0": {
        return com.zaltarix.zaltarix.R.layout.activity_balance_id_verification;
      }
      case "layout/activity_invoice_detail_0": {
        return com.zaltarix.zaltarix.R.layout.activity_invoice_detail;
      }
      case "layout/activity_store_detail_0": {
        return com.zaltarix.zaltarix.R.layout.activity_store_detail;
      }
      case "layout/activity_car_detail_0": {
        return com.zaltarix.zaltarix.R.layout.activity_car_detail;
      }
      case "layout/activity_balance_topup_0": {
        return com.zaltarix.zaltarix.R.layout.activity_balance_topup;
      }
      case "layout/fragment_dialog_easy_rent_continue_dialog_0": {
        return com.zaltarix.zaltarix.R.layout.fragment_dialog_easy_rent_continue_dialog;
      }
      case "layout/activity_easy_rent_0": {
        return com.zaltarix.zaltarix.R.layout.activity_easy_rent;
      }
      case "layout/activity_balance_sms_verification_0": {
        return com.zaltarix.zaltarix.R.layout.activity_balance_sms_verification;
      }
    }
    // Unknown tags, including those with a suffix other than "_0", return 0, the same value as a
    // null tag. Callers cannot tell the two apart, and 0 is never a valid Android resource id.
    return 0;
  }

  /**
   * Turns a binding property id into its name by indexing the InnerBrLookup table: 0 gives "_all",
   * 1 gives "car", and 4 gives "store".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative id, or one past the table such as 5 with the current
    // five names, returns null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Within bounds the stored name is returned as is; as the table stands no entry is null, so a
    // null result means the id was out of range.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Static nested holder for the id-to-name table; Java initialises it on first access, which here
   * is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in the array is its id. Keep "_all" at index 0 and the rest in this
     * order, because inserting or reordering names changes which string each existing id returns.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"car"
      ,"detail"
      ,"order"
      ,"store"};
  }
}
