/*
 * Maps data-binding layout resource ids and layout tags to the binding classes for eleven activity
 * layouts, and maps binding-variable ids to their names. A caller can turn a root view's tag into
 * a layout id with getLayoutId, then pass that id to getDataBinder to get the matching binding for
 * the view. convertBrIdToString reads a fixed name table whose index is the variable id. Every
 * lookup returns null or 0 for anything it does not know, rather than throwing.
 */
package android.databinding;

import android.view.View;

import com.zaltarix.zaltarix.R;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;
    public DataBinderMapper() {
    }

    /**
     * Dispatches on the layout resource id and calls the matching binding class's static bind with
     * the view and component. The layout ids here are the same ones getLayoutId returns.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
            case R.layout.activity_balance_id_verification:
                return com.zaltarix.zaltarix.databinding.ActivityBalanceIdVerificationBinding.bind(view, bindingComponent);
            case R.layout.activity_balance_password_setting:
                return com.zaltarix.zaltarix.databinding.ActivityBalancePasswordSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_balance_set_password:
                return com.zaltarix.zaltarix.databinding.ActivityBalanceSetPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_balance_sms_verification:
                return com.zaltarix.zaltarix.databinding.ActivityBalanceSmsVerificationBinding.bind(view, bindingComponent);
            case R.layout.activity_balance_topup:
                return com.zaltarix.zaltarix.databinding.ActivityBalanceTopupBinding.bind(view, bindingComponent);
            case R.layout.activity_balance_transactions:
                return com.zaltarix.zaltarix.databinding.ActivityBalanceTransactionsBinding.bind(view, bindingComponent);
            case R.layout.activity_car_detail:
                return com.zaltarix.zaltarix.databinding.ActivityCarDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_hotel_detail:
                return com.zaltarix.zaltarix.databinding.ActivityHotelDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_order_cancel:
                return com.zaltarix.zaltarix.databinding.ActivityOrderCancelBinding.bind(view, bindingComponent);
            case R.layout.activity_show_order_detail:
                return com.zaltarix.zaltarix.databinding.ActivityShowOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_store_detail:
                return com.zaltarix.zaltarix.databinding.ActivityStoreDetailBinding.bind(view, bindingComponent);
        }
        // Any layout id not listed in the switch, including 0 from a failed getLayoutId, ends
        // here.
        return null;
    }

    /**
     * Multi-root variant: returns null for every layout id, so none of the layouts above can be
     * bound from an array of root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view tag such as "layout/activity_car_detail_0" into
     * R.layout.activity_car_detail; a null tag or any unlisted tag returns 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The switch on String.hashCode picks a candidate cheaply, and the equals check inside
        // each case confirms it, because different strings can share a hash; a colliding but
        // different tag breaks out and returns 0.
        final int code = tag.hashCode();
        switch(code) {
            case 989523115: {
                if(tag.equals("layout/activity_store_detail_0")) {
                    return R.layout.activity_store_detail;
                }
                break;
            }
            case -336832617: {
                if(tag.equals("layout/activity_balance_set_password_0")) {
                    return R.layout.activity_balance_set_password;
                }
                break;
            }
            case 1218174424: {
                if(tag.equals("layout/activity_car_detail_0")) {
                    return R.layout.activity_car_detail;
                }
                break;
            }
            case -793488726: {
                if(tag.equals("layout/activity_show_order_detail_0")) {
                    return R.layout.activity_show_order_detail;
                }
                break;
            }
            case 1702747667: {
                if(tag.equals("layout/activity_balance_topup_0")) {
                    return R.layout.activity_balance_topup;
                }
                break;
            }
            case -1921845292: {
                if(tag.equals("layout/activity_balance_transactions_0")) {
                    return R.layout.activity_balance_transactions;
                }
                break;
            }
            case -1948196245: {
                if(tag.equals("layout/activity_balance_password_setting_0")) {
                    return R.layout.activity_balance_password_setting;
                }
                break;
            }
            case 583098680: {
                if(tag.equals("layout/activity_hotel_detail_0")) {
                    return R.layout.activity_hotel_detail;
                }
                break;
            }
            case 2019665856: {
                if(tag.equals("layout/activity_balance_sms_verification_0")) {
                    return R.layout.activity_balance_sms_verification;
                }
                break;
            }
            case 341604551: {
                if(tag.equals("layout/activity_order_cancel_0")) {
                    return R.layout.activity_order_cancel;
                }
                break;
            }
            case 822175714: {
                if(tag.equals("layout/activity_balance_id_verification_0")) {
                    return R.layout.activity_balance_id_verification;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Bounds-checked lookup: id 1 gives "car", id 4 gives "store", and a negative id or an id of 5
     * or more gives null instead of throwing.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Each name's position in sKeys is the id convertBrIdToString accepts, so inserting or
     * reordering entries changes which name each id returns.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all",
            "car",
            "detail",
            "order",
            "store"};
    }
}
