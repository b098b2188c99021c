/*
 * Shows one rental order, fetched by its id, and offers the actions the server allows for that
 * order. onCreate sets the data-bound layout and starts a one-time fetch of the policy and
 * year-check images. Every onResume fetches the order detail again, and initContent fills the
 * stores, times, prices, relets, violations, accidents, insurance, notices and pay area from it.
 * initContent then starts further requests for addition services, insurance offers and store-type
 * settings. The loaded result and a set of boolean flags are shared state: the flags are set, the
 * cached popup is dropped and the options menu is invalidated, so onCreateOptionsMenu and
 * getPopupWindow rebuild from the latest values.
 */
package com.zaltarix.zaltarix.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.FullPicktureActivity;
import com.zaltarix.zaltarix.activity.hitchhiking.SelectStoreActivity;
import com.zaltarix.zaltarix.activity.identity.IdentityMainActivity;
import com.zaltarix.zaltarix.activity.insurance.AccidentInsuranceDetailActivity;
import com.zaltarix.zaltarix.activity.insurance.InsurancePurchaseDialogFragment;
import com.zaltarix.zaltarix.activity.invoices.InvoiceActivity_;
import com.zaltarix.zaltarix.activity.invoices.InvoiceDetailActivity_;
import com.zaltarix.zaltarix.activity.personal.deposit.PayRentDepositDialog;
import com.zaltarix.zaltarix.activity.relet.ReletDetailActivity;
import com.zaltarix.zaltarix.activity.renting.OrderTimeSelectActivity;
import com.zaltarix.zaltarix.activity.store.SearchStoreActivity;
import com.zaltarix.zaltarix.adapter.accident.AccidentNoteAdapter;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.adapter.order.OrderConfirmAdditionServicesAdapter;
import com.zaltarix.zaltarix.adapter.order.OrderDetailBreakRuleItem;
import com.zaltarix.zaltarix.adapter.order.OrderDetailBreakRuleItem_;
import com.zaltarix.zaltarix.adapter.order.OrderDetailReletItem;
import com.zaltarix.zaltarix.adapter.order.OrderDetailReletItem_;
import com.zaltarix.zaltarix.databinding.ActivityShowOrderDetailBinding;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.CarYearCheckAndInsurancePolicyImageEntity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.ImInfoEntity;
import com.zaltarix.zaltarix.model.InsuranceRecommandEntity;
import com.zaltarix.zaltarix.model.Order;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreAdditionServicesGroupEntity;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.CreditAuthService_;
import com.zaltarix.zaltarix.service.InvoicesService;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.umeng.CountEvent;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.OpenFileUtils;
import com.zaltarix.zaltarix.utils.TUIUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.UiUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;

@SuppressLint("Registered")
@EActivity
public class ShowOrderDetailActivity extends BaseActivity {

    /**
     * Created by DataBindingUtil.setContentView in onCreate. initContent hands it the loaded
     * result through setOrder and uses it to reach the two change-store views.
     */
    private ActivityShowOrderDetailBinding binding;

    @ViewById
    TextView booking_id;
    @ViewById
    View booking_id_fl;
    @ViewById
    TextView booking_name;
    @ViewById
    View booking_name_fl;
    @ViewById
    View booking_name_v;
    @ViewById
    TextView booking_tel;
    @ViewById
    View booking_tel_fl;
    @ViewById
    View booking_tel_v;
    @ViewById
    TextView address;
    @ViewById
    TextView orderNo;

    @ViewById
    SimpleDraweeView carImage;
    @ViewById
    TextView car_type_name;
    @ViewById
    RecyclerView car_tag_rv;
    @ViewById
    TextView xxxName;
    @ViewById
    ImageView orderStatusIv;
    @ViewById
    TextView shop_name;
    @ViewById
    TextView businessHours;
    @ViewById
    TextView shop_phone;
    @ViewById
    TextView return_shop_name;
    @ViewById
    TextView return_businessHours;
    @ViewById
    TextView return_shop_phone;
    @ViewById
    TextView return_address;

    @ViewById
    TextView order_notification;

    @ViewById
    View time_expected;
    @ViewById
    View time_actually;
    @ViewById
    View time_actually_ll;
    @ViewById
    View time_actually_divider;

    @ViewById
    TextView take_store_type_tv;
    @ViewById
    TextView return_store_type_tv;


    /**
     * Not injected: the expected and actual time blocks contain the same child ids, so initTimeId
     * looks each set up inside its own parent view.
     */
    TextView take_day_expected;
    TextView take_hour_expected;
    TextView duration_expected;
    TextView return_day_expected;
    TextView return_hour_expected;


    /**
     * Same ids as the expected set but looked up inside time_actually. initContent fills them only
     * once an actual take time is present.
     */
    TextView take_day_actually;
    TextView take_hour_actually;
    TextView duration_actually;
    TextView return_day_actually;
    TextView return_hour_actually;

    @ViewById
    View upload_certification_lly;
    @ViewById
    View upload_certification_iv;
    @ViewById
    View upload_certification_v;
    @ViewById
    View upload_certification_success_tv;

    /**
     * waitingPriceStr is the prefix of the pending-payment line. Its length is where the coloured
     * amount span starts in initContent.
     */
    @StringRes
    String waitingPriceStr, myOrderTitle;
    @ViewById
    TextView payPriceTV;
    @ViewById
    TextView totalPrice;
    @ViewById
    TextView discountDetail;

    @ViewById
    View payLL;
    @ViewById
    TextView operation_tv;
    @StringRes
    String orderDetailText6_1;
    @StringRes
    String comText1, comText2;
    @ViewById
    TextView warning_tv, warning_1_tv;
    /**
     * Cached action popup. Whenever the flags change it is dismissed and set to null, so the next
     * getPopupWindow call builds a new one from the current flags.
     */
    private PopupWindow popupWindow;
    @ViewById
    ListViewForScrollView reletLV, breakRuleLV;
    @ViewById
    RecyclerView accidentLV;
    @ViewById
    View reletLineV, reletLineV2, breakRuleLineV, breakRuleLineV2;
    @ViewById
    View accidentLineV, accidentLineV2;
    @StringRes
    String orderDetailText6_3_1, orderDetailText6_3_2;
    @ViewById
    View discount_v;
    @ViewById
    View reletTitleTV;
    @ViewById
    TextView breakRuleTitleTV, accidentTitleTV, discountTitleTV;
    @ViewById
    TextView tv_take_store_server;
    @ViewById
    TextView tv_return_store_server;
    @Bean
    OrderService orderService;
    @ViewById
    View scrollView;
    @Bean
    InvoicesService invoicesService;
    @Bean
    PermissionsChecker permissionsChecker;
    @Bean
    PersonalCenterService personalCenterService;
    @ViewById
    RecyclerView insurance_puchased_rv;
    @ViewById
    RecyclerView insurance_recommand_rv;
    @ViewById
    View insurance_line_v;

    @ViewById
    View insurance_line_10dp_v;

    @ViewById
    RecyclerView price_detail_rv;
    /**
     * Id of the order shown. The detail, image, download, store, relet, pay and evaluation
     * requests are keyed by it. After onNewIntent it can hold a new id.
     */
    @Extra
    String mOrderId;
    /**
     * Last loaded order detail. It is null until the first load returns a result, and each later
     * load replaces it. Popup entries and click handlers read it at click time, not at build time.
     */
    private OrderDetail.ResultEntity result;
    /**
     * Comma-joined promotion ids built in initContent and passed to the time picker by
     * change_date. An order without promotions leaves it empty.
     */
    private String promotion_id = "";
    @Bean
    CountEvent countEvent;
    @ViewById
    RecyclerView addition_services_rv;
    /**
     * Each flag controls one popup entry, and together they decide whether the menu item is
     * visible. initContent recomputes all of them on every load except
     * isShowInsurancePolicyPicButton.
     */
    private boolean isShowChangeOrderButton = false;
    private boolean isShowRentDocButton = false;
    private boolean isShowInvoicesButton = false;
    private boolean isShowPayDepositButton = false;
    private boolean isShowDepositChangeEasyrentButton = false;
    private boolean isShowExaminationDocButton = false;
    private boolean isShowVehicleExaminationDetailButton = false;
    @ViewById
    View cover_v;
    /**
     * Set only by the image fetch, which also stores insurance_policy_pic. initContent does not
     * reset it.
     */
    private boolean isShowInsurancePolicyPicButton = false;
    private String insurance_policy_pic;
    /**
     * Holds return_car or take_car as chosen in initContent, and is passed unchanged to
     * downloadExaminationPdf.
     */
    private String examinationDocType;

