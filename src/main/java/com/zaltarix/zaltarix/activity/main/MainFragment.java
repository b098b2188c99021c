package com.zaltarix.zaltarix.activity.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentApplyActivity;
import com.zaltarix.zaltarix.activity.hitchhiking.SelectStoreActivity;
import com.zaltarix.zaltarix.activity.identity.IdentityMainActivity;
import com.zaltarix.zaltarix.activity.longrent.LongRentListActivity_;
import com.zaltarix.zaltarix.activity.order.OrderEvaluateActivity_;
import com.zaltarix.zaltarix.activity.order.PayActivity;
import com.zaltarix.zaltarix.activity.order.ShowOrderDetailActivity;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.activity.relet.ReletDetailActivity;
import com.zaltarix.zaltarix.activity.renting.OrderTimeSelectActivity;
import com.zaltarix.zaltarix.activity.renting.RentSelectTimeActivity;
import com.zaltarix.zaltarix.activity.renting.SelectCarCategoriesActivity;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity;
import com.zaltarix.zaltarix.activity.store.SearchStoreActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.event.ReturnCityEvent;
import com.zaltarix.zaltarix.event.ReturnStoreEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.ComputeReturnTime;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.JumpInfoEntity;
import com.zaltarix.zaltarix.model.LatestOrderTipsEntity;
import com.zaltarix.zaltarix.model.NearbyStoreEntity;
import com.zaltarix.zaltarix.model.NightServiceFeeAndDiffStoreFeeEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.RemindChangeCity;
import com.zaltarix.zaltarix.model.ReturnArea;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.network.ParameterInterceptor;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService_;
import com.zaltarix.zaltarix.service.GuangGaoService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.NearbyStoreService;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.service.PreferenceService;
import com.zaltarix.zaltarix.service.SettingService_;
import com.zaltarix.zaltarix.service.StoreBookingTimeService;
import com.zaltarix.zaltarix.service.StoreService_;
import com.zaltarix.zaltarix.utils.ActivityUtils;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NetWorkUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.HeadlineView;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;
import com.taobao.sophix.SophixManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.main_fragment)
public class MainFragment extends BaseV4Fragment {
    @ViewById
    View topbar_fl;
    @ViewById
    TextView city_tv;
    @ViewById
    SimpleImageBanner banner;
    @ViewById
    HeadlineView headline;

    @ViewById
    TextView take_city_tv;
    @ViewById
    TextView take_store_tv;
    @ViewById
    TextView return_city_tv;
    @ViewById
    TextView return_store_tv;
    @ViewById
    TextView take_day;
    @ViewById
    TextView  take_hour;
    @ViewById
    TextView  return_day;
    @ViewById
    TextView  return_hour;
    @ViewById
    TextView  duration;
    @ViewById
    View btn_ll;
    @ViewById
    NestedScrollView nestedScrollView;
    @ViewById
    TextView title_tv;
    @ViewById
    View latestOrderCl;
    @ViewById
    TextView latestOrderTitleTv;
    @ViewById
    TextView latestOrderDescTv;
    @ViewById
    TextView latestOrderStoreAndTimeTv;
    @ViewById
    TextView latestOrderBtn;
    @ViewById
    View goLoginCl;
    @ViewById
    TextView goLoginPageTv;
    @ViewById
    TextView goLoginTitleTv;
    @ViewById
    TextView goLoginSubTitleTv;

    @ViewById
    RecyclerView activities_section_rv;
    @ViewById
    View activities_section_ll;
    @ViewById
    View fangcheLl;
    @ViewById
    View warningCl;
    @ViewById
    TextView diff_store_notice_tv;
    @ViewById
    TextView night_service_fee_tv;
    @ViewById
    View easy_rent_fl;
    /**
     * Host activity, cast in initViews. It owns the shared appShareResultList, which initGuangGao
     * refills and share_iv reads.
     */
    MainActivity activity;

    @Bean
    public GuangGaoService guangGaoService;
    @Bean
    BaseService baseService;
    @Bean
    CityService cityService;
    @Bean
    CityDao cityDao;
    @Bean
    UserDao userDao;
    @Bean
    LoginService loginService;
    @Bean
    StoreDao storeDao;
    @Bean
    NearbyStoreService nearbyStoreService;
    @Bean
    StoreBookingTimeService storeBookingTimeService;
    @Bean
    PreferenceService preferenceService;
    @Bean
    NearbyStoreService locStoreService;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    PersonalCenterDao personalCenterDao;

    /**
     * Current pickup and return moments. Both stay null until initDefaultTime, an intent or an
     * event sets them, and most time logic assumes they are set. The setters adopt the Calendar
     * they are given as the field itself, so a caller's calendar becomes shared state.
     */
    private Calendar mTakeCalendar;
    private Calendar mReturnCalendar;
    /**
     * Selected stores and cities. Every selection path writes them through initTakeStore,
     * initReturnStore, initTakeCity or initReturnCity, so the text views and the cache stay in
     * step with these fields.
     */
    private Store mTakeStore;
    private City mTakeCity;
    private Store mReturnStore;
    private City mReturnCity;
    /**
     * Built once in initViews. It is started after each first-city load, stopped after every fix
     * and released in onDestroy.
     */
    private LocationClient locationClient;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Last base-data result. It is null until initBaseData's reply arrives, so the click handlers
     * that read it check for null first.
     */
    private BaseData.ResultEntity baseDataResult;
    private boolean showPopupDialogFragment = true;
    /**
     * Set by the first onAvailable callback, so only the first network that comes back reloads the
     * city.
     */
    private boolean firstNetworkCallbackAvailable = false;
    /**
     * Set to true once a date-time picker returns times that differ from the current ones. While
     * it is false, initTime rebuilds both times from defaults and lets store hours move them
     * freely. Only select_car_type_btn resets it, and only when the pickup time has already
     * passed.
     */
    private boolean isUserChangeRentTime = false;

    /**
     * Extra keys read by handleOnNewIntent. The two time extras use plain string literals instead.
     */
    static String RETURN_CITY = "return_city";
    static String TAKE_CITY = "take_city";
    static String TAKE_STORE = "take_store";
    static String RETURN_STORE = "return_store";

