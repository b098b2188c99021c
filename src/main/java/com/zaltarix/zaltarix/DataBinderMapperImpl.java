/*
 * Turns the root view of an inflated layout into the matching binding object for the activities,
 * dialogs, fragments, includes and list items of this package. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number from 1 to 66. The switch
 * in getDataBinder then picks the case for that number, and that case builds the binding class
 * only if the view's tag is exactly the expected "layout/<name>_0" string. getLayoutId runs the
 * other way, from such a tag string back to the resource id, using the InnerLayoutIdLookup map,
 * and convertBrIdToString reads names for five numeric binding keys from InnerBrLookup. All tables
 * are static and filled once in static initializers, so the mapper keeps no per-instance state,
 * and collectDependencies hands back one further mapper from the androidx base adapters package.
 */
package com.zaltarix.zaltarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltarix.zaltarix.databinding.ActivityAccidentDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityAccidentFileBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityBalanceIdVerificationBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityBalancePasswordSettingBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityBalanceSetPasswordBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityBalanceSmsVerificationBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityBalanceTopupBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityBalanceTransactionsBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityCarDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityChangeMobileBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityChangeMobileSuccessBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityContactBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentBenifitDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentRefundApplyBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentRefundBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityEasyRentUpgradeBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityFaceIdBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityFaceSuccessBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityInfoBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityIntegralGoodDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityIntegralMallGoodsBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityIntegralMallGoodsMoreBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityInvoiceBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityInvoiceDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityInvoiceOrderListBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityMainBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityOrderCancelBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityOrderConfirmBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityOrderDiscountBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityOrderSelectTimeBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityPersonalProfileBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityRealNameBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityRefundBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityRefundDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityRespectDoctorEasyRentApplyBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityRespectDoctorEasyRentApplyStatusBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityRespectDoctorEasyRentBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityRespectDoctorEasyRentUploadCredentialBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityShareDepositBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityShareDepositRefundBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityShareDepositRefundStatusBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityShowOrderDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.ActivityStoreDetailBindingImpl;
import com.zaltarix.zaltarix.databinding.DialogChangeMobileCurrentNumberBindingImpl;
import com.zaltarix.zaltarix.databinding.DialogChangeMobileTargetBindingImpl;
import com.zaltarix.zaltarix.databinding.DialogCouponGiftBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentCustomerServiceBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogAccidentExpressBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogEasyRentContinueDialogBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogLogOffBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogMonthlyRentContinueDialogBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogOrderDetailQrcodeBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogOrderPriceBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogRentSelectHourBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentDialogRuleBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentEasyRentDiscountInfoDialogBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentEasyRentUpgradeBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentMessageListBindingImpl;
import com.zaltarix.zaltarix.databinding.FragmentServicePhoneDialogBindingImpl;
import com.zaltarix.zaltarix.databinding.IncludeLogOffApplyBindingImpl;
import com.zaltarix.zaltarix.databinding.IncludeLogOffApplySuccessBindingImpl;
import com.zaltarix.zaltarix.databinding.IncludeLogOffConfirmBindingImpl;
import com.zaltarix.zaltarix.databinding.IncludeLogOffVerifyBindingImpl;
import com.zaltarix.zaltarix.databinding.ItemEasyRentBenetfitBindingImpl;
import com.zaltarix.zaltarix.databinding.LayoutOrderConfirmCreateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the five DataBinderMapper lookups, and every answer comes from the static tables in
 * this class. Because the class has no instance fields, any two instances give identical results
 * for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats any result that is not greater than 0 as a layout it does
   * not handle. Each constant from here to LAYOUT_LAYOUTORDERCONFIRMCREATE must stay unique. Each
   * must also appear both as a value in the static block and as a case label in the switch, or its
   * layout cannot be reached. Two equal constants would also give the switch two equal case
   * labels, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYACCIDENTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYACCIDENTFILE = 2;

  private static final int LAYOUT_ACTIVITYBALANCEIDVERIFICATION = 3;

  private static final int LAYOUT_ACTIVITYBALANCEPASSWORDSETTING = 4;

  private static final int LAYOUT_ACTIVITYBALANCESETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYBALANCESMSVERIFICATION = 6;

  private static final int LAYOUT_ACTIVITYBALANCETOPUP = 7;

  private static final int LAYOUT_ACTIVITYBALANCETRANSACTIONS = 8;

  private static final int LAYOUT_ACTIVITYCARDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILE = 10;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILESUCCESS = 11;

  private static final int LAYOUT_ACTIVITYCONTACT = 12;

  private static final int LAYOUT_ACTIVITYEASYRENT = 13;

  private static final int LAYOUT_ACTIVITYEASYRENTBENIFITDETAIL = 14;

  private static final int LAYOUT_ACTIVITYEASYRENTREFUND = 15;

  private static final int LAYOUT_ACTIVITYEASYRENTREFUNDAPPLY = 16;

  private static final int LAYOUT_ACTIVITYEASYRENTUPGRADE = 17;

  private static final int LAYOUT_ACTIVITYFACEID = 18;

  private static final int LAYOUT_ACTIVITYFACESUCCESS = 19;

  private static final int LAYOUT_ACTIVITYINFO = 20;

  private static final int LAYOUT_ACTIVITYINTEGRALGOODDETAIL = 21;

  private static final int LAYOUT_ACTIVITYINTEGRALMALLGOODS = 22;

  private static final int LAYOUT_ACTIVITYINTEGRALMALLGOODSMORE = 23;

  private static final int LAYOUT_ACTIVITYINVOICE = 24;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 25;

  private static final int LAYOUT_ACTIVITYINVOICEORDERLIST = 26;

  private static final int LAYOUT_ACTIVITYMAIN = 27;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 28;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 29;

  private static final int LAYOUT_ACTIVITYORDERDISCOUNT = 30;

  private static final int LAYOUT_ACTIVITYORDERSELECTTIME = 31;

  private static final int LAYOUT_ACTIVITYPERSONALPROFILE = 32;

  private static final int LAYOUT_ACTIVITYREALNAME = 33;

  private static final int LAYOUT_ACTIVITYREFUND = 34;

  private static final int LAYOUT_ACTIVITYREFUNDDETAIL = 35;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENT = 36;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLY = 37;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLYSTATUS = 38;

  private static final int LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTUPLOADCREDENTIAL = 39;

  private static final int LAYOUT_ACTIVITYSHAREDEPOSIT = 40;

  private static final int LAYOUT_ACTIVITYSHAREDEPOSITREFUND = 41;

  private static final int LAYOUT_ACTIVITYSHAREDEPOSITREFUNDSTATUS = 42;

  private static final int LAYOUT_ACTIVITYSHOWORDERDETAIL = 43;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 44;

  /**
   * Local numbers 45 to 47 cover the dialog_ layouts, and the whole numbering follows the
   * alphabetical order of the layout names across all prefixes. Nothing in the lookups depends on
   * that order, only on uniqueness and the greater-than-zero rule, so a new layout can simply take
   * 67.
   */
  private static final int LAYOUT_DIALOGCHANGEMOBILECURRENTNUMBER = 45;

  private static final int LAYOUT_DIALOGCHANGEMOBILETARGET = 46;

  private static final int LAYOUT_DIALOGCOUPONGIFT = 47;

  private static final int LAYOUT_FRAGMENTCUSTOMERSERVICE = 48;

  private static final int LAYOUT_FRAGMENTDIALOGACCIDENTEXPRESS = 49;

  private static final int LAYOUT_FRAGMENTDIALOGEASYRENTCONTINUEDIALOG = 50;

  private static final int LAYOUT_FRAGMENTDIALOGLOGOFF = 51;

  private static final int LAYOUT_FRAGMENTDIALOGMONTHLYRENTCONTINUEDIALOG = 52;

  private static final int LAYOUT_FRAGMENTDIALOGORDERDETAILQRCODE = 53;

  private static final int LAYOUT_FRAGMENTDIALOGORDERPRICE = 54;

  private static final int LAYOUT_FRAGMENTDIALOGRENTSELECTHOUR = 55;

  private static final int LAYOUT_FRAGMENTDIALOGRULE = 56;

  private static final int LAYOUT_FRAGMENTEASYRENTDISCOUNTINFODIALOG = 57;

  private static final int LAYOUT_FRAGMENTEASYRENTUPGRADE = 58;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 59;

  private static final int LAYOUT_FRAGMENTSERVICEPHONEDIALOG = 60;

  /**
   * The four include_log_off layouts each get their own number, from 61 to 64, so each one is
   * matched by its own case and its own tag.
   */
  private static final int LAYOUT_INCLUDELOGOFFAPPLY = 61;

  private static final int LAYOUT_INCLUDELOGOFFAPPLYSUCCESS = 62;

  private static final int LAYOUT_INCLUDELOGOFFCONFIRM = 63;

  private static final int LAYOUT_INCLUDELOGOFFVERIFY = 64;

  private static final int LAYOUT_ITEMEASYRENTBENETFIT = 65;

  /**
   * This is the highest local number, which is why both lookup tables start with room for 66
   * entries. Those sizes are only starting capacities: a table that is given more entries still
   * works, and it grows its storage when it needs to.
   */
  private static final int LAYOUT_LAYOUTORDERCONFIRMCREATE = 66;

  /**
   * Maps the app's R.layout resource ids, whose values are assigned outside this class, to the
   * local numbers above. Looking up an id that was never put here returns 0. Both getDataBinder
   * overloads use that 0 to return null without touching the view.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each R.layout id is put exactly once. A second put for the same id would
    // quietly replace the earlier number instead of failing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accident_detail, LAYOUT_ACTIVITYACCIDENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accident_file, LAYOUT_ACTIVITYACCIDENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_id_verification, LAYOUT_ACTIVITYBALANCEIDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_password_setting, LAYOUT_ACTIVITYBALANCEPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_set_password, LAYOUT_ACTIVITYBALANCESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_sms_verification, LAYOUT_ACTIVITYBALANCESMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_topup, LAYOUT_ACTIVITYBALANCETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_transactions, LAYOUT_ACTIVITYBALANCETRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_detail, LAYOUT_ACTIVITYCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile, LAYOUT_ACTIVITYCHANGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile_success, LAYOUT_ACTIVITYCHANGEMOBILESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent, LAYOUT_ACTIVITYEASYRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_benifit_detail, LAYOUT_ACTIVITYEASYRENTBENIFITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_refund, LAYOUT_ACTIVITYEASYRENTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_refund_apply, LAYOUT_ACTIVITYEASYRENTREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easy_rent_upgrade, LAYOUT_ACTIVITYEASYRENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_id, LAYOUT_ACTIVITYFACEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_success, LAYOUT_ACTIVITYFACESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_good_detail, LAYOUT_ACTIVITYINTEGRALGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_mall_goods, LAYOUT_ACTIVITYINTEGRALMALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_mall_goods_more, LAYOUT_ACTIVITYINTEGRALMALLGOODSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_order_list, LAYOUT_ACTIVITYINVOICEORDERLIST);
    // For example, R.layout.activity_main is stored against 27 here, and 27 is the case label
    // LAYOUT_ACTIVITYMAIN in the switch. Changing only one side of that pair sends activity_main
    // to the wrong case, or to none.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_discount, LAYOUT_ACTIVITYORDERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_select_time, LAYOUT_ACTIVITYORDERSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_profile, LAYOUT_ACTIVITYPERSONALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_detail, LAYOUT_ACTIVITYREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent_apply, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent_apply_status, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_respect_doctor_easy_rent_upload_credential, LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTUPLOADCREDENTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_deposit, LAYOUT_ACTIVITYSHAREDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_deposit_refund, LAYOUT_ACTIVITYSHAREDEPOSITREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_deposit_refund_status, LAYOUT_ACTIVITYSHAREDEPOSITREFUNDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_order_detail, LAYOUT_ACTIVITYSHOWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_mobile_current_number, LAYOUT_DIALOGCHANGEMOBILECURRENTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_mobile_target, LAYOUT_DIALOGCHANGEMOBILETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_gift, LAYOUT_DIALOGCOUPONGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service, LAYOUT_FRAGMENTCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_accident_express, LAYOUT_FRAGMENTDIALOGACCIDENTEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_easy_rent_continue_dialog, LAYOUT_FRAGMENTDIALOGEASYRENTCONTINUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_log_off, LAYOUT_FRAGMENTDIALOGLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_monthly_rent_continue_dialog, LAYOUT_FRAGMENTDIALOGMONTHLYRENTCONTINUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_order_detail_qrcode, LAYOUT_FRAGMENTDIALOGORDERDETAILQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_order_price, LAYOUT_FRAGMENTDIALOGORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_rent_select_hour, LAYOUT_FRAGMENTDIALOGRENTSELECTHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_rule, LAYOUT_FRAGMENTDIALOGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_rent_discount_info_dialog, LAYOUT_FRAGMENTEASYRENTDISCOUNTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_rent_upgrade, LAYOUT_FRAGMENTEASYRENTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_phone_dialog, LAYOUT_FRAGMENTSERVICEPHONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_log_off_apply, LAYOUT_INCLUDELOGOFFAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_log_off_apply_success, LAYOUT_INCLUDELOGOFFAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_log_off_confirm, LAYOUT_INCLUDELOGOFFCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_log_off_verify, LAYOUT_INCLUDELOGOFFVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_easy_rent_benetfit, LAYOUT_ITEMEASYRENTBENETFIT);
    // This is the last of 66 entries. The entry count here, the number of cases in the switch and
    // the number of keys in InnerLayoutIdLookup have to agree for every layout to resolve in both
    // directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_confirm_create, LAYOUT_LAYOUTORDERCONFIRMCREATE);
  }

  /**
   * Builds the binding for a single root view. Two inputs must agree: layoutId selects which
   * binding class is expected, and the view's tag confirms which layout the view came from. The
   * method returns null only when layoutId is not in the table. A known id with a missing or wrong
   * tag throws instead, so callers can tell "not handled here" apart from "view and id disagree".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any id the table never received, SparseIntArray.get gives 0, so localizedLayoutId is 0
    // in that case and the guard below skips everything.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The greater-than-zero guard sends unknown ids straight to the final return null. The tag is
    // then never read, and nothing is thrown for layouts this mapper does not handle.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. The cases below compare it with string literals, so a
      // tag of another type, such as an Integer, fails every match and ends in that case's throw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked against its expected name,
        // so the method stops here instead of building a binding over a view it cannot verify.
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local number. Every case has the same shape: match the exact tag string
      // and construct that layout's binding from the component and the view, otherwise throw
      // IllegalArgumentException naming the layout and the tag received. No case falls through,
      // since each ends in a return or a throw. A number without a case label would leave the
      // switch and reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCIDENTDETAIL: {
          // The literal sits on the left of equals, so the test is simply false for any tag value
          // and cannot throw NullPointerException. A tag belonging to another layout, such as
          // "layout/activity_accident_file_0", fails here even if that view is itself a valid
          // bound layout.
          if ("layout/activity_accident_detail_0".equals(tag)) {
            // This method does not inspect component. It passes component and view to the binding
            // constructor unchanged, and what is done with them is up to
            // ActivityAccidentDetailBindingImpl.
            return new ActivityAccidentDetailBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so a wrong tag shows up word for
          // word in the exception text. This is the direct clue when a layout id and a view have
          // been mixed up.
          throw new IllegalArgumentException("The tag for activity_accident_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCIDENTFILE: {
          if ("layout/activity_accident_file_0".equals(tag)) {
            return new ActivityAccidentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accident_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEIDVERIFICATION: {
          if ("layout/activity_balance_id_verification_0".equals(tag)) {
            return new ActivityBalanceIdVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_id_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEPASSWORDSETTING: {
          if ("layout/activity_balance_password_setting_0".equals(tag)) {
            return new ActivityBalancePasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCESETPASSWORD: {
          if ("layout/activity_balance_set_password_0".equals(tag)) {
            return new ActivityBalanceSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCESMSVERIFICATION: {
          if ("layout/activity_balance_sms_verification_0".equals(tag)) {
            return new ActivityBalanceSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETOPUP: {
          if ("layout/activity_balance_topup_0".equals(tag)) {
            return new ActivityBalanceTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETRANSACTIONS: {
          if ("layout/activity_balance_transactions_0".equals(tag)) {
            return new ActivityBalanceTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDETAIL: {
          if ("layout/activity_car_detail_0".equals(tag)) {
            return new ActivityCarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMOBILE: {
          if ("layout/activity_change_mobile_0".equals(tag)) {
            return new ActivityChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMOBILESUCCESS: {
          if ("layout/activity_change_mobile_success_0".equals(tag)) {
            return new ActivityChangeMobileSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        // Matching is exact, not by prefix. Suppose layoutId names activity_easy_rent but the view
        // carries "layout/activity_easy_rent_benifit_detail_0". The two strings share the start
        // "layout/activity_easy_rent", yet equals fails and this case throws rather than returning
        // a binding.
        case  LAYOUT_ACTIVITYEASYRENT: {
          if ("layout/activity_easy_rent_0".equals(tag)) {
            return new ActivityEasyRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTBENIFITDETAIL: {
          if ("layout/activity_easy_rent_benifit_detail_0".equals(tag)) {
            return new ActivityEasyRentBenifitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_benifit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTREFUND: {
          if ("layout/activity_easy_rent_refund_0".equals(tag)) {
            return new ActivityEasyRentRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTREFUNDAPPLY: {
          if ("layout/activity_easy_rent_refund_apply_0".equals(tag)) {
            return new ActivityEasyRentRefundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_refund_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASYRENTUPGRADE: {
          if ("layout/activity_easy_rent_upgrade_0".equals(tag)) {
            return new ActivityEasyRentUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_rent_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEID: {
          if ("layout/activity_face_id_0".equals(tag)) {
            return new ActivityFaceIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACESUCCESS: {
          if ("layout/activity_face_success_0".equals(tag)) {
            return new ActivityFaceSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALGOODDETAIL: {
          if ("layout/activity_integral_good_detail_0".equals(tag)) {
            return new ActivityIntegralGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALMALLGOODS: {
          if ("layout/activity_integral_mall_goods_0".equals(tag)) {
            return new ActivityIntegralMallGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_mall_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALMALLGOODSMORE: {
          if ("layout/activity_integral_mall_goods_more_0".equals(tag)) {
            return new ActivityIntegralMallGoodsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_mall_goods_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new ActivityInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if ("layout/activity_invoice_detail_0".equals(tag)) {
            return new ActivityInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEORDERLIST: {
          if ("layout/activity_invoice_order_list_0".equals(tag)) {
            return new ActivityInvoiceOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_order_list is invalid. Received: " + tag);
        }
        // Worked path: getLayoutId("layout/activity_main_0") returns R.layout.activity_main, and
        // INTERNAL_LAYOUT_ID_LOOKUP turns that into 27. This case then checks the view's tag
        // against the same string and returns a new ActivityMainBindingImpl. With any other tag on
        // the view, the same call throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCANCEL: {
          if ("layout/activity_order_cancel_0".equals(tag)) {
            return new ActivityOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDISCOUNT: {
          if ("layout/activity_order_discount_0".equals(tag)) {
            return new ActivityOrderDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSELECTTIME: {
          if ("layout/activity_order_select_time_0".equals(tag)) {
            return new ActivityOrderSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALPROFILE: {
          if ("layout/activity_personal_profile_0".equals(tag)) {
            return new ActivityPersonalProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDDETAIL: {
          if ("layout/activity_refund_detail_0".equals(tag)) {
            return new ActivityRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_detail is invalid. Received: " + tag);
        }
        // The four respect_doctor_easy_rent cases, local numbers 36 to 39, differ only by suffix,
        // and each has its own literal. Renaming one of these layouts means updating its tag
        // literal here, its key in InnerLayoutIdLookup and its R.layout reference together.
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENT: {
          if ("layout/activity_respect_doctor_easy_rent_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLY: {
          if ("layout/activity_respect_doctor_easy_rent_apply_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTAPPLYSTATUS: {
          if ("layout/activity_respect_doctor_easy_rent_apply_status_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentApplyStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent_apply_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESPECTDOCTOREASYRENTUPLOADCREDENTIAL: {
          if ("layout/activity_respect_doctor_easy_rent_upload_credential_0".equals(tag)) {
            return new ActivityRespectDoctorEasyRentUploadCredentialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_respect_doctor_easy_rent_upload_credential is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDEPOSIT: {
          if ("layout/activity_share_deposit_0".equals(tag)) {
            return new ActivityShareDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDEPOSITREFUND: {
          if ("layout/activity_share_deposit_refund_0".equals(tag)) {
            return new ActivityShareDepositRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_deposit_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDEPOSITREFUNDSTATUS: {
          if ("layout/activity_share_deposit_refund_status_0".equals(tag)) {
            return new ActivityShareDepositRefundStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_deposit_refund_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWORDERDETAIL: {
          if ("layout/activity_show_order_detail_0".equals(tag)) {
            return new ActivityShowOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDETAIL: {
          if ("layout/activity_store_detail_0".equals(tag)) {
            return new ActivityStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same check as activity layouts. Nothing in this method
        // looks at how a view was inflated, only at the layout id passed in and the tag the view
        // carries.
        case  LAYOUT_DIALOGCHANGEMOBILECURRENTNUMBER: {
          if ("layout/dialog_change_mobile_current_number_0".equals(tag)) {
            return new DialogChangeMobileCurrentNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_mobile_current_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEMOBILETARGET: {
          if ("layout/dialog_change_mobile_target_0".equals(tag)) {
            return new DialogChangeMobileTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_mobile_target is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONGIFT: {
          if ("layout/dialog_coupon_gift_0".equals(tag)) {
            return new DialogCouponGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSERVICE: {
          if ("layout/fragment_customer_service_0".equals(tag)) {
            return new FragmentCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGACCIDENTEXPRESS: {
          if ("layout/fragment_dialog_accident_express_0".equals(tag)) {
            return new FragmentDialogAccidentExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_accident_express is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEASYRENTCONTINUEDIALOG: {
          if ("layout/fragment_dialog_easy_rent_continue_dialog_0".equals(tag)) {
            return new FragmentDialogEasyRentContinueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_easy_rent_continue_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLOGOFF: {
          if ("layout/fragment_dialog_log_off_0".equals(tag)) {
            return new FragmentDialogLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGMONTHLYRENTCONTINUEDIALOG: {
          if ("layout/fragment_dialog_monthly_rent_continue_dialog_0".equals(tag)) {
            return new FragmentDialogMonthlyRentContinueDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_monthly_rent_continue_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGORDERDETAILQRCODE: {
          if ("layout/fragment_dialog_order_detail_qrcode_0".equals(tag)) {
            return new FragmentDialogOrderDetailQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_order_detail_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGORDERPRICE: {
          if ("layout/fragment_dialog_order_price_0".equals(tag)) {
            return new FragmentDialogOrderPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRENTSELECTHOUR: {
          if ("layout/fragment_dialog_rent_select_hour_0".equals(tag)) {
            return new FragmentDialogRentSelectHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_rent_select_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRULE: {
          if ("layout/fragment_dialog_rule_0".equals(tag)) {
            return new FragmentDialogRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYRENTDISCOUNTINFODIALOG: {
          if ("layout/fragment_easy_rent_discount_info_dialog_0".equals(tag)) {
            return new FragmentEasyRentDiscountInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_rent_discount_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYRENTUPGRADE: {
          if ("layout/fragment_easy_rent_upgrade_0".equals(tag)) {
            return new FragmentEasyRentUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_rent_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEPHONEDIALOG: {
          if ("layout/fragment_service_phone_dialog_0".equals(tag)) {
            return new FragmentServicePhoneDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_phone_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGOFFAPPLY: {
          if ("layout/include_log_off_apply_0".equals(tag)) {
            return new IncludeLogOffApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_log_off_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGOFFAPPLYSUCCESS: {
          if ("layout/include_log_off_apply_success_0".equals(tag)) {
            return new IncludeLogOffApplySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_log_off_apply_success is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGOFFCONFIRM: {
          if ("layout/include_log_off_confirm_0".equals(tag)) {
            return new IncludeLogOffConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_log_off_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGOFFVERIFY: {
          if ("layout/include_log_off_verify_0".equals(tag)) {
            return new IncludeLogOffVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_log_off_verify is invalid. Received: " + tag);
        }
        // The name item_easy_rent_benetfit has to appear character for character the same in this
        // tag literal, in the R.layout field and in the InnerLayoutIdLookup key, or the lookups
        // stop agreeing.
        case  LAYOUT_ITEMEASYRENTBENETFIT: {
          if ("layout/item_easy_rent_benetfit_0".equals(tag)) {
            return new ItemEasyRentBenetfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_rent_benetfit is invalid. Received: " + tag);
        }
        // This is the last case, for local number 66. A layout added after it needs its own case
        // here as well as its table entries, or its number would drop out of the switch and give
        // null.
        case  LAYOUT_LAYOUTORDERCONFIRMCREATE: {
          if ("layout/layout_order_confirm_create_0".equals(tag)) {
            return new LayoutOrderConfirmCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirm_create is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is unknown, because localizedLayoutId is 0. It is also reached if a
    // stored number had no case label. In both situations the caller gets null, and on the
    // unknown-id path the view is never read.
    return null;
  }

  /**
   * Overload for bindings built over several root views. For ids not in the table, it returns null
   * without reading any view. For known ids it only checks that the first view has a tag and then
   * returns null, because no branch here constructs a binding. A null or empty array is answered
   * with null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Protects views[0] below: with a null or zero-length array there is no first view to read a
    // tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Views after index 0 are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. A null tag and an unmatched tag both give
   * 0, the same "not found" value the forward table uses, so callers need only one check.
   */
  @Override
  public int getLayoutId(String tag) {
    // The result would be 0 either way, since no null key is ever stored. Returning early skips
    // the map, and it also skips the first-use initialization of InnerLayoutIdLookup for a null
    // tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The 66-entry map is therefore built on the first real call here and reused on every later
    // call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Unboxing a null Integer directly would
    // throw NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric binding key, or null for any key outside 0 to 4, because
   * SparseArray.get returns null for an absent key. For example, 2 gives "store" and 5 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one mapper from
   * androidx.databinding.library.baseAdapters. The list's starting capacity of 1 matches that
   * single entry. A caller that combines mappers can use the list to reach bindings this class
   * does not map itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call rather than kept in a field, so two calls never
    // return the same mapper object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for the numeric binding keys read by convertBrIdToString. As a nested static
   * class, its table is built only when it is first read. Key 0 is stored as "_all", and keys 1 to
   * 4 hold car, store, config and order.
   */
  private static class InnerBrLookup {
    /**
     * The starting capacity of 6 is above the five entries put below. It only sets the initial
     * storage and does not change lookup results.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "car");
      sKeys.put(2, "store");
      sKeys.put(3, "config");
      sKeys.put(4, "order");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the opposite direction from the switch. For a layout
   * to bind by tag, its key here must equal the literal its case compares against, and its value
   * must be a key in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 66 up to a table of 128 buckets. At the default load factor of
     * 0.75, that table resizes only past 96 entries, so all 66 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Every key follows the pattern "layout/" plus the resource name plus "_0". A put with an
      // existing key replaces its value, so two layouts must never share a key string, or the
      // first one becomes unreachable through getLayoutId.
      sKeys.put("layout/activity_accident_detail_0", R.layout.activity_accident_detail);
      sKeys.put("layout/activity_accident_file_0", R.layout.activity_accident_file);
      sKeys.put("layout/activity_balance_id_verification_0", R.layout.activity_balance_id_verification);
      sKeys.put("layout/activity_balance_password_setting_0", R.layout.activity_balance_password_setting);
      sKeys.put("layout/activity_balance_set_password_0", R.layout.activity_balance_set_password);
      sKeys.put("layout/activity_balance_sms_verification_0", R.layout.activity_balance_sms_verification);
      sKeys.put("layout/activity_balance_topup_0", R.layout.activity_balance_topup);
      sKeys.put("layout/activity_balance_transactions_0", R.layout.activity_balance_transactions);
      sKeys.put("layout/activity_car_detail_0", R.layout.activity_car_detail);
      sKeys.put("layout/activity_change_mobile_0", R.layout.activity_change_mobile);
      sKeys.put("layout/activity_change_mobile_success_0", R.layout.activity_change_mobile_success);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_easy_rent_0", R.layout.activity_easy_rent);
      sKeys.put("layout/activity_easy_rent_benifit_detail_0", R.layout.activity_easy_rent_benifit_detail);
      sKeys.put("layout/activity_easy_rent_refund_0", R.layout.activity_easy_rent_refund);
      sKeys.put("layout/activity_easy_rent_refund_apply_0", R.layout.activity_easy_rent_refund_apply);
      sKeys.put("layout/activity_easy_rent_upgrade_0", R.layout.activity_easy_rent_upgrade);
      sKeys.put("layout/activity_face_id_0", R.layout.activity_face_id);
      sKeys.put("layout/activity_face_success_0", R.layout.activity_face_success);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_integral_good_detail_0", R.layout.activity_integral_good_detail);
      sKeys.put("layout/activity_integral_mall_goods_0", R.layout.activity_integral_mall_goods);
      sKeys.put("layout/activity_integral_mall_goods_more_0", R.layout.activity_integral_mall_goods_more);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      sKeys.put("layout/activity_invoice_detail_0", R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_invoice_order_list_0", R.layout.activity_invoice_order_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_cancel_0", R.layout.activity_order_cancel);
      sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_discount_0", R.layout.activity_order_discount);
      sKeys.put("layout/activity_order_select_time_0", R.layout.activity_order_select_time);
      sKeys.put("layout/activity_personal_profile_0", R.layout.activity_personal_profile);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_refund_0", R.layout.activity_refund);
      sKeys.put("layout/activity_refund_detail_0", R.layout.activity_refund_detail);
      sKeys.put("layout/activity_respect_doctor_easy_rent_0", R.layout.activity_respect_doctor_easy_rent);
      sKeys.put("layout/activity_respect_doctor_easy_rent_apply_0", R.layout.activity_respect_doctor_easy_rent_apply);
      sKeys.put("layout/activity_respect_doctor_easy_rent_apply_status_0", R.layout.activity_respect_doctor_easy_rent_apply_status);
      sKeys.put("layout/activity_respect_doctor_easy_rent_upload_credential_0", R.layout.activity_respect_doctor_easy_rent_upload_credential);
      sKeys.put("layout/activity_share_deposit_0", R.layout.activity_share_deposit);
      sKeys.put("layout/activity_share_deposit_refund_0", R.layout.activity_share_deposit_refund);
      sKeys.put("layout/activity_share_deposit_refund_status_0", R.layout.activity_share_deposit_refund_status);
      sKeys.put("layout/activity_show_order_detail_0", R.layout.activity_show_order_detail);
      sKeys.put("layout/activity_store_detail_0", R.layout.activity_store_detail);
      sKeys.put("layout/dialog_change_mobile_current_number_0", R.layout.dialog_change_mobile_current_number);
      sKeys.put("layout/dialog_change_mobile_target_0", R.layout.dialog_change_mobile_target);
      sKeys.put("layout/dialog_coupon_gift_0", R.layout.dialog_coupon_gift);
      sKeys.put("layout/fragment_customer_service_0", R.layout.fragment_customer_service);
      sKeys.put("layout/fragment_dialog_accident_express_0", R.layout.fragment_dialog_accident_express);
      sKeys.put("layout/fragment_dialog_easy_rent_continue_dialog_0", R.layout.fragment_dialog_easy_rent_continue_dialog);
      sKeys.put("layout/fragment_dialog_log_off_0", R.layout.fragment_dialog_log_off);
      sKeys.put("layout/fragment_dialog_monthly_rent_continue_dialog_0", R.layout.fragment_dialog_monthly_rent_continue_dialog);
      sKeys.put("layout/fragment_dialog_order_detail_qrcode_0", R.layout.fragment_dialog_order_detail_qrcode);
      sKeys.put("layout/fragment_dialog_order_price_0", R.layout.fragment_dialog_order_price);
      sKeys.put("layout/fragment_dialog_rent_select_hour_0", R.layout.fragment_dialog_rent_select_hour);
      sKeys.put("layout/fragment_dialog_rule_0", R.layout.fragment_dialog_rule);
      sKeys.put("layout/fragment_easy_rent_discount_info_dialog_0", R.layout.fragment_easy_rent_discount_info_dialog);
      sKeys.put("layout/fragment_easy_rent_upgrade_0", R.layout.fragment_easy_rent_upgrade);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_service_phone_dialog_0", R.layout.fragment_service_phone_dialog);
      sKeys.put("layout/include_log_off_apply_0", R.layout.include_log_off_apply);
      sKeys.put("layout/include_log_off_apply_success_0", R.layout.include_log_off_apply_success);
      sKeys.put("layout/include_log_off_confirm_0", R.layout.include_log_off_confirm);
      sKeys.put("layout/include_log_off_verify_0", R.layout.include_log_off_verify);
      sKeys.put("layout/item_easy_rent_benetfit_0", R.layout.item_easy_rent_benetfit);
      // This is the last of the 66 entries, one for each local number, and each key is the exact
      // tag that the corresponding case in getDataBinder checks for.
      sKeys.put("layout/layout_order_confirm_create_0", R.layout.layout_order_confirm_create);
    }
  }
}