    /**
     * 前往该订单页面的activity是否是订单列表
     */
    @Extra
    boolean backToOrderActivity;

    /**
     * 是否显示应用内评价。
     * 默认false。
     */
    @Extra
    boolean showAppEvaluation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated subclass hooks setContentView, so the @ViewById fields are injected during
        // this call and can be used on the lines that follow.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_order_detail);
        // The dialog is closed at the start of initContent, which runs when the detail request
        // emits, even if the result is null.
        showProgressDialog();

        // Dividers are added once per creation. Adding them on each load would stack a new divider
        // every time, because addItemDecoration appends.
        insurance_recommand_rv.addItemDecoration(new MyDividerItemDecoration(this));
        insurance_puchased_rv.addItemDecoration(new MyDividerItemDecoration(this));
        addition_services_rv.addItemDecoration(new MyDividerItemDecoration(this));
        // Runs once per creation, alongside the detail loads started from onResume. Its response
        // only sets the policy flag and reveals the year-check link.
        getCarYearCheckAndInsurancePolicyImage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replacing the intent makes getIntent return the new one, and the generated subclass
            // reads the extras again when setIntent is called. The onResume that follows then
            // loads the order for the new mOrderId.
            setIntent(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_detail, menu);
        // Recomputed each time the menu is created. Before the first load every flag is false, so
        // the item stays hidden until a supportInvalidateOptionsMenu call after data arrives.
        boolean visible = isShowChangeOrderButton || isShowRentDocButton || isShowInvoicesButton || isShowPayDepositButton ||
                isShowExaminationDocButton
                ||
                isShowDepositChangeEasyrentButton
                || isShowVehicleExaminationDetailButton
                || isShowInsurancePolicyPicButton;
        menu.findItem(R.id.action_change).setVisible(visible);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_change) {
            // Anchors the popup below the menu item's view and then shows cover_v behind it. The
            // popup's dismiss listener hides the cover again.
            getPopupWindow().showAsDropDown(findViewById(R.id.action_change));
            cover_v.setVisibility(View.VISIBLE);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取车辆年检图片和保险单图片。
     */
    private void getCarYearCheckAndInsurancePolicyImage() {
        OrderService_.getInstance_(this).getCarYearCheckAndInsurancePolicyImage(this, mOrderId).subscribe(new BaseRx2Observer<CarYearCheckAndInsurancePolicyImageEntity>() {
            @Override
            public void onNext(CarYearCheckAndInsurancePolicyImageEntity entity) {
                final CarYearCheckAndInsurancePolicyImageEntity.ResultEntity resultEntity = entity.getResult();
                // A null result leaves both the policy flag and the year-check link as they were.
                if (resultEntity == null) {
                    return;
                }
                insurance_policy_pic = resultEntity.getInsurance_policy_pic();
                // A non-blank policy picture adds its popup entry. The current popup is dropped so
                // the next open includes the entry, and the menu is invalidated so the item can
                // appear even if no other flag is set.
                if (StringUtils.isNotBlank(insurance_policy_pic)) {
                    isShowInsurancePolicyPicButton = true;
                    dismissPopupWindow();
                    popupWindow = null;
                    supportInvalidateOptionsMenu();
                }
                final String year_check_pic = resultEntity.getYear_check_pic();
                // A blank year-check picture leaves carYearCheckImageTv in its layout state,
                // without a click handler.
                if (!StringUtils.isNotBlank(year_check_pic)) {
                    return;
                }
                findViewById(R.id.carYearCheckImageTv).setVisibility(View.VISIBLE);
                findViewById(R.id.carYearCheckImageTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // year_check_pic is final and captured, so the link keeps showing the
                        // picture from this response.
                        FullPicktureActivity.startActivity(activity, year_check_pic);
                    }
                });
            }
        });
    }

    /**
     * Created lazily on open and reused until the next order load discards it. Each entry is made
     * visible and wired only when its flag is set at creation time.
     */
    private PopupWindow getPopupWindow() {
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popupwindow_order_change, null, false);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cover_v.setVisibility(View.GONE);
                }
            });
            // A touch on the popup content that no clickable entry consumes closes the popup.
            // Returning false leaves the event unconsumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissPopupWindow();
                    return false;
                }
            });
            // Only flags that are set while this block runs produce entries. A flag that changes
            // later is seen only after the popup is set to null and rebuilt.
            if (isShowChangeOrderButton) {
                LinearLayout changeOrderLL = view.findViewById(R.id.change_order_ll);
                changeOrderLL.setVisibility(View.VISIBLE);
                View changeDateTV = view.findViewById(R.id.change_date_tv);
                changeDateTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // change_date reads result's take and return stores and both expected
                        // times, so it depends on a completed load.
                        change_date();
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowRentDocButton) {
                TextView viewRentDocTv = view.findViewById(R.id.view_rent_doc_tv);
                viewRentDocTv.setVisibility(View.VISIBLE);
                viewRentDocTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without storage permission the download does not start.
                        // PermissionsActivity requests the permission with request code 0, and the
                        // user has to tap the entry again afterwards. The popup closes in both
                        // cases.
                        if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
                            PermissionsActivity.startActivityForResult(activity,
                                    0, "[文件存储]", PERMISSIONS);
                        } else {
                            // downloadOrderPdf emits the local path of the saved document, and
                            // OpenFileUtils opens it. The observer is built with the activity and
                            // true, unlike the data-load observers.
                            orderService.downloadOrderPdf(activity, result.getId()).subscribe(new BaseRx2Observer<String>(activity, true) {
                                @Override
                                public void onNext(String path) {
                                    OpenFileUtils.openFile(ShowOrderDetailActivity.this, new File(path));
                                }
                            });
                        }
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowExaminationDocButton) {
                TextView viewExaminationDocTv = view.findViewById(R.id.view_examination_doc_tv);
                viewExaminationDocTv.setVisibility(View.VISIBLE);
                viewExaminationDocTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
                            PermissionsActivity.startActivityForResult(activity,
                                    0, "[文件存储]", PERMISSIONS);
                        } else {
                            // Same permission flow as the rental document. examinationDocType
                            // selects the return-car or take-car inspection document.
                            orderService.downloadExaminationPdf(activity, mOrderId, examinationDocType).subscribe(new BaseRx2Observer<String>(activity, true) {
                                @Override
                                public void onNext(String path) {
                                    OpenFileUtils.openFile(ShowOrderDetailActivity.this, new File(path));
                                }
                            });
                        }
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowInvoicesButton) {
                TextView invoicesTV = view.findViewById(R.id.e_invoices_tv);
                // The label is fixed when the popup is built, using the invoice id known at that
                // time. The click handler below checks the current result again.
                if (result.getInvoice_info() != null && !TextUtils.isEmpty(result.getInvoice_info().getId())) {
                    invoicesTV.setText("查看发票");
                    invoicesTV.setTag(true);
                } else {
                    invoicesTV.setText("开具发票");
                }
                invoicesTV.setVisibility(View.VISIBLE);
                invoicesTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing invoice_info or an empty invoice id opens invoice issuing
                        // for this order, and otherwise the existing invoice's detail opens.
                        if (result == null) {
                            return;
                        }
                        if (result.getInvoice_info() == null || TextUtils.isEmpty(result.getInvoice_info().getId())) {
                            InvoiceActivity_.intent(ShowOrderDetailActivity.this)
                                    .order_ids(result.getId())
                                    .start();
                        } else {
                            InvoiceDetailActivity_.intent(ShowOrderDetailActivity.this)
                                    .invoice_type(result.getInvoice_info().getType())
                                    .invoice_id(result.getInvoice_info().getId())
                                    .invoice_category(result.getInvoice_info().getInvoice_category())
                                    .start();
                        }
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowPayDepositButton) {
                TextView payDepositTV = view.findViewById(R.id.pay_deposit_tv);
                payDepositTV.setVisibility(View.VISIBLE);
                payDepositTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens if no order is loaded. Otherwise the deposit dialog gets
                        // the order id and the order's need_deposit_amount and is added under a
                        // fixed tag.
                        if (result == null) {
                            return;
                        }
                        PayRentDepositDialog.getDialog(result.getId(), result.getNeed_deposit_amount()).show(getSupportFragmentManager(), "PayRentDepositDialog");
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowDepositChangeEasyrentButton) {
                TextView payDepositTV = view.findViewById(R.id.deposit_change_easyrent_tv);
                payDepositTV.setVisibility(View.VISIBLE);
                payDepositTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (result == null) {
                            return;
                        }
                        // The transfer dialog builder receives the order id, type 3 and
                        // remain_to_transact as the price.
                        DepositToEasyRentDialogFragment_.builder()
                                .order_deposit_to_easyrent_order_id(result.getId())
                                .type(3)
                                .price(result.getRemain_to_transact())
                                .build()
                                .show(getSupportFragmentManager(), "DepositToEasyRentDialogFragment");
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowVehicleExaminationDetailButton) {
                TextView payDepositTV = view.findViewById(R.id.view_vehicle_examination_detail_tv);
                payDepositTV.setVisibility(View.VISIBLE);
                payDepositTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only mOrderId is needed, so this entry reads nothing from result.
                        VehicleExaminationDetailActivity_.intent(ShowOrderDetailActivity.this)
                                .orderId(mOrderId)
                                .start();
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowInsurancePolicyPicButton) {
                TextView payDepositTV = view.findViewById(R.id.insurancePolicyPicTv);
                payDepositTV.setVisibility(View.VISIBLE);
                payDepositTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A policy value that contains .pdf anywhere is downloaded and opened as a
                        // file. Any other value is passed to FullPicktureActivity for full-screen
                        // display.
                        if (insurance_policy_pic.contains(".pdf")) {
                            invoicesService.downloadFile(activity, insurance_policy_pic).subscribe(new BaseRx2Observer<String>(activity, true) {
                                @Override
                                public void onNext(final String path) {
                                    OpenFileUtils.openFile(activity, new File(path));
                                }
                            });
                        } else {
                            FullPicktureActivity.startActivity(activity, insurance_policy_pic);
                        }
                        dismissPopupWindow();
                    }
                });
            }
        }
        return popupWindow;
    }

    private void dismissPopupWindow() {
        // Does nothing when no popup has been built or it is already closed, so callers call it
        // without checks of their own.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void change_date() {
        // Passes the take and return store ids, both expected times converted to Calendar, the
        // order id and the joined promotion ids to the time picker. result and both of its stores
        // must be non-null.
        OrderTimeSelectActivity.startActivity(activity, result.getStore().getId(), result.getReturn_car_store().getId()
                , TimeUtils.dfYearMonthDayHourMinute2Calendar(result.getExpected_take_at())
                , TimeUtils.dfYearMonthDayHourMinute2Calendar(result.getExpected_return_at())
                , result.getId(), promotion_id);
    }

    private void changeStore(boolean isTakeCarStore) {
        // The take store opens SearchStoreActivity with type 4, the order id and a City made from
        // the store's city id and name. The return store opens SelectStoreActivity with type 3 and
        // the whole result.
        if (isTakeCarStore) {
            City city = new City();
            city.setId(result.getStore().getCity_id());
            city.setArea(result.getStore().getCity_name());
            new SearchStoreActivity.IntentBuilder(this).type(4).order_id(mOrderId)
                    .city(city)
                    .start();
        } else {
            SelectStoreActivity.startActivity(activity, 3, result);
        }
    }

    @SuppressLint("InflateParams")
    @AfterViews
    void afterViews() {
        // Runs after view injection in onCreate and so before the first onResume load. This
        // guarantees the time TextViews exist when initContent writes to them.
        initTimeId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is loaded again on every resume, so changes made on screens opened from here
        // show when the user returns.
        getOrderDetail();
    }

    @SuppressLint("CutPasteId")
    private void initTimeId() {
        // CutPasteId is suppressed because both blocks look up the same ids. Each lookup is scoped
        // to its own parent, so the two sets of views are distinct.
        take_day_expected = time_expected.findViewById(R.id.take_day);
        take_hour_expected = (TextView) time_expected.findViewById(R.id.take_hour);
        duration_expected = (TextView) time_expected.findViewById(R.id.duration);
        return_day_expected = (TextView) time_expected.findViewById(R.id.return_day);
        return_hour_expected = (TextView) time_expected.findViewById(R.id.return_hour);

        take_day_actually = (TextView) time_actually.findViewById(R.id.take_day);
        take_hour_actually = (TextView) time_actually.findViewById(R.id.take_hour);
        duration_actually = (TextView) time_actually.findViewById(R.id.duration);
        return_day_actually = (TextView) time_actually.findViewById(R.id.return_day);
        return_hour_actually = (TextView) time_actually.findViewById(R.id.return_hour);
    }

    final void getOrderDetail() {
        orderService.getOrderDetail(this, mOrderId).subscribe(new BaseRx2Observer<OrderDetail>() {

            @Override
            public void onNext(OrderDetail orderDetail) {
                // When the showAppEvaluation extra is true, the evaluation prompt is requested on
                // every load, not only on the first one.
                showAppEvaluation();
                // initContent runs before the null check so that it can close the progress dialog
                // even for an empty response.
                initContent(orderDetail);
                if (orderDetail.getResult() == null) {
                    return;
                }
                final int order_status_code = orderDetail.getResult().getOrder_status_code();
                // The reminder is offered when the take-car validation flow is unfinished and the
                // status code is none of 2, 3 or 4. For example, status 0 with an unfinished flow
                // qualifies, and status 3 never does.
                if (!orderDetail.getResult().isTake_car_validate_flow_finished()
                        && order_status_code != 2
                        && order_status_code != 3
                        && order_status_code != 4) {
                    showDialogToTakeCarValidate();
                }
            }
        });
    }

    private void showAppEvaluation() {
        if (!showAppEvaluation) {
            return;
        }
        // Personal info is fetched only to learn whether this is the user's first rental, which
        // decides what AppEvaluationDialogFragment is given.
        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                if (personalCenter.getResult() == null) {
                    return;
                }
                AppEvaluationDialogFragment.showDialog(getSupportFragmentManager(), personalCenter.getResult().isRent_first_time());
            }
        });
    }

    private void initContent(OrderDetail mDetail) {
        // Closing the dialog first means it also closes when the result is null and everything
        // else is skipped.
        dismissProgressDialog();

        this.result = mDetail.getResult();
        if (result == null) {
            return;
        }
        // Hands the result to the layout's data binding before the views are filled by hand below.
        binding.setOrder(result);

        // The scroll view is shown only for a non-null result, so an empty response leaves the
        // content in its layout state.
        scrollView.setVisibility(View.VISIBLE);
        int orderStatusCode = result.getOrder_status_code();
        // Statuses 0 and 9 show the certification row. A finished validation flow replaces the
        // upload icon with the success text.
        if (orderStatusCode == 0 || orderStatusCode == 9) {
            upload_certification_lly.setVisibility(View.VISIBLE);
            upload_certification_v.setVisibility(View.VISIBLE);
            if (result.isTake_car_validate_flow_finished()) {
                upload_certification_iv.setVisibility(View.GONE);
                upload_certification_success_tv.setVisibility(View.VISIBLE);
            } else {
                upload_certification_iv.setVisibility(View.VISIBLE);
                upload_certification_success_tv.setVisibility(View.GONE);
            }
        }
        // The invoice warning is shown only when the server sends a non-blank message, and that
        // message becomes its text.
        if (StringUtils.isNotBlank(result.getInvoice_unavailable_msg())) {
            warning_1_tv.setVisibility(View.VISIBLE);
            warning_1_tv.setText(result.getInvoice_unavailable_msg());
        }
        // Status 0 shows warning_tv with its layout text. A waiting relet further down can replace
        // that text.
        if (orderStatusCode == 0) {
            warning_tv.setVisibility(View.VISIBLE);
        }
        // The status image is found by name, so status 3 uses the mipmap named order_status_3. If
        // no resource has that name, getIdentifier returns 0.
        int statusDrawableResource = getResources().getIdentifier("order_status_" + orderStatusCode, "mipmap", getPackageName());
        orderStatusIv.setImageResource(statusDrawableResource);
        Store takeStore = result.getStore();
        if (takeStore != null) {
            shop_name.setText(StringUtils.trimToEmpty(takeStore.getName()));
            // Missing times become empty strings. Opening 09:00 and closing 21:00 display as
            // 09:00~21:00, and two nulls display as just ~.
            businessHours.setText(StringUtils.trimToEmpty(takeStore.getOpen_time()) + "~" + StringUtils.trimToEmpty(takeStore.getClose_time()));
            shop_phone.setText(takeStore.getTel());
            address.setText(StringUtils.trimToEmpty(takeStore.getAddress()));
        }
        Store returnStore = result.getReturn_car_store();
        if (returnStore != null) {
            return_shop_name.setText(StringUtils.trimToEmpty(returnStore.getName()));
            return_businessHours.setText(StringUtils.trimToEmpty(returnStore.getOpen_time()) + "~" + StringUtils.trimToEmpty(returnStore.getClose_time()));
            return_shop_phone.setText(returnStore.getTel());
            return_address.setText(StringUtils.trimToEmpty(returnStore.getAddress()));
        }
        orderNo.setText("订单号：" + StringUtils.trimToEmpty(result.getOrder_no()));
        boolean showQrcodeIcon = !TextUtils.isEmpty(result.getQr_code_url());
        // A non-empty QR code URL puts the QR icon at the end of the order number. Passing 0
        // instead removes it, so a reload reflects the current URL.
        orderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, showQrcodeIcon ? R.drawable.order_list_qrcode : 0, 0);
        OrderDetail.ResultEntity.CarCategoryEntity carCategoryEntity = result.getCar_category();
        if (carCategoryEntity != null) {
            // Statuses 2 and 3 append the car number. For example, category A and plate B display
            // as A/B, and result.getCar() must then be non-null.
            if (orderStatusCode == 2 || orderStatusCode == 3) {
                car_type_name.setText(StringUtils.trimToEmpty(carCategoryEntity.getCategory_name()) + "/" + StringUtils.trimToEmpty(result.getCar().getCar_no()));
            } else {
                car_type_name.setText(StringUtils.trimToEmpty(carCategoryEntity.getCategory_name()));
            }

            UiUtils.initCarTagRecyclerView(activity, car_tag_rv, carCategoryEntity.getVehicle_tag_values());

            xxxName.setText(com.zaltarix.zaltarix.utils.StringUtils.trimToEmptyWithBlank(carCategoryEntity.getDisplacement(),
                    carCategoryEntity.getGear_name(),
                    carCategoryEntity.getSeat_qty(),
                    carCategoryEntity.getVehicle_name()
            ));
            if (StringUtils.isNotBlank(carCategoryEntity.getPreview_new_image_url())) {
                carImage.setImageURI(carCategoryEntity.getPreview_new_image_url());
            }
        }

        take_day_expected.setText(TimeUtils.getOrderDay(result.getExpected_take_at()));
        take_hour_expected.setText(TimeUtils.getOrderHour(result.getExpected_take_at()));
        // A non-empty relet list adds a suffix to the expected return day. An empty or null list
        // adds nothing.
        return_day_expected.setText(TimeUtils.getOrderDay(result.getExpected_return_at())
                + (ListUtils.isEmpty(result.getRelet_logs()) ? "" : "(续)"));
        return_hour_expected.setText(TimeUtils.getOrderHour(result.getExpected_return_at()));
        // The rent day count is shown with the day unit appended to it.
        duration_expected.setText(result.getRent_day() + "天");

        // The actual times block appears only once an actual take time is non-blank. The actual
        // return time and actual day count are written in the same step.
        if (StringUtils.isNotBlank(result.getActual_take_at())) {
            time_actually_ll.setVisibility(View.VISIBLE);
            time_actually_divider.setVisibility(View.VISIBLE);
            time_actually.setVisibility(View.VISIBLE);
            take_day_actually.setText(TimeUtils.getOrderDay(result.getActual_take_at()));
            take_hour_actually.setText(TimeUtils.getOrderHour(result.getActual_take_at()));
            return_day_actually.setText(TimeUtils.getOrderDay(result.getActual_return_at()));
            return_hour_actually.setText(TimeUtils.getOrderHour(result.getActual_return_at()));
            duration_actually.setText(result.getActual_rent_day() + "天");
        }

        // All three renter rows and their dividers appear together, only when a non-blank renter
        // name exists.
        if (StringUtils.isNotBlank(result.getRenting_by())) {
            booking_name_fl.setVisibility(View.VISIBLE);
            booking_tel_fl.setVisibility(View.VISIBLE);
            booking_id_fl.setVisibility(View.VISIBLE);
            booking_name_v.setVisibility(View.VISIBLE);
            booking_tel_v.setVisibility(View.VISIBLE);
            booking_name.setText(StringUtils.trimToEmpty(result.getRenting_by()));
            booking_tel.setText(StringUtils.trimToEmpty(result.getRenting_tel()));
            booking_id.setText(StringUtils.trimToEmpty(result.getRenting_credentials_no()));
        }

        // setPriceDetail reads the loaded result, including order_group's amount, so it must run
        // after result is assigned.
        setPriceDetail();
        if (result.getPromotions() != null) {
            promotion_id = "";
            String name = "";
            // Null entries are skipped, and blank names or ids are left out of their lists
            // independently of each other.
            for (OrderDetail.ResultEntity.Promotions promotions : result.getPromotions()) {
                if (promotions == null) {
                    continue;
                }
                if (StringUtils.isNotBlank(promotions.getName())) {
                    name += promotions.getName() + "\n";
                }
                if (StringUtils.isNotBlank(promotions.getId())) {
                    promotion_id += promotions.getId() + ",";
                }
            }
            if (StringUtils.isNotBlank(name)) {
                // Cuts the trailing newline: names A and B build A\nB\n and end as A\nB. The ids
                // keep their trailing comma, so ids 1 and 2 become 1,2, in promotion_id.
                name = name.substring(0, name.lastIndexOf("\n"));
                if (StringUtils.isNotBlank(name)) {
                    discountDetail.setText(name);
                    discountDetail.setVisibility(View.VISIBLE);
                    discount_v.setVisibility(View.VISIBLE);
                    discountTitleTV.setVisibility(View.VISIBLE);
                }
            }
        }
        if (result.getRelet_logs() != null && result.getRelet_logs().size() != 0) {
            reletLineV.setVisibility(View.VISIBLE);
            reletLineV2.setVisibility(View.VISIBLE);
            reletTitleTV.setVisibility(View.VISIBLE);
            reletLV.setVisibility(View.VISIBLE);
            // A new adapter is created on each load and is filled with the full relet list.
            ReletAdapter mReletAdapter = new ReletAdapter();
            reletLV.setAdapter(mReletAdapter);
            mReletAdapter.replaceAll(result.getRelet_logs());
            // Only the first relet log decides the warning. If its status equals waitting,
            // warning_tv is shown and its text is replaced.
            OrderDetail.ResultEntity.ReletLogsEntity relet = result.getRelet_logs().get(0);
            if (relet != null) {
                if (StringUtils.equals(relet.getRelet_status(), "waitting")) {
                    warning_tv.setVisibility(View.VISIBLE);
                    warning_tv.setText("续租订单需在3小时内支付，否则系统会自动撤销续租");
                }
            }
        }

        if (ListUtils.isNotEmpty(result.getPeccancies())) {
            breakRuleLineV.setVisibility(View.VISIBLE);
            breakRuleLineV2.setVisibility(View.VISIBLE);
            breakRuleTitleTV.setVisibility(View.VISIBLE);
            breakRuleLV.setVisibility(View.VISIBLE);
            // Violations use the same list pattern as relets: a new adapter on each load, shown
            // only for a non-empty list.
            BreakRuleAdapter breakRuleAdapter = new BreakRuleAdapter();
            breakRuleLV.setAdapter(breakRuleAdapter);
            breakRuleAdapter.replaceAll(result.getPeccancies());
        }

        if (ListUtils.isNotEmpty(result.getAccidents())) {
            accidentLineV.setVisibility(View.VISIBLE);
            accidentLineV2.setVisibility(View.VISIBLE);
            accidentTitleTV.setVisibility(View.VISIBLE);
            accidentLV.setVisibility(View.VISIBLE);
            accidentLV.setLayoutManager(new LinearLayoutManager(this));
            // initContent runs on every resume, so the divider is added only when the list has
            // none yet. The layout manager and adapter are simply replaced.
            if (accidentLV.getItemDecorationCount() == 0) {
                accidentLV.addItemDecoration(new MyDividerItemDecoration(this, false));
            }
            accidentLV.setAdapter(new AccidentNoteAdapter(R.layout.item_accident_in_order, result.getAccidents()));

        }

        // This also starts the addition-services request, which uses result's take store id.
        initInsuranceData(result);

        OrderDetail.ResultEntity.NoticeEntity no = result.getNotices();
        if (no != null) {
            // Order rules are joined with no separator, then a newline is added, then the pre-pay
            // rules follow only for pre-paid orders. Rules a and b on an order that is not
            // pre-paid build ab\n, and trimming leaves ab.
            String str = "";
            if (ListUtils.isNotEmpty(no.getOrder_notice_attached_rule())) {
                for (String s : no.getOrder_notice_attached_rule()) {
                    str += s;
                }

            }
            str += "\n";
            if (result.is_pre_pay() && ListUtils.isNotEmpty(no.getPre_pay_limit_attached_rule())) {
                for (String s : no.getPre_pay_limit_attached_rule()) {
                    str += s;
                }
            }
            order_notification.setText(StringUtils.trimToEmpty(str));
        }

        // Both pay views are hidden first, then at most one branch shows payLL: pending payment
        // shows the due amount, and otherwise a relet or evaluation action can be offered.
        payPriceTV.setVisibility(View.GONE);
        payLL.setVisibility(View.GONE);
        if (result.isPay_status()) {
            payLL.setVisibility(View.VISIBLE);
            // A missing order group gives an empty amount, so the line is only the prefix followed
            // by the unit.
            final String due_payment = result.getOrder_group() != null ? NumberUtils.trimNumber(result.getOrder_group().getDue_payment()) : "";
            SpannableString spannableString = new SpannableString(waitingPriceStr + due_payment + "元");
            //设置颜色
            spannableString.setSpan(new ForegroundColorSpan(0xFFEC000E), waitingPriceStr.length(), spannableString.length(), (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            payPriceTV.setVisibility(View.VISIBLE);
            payPriceTV.setText(spannableString);
        } else {
            // A relettable order offers relet only when it is not a free ride. Evaluation is
            // considered only when relet is not permitted.
            if (result.isPermit_relet()) {
                // 免费订单不支持续租
                if (!result.is_free_ride()) {
                    payLL.setVisibility(View.VISIBLE);
                    operation_tv.setText("续租");
                }
            } else {
                // Statuses 6, 3 and 7 offer evaluation only while the order has no comment id.
                if (orderStatusCode == 6 || orderStatusCode == 3 || orderStatusCode == 7) {
                    if (com.zaltarix.zaltarix.utils.StringUtils.isBlank(result.getComment_id())) {
                        payLL.setVisibility(View.VISIBLE);
                        operation_tv.setText("评价");
                    }
                }
            }
        }
        // The change-order entry needs an order that is not a free ride, in status 0, 9, 10 or 11.
        isShowChangeOrderButton = !result.is_free_ride() && (orderStatusCode == 0 || orderStatusCode == 9 || orderStatusCode == 10 || orderStatusCode == 11);
        isShowRentDocButton = result.isRenter_sign_data_uploaded();
        // The invoice entry appears when an invoice can be issued or when one with an id already
        // exists.
        isShowInvoicesButton = result.isCan_issue_invoice() || (result.getInvoice_info() != null && !TextUtils.isEmpty(result.getInvoice_info().getId()));
        isShowPayDepositButton = result.isCan_pay_deposit();
        isShowDepositChangeEasyrentButton = result.isCan_transfer_to_long_term_mortgage();
        isShowVehicleExaminationDetailButton= result.isCan_vehicle_examination_detail();
        // When both documents are uploaded, the return-car document wins over the take-car one.
        if (result.isReturn_car_sign_data_uploaded()) {
            isShowExaminationDocButton = true;
            examinationDocType = "return_car";
        } else if (result.isTake_car_sign_data_uploaded()) {
            isShowExaminationDocButton = true;
            examinationDocType = "take_car";
        } else {
            isShowExaminationDocButton = false;
        }

        // Both change-store links follow the same can_change_store flag.
        binding.changeTakeStoreTv.setVisibility(result.isCan_change_store() ? View.VISIBLE : View.GONE);
        binding.changeReturnStoreTv.setVisibility(result.isCan_change_store() ? View.VISIBLE : View.GONE);

        // Fills the pre-authorization prices and the credit auth area from the result just loaded.
        setAuthType();
        // The popup is rebuilt from the flags just set on its next open.
        dismissPopupWindow();
        // Dropping the popup makes its next open use the flags set above.
        popupWindow = null;
        // Invalidating makes onCreateOptionsMenu recompute the item's visibility from the new
        // flags.
        supportInvalidateOptionsMenu();

        initStoreType();
    }

    private void initStoreType() {
        // Both type labels are hidden before the request, so a reload without a matching type
        // clears labels from an earlier load.
        take_store_type_tv.setVisibility(View.GONE);
        return_store_type_tv.setVisibility(View.GONE);
        // Both stores are needed. Without either one, neither the type labels nor the store chat
        // buttons are updated.
        if (result.getStore() == null || result.getReturn_car_store() == null) {
            return;
        }
        BaseDataService_.getInstance_(activity).getBaseDataObservableRx2(activity).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData test) {
                if (test.getResult() == null) {
                    return;
                }
                // A missing IM config counts as switched off, and the store chat buttons then keep
                // their current visibility.
                final boolean android_im_switch = test.getResult().getImAppConfig() == null ? false : test.getResult().getImAppConfig().isAndroid_im_switch();
                if (android_im_switch) {
                    tv_take_store_server.setVisibility(result.getStore().isSupportIM() ? View.VISIBLE : View.GONE);
                    tv_return_store_server.setVisibility(result.getReturn_car_store().isSupportIM() ? View.VISIBLE : View.GONE);
                }
                // Store-type labels are shown only when the base data turns this setting on.
                final boolean is_show_store_type_when_jmd = test.getResult().is_show_store_type_when_jmd();
                if (!is_show_store_type_when_jmd) {
                    return;
                }
                String take_car_type = result.getStore().getStore_type();
                String return_car_type = result.getReturn_car_store().getStore_type();
                // When equalsOne matches, each label shows STORE_TYPE_JMD_CN if its store's type
                // equals it and STORE_TYPE_ZYD_CN otherwise. For example, a JMD take store with
                // any other return type shows " | " plus JMD for the take store and " | " plus ZYD
                // for the return store.
                if (com.zaltarix.zaltarix.utils.StringUtils.equalsOne(STORE_TYPE_JMD_CN, take_car_type, return_car_type)) {
                    if (STORE_TYPE_JMD_CN.equals(take_car_type)) {
                        take_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_JMD_CN));
                    } else {
                        take_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_ZYD_CN));
                    }
                    if (STORE_TYPE_JMD_CN.equals(return_car_type)) {
                        return_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_JMD_CN));
                    } else {
                        return_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_ZYD_CN));
                    }
                    take_store_type_tv.setVisibility(View.VISIBLE);
                    return_store_type_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initInsuranceData(OrderDetail.ResultEntity result) {
        // Hidden first. Each of the two callbacks below shows it again when its list has items, so
        // it appears if either list is non-empty.
        insurance_line_10dp_v.setVisibility(View.GONE);
        getStoreAdditionServices();
        final List<OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity> ota_insurance_order_info = result.getOta_insurance_order_info();
        if (ListUtils.isEmpty(ota_insurance_order_info)) { // 未购买保险
            getRecommandInsurance(result.getExpected_take_at(), result.getExpected_return_at());
        } else {
            insurance_recommand_rv.setVisibility(View.GONE);
            insurance_line_v.setVisibility(View.VISIBLE);
            insurance_puchased_rv.setAdapter(new CommonAdapter<OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity>(this,
                    R.layout.item_order_detail_insurance_purchased,
                    ota_insurance_order_info) {
                @Override
                protected void convert(ViewHolder holder, final OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity entity, int position) {
                    holder.setText(R.id.insurance_name_tv, entity.getInsurance_type_zh());
                    holder.setText(R.id.insurance_hint_tv, entity.getPurchase_hint());
                    holder.setOnClickListener(R.id.to_insurance_detail_lly, view -> AccidentInsuranceDetailActivity
                            .startActivityWithExtras(ShowOrderDetailActivity.this, mOrderId, entity.getInsurance_type()));
                }
            });
        }
    }

    private void getStoreAdditionServices() {
        // Requests the take store's addition services in show mode for this order and its expected
        // period, passing null for the last two arguments.
        orderService.getStoreAdditionServicesGroup(this, result.getStore().getId(), "show", result.getId(), result.getExpected_take_at(), result.getExpected_return_at(), null, null).subscribe(new BaseRx2Observer<StoreAdditionServicesGroupEntity>() {
            @Override
            public void onNext(StoreAdditionServicesGroupEntity testTest) {
                // An empty result hides the list and leaves the shared 10dp line as
                // initInsuranceData set it.
                if (ListUtils.isEmpty(testTest.getResult())) {
                    addition_services_rv.setVisibility(View.GONE);
                    return;
                }
                insurance_line_10dp_v.setVisibility(View.VISIBLE);
                addition_services_rv.setVisibility(View.VISIBLE);

                addition_services_rv.setAdapter(new CommonAdapter<StoreAdditionServicesGroupEntity.ResultEntity>(activity,
                        R.layout.item_order_detail_addition_service,
                        testTest.getResult()) {
                    @Override
                    protected void convert(ViewHolder holder, final StoreAdditionServicesGroupEntity.ResultEntity ResultEntity, int position) {
                        List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additions = ResultEntity.getAdditions();
                        if (ListUtils.isEmpty(additions)) {
                            return;
                        }
                        // Each group row shows only its first addition. Groups with an empty list
                        // or a null first entry leave the row unbound.
                        final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity entity = additions.get(0);
                        final int size = additions.size();
                        if (entity == null) {
                            return;
                        }
                        holder.setText(R.id.name_tv, entity.getItem_name());
                        // More than one addition in the group appends a suffix to the per-day
                        // price of the first one.
                        holder.setText(R.id.price_per_day_tv, entity.getPricePerDayDesc() + (size == 1 ? "" : "起"));
                        holder.setOnClickListener(R.id.name_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(activity)
                                        .setTitle(entity.getItem_name())
                                        .setMessage(entity.getItem_desc())
                                        .setPositiveButton("确定", null)
                                        .show();
                            }
                        });
                        holder.setOnClickListener(R.id.buy_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The purchase dialog gets the whole group and the order. On
                                // success it calls additionAndInsurancePurchasedSuccess, which
                                // reloads the page.
                                AdditionServicePurchaseDialogFragment.showDialog(getSupportFragmentManager(), ResultEntity, result
                                        , () -> additionAndInsurancePurchasedSuccess()
                                );
                            }
                        });
                        TextView iconTv = holder.getView(R.id.icon_tv);
                        // A non-blank mark shows as a badge with a fixed background. Otherwise the
                        // badge is hidden, which also clears state left on a recycled row.
                        if (StringUtils.isNotBlank(entity.getMark())) {
                            iconTv.setText(entity.getMark());
                            iconTv.setBackgroundResource(R.drawable.rectangle_fb8800);
                            iconTv.setVisibility(View.VISIBLE);
                        } else {
                            iconTv.setVisibility(View.GONE);
                        }
                        OrderConfirmAdditionServicesAdapter.setTags(activity, holder.getView(R.id.tags_rv), entity.getTags());
                    }
                });
            }
        });
    }

    private void getRecommandInsurance(String taskAt, String returnAt) {
        orderService.getRecommedInsurance(this,
                result.getId(),
                taskAt, returnAt, "show").subscribe(new BaseRx2Observer<InsuranceRecommandEntity>() {
            @Override
            public void onNext(InsuranceRecommandEntity insuranceRecommandEntity) {
                // Null or empty data leaves the offer list and the shared 10dp line in their
                // current state.
                if (insuranceRecommandEntity.getResult() == null
                        || insuranceRecommandEntity.getResult().getData() == null
                        || ListUtils.isEmpty(insuranceRecommandEntity.getResult().getData())) {
                    return;
                }
                insurance_line_10dp_v.setVisibility(View.VISIBLE);
                insurance_recommand_rv.setVisibility(View.VISIBLE);
                List<InsuranceRecommandEntity.ResultEntity.DataEntity> dataList = insuranceRecommandEntity.getResult().getData();
                insurance_recommand_rv.setAdapter(new CommonAdapter<InsuranceRecommandEntity.ResultEntity.DataEntity>(ShowOrderDetailActivity.this,
                        R.layout.item_order_detail_addition_service,
                        dataList) {
                    @Override
                    protected void convert(ViewHolder holder, final InsuranceRecommandEntity.ResultEntity.DataEntity dataEntity, int position) {
                        final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributesEntity = dataEntity.getAttributes();
                        holder.setText(R.id.name_tv, attributesEntity.getInsurance_type_zh());
                        // The price is the per-day value with a unit text appended. The provider
                        // name goes into the badge slot of the shared item layout.
                        holder.setText(R.id.price_per_day_tv, attributesEntity.getPrice_per_day() + "元/份/天");
                        holder.setText(R.id.icon_tv, attributesEntity.getProvider_name_zh());
                        holder.setOnClickListener(R.id.name_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each guide line is followed by a newline, so guides a and b
                                // become a\nb\n in the dialog message.
                                final StringBuilder tips = new StringBuilder();
                                for (String guide : attributesEntity.getHelp_info().getGuide()) {
                                    tips.append(guide).append("\n");
                                }
                                new AlertDialog.Builder(ShowOrderDetailActivity.this)
                                        .setTitle(attributesEntity.getInsurance_type_zh())
                                        .setMessage(tips.toString())
                                        .setPositiveButton("确定", null)
                                        .show();
                            }
                        });
                        holder.setOnClickListener(R.id.buy_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On success the dialog's callback reloads the order, the same as
                                // for addition services.
                                InsurancePurchaseDialogFragment.showDiloag(
                                        getSupportFragmentManager(),
                                        result.getId(), dataEntity, () -> additionAndInsurancePurchasedSuccess());
                            }
                        });

                        RecyclerView tagsRV = holder.getView(R.id.tags_rv);

                        // Tags come from the offer's help info and are rendered by the same helper
                        // as the addition services.
                        OrderConfirmAdditionServicesAdapter.setTags(activity, tagsRV, attributesEntity.getHelp_info().getTags());
                    }
                });

            }
        });
    }

    private void additionAndInsurancePurchasedSuccess() {
        toast("购买成功");
        // Reloading after a purchase rebuilds every section, so the lists show what the server now
        // reports for the order.
        getOrderDetail();
    }

    /**
     * 价格明细
     */
    private void setPriceDetail() {
        // order_group must be non-null. Amounts pass through NumberUtils.trimNumber and are shown
        // with the unit suffix.
        totalPrice.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(result.getOrder_group().getAmount())));
        final List<OrderDetail.ResultEntity.PriceDetailEntity> price_detail = result.getPrice_detail();
        // Without a price breakdown only the total is written.
        if (price_detail == null) {
            return;
        }
        price_detail_rv.setNestedScrollingEnabled(false);
        price_detail_rv.setAdapter(new CommonAdapter<OrderDetail.ResultEntity.PriceDetailEntity>(this, R.layout.item_order_price_detail, price_detail) {
            @Override
            public void convert(final ViewHolder holder, final OrderDetail.ResultEntity.PriceDetailEntity entityOut, int position) {
                holder.setText(R.id.price_value_tv, MessageFormat.format("{0}元", NumberUtils.trimNumber(entityOut.getValue())));
                TextView priceNameTv = holder.getView(R.id.price_name_tv);
                priceNameTv.setText(entityOut.getName());
                RecyclerView other_price_rv = holder.getView(R.id.other_price_rv);
                final List<OrderDetail.ResultEntity.PriceDetailEntity> innerPriceDetailSet = entityOut.getPrice_detail();
                // Only entries that have sub-items get an arrow and a toggle. The initial
                // visibility of their nested list comes from the item layout.
                if (ListUtils.isNotEmpty(innerPriceDetailSet)) {
                    other_price_rv.setNestedScrollingEnabled(false);
                    other_price_rv.setAdapter(new CommonAdapter<OrderDetail.ResultEntity.PriceDetailEntity>(ShowOrderDetailActivity.this, R.layout.item_order_price_detail, innerPriceDetailSet) {
                        @Override
                        protected void convert(ViewHolder holder, OrderDetail.ResultEntity.PriceDetailEntity entityIn, int position) {
                            // Sub-item names are indented by four spaces to set them apart from
                            // their parent.
                            holder.setText(R.id.price_name_tv, "    " + entityIn.getName());
                            holder.setText(R.id.price_value_tv, MessageFormat.format("{0}元", NumberUtils.trimNumber(entityIn.getValue())));
                        }
                    });
                    priceNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                    priceNameTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The state lives in the view's tag. The first click finds no Boolean,
                            // takes false, flips it to true and shows the up arrow and the list.
                            // The next click flips it back.
                            boolean show = v.getTag() instanceof Boolean && (boolean) v.getTag();
                            show = !show;
                            v.setTag(show);
                            priceNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? R.drawable.up_arrow : R.drawable.down_arrow, 0);
                            other_price_rv.setVisibility(show ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            }
        });
    }


    private void setAuthType() {
        TextView take_car_auth_price_tv = (TextView) findViewById(R.id.take_car_auth_price_tv);
        TextView peccancy_auth_price_tv = (TextView) findViewById(R.id.peccancy_auth_price_tv);
        // Both pre-authorization amounts are shown before the auth type is checked, so they are
        // filled even when the method returns early.
        take_car_auth_price_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(result.getPre_authorization_price())));
        peccancy_auth_price_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(result.getPeccancy_pre_auth_price())));
        String curAuthType = result.getCredit_auth_type();
        Map<String, OrderDetail.ResultEntity.AuthEntity> authMap = result.getAvailable_auth_types();
        // Without an auth map or a current auth type, the auth type text and the go-auth button
        // are not touched.
        if (authMap == null || TextUtils.isEmpty(curAuthType)) {
            return;
        }
        TextView take_car_auth_type_tv = findViewById(R.id.take_car_auth_type_tv);
        final OrderDetail.ResultEntity.AuthEntity authEntityCur = authMap.get(curAuthType);
        // The zmxy type gets its icon even when the map holds no entry for it.
        final boolean isZhima = "zmxy".equals(curAuthType);
        if (isZhima) {
            take_car_auth_type_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zhima_icon_for_order_detail, 0, 0, 0);
        }
        // A type missing from the map stops here, after the icon and before the name and button
        // are set.
        if (authEntityCur == null) {
            return;
        }
        String authTypeStr = authEntityCur.getName();
        TextView auth_type_tv = ((TextView) findViewById(R.id.auth_type_tv));
        auth_type_tv.setText(authTypeStr);
        setGoAuthText(authEntityCur, isZhima);
    }

    private void setGoAuthText(final OrderDetail.ResultEntity.AuthEntity authEntity, final boolean isZhima) {
        TextView take_car_auth_type_tv = findViewById(R.id.take_car_auth_type_tv);
        final TextView take_car_go_auth_tv = (TextView) findViewById(R.id.take_car_go_auth_tv);
        View take_car_go_auth_fl = findViewById(R.id.take_car_go_auth_fl);
        String label = authEntity.getTake_car_pre_auth_hint();
        final float authMoney = result.getPre_authorization_price();
        String take_car_pre_auth_label = authEntity.getTake_car_pre_auth_label();
        // A discounted status gets the outlined style and no click action. Clearing the listener
        // removes one set by an earlier load on the same view.
        if ("discounted".equals(authEntity.getTake_car_pre_auth_status())) {
            take_car_go_auth_tv.setBackgroundResource(R.drawable.rectangle_order_detail_auth);
            take_car_go_auth_tv.setTextColor(0xFF18B395);
            take_car_go_auth_tv.setOnClickListener(null);
        } else {
            take_car_go_auth_tv.setBackgroundColor(0xFF18B395);
            take_car_go_auth_tv.setTextColor(0xFFFFFFFF);
            take_car_go_auth_tv.setOnClickListener(v -> {
                // An unavailable method toasts the server's reason. An available zmxy method
                // starts a fund freeze for the order.
                if (authEntity.isAvailable()) {
                    if (isZhima) {
                        // The amount is sent as float text, so a price of 2000 is sent as 2000.0.
                        // ShowOrderDetailAlipayObserver handles the response.
                        CreditAuthService_.getInstance_(this).freezeAlipayFundAuth(this, result.getId(), "CREDIT_AUTH", String.valueOf(authMoney), "ALIPAY_APP_ID_PLACEHOLDER")
                                .subscribe(new ShowOrderDetailAlipayObserver(this, this, true));
                    }
                } else {
                    toast(authEntity.getReason());
                }
            });
        }
        take_car_auth_type_tv.setText(take_car_pre_auth_label);
        // A blank hint hides the whole button frame. A non-blank hint shows the frame and the
        // start line and becomes the button's text.
        if (TextUtils.isEmpty(label)) {
            take_car_go_auth_fl.setVisibility(View.GONE);
        } else {
            take_car_go_auth_fl.setVisibility(View.VISIBLE);
            findViewById(R.id.go_auth_start_line_v).setVisibility(View.VISIBLE);
            take_car_go_auth_tv.setText(label);
        }
    }

    @Click
    void operation_tv(View v) {
        TextView tv = (TextView) v;
        // Routes by the text initContent wrote. The RELET text opens relet details, the EVALUTE
        // text opens evaluation, and any other text leads to payment.
        switch (tv.getText().toString()) {
            case "续租":
                ReletDetailActivity.startActivity(activity, mOrderId);
                break;
            case "评价":
                OrderEvaluateActivity_.intent(this).orderId(mOrderId)
                        .fromShowOrderDetail(true)
                        .start();
                break;
            default:
                // Free-ride orders open payment with mode 6 and all others with mode 2.
                if (result.is_free_ride()) {
                    PayActivity.startActivity(activity, mOrderId, 6);
                } else {
                    PayActivity.startActivity(activity, mOrderId, 2);
                }
                break;
        }
    }

    @Click
    void address() {
        // Opens the store search screen with type 3 for the take store. return_address does the
        // same for the return store.
        new SearchStoreActivity.IntentBuilder(this).type(3)
                .store(result.getStore())
                .start();
    }

    @Click
    void return_address() {
        new SearchStoreActivity.IntentBuilder(this).type(3)
                .store(result.getReturn_car_store())
                .start();
    }

    @Click
    void tv_take_store_server() {

        // IM credentials are fetched on each tap rather than cached on this screen.
        PersonalCenterService_.getInstance_(this).getIMInfo(this).subscribe(new BaseRx2Observer<ImInfoEntity>() {
            @Override
            public void onNext(ImInfoEntity imInfoEntity) {
                final String im_user_id = imInfoEntity.getResult().getIm_user_id();
                final String user_sig = imInfoEntity.getResult().getUser_sig();
                // The re-login prompt appears when the IM user id or the signature is blank.
                // getResult() is assumed non-null.
                if (com.zaltarix.zaltarix.utils.StringUtils.isBlank(im_user_id, user_sig)) {
                    toast("若要使用该功能，请重新登录");
                } else {
                    TUIUtils.getInstance().chatCheckLogin(ShowOrderDetailActivity.this, im_user_id, user_sig, result.getStore().getIm_user_id(), result.getStore().getIm_user_name());
                }
            }
        });
    }

    @Click
    void tv_return_store_server() {

        PersonalCenterService_.getInstance_(this).getIMInfo(this).subscribe(new BaseRx2Observer<ImInfoEntity>() {
            @Override
            public void onNext(ImInfoEntity imInfoEntity) {
                final String im_user_id = imInfoEntity.getResult().getIm_user_id();
                final String user_sig = imInfoEntity.getResult().getUser_sig();
                // Same check as for the take store, but the chat opens with the return store's IM
                // account.
                if (com.zaltarix.zaltarix.utils.StringUtils.isBlank(im_user_id, user_sig)) {
                    toast("若要使用该功能，请重新登录");
                } else {
                    TUIUtils.getInstance().chatCheckLogin(ShowOrderDetailActivity.this, im_user_id, user_sig, result.getReturn_car_store().getIm_user_id(), result.getReturn_car_store().getIm_user_name());
                }
            }
        });
    }

    @Click
    void upload_certification_lly() {
        if (result == null) {
            return;
        }
        // Identity verification opens with the driving-license flag only while validation is
        // unfinished. Once the flow is finished the row does nothing. The reminder dialog's
        // confirm button also calls this method.
        if (!result.isTake_car_validate_flow_finished()) {
            Intent intent = new Intent(ShowOrderDetailActivity.this, IdentityMainActivity.class);
            intent.putExtra("ARG_SHOW_DRIVING_LICENSE_VALIDATE", true);
            startActivity(intent);
        }
    }

    /**
     * Relet rows reuse convertView when given one and build a new item only when it is null.
     * BreakRuleAdapter does the same for violation rows.
     */
    private class ReletAdapter extends SimpleBaseAdapter<OrderDetail.ResultEntity.ReletLogsEntity> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = OrderDetailReletItem_.build(ShowOrderDetailActivity.this);
            }
            ((OrderDetailReletItem) convertView).bind((OrderDetail.ResultEntity.ReletLogsEntity) getItem(position));
            return convertView;
        }
    }

    private class BreakRuleAdapter extends SimpleBaseAdapter<OrderDetail.ResultEntity.BreakRule> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = OrderDetailBreakRuleItem_.build(ShowOrderDetailActivity.this);
            }
            ((OrderDetailBreakRuleItem) convertView).bind((OrderDetail.ResultEntity.BreakRule) getItem(position));

            return convertView;
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public void onClickQRCode(View view) {
        // Opens the QR code dialog with the loaded result's QR URL, so it needs a completed load.
        OrderDetailQRCodeDialogFragment.showDialog(getSupportFragmentManager(), result.getQr_code_url());

    }

    public void onClickChangeTakeStore(View view) {
        // Both change-store handlers route through changeStore, which reads the loaded result.
        changeStore(true);
    }

    public void onClickChangeReturnStore(View view) {
        changeStore(false);
    }

    public static void actionStart(Context activity, String orderId) {
        // Both extras default to false, so the back key behaves normally and no evaluation prompt
        // is requested.
        actionStart(activity, orderId, false);
    }

    public static void actionStart(Context activity, String orderId, Order.ResultEntity.OrdersEntity entity) {
        ShowOrderDetailActivity_.intent(activity).mOrderId(orderId).start();
    }

    public static void actionStart(Context activity, String orderId, boolean backToOrderActivity) {
        actionStart(activity, orderId, backToOrderActivity, false);
    }

    /**
     * Sets the order id and both flags as extras on the generated activity's intent.
     */
    public static void actionStart(Context activity, String orderId, boolean backToOrderActivity, boolean showAppEvaluation) {
        ShowOrderDetailActivity_.intent(activity).mOrderId(orderId).
                backToOrderActivity(backToOrderActivity).showAppEvaluation(showAppEvaluation).start();
    }

    @Override
    public void onBackPressed() {
        dismissPopupWindow();
        // With backToOrderActivity set, back opens OrderActivity_ instead of calling super, so
        // this screen is not finished by this method.
        if (backToOrderActivity) {
            startActivity(OrderActivity_.class);
        } else {
            super.onBackPressed();
        }
    }

    private void showDialogToTakeCarValidate() {
        // The reminder shows at most once per activity instance, even though every load can
        // request it.
        if (!isShowDialogTakeCarValidateFirst) {
            return;
        }
        isShowDialogTakeCarValidateFirst = false;
        new DialogUtils.Builder(this)
                .setMessage("您的取车前待办事项还未完成，提前完善信息可节省您的取车时间哦")
                .setTitle("注意")
                .setNegativeButton("我再想想", null)
                .setPositiveButton("去完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upload_certification_lly();
                    }
                })
                .show();
    }

    /**
     * The only permission checked before opening downloaded documents.
     */
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Cleared by the first reminder shown and never set again on this instance.
     */
    private boolean isShowDialogTakeCarValidateFirst = true;

    /**
     * Store type names compared with each store's type in initStoreType, and used in its " | "
     * labels.
     */
    public static final String STORE_TYPE_JMD_CN = "加盟店";
    public static final String STORE_TYPE_ZYD_CN = "直营店";
    /**
     * Equal to the labels initContent writes into operation_tv, which operation_tv's click handler
     * matches.
     */
    public static final String EVALUTE = "评价";
    public static final String RELET = "续租";
}