    /**
     * Applies a selection passed in an intent. Each extra that is present goes through the same
     * setter as a user pick, so a return store here also reruns initTime. Time extras must match
     * TimeUtils.dfYearMonthDayHourMinute; a parse failure is logged and leaves that calendar
     * unchanged. The duration is then recomputed locally from the two calendars, and the page
     * scrolls back to the top.
     */
    void handleOnNewIntent(Intent intent) {
        City take_city = (City) intent.getSerializableExtra(TAKE_CITY);
        if (take_city != null) {
            initTakeCity(take_city);
            city_tv.setText(take_city.getArea());
        }
        City return_city = (City) intent.getSerializableExtra(RETURN_CITY);
        if (return_city != null) {
            initReturnCity(return_city);
        }
        Store take_store = (Store) intent.getSerializableExtra(TAKE_STORE);
        if (take_store != null) {
            initTakeStore(take_store);
        }
        Store return_store = (Store) intent.getSerializableExtra(RETURN_STORE);
        if (return_store != null) {
            initReturnStore(return_store);
        }
        String take_time = intent.getStringExtra("take_time");
        if (!TextUtils.isEmpty(take_time)) {
            try {
                // setTime mutates the existing calendar, so initDefaultTime or an earlier
                // selection must already have created it. The same instance is then passed back to
                // the setter to redraw the labels.
                mTakeCalendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(take_time));
                setTakeTime(mTakeCalendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String return_time = intent.getStringExtra("return_time");
        if (!TextUtils.isEmpty(return_time)) {
            try {
                mReturnCalendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(return_time));
                // setReturnTime may start a server lease request. Its reply writes the same
                // duration text that the line below sets.
                setReturnTime(mReturnCalendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (mTakeCalendar != null && mReturnCalendar != null) {
            setRentingData(String.valueOf(TimeUtils.getBetweenDay(mTakeCalendar, mReturnCalendar)));
        }
        nestedScrollView.fullScroll(View.FOCUS_UP);//滚动到顶部
        nestedScrollView.scrollTo(0, 0);
    }

    /**
     * Runs once the views are bound. The location client must be configured before initFirstCity
     * is called, because that request's reply calls startLocation. initBaseData runs
     * independently: it sets the lead times and, through initDefaultTime, the first pickup and
     * return times.
     */
    @AfterViews
    void initViews() {
        this.activity = (MainActivity) getActivity();
        // The section list sits inside the NestedScrollView. Turning off its own nested scrolling
        // lets the outer view scroll through it as one page.
        activities_section_rv.setNestedScrollingEnabled(false);
        //设置定位参数
        locationClient = new LocationClient(activity.getApplicationContext());
        locationClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        // The options ask for a high-accuracy fix that includes the address. The city name from
        // that address is what MyLocationListener looks up in the local city table.
        locationClient.setLocOption(option);
        initBaseData();//获取基本信息数据
        initFirstCity();//获取第一个城市并开启定位
        getLatestOrderTips();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The top bar fades in over the banner's height. With a 400 px banner,
                        // scrollY 200 gives 127 (127.5 truncated), and anything past 400 px is
                        // capped at 255. With a zero banner height the quotient is infinite or
                        // NaN, and the int cast turns these into Integer.MAX_VALUE (capped to 255)
                        // or 0.
                        int alpha = (int) (scrollY / (float) (banner.getHeight()) * 255);
                        alpha = Math.min(alpha, 255);
                        topbar_fl.setBackgroundColor(Color.argb(alpha, 44, 47, 50));
                        title_tv.setTextColor(Color.argb(alpha, 255, 255, 255));
                    }
                }
        );
        // Registered last, after the first city request has already been made at startup.
        registerNetworkCallback();
    }

    /**
     * Shows either the login prompt or the latest-order card. When logged out, the card is hidden,
     * the prompt is shown and no request is made. When logged in, the prompt is hidden and the
     * card appears only if the reply has data with a non-empty message; a missing result or an
     * error hides it. It is called from initViews and again on every onResume, so the card follows
     * order changes made on other screens.
     */
    private void getLatestOrderTips() {
        boolean isLogin = LoginService_.getInstance_(activity).isLogin();
        if (!isLogin) {
            latestOrderCl.setVisibility(View.GONE);
            goLoginCl.setVisibility(View.VISIBLE);
            return;
        }

        goLoginCl.setVisibility(View.GONE);
        OrderService_.getInstance_(activity).getLatestOrderTips(this)
                .subscribe(new BaseRx2Observer<LatestOrderTipsEntity>() {
                    @Override
                    public void onNext(LatestOrderTipsEntity latestOrderTipsEntity) {
                        LatestOrderTipsEntity.ResultEntity result = latestOrderTipsEntity.getResult();
                        if (result == null || result.getData() == null) {
                            latestOrderCl.setVisibility(View.GONE);
                            return;
                        }

                        LatestOrderTipsEntity.ResultEntity.DataEntity data = result.getData();
                        if (data.getMsg() == null || TextUtils.isEmpty(data.getMsg().getMsg())) {
                            latestOrderCl.setVisibility(View.GONE);
                            return;
                        }

                        latestOrderCl.setVisibility(View.VISIBLE);
                        latestOrderDescTv.setText(StringUtils.trimToEmpty(data.getMsg().getMsg()));
                        latestOrderBtn.setText(StringUtils.trimToEmpty(data.getMsg().getButton_text()));
                        // When an expected return time is present, the line shows the return store
                        // with that time; otherwise it shows the pickup store with the expected
                        // pickup time.
                        if (TextUtils.isEmpty(data.getExpected_return_at())) {
                            latestOrderStoreAndTimeTv.setText(StringUtils.trimToEmpty(data.getTake_car_store_name()) + " " + StringUtils.trimToEmpty(data.getExpected_take_at()));
                        } else {
                            latestOrderStoreAndTimeTv.setText(StringUtils.trimToEmpty(data.getReturn_car_store_name()) + " " + StringUtils.trimToEmpty(data.getExpected_return_at()));
                        }
                        // The listener captures this reply's data, and a later reply installs a
                        // new listener over it. Both a tag and an order id are required; a tag
                        // outside the five cases does nothing.
                        latestOrderBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String tag = data.getTag();
                                String order_id = data.getOrder_id();
                                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(order_id)) {
                                    ToastUtils.showShort("请稍后再试");
                                    return;
                                }

                                switch (tag) {
                                    case "id_validated":
                                        Intent intent = new Intent(activity, IdentityMainActivity.class);
                                        intent.putExtra("ARG_SHOW_DRIVING_LICENSE_VALIDATE", true);
                                        startActivity(intent);
                                        break;
                                    case "pay":
                                        PayActivity.startActivity(activity, order_id);
                                        break;
                                    case "relet":
                                        ReletDetailActivity.startActivity(activity, order_id);
                                        break;
                                    case "evaluate":
                                        OrderEvaluateActivity_.intent(activity)
                                                .orderId(order_id)
                                                .start();
                                        break;
                                    case "order_detail":
                                        ShowOrderDetailActivity.actionStart(activity, order_id);
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        latestOrderCl.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 监听网络变化
     */
    private void registerNetworkCallback() {
        // Returns at once when NetWorkUtils.checkNet() is true, so the callback is registered only
        // when that check fails at startup. It is also registered only on API 21 and later.
        // onDestroy unregisters it only if both fields were set here.
        if (NetWorkUtils.checkNet()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // onAvailable can fire for each network that becomes available, but only the first
            // call reloads the city. The reload is posted with runOnUiThread because initFirstCity
            // ends up updating views.
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    //只在首次恢复网络时重新加载
                    if (!firstNetworkCallbackAvailable) {
                        activity.runOnUiThread(MainFragment.this::initFirstCity);
                    }
                    firstNetworkCallbackAvailable = true;
                }

                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                }
            };
            // The request adds no filters of its own, so it uses the builder's default criteria.
            NetworkRequest request = new NetworkRequest.Builder().build();
            connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        }
    }

    /**
     * 获取基本信息数据
     */
    private void initBaseData() {

        // Loads the server settings once each time the views are created. The reply first updates
        // the two lead-time fields and only then calls initDefaultTime, so the default times use
        // them. With a null result or no take_car_add_time, the field defaults of 4 hours and 1
        // day apply. The same result drives the patch query, the login-prompt text, the
        // member-migration prompt and the fangcheLl entry, and it stays in baseDataResult for
        // later clicks.
        BaseDataService_.getInstance_(getActivity())
                .getNetworkObservableRx2(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        baseDataResult = baseData.getResult();
                        if (baseDataResult != null && baseDataResult.getTake_car_add_time() != null) {
                            take_car_add_hour_in_weekday = baseDataResult.getTake_car_add_time().getHour_in_weekday();
                            take_car_add_day_in_weekend = baseDataResult.getTake_car_add_time().getDay_in_weekend();
                        }
                        initDefaultTime();
                        initQuerySophixPatch(baseDataResult);
                        initGoLogin(baseDataResult);
                        initMemberMigration(getActivity(), baseDataResult);

                        // This branch only shows the entry; nothing here hides it again.
                        if (baseDataResult != null && baseDataResult.isApp_enable_fangche()) {
                            fangcheLl.setVisibility(View.VISIBLE);
                        }
                    }

                    // Asks the patch manager to query and load a patch only when the result exists
                    // and its Android hotfix flag is set.
                    private void initQuerySophixPatch(BaseData.ResultEntity baseDataResult) {
                        if (baseDataResult == null) {
                            return;
                        }
                        if (!baseDataResult.isIs_android_open_hotfix()) {
                            return;
                        }
                        SophixManager.getInstance().queryAndLoadNewPatch();
                    }
                });
    }

    /**
     * Static and public, so any screen can call it with a Context that is also a LifecycleOwner;
     * any other Context fails the cast below. The gates run in order: logged in, result present,
     * the show-window flag set, and non-empty tips. The personal-info reply must then report the
     * account as not migrated before the dialog appears. Refusing does nothing, so the prompt
     * comes back on the next base-data load while the account is still not migrated.
     */
    public static void initMemberMigration(Context context, BaseData.ResultEntity baseDataResult) {
        boolean isLogin = LoginService_.getInstance_(context).isLogin();
        if (!isLogin) {
            return;
        }

        if (baseDataResult == null) {
            return;
        }
        if (!baseDataResult.isMemberTransferShowWindows()) {
            return;
        }

        String tips = baseDataResult.getMemberTransferTips();
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        PersonalCenterService_.getInstance_(context)
                .getPersonalInfo(((LifecycleOwner) context), 0)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        PersonalCenter.ResultEntity result = personalCenter.getResult();
                        if (result == null) {
                            return;
                        }

                        if (result.isIs_migrated()) {
                            return;
                        }
                        new DialogUtils
                                .Builder(context)
                                .setMessage(tips)
                                .setPositiveButton("同意", v -> agreeMemberMigration(context))
                                .setNegativeButton("不同意", null)
                                .show();
                    }
                });
    }

    /**
     * Acts only on a non-null migrate reply. It then looks up a launch intent for a separate
     * package. If that package is not installed, it offers the market page for it; if it is, it
     * offers to open it.
     */
    private static void agreeMemberMigration(Context context) {
        PersonalCenterService_.getInstance_(context)
                .memberMigrate(((LifecycleOwner) context))
                .subscribe(new BaseRx2Observer<BaseEntity>(context, true) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity == null) {
                            return;
                        }
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.justgo.android");
                        if (intent == null) {
                            new DialogUtils.Builder(context)
                                    .setMessage("同步成功，是否前往市场下载APP？")
                                    .setPositiveButton("前往", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SettingService_.getInstance_(context).launchMarketDetail("com.justgo.android", "");
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        } else {
                            new DialogUtils.Builder(context)
                                    .setMessage("同步成功，检测到你已经安装吉行租车，是否打开？")
                                    .setPositiveButton("打开", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The launcher category and the NEW_TASK and
                                            // RESET_TASK_IF_NEEDED flags open the other app in its
                                            // own task, as a start from the home screen would.
                                            // NEW_TASK is also what lets a Context that is not an
                                            // Activity start it.
                                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                            context.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        }
                    }
                });
    }

    /**
     * The login link is wired even when the tips are missing. In that case the title and subtitle
     * keep whatever text they already had.
     */
    private void initGoLogin(BaseData.ResultEntity result) {
        goLoginPageTv.setOnClickListener(v -> LoginActivity.startActivity(activity));
        if (result == null || result.getGo_login_tips() == null) {
            return;
        }
        BaseData.ResultEntity.GoLoginTipsEntity goLoginTips = result.getGo_login_tips();
        goLoginSubTitleTv.setText(goLoginTips.getSubTitle());
        goLoginTitleTv.setText(goLoginTips.getTitle());
    }

    /**
     * 获取第一个城市，显示后开启定位
     */
    private void initFirstCity() {
        // Fetches the first city and applies it as if the user had chosen it: cache, header, ads
        // and recommended store. It then starts one location fix, and MyLocationListener may later
        // replace the city or offer a switch. Called at startup and on the first network that
        // comes back.
        cityService.getFirstCity(this)
                .subscribe(new BaseRx2Observer<City>() {
                    @Override
                    public void onNext(City city) {
                        onEventMainThread(city);
                        startLocation();
                    }
                });
    }

    /**
     * Guards against locationClient not being built yet. Each start leads to one fix, because the
     * listener stops the client afterwards.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    /**
     * Receives a city from EventBus and from direct calls (initFirstCity, the location listener).
     * It caches the city as the current one, updates the header, and reloads ads and the
     * recommended store for it. The pickup and return cities change only when the
     * recommended-store reply contains a store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(City city) {
        baseService.saveToCache(cityDao, city);
        city_tv.setText(city.getArea());
        getGuangGao(city.getId());
        getRecommendStore(city);
    }

    /**
     * Ignores a city whose area already shows as the return city. Otherwise it sets the city and,
     * when the pickup city, return city and pickup store texts are all non-blank, asks for the
     * return areas allowed for that pickup store and time, then picks the first store. The text
     * checks are what guarantee that the fields read in that call are set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReturnCityEvent returnCityEvent) {
        if (!StringUtils.equals(returnCityEvent.getCity().getArea(), return_city_tv.getText().toString())) {
            initReturnCity(returnCityEvent.getCity());
            if (StringUtils.isNotBlank(take_city_tv.getText().toString()) &&
                    StringUtils.isNotBlank(return_city_tv.getText().toString()) &&
                    StringUtils.isNotBlank(take_store_tv.getText().toString())) {
                addSubscription(StoreService_.getInstance_(getActivity()).getReturnArea(mTakeCity.getId(), mReturnCity.getId(), mTakeStore.getId(), formatTime(mTakeCalendar), (ReturnArea rtnArea) -> autoInitReturnStore(rtnArea)));
            }
        }
    }

    /**
     * Takes the first store of the first area of the first city. A missing level, whether null or
     * an empty list, throws; the catch then clears the return-store text and leaves mReturnStore
     * unchanged, so the blank checks elsewhere require a new pick.
     */
    private void autoInitReturnStore(ReturnArea rtnArea) {
        try {
            initReturnStore(rtnArea.getResult().getCities().get(0).getAreas().get(0).getStores().get(0));
        } catch (Exception e) {
            e.printStackTrace();
            return_store_tv.setText("");
        }
    }

    /**
     * A store chosen as pickup becomes both the pickup and the return store. initTakeStore runs
     * first so that initTime, started by initReturnStore, sees the new pickup store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Store store) {
        initTakeStore(store);
        initReturnStore(store);
    }

    /**
     * Changes only the return store. initTime still reruns, which refetches the opening hours and
     * fee notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReturnStoreEvent returnStoreEvent) {
        initReturnStore(returnStoreEvent.getStore());
    }


    /**
     * Lead times for the default pickup, which base data may replace. Hours are added on every
     * day; days are added only when TimeUtils.isDayOfWeek567() is true. Field initializers run at
     * construction, so their place in the class makes no difference.
     */
    private int take_car_add_hour_in_weekday = 4;
    private int take_car_add_day_in_weekend = 1;

    /**
     * Adopts the given calendar itself, without a copy, and redraws the day and hour labels; null
     * is ignored. Unlike setReturnTime, it does not touch the duration.
     */
    private void setTakeTime(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        this.mTakeCalendar = calendar;
        take_day.setText(TimeUtils.dfMonthDay.format(mTakeCalendar.getTime()));
        take_hour.setText(MessageFormat.format("{0} {1}", TimeUtils.getDateDes(mTakeCalendar), TimeUtils.dfHourMinute.format(mTakeCalendar.getTime())));
    }

    /**
     * Adopts the calendar, redraws the labels and then sets the duration. When
     * TimeUtils.getBetweenDay reports 2, "2" is shown directly. Any other span sends the pickup
     * store id and both formatted times to the server, and the reply's lease becomes the text.
     * That server path needs mTakeStore and mTakeCalendar to be set.
     */
    private void setReturnTime(Calendar calendar) {
        if (calendar == null) {
            return;
        }

        this.mReturnCalendar = calendar;
        return_day.setText(TimeUtils.dfMonthDay.format(mReturnCalendar.getTime()));
        return_hour.setText(MessageFormat.format("{0} {1}", TimeUtils.getDateDes(mReturnCalendar), TimeUtils.dfHourMinute.format(mReturnCalendar.getTime())));
        if (TimeUtils.getBetweenDay(mTakeCalendar, mReturnCalendar) == 2) {
            setRentingData("2");
        } else {
            addSubscription(ComputeReturnTimeService_.getInstance_(getActivity())
                    .computeReturnTime(
                            mTakeStore.getId(),
                            TimeUtils.dfYearMonthDayHourMinute.format(mTakeCalendar.getTime()),
                            TimeUtils.dfYearMonthDayHourMinute.format(mReturnCalendar.getTime()),
                            (ComputeReturnTime time) -> initComputeReturnTime(time)
                    ));
        }
    }


    /**
     * A missing part of the reply throws and is logged, which leaves the old duration text.
     * NumberUtils.trimNumber formats the lease before the day unit is appended.
     */
    private void initComputeReturnTime(ComputeReturnTime time) {
        try {
            setRentingData(NumberUtils.trimNumber(time.getResult().getLease()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply's handling lives in initRecommendStore, so a reply for an older city can still
     * overwrite a newer one.
     */
    private void getRecommendStore(City city) {
        nearbyStoreService.getRecommendStore(this, city.getId())
                .subscribe(new BaseRx2Observer<NearbyStoreEntity>() {
                    @Override
                    public void onNext(NearbyStoreEntity nearbyStoreEntity) {
                        initRecommendStore(nearbyStoreEntity);
                    }
                });
    }

    /**
     * Uses the first recommended store. A City built from that store's city id and name becomes
     * both the pickup and the return city, and the store becomes both stores, which starts
     * initTime. A null result or an empty list changes nothing.
     */
    private void initRecommendStore(NearbyStoreEntity nearbyStoreEntity) {
        if (nearbyStoreEntity.getResult() != null && !ListUtils.isEmpty(nearbyStoreEntity.getResult().getRecommend_store())) {
            Store store = nearbyStoreEntity.getResult().getRecommend_store().get(0);
            City city = new City();

            city.setId(store.getCity_id());
            city.setArea(store.getCity_name());
            initTakeCity(city);
            initReturnCity(city);
            initTakeStore(store);
            initReturnStore(store);
        }
    }

    /**
     * Caches the pickup city through cityDao, the same entry that onEventMainThread(City) writes.
     * The location listener reads that entry to decide whether to offer a switch.
     */
    private void initTakeCity(City city) {
        mTakeCity = city;
        take_city_tv.setText(mTakeCity.getArea());
        baseService.saveToCache(cityDao, city);
    }

    /**
     * Unlike the pickup city, the return city is not cached.
     */
    private void initReturnCity(City city) {
        mReturnCity = city;
        return_city_tv.setText(mReturnCity.getArea());
    }

    /**
     * The text is set only when the view is bound; the store is cached in every case.
     */
    private void initTakeStore(Store takeStore) {
        mTakeStore = takeStore;
        if (take_store_tv != null) {
            take_store_tv.setText(takeStore.getName());
        }

        baseService.saveToCache(storeDao, takeStore);
    }

    /**
     * Appends the day unit to whatever string is passed in, for example "2" or a server lease
     * value.
     */
    private void setRentingData(String duration) {
        this.duration.setText(MessageFormat.format("{0}天", duration));
    }

    /**
     * Caches the store under storeDao.RETURN_STORE, apart from the pickup store's entry, and then
     * reruns initTime. Every return-store change therefore refetches the opening hours and fee
     * notices.
     */
    private void initReturnStore(Store store) {
        mReturnStore = store;
        return_store_tv.setText(mReturnStore.getName());
        baseService.saveToCache(storeDao, storeDao.RETURN_STORE, mReturnStore);
        initTime();
    }

    /**
     * 根据取车、还车门店的营业时间调整取车、还车时间
     */
    private void initTime() {
        // Needs both stores, and does nothing otherwise. The reply must hold exactly two entries,
        // pickup hours first and return hours second; any other count skips all adjustment and the
        // fee refresh. Pickup is adjusted first because, while isUserChangeRentTime is false, it
        // resets the return time to pickup plus two days, and the return step then moves that
        // result into the return store's hours.
        if (mTakeStore != null && mReturnStore != null) {
            storeBookingTimeService.getStoreBookingTime(this, mTakeStore.getId(), mReturnStore.getId())
                    .subscribe(new BaseRx2Observer<List<StoreBookingTime>>() {
                        @Override
                        public void onNext(List<StoreBookingTime> storeBookingTimes) {
                            if (!ListUtils.isEmpty(storeBookingTimes) && storeBookingTimes.size() == 2) {
                                setTakeStoreTime(storeBookingTimes.get(0));
                                setReturnStoreTime(storeBookingTimes.get(1));
                                getNightServiceFeeAndDiffStoreFee();
                            }
                        }

                        // Hours is a list of opening slots as floats, with whole numbers for on
                        // the hour and .5 for half past. Only the first and last slots are used,
                        // as opening and closing. An empty list gives nulls here and stops the
                        // method.
                        private void setTakeStoreTime(StoreBookingTime storeBookingTime) {
                            if (storeBookingTime.getResult() == null) {
                                return;
                            }

                            Float firstTime = ListUtils.getFirst(storeBookingTime.getResult().getHours());
                            Float lastTime = ListUtils.getLast(storeBookingTime.getResult().getHours());
                            if (firstTime == null || lastTime == null) {
                                return;
                            }

                            if (!isUserChangeRentTime) {
                                // While the times are untouched, this rebuilds them from the
                                // current moment, so a store change discards any earlier automatic
                                // time.
                                initDefaultTime();
                            }

                            //周五至周日且用户未修改时间时，取门店最早营业时间
                            boolean dayOfWeek567 = TimeUtils.isDayOfWeek567();
                            // When TimeUtils.isDayOfWeek567() is true and the times are untouched,
                            // pickup moves to the opening slot on the day initDefaultTime chose.
                            // For example, a first slot of 9.5 gives 09:30.
                            if (dayOfWeek567 && !isUserChangeRentTime) {
                                mTakeCalendar.set(Calendar.HOUR_OF_DAY, firstTime.intValue());
                                mTakeCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(firstTime) ? 0 : 30);
                            } else {
                                //开始时间，结束时间之间
                                float current = mTakeCalendar.get(Calendar.HOUR_OF_DAY);
                                if (mTakeCalendar.get(Calendar.MINUTE) == 30) {
                                    current += 0.5;
                                }

                                if (current < firstTime) {
                                    mTakeCalendar.set(Calendar.HOUR_OF_DAY, firstTime.intValue());
                                    mTakeCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(firstTime) ? 0 : 30);
                                } else if (current > lastTime) {
                                    // mTakeCalendar 是一个引用数据，先复制一份数据，防止数据被修改掉
                                    Calendar tempTakeCalendar = Calendar.getInstance();
                                    tempTakeCalendar.setTime(mTakeCalendar.getTime());
                                    tempTakeCalendar.set(Calendar.HOUR_OF_DAY, lastTime.intValue());
                                    tempTakeCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(lastTime) ? 0 : 30);
                                    // Past closing, an untouched time, or a closing time that
                                    // falls before today, rolls over to the next day's first slot.
                                    // Otherwise the time is set back to the last slot and the
                                    // chosen day is kept. The copy keeps mTakeCalendar unchanged
                                    // until that choice is made.
                                    if (!isUserChangeRentTime || TimeUtils.isBeforeToday(tempTakeCalendar)) {
                                        mTakeCalendar.add(Calendar.DAY_OF_MONTH, 1);
                                        mTakeCalendar.set(Calendar.HOUR_OF_DAY, firstTime.intValue());
                                        mTakeCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(firstTime) ? 0 : 30);
                                    } else {
                                        mTakeCalendar.setTime(tempTakeCalendar.getTime());
                                    }

                                }
                            }
                            // Redraws the labels. The return reset below starts from this adjusted
                            // pickup.
                            setTakeTime(mTakeCalendar);

                            // Untouched times keep a two-day span from the adjusted pickup, and
                            // setReturnTime then works out the duration.
                            if (!isUserChangeRentTime) {
                                mReturnCalendar = Calendar.getInstance();
                                mReturnCalendar.setTime(mTakeCalendar.getTime());
                                mReturnCalendar.add(Calendar.DAY_OF_MONTH, 2);
                                setReturnTime(mReturnCalendar);
                            }
                        }

                        // Moves the return time into the return store's hours only when it falls
                        // outside them. Inside the range it is left alone, and setReturnTime is
                        // not called again.
                        private void setReturnStoreTime(StoreBookingTime storeBookingTime) {
                            if (storeBookingTime.getResult() == null) {
                                return;
                            }

                            //周五至周日且用户未修改时间时不调整
                            boolean dayOfWeek567 = TimeUtils.isDayOfWeek567();
                            // When TimeUtils.isDayOfWeek567() is true and the times are untouched,
                            // the return stays at pickup plus two days without adjustment.
                            if (dayOfWeek567 && !isUserChangeRentTime) {
                                return;
                            }

                            Float firstTime = ListUtils.getFirst(storeBookingTime.getResult().getHours());
                            Float lastTime = ListUtils.getLast(storeBookingTime.getResult().getHours());
                            if (firstTime == null || lastTime == null) {
                                return;
                            }

                            float current = mReturnCalendar.get(Calendar.HOUR_OF_DAY);
                            if (mReturnCalendar.get(Calendar.MINUTE) == 30) {
                                current += 0.5;
                            }
                            //判断当前时间离最早还是最晚营业时间更近
                            float abs1 = Math.abs(current - firstTime);
                            float abs2 = Math.abs(current - lastTime);
                            boolean is_last_time = false;
                            if (abs2 < abs1) {
                                is_last_time = true;
                            }
                            // With hours 9.0 to 21.0 and a return at 07:00, the distances are 2
                            // and 14, so the return moves to 09:00 the same day.
                            if (current < firstTime) {
                                if (is_last_time) {
                                    //设置为提前一天的最后一个时间点
                                    mReturnCalendar.add(Calendar.DAY_OF_MONTH, -1);
                                    mReturnCalendar.set(Calendar.HOUR_OF_DAY, lastTime.intValue());
                                    mReturnCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(lastTime) ? 0 : 30);
                                } else {
                                    //设置为当天的第一个时间点
                                    mReturnCalendar.set(Calendar.HOUR_OF_DAY, firstTime.intValue());
                                    mReturnCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(firstTime) ? 0 : 30);
                                }
                                setReturnTime(mReturnCalendar);
                            } else if (current > lastTime) {
                                if (isUserChangeRentTime && is_last_time) {
                                    //设置为同一天的最后一个时间点
                                    Calendar tempReturnCalendar = Calendar.getInstance();
                                    tempReturnCalendar.setTime(mReturnCalendar.getTime());
                                    tempReturnCalendar.set(Calendar.HOUR_OF_DAY, lastTime.intValue());
                                    tempReturnCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(lastTime) ? 0 : 30);
                                    mReturnCalendar.setTime(tempReturnCalendar.getTime());
                                } else {
                                    //第二天的第一个时间点
                                    mReturnCalendar.add(Calendar.DAY_OF_MONTH, 1);
                                    mReturnCalendar.set(Calendar.HOUR_OF_DAY, firstTime.intValue());
                                    mReturnCalendar.set(Calendar.MINUTE, NumberUtils.isInteger(firstTime) ? 0 : 30);
                                }
                                setReturnTime(mReturnCalendar);
                            }
                        }
                    });
        }
    }

    /**
     * 时间初始化设置
     * 设置 取车时间 和 还车 时间 取车时间默认为 多加4个小时
     */
    private void initDefaultTime() {
        // Pickup lands on the next half-hour mark after adding the lead time. With the 4-hour
        // default, 09:10 gives 13:30, and 09:45 becomes 14:45 with the minute set to 0, giving
        // 14:00.
        mTakeCalendar = Calendar.getInstance();
        int min = mTakeCalendar.get(Calendar.MINUTE);
        if (min < 30) {
            mTakeCalendar.add(Calendar.HOUR_OF_DAY, take_car_add_hour_in_weekday);
            mTakeCalendar.set(Calendar.MINUTE, 30);
        } else {
            mTakeCalendar.add(Calendar.HOUR_OF_DAY, take_car_add_hour_in_weekday + 1);
            mTakeCalendar.set(Calendar.MINUTE, 0);
        }

        //如果今天是周五周六周日，取车时间需要加天数，且时间为上午10点整
        if (TimeUtils.isDayOfWeek567()) {
            mTakeCalendar.add(Calendar.DAY_OF_MONTH, take_car_add_day_in_weekend);
            mTakeCalendar.set(Calendar.HOUR_OF_DAY, 10);
            mTakeCalendar.set(Calendar.MINUTE, 0);
        }

        // Zeroing the seconds and milliseconds leaves pickup on an exact minute, and the return
        // time copies this.
        mTakeCalendar.set(Calendar.SECOND, 0);
        mTakeCalendar.set(Calendar.MILLISECOND, 0);
        setTakeTime(mTakeCalendar);

        //设置为比取车时间多两天
        mReturnCalendar = Calendar.getInstance();
        mReturnCalendar.setTime(mTakeCalendar.getTime());
        mReturnCalendar.add(Calendar.DAY_OF_MONTH, 2);
        setReturnTime(mReturnCalendar);
    }


    /**
     * The reply is handled in initGuangGao; the subscription is tracked through addSubscription.
     */
    private void getGuangGao(String cityId) {
        addSubscription(guangGaoService.getAllFromMain(cityId, (GuangGao gao) -> initGuangGao(gao)));
    }

    /**
     * Sorts one ad reply by group and page_type. In the default group, banner and activity go to
     * the carousel, app_share to the activity's shared list and headline to the ticker; in the
     * home_activity group, section goes to the grid. Popups are collected from any group. A null
     * result leaves everything unchanged, including the shared list.
     */
    private void initGuangGao(GuangGao gao) {
        final List<GuangGao.ResultEntity> appShareResultList = activity.appShareResultList;
        List<GuangGao.ResultEntity> banners = new ArrayList<>();
        List<GuangGao.ResultEntity> headlines = new ArrayList<>();
        List<GuangGao.ResultEntity> activePopups = new ArrayList<>();
        List<GuangGao.ResultEntity> home_activity_section = new ArrayList<>();

        if (gao.getResult() != null) {
            appShareResultList.clear();
            for (GuangGao.ResultEntity resultEntity : gao.getResult()) {
                if ("default".equals(resultEntity.getGroup())) {
                    if ("banner".equals(resultEntity.getPage_type()) || "activity".equals(resultEntity.getPage_type())) {
                        banners.add(resultEntity);
                    } else if ("app_share".equals(resultEntity.getPage_type())) {
                        appShareResultList.add(resultEntity);
                    } else if ("headline".equals(resultEntity.getPage_type())) {
                        headlines.add(resultEntity);
                    }
                } else if ("home_activity".equals(resultEntity.getGroup())) {
                    if ("section".equals(resultEntity.getPage_type())) {
                        home_activity_section.add(resultEntity);
                    }
                }

                // On the first run ever, while the preference flag is false, the first popup is
                // taken and the flag is set. Later popups in the same reply, and every popup on
                // later loads, are taken only when their popup_freq is "launch". For example,
                // popups A (another freq) and B ("launch") give both on the first run and only B
                // afterwards.
                if ("popup".equals(resultEntity.getPage_type())) {
                    if (!preferenceService.isShowActivePopupAd()) {
                        preferenceService.setShowActivePopupAd(true);
                        activePopups.add(resultEntity);
                    } else {
                        if ("launch".equals(resultEntity.getPopup_freq())) {
                            activePopups.add(resultEntity);
                        }
                    }
                }
            }
            // The tag check stops a second popup dialog from stacking on one that is still showing
            // when the ads reload, for example after a city change.
            if (activePopups.size() > 0 && getChildFragmentManager().findFragmentByTag("mainPopup") == null) {
                GuangGao popups = new GuangGao();
                popups.setResult(activePopups);
                MainPopupDialogFragment_.builder().guangGao(popups).build().show(getChildFragmentManager(), "mainPopup");
            }

            // An empty placeholder keeps the carousel non-empty. Clicking it passes that empty
            // entity to guangGaoService.onClick.
            if (banners.size() == 0) {
                GuangGao.ResultEntity empty = new GuangGao.ResultEntity();
                banners.add(empty);
            }
            banner.setSource(banners)
                    .startScroll();
            banner.setOnItemClickL(position -> guangGaoService.onClick(activity, banners.get(position)));

            // With no headlines, the ticker is hidden and the button row gets full padding; with
            // headlines, the bottom padding is dropped so the ticker sits directly below.
            if (headlines.size() == 0) {
                btn_ll.setPadding(DisplayUtils.DP_15, DisplayUtils.DP_15, DisplayUtils.DP_15, DisplayUtils.DP_15);
                headline.setVisibility(View.GONE);
            } else {
                btn_ll.setPadding(DisplayUtils.DP_15, DisplayUtils.DP_15, DisplayUtils.DP_15, 0);
                headline.setVisibility(View.VISIBLE);
                headline.setData(headlines);
                headline.startScroll();
                headline.setOnClickListener((context, entity) -> guangGaoService.onClick(activity, entity));
            }

            initActivitiesSection(home_activity_section);
        }
    }

    /**
     * 选择城市===================================================
     */
    @Click
    void city_tv() {
        SelectCityActivity.startActivity(getActivity(), 7);
    }

    @Click
    void share_iv() {
        // Uses the share settings of the first app_share entry from the last ad load; with no
        // entry, the dialog gets null. Login is demanded only when that entry requires it.
        final List<GuangGao.ResultEntity> appShareResultList = activity.appShareResultList;
        GuangGao.ResultEntity.WechatShare wechatShare = null;
        if (appShareResultList.size() > 0) {
            wechatShare = appShareResultList.get(0).getWechat_share();
        }
        if (wechatShare != null && wechatShare.isRequired_login() && !loginService.isLogin()) {
            LoginActivity.startActivity(getContext());
            ToastUtils.showShort(R.string.comLoginFirst);
        } else {
            ShareDialogFragment_.builder().wechatModel(wechatShare).build().show(getChildFragmentManager(), null);
        }
    }

    @Click
    void take_city_tv() {
        city_tv();
    }

    @Click
    void return_city_tv(TextView return_city_tv) {
        // An empty return-city text means nothing has been chosen yet, so isTextViewEmpty
        // redirects to city selection. A pickup store is required because city selection is opened
        // with that store's id and the pickup time.
        if (isTextViewEmpty(return_city_tv)) return;
        if (StringUtils.isBlank(take_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showShort("请先选择取车门店");
            return;
        }
        SelectCityActivity.startActivity(activity, 1, mTakeStore.getId(), formatTime(mTakeCalendar));
    }

    @Click
    void take_store_tv(TextView take_store_tv) {
        // Store search is opened for mTakeCity, which a non-blank pickup-city text implies is set.
        if (isTextViewEmpty(take_store_tv)) return;
        if (StringUtils.isBlank(take_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_city_tv);
            ToastUtils.showLong("请先选择取车城市");
            return;
        }
        new SearchStoreActivity.IntentBuilder(activity).type(1).city(mTakeCity).start();
    }

    @Click
    void return_store_tv(TextView return_store_tv) {
        // The checks run in the order the values are needed, and each missing one shakes its field
        // and stops. The last call reads both cities, the pickup store and the pickup time.
        if (isTextViewEmpty(return_store_tv)) return;
        if (StringUtils.isBlank(take_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_city_tv);
            ToastUtils.showLong("请先选择取车城市");
            return;
        }
        if (StringUtils.isBlank(return_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(return_city_tv);
            ToastUtils.showLong("请先选择还车城市");
            return;
        }
        if (StringUtils.isBlank(take_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showLong("请先选择取车门店");
            return;
        }
        SelectStoreActivity.startActivity(activity, 2, mTakeCity.getId(), mReturnCity.getId(), mTakeStore.getId(), formatTime(mTakeCalendar));
    }

    /**
     * tv是否为空，为空时跳转选择城市
     */
    private boolean isTextViewEmpty(TextView tv) {
        // Besides reporting, an empty view shows the pickup-city toast and opens city selection,
        // whichever view was tested.
        if (TextUtils.isEmpty(tv.getText())) {
            ToastUtils.showShort("请先选择取车城市");
            city_tv();
            return true;
        } else {
            return false;
        }
    }

    @Click
    void selectDateTimeLayout() {
        // Both store texts must be non-blank. The base-data flag then chooses
        // RentSelectTimeActivity or OrderTimeSelectActivity, and either one is given both
        // calendars and both store ids. Any exception is logged and swallowed.
        try {
            if (StringUtils.isBlank(take_store_tv.getText().toString())) {
                YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
                ToastUtils.showLong("请先选择取车门店");
                return;
            }
            if (StringUtils.isBlank(return_store_tv.getText().toString())) {
                YoYo.with(Techniques.Shake).duration(700).playOn(return_store_tv);
                ToastUtils.showLong("请先选择还车门店");
                return;
            }
            if (baseDataResult != null && baseDataResult.isIs_app_show_old_order_time_select()) {
                startActivity(RentSelectTimeActivity.getIntent(activity, mTakeCalendar, mReturnCalendar, mTakeStore.getId(), mReturnStore.getId()));
            } else {
                OrderTimeSelectActivity.startActivity(activity, mTakeStore.getId(), mReturnStore.getId(), mTakeCalendar, mReturnCalendar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void select_car_type_btn() {
        // Checks the four selections in order, and each missing one shakes its field and stops. A
        // past pickup time and missing base data also stop the flow before any car-category screen
        // opens.
        if (StringUtils.isBlank(take_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_city_tv);
            ToastUtils.showLong("请选择取车城市");
            return;
        }
        if (StringUtils.isBlank(return_city_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(return_city_tv);
            ToastUtils.showLong("请选择还车城市");
            return;
        }
        if (StringUtils.isBlank(take_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(take_store_tv);
            ToastUtils.showLong("请选择取车门店");
            return;
        }
        if (StringUtils.isBlank(return_store_tv.getText().toString())) {
            YoYo.with(Techniques.Shake).duration(700).playOn(return_store_tv);
            ToastUtils.showLong("请选择还车门店");
            return;
        }
        // A pickup time already in the past resets isUserChangeRentTime and reruns initTime. That
        // rebuilds the defaults from now and moves them into store hours; the user then has to
        // press again.
        if (mTakeCalendar.compareTo(Calendar.getInstance()) < 0) {
            isUserChangeRentTime = false;
            initTime();
            ToastUtils.showLong("取车时间已过，已为您更新至最近可取车时间");
            return;
        }

        if (baseDataResult == null) {
            ToastUtils.showShort("请稍后再试");
            return;
        }

        // With the jump switch off, the flow goes straight to car categories. With it on, the
        // server is asked whether the pickup store redirects. If it does, the target store's
        // details and a call button are shown instead; if not, the flow goes on as above. The
        // duration is passed as the text currently shown.
        if (!baseDataResult.isIs_jump_switch()) {
            SelectCarCategoriesActivity.startActivity(getActivity(), mTakeCity, mTakeCalendar, mReturnCalendar, mTakeStore, mReturnStore, duration.getText().toString());
            return;
        }
        StoreService_.getInstance_(getActivity())
                .getJumpInfo(this, mTakeStore.getId())
                .subscribe(new BaseRx2Observer<JumpInfoEntity>(getActivity(), true) {
                    @Override
                    public void onNext(JumpInfoEntity entity) {
                        JumpInfoEntity.JumpInfoResultEntity result = entity.getResult();
                        if (result == null) {
                            return;
                        }

                        if (result.isNeed_jump()) {
                            JumpInfoEntity.JumpInfoResultEntity.JumpInfoDTO jump_info = result.getJump_info();
                            if (jump_info != null) {
                                String target_store_name = jump_info.getTarget_store_name();

                                // The store-name line is added only when the target store name is
                                // non-blank; the phone line is always included.
                                String message = jump_info.getModal_info() + "\n\n门店电话：" + jump_info.getTarget_phone();
                                if (StringUtils.isNotBlank(target_store_name)) {
                                    message = jump_info.getModal_info() + "\n\n门店名称：" + target_store_name + "\n\n门店电话：" + jump_info.getTarget_phone();
                                }
                                new AlertDialog.Builder(getActivity())
                                        .setMessage(message)
                                        .setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                getActivity().startActivity(ActivityUtils.getServicePhoneIntent(jump_info.getTarget_phone()));
                                            }
                                        })
                                        .show();
                            }

                        } else {
                            SelectCarCategoriesActivity.startActivity(getActivity(), mTakeCity, mTakeCalendar, mReturnCalendar, mTakeStore, mReturnStore, duration.getText().toString());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeEvent event) {
        // Compares before adopting the new times: any difference marks them as chosen by the user,
        // so later initTime runs only move them into store hours instead of resetting them. The
        // event's duration is applied after setReturnTime, which may also start a server duration
        // request whose reply rewrites the text.
        if (!(event.getTakeDateTime().compareTo(mTakeCalendar) == 0 && event.getReturnDateTime().compareTo(mReturnCalendar) == 0)) {
            isUserChangeRentTime = true;
        }

        setTakeTime(event.getTakeDateTime());
        setReturnTime(event.getReturnDateTime());
        setRentingData(event.getRentingData());

        // The times changed, so the night and different-store notices are fetched again.
        getNightServiceFeeAndDiffStoreFee();
    }

    @Click
    void easy_rent_fl() {
        // Requires login. Otherwise it sends the user to LoginActivity with a toast.
        boolean login = loginService.isLogin();
        if (!login) {
            LoginActivity.startActivity(getContext());
            ToastUtils.showShort(R.string.comLoginFirst);
        } else {
            EasyRentApplyActivity.startActivityWithExtras((BaseActivity) getActivity(), -1, null);
        }
    }

    @Click
    void searchStoreFl() {
        new SearchStoreActivity.IntentBuilder(getActivity()).type(2).show_menu(true).start();
    }

    @Click
    void longRentFl(){
        startActivity(LongRentListActivity_.class);
    }

    @Click
    void fangcheLl() {
        //用户登录
        boolean isLogin = LoginService_.getInstance_(activity).isLogin();
        if (!isLogin) {
            LoginActivity.startActivity(getContext());
            ToastUtils.showShort(R.string.comLoginFirst);
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle("免责声明")
                .setMessage("本服务由房车生活家提供。相关服务和责任将由第三方承担。如有问题请咨询该公司客服。")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String baseUrl = ApplicationZaltarix.MAIN_URL;
                            String time = ParameterInterceptor.getTimeStamp();
                            // The timestamp is read once and used both in the signature and in the
                            // query, so the two match.
                            String sign = ParameterInterceptor.getSign(baseUrl, time);
                            String tpkey = ParameterInterceptor.getTpkey(baseUrl);

                            String auth_token = UserDao_.getInstance_(activity).findCur().getResult().getAuth_token();
                            String url = baseUrl + "fangche/autologin?timestamp=" + time + "&sign=" + sign + "&tpkey=" + tpkey + "&auth_token=" + auth_token + "&api_refer=android&app_version=3.6.3";
                            ADWebViewActivity.startActivity(activity, url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    @Click
    void guideLl() {
        // Opens the guide page from M_STAND_URL in the in-app web view, with the title passed as
        // the second argument.
        String url = ApplicationZaltarix.M_STAND_URL + "guide?api_refer=android&app_version=3.6.3";
        ADWebViewActivity.startActivity(getActivity(), url, "新手指引");
    }

    //活动专区
    private void initActivitiesSection(List<GuangGao.ResultEntity> list) {
        // Hides the section for a null or empty list. Otherwise it installs a new adapter on each
        // load, and each cell shows the entity's cover image and opens the entity through
        // guangGaoService.onClick.
        if (ListUtils.isEmpty(list)) {
            activities_section_ll.setVisibility(View.GONE);
        } else {
            activities_section_ll.setVisibility(View.VISIBLE);
            activities_section_rv.setAdapter(new CommonAdapter<GuangGao.ResultEntity>(activity, R.layout.item_main_activity_section, list) {
                @Override
                protected void convert(ViewHolder holder, GuangGao.ResultEntity entity, int position) {
                    SimpleDraweeView img = holder.getView(R.id.simpleDraweeView);
                    img.setImageURI(entity.getShow_cover_pic_url());
                    holder.itemView.setOnClickListener(view -> guangGaoService.onClick(mContext, entity));
                }
            });
        }
    }

    /**
     * Fetches the two notices for the current stores and times; if any of the four is unset, no
     * request is made. The container is shown when at least one notice has text, and each line
     * only when its own notice does. For example, a reply with only a night notice shows the
     * container with one line.
     */
    private void getNightServiceFeeAndDiffStoreFee() {
        if (mTakeStore == null || mReturnStore == null || mTakeCalendar == null || mReturnCalendar == null) {
            return;
        }

        StoreService_.getInstance_(activity)
                .getNightServiceFeeAndDiffStoreFee(
                        this,
                        TimeUtils.dfYearMonthDayHourMinute.format(mTakeCalendar.getTime()),
                        TimeUtils.dfYearMonthDayHourMinute.format(mReturnCalendar.getTime()),
                        mTakeStore.getId(),
                        mReturnStore.getId()
                )
                .subscribe(new BaseRx2Observer<NightServiceFeeAndDiffStoreFeeEntity>() {
                    @Override
                    public void onNext(NightServiceFeeAndDiffStoreFeeEntity feeAndDiffStoreFeeEntity) {
                        NightServiceFeeAndDiffStoreFeeEntity.ResultEntity result = feeAndDiffStoreFeeEntity.getResult();
                        //取接口结果
                        if (result == null) {
                            warningCl.setVisibility(View.GONE);
                            return;
                        }
                        //两项提示都为空时隐藏
                        if (TextUtils.isEmpty(result.getDiff_store_fee_notice()) && TextUtils.isEmpty(result.getNight_service_notice())) {
                            warningCl.setVisibility(View.GONE);
                            return;
                        }
                        //异地租赁
                        if (TextUtils.isEmpty(result.getDiff_store_fee_notice())) {
                            diff_store_notice_tv.setVisibility(View.GONE);
                        } else {
                            diff_store_notice_tv.setText(result.getDiff_store_fee_notice());
                            diff_store_notice_tv.setVisibility(View.VISIBLE);
                        }

                        // 夜间服务费
                        if (TextUtils.isEmpty(result.getNight_service_notice())) {
                            night_service_fee_tv.setVisibility(View.GONE);
                        } else {
                            night_service_fee_tv.setText(result.getNight_service_notice());
                            night_service_fee_tv.setVisibility(View.VISIBLE);
                        }
                        warningCl.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The carousel stops scrolling while the fragment is paused; the null check covers the
        // case where the views were never bound.
        if (banner != null) banner.pauseScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) banner.goOnScroll();
        // Refreshes the latest-order card on every resume, so changes made on other screens show
        // up here.
        getLatestOrderTips();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location and unregisters the network callback. The null checks are needed because
        // registration is skipped when checkNet passes or below API 21.
        recycleLocationClient();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
    }

    private void recycleLocationClient() {
        // Stops the client and removes the listener added in initViews. Nothing happens when the
        // client was never built.
        if (locationClient != null) {
            locationClient.stop();
            if (myLocationListener != null) {
                locationClient.unRegisterLocationListener(myLocationListener);
            }
        }
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Handles one fix and then stops the client, so each start produces one fix. Only the
         * listed location types count as success; for those, the coordinates are saved and the
         * city name is looked up locally. With no cached city, the located one is adopted; with an
         * equal cached city, its recommended store is refreshed. With a different one, a switch
         * dialog appears unless a saved reminder for that same city is marked as ignored.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                int errorCode = location.getLocType();
                if ((61 == errorCode || 65 == errorCode || 66 == errorCode || 68 == errorCode || 161 == errorCode)) {
                    preferenceService.saveCoordinate(location.getLongitude(), location.getLatitude());

                    // When findByName gives null, only the coordinates from this fix are kept.
                    City city = cityDao.findByName(location.getCity());
                    City cityInCache = baseService.getDataFromCache(cityDao);
                    if (city != null) {
                        //如果缓存中没有city直接填充
                        if (cityInCache == null) {
                            baseService.saveToCache(cityDao, city);
                            onEventMainThread(city);
                        } else {
                            RemindChangeCity remindChangeCity = baseService.getDataFromCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, RemindChangeCity.class);
                            //相等时刷新推荐门店
                            if (StringUtils.equals(cityInCache.getArea(), location.getCity())) {
                                getRecommendStore(cityInCache);
                            } else {
                                //不相等时，弹出框让使用者选择
                                //先看看是否有屏忽记录
                                if (remindChangeCity == null ||
                                        !StringUtils.equals(location.getCity(), remindChangeCity.getCity()) ||
                                        (StringUtils.equals(location.getCity(), remindChangeCity.getCity()) && !remindChangeCity.isIgnore())) {

                                    RemindChangeCityDialog_.builder().locCity(city).build().show(activity.getSupportFragmentManager(), "remindChangeCityDialog");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged here so that the stop call below still runs.
                e.printStackTrace();
            }
            locationClient.stop();
        }
    }

    /**
     * Formats a calendar in the pattern used for the time parameters of the return-city and
     * return-store lookups. A null calendar throws.
     */
    private static String formatTime(Calendar calendar) {
        return TimeUtils.dfYearMonthDayHourMinute.format(calendar.getTime());
    }
}
