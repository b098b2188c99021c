/*
 * Drives the signed-in or signed-out look of the personal tab. afterViews sets up the service grid
 * from base data and loads the member-centre banner for the cached city. refresh decides the
 * layout from the login state, then asks the service for personal info, and showPersonalCenter
 * fills in the figures, badges and verification labels. The last personal-centre result is kept in
 * a field, so the real-name and licence entries can pass or check it. The click handlers share
 * notLogin(), which opens the login screen and stops the action when nobody is signed in.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentActivity_;
import com.zaltarix.zaltarix.activity.identity.IdentityMainActivity;
import com.zaltarix.zaltarix.activity.identity.LicenseMessageActivity;
import com.zaltarix.zaltarix.activity.order.OrderActivity_;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.activity.personal.SettingActivity_;
import com.zaltarix.zaltarix.activity.personal.TicketsListActivity;
import com.zaltarix.zaltarix.activity.personal.balance.BalanceActivity_;
import com.zaltarix.zaltarix.activity.personal.creditcard.CreditcardActivity_;
import com.zaltarix.zaltarix.activity.personal.deposit.ShareDepositActivity;
import com.zaltarix.zaltarix.activity.personal.integral.IntegralStoreActivity_;
import com.zaltarix.zaltarix.activity.personal.profile.PersonalProfileActivity;
import com.zaltarix.zaltarix.activity.realnameauth.RealNameAuthEntranceActivity;
import com.zaltarix.zaltarix.activity.refund.RefundActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CommonService;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.ActivityUtils;
import com.zaltarix.zaltarix.utils.ArgUtils_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The personal centre tab. Signed out it offers the login; signed in it shows the member's name,
 * wallet figures, order counts, easy-rent membership and verification states, refreshed whenever
 * the tab shows, the screen resumes or a login or logout is posted. The entries open their screens
 * (most ask for a login first).
 */
@EFragment(R.layout.fragment_personal)
public class PersonalFragment extends BaseV4Fragment {
    /**
     * A four-column grid of services taken from base data; it has no adapter while base data lists
     * none.
     */
    @ViewById
    RecyclerView rv_services;
    @ViewById
    SimpleDraweeView avatar;
    @ViewById
    View personal_info_ll, more_iv, easy_rent_fl, easy_rent_share_account_fl, bank_card_ll, real_name_line_1_v,
            real_name_ll, driving_licence_ll, real_name_cv, respect_doctor_cv;
    @ViewById
    LinearLayout username_ll;
    @ViewById
    TextView login_tv, username_tv, integralText, creditCardNumText, couponText, balance_tv, needPayText,
            needTakeCarText, needReturnCarText, needCommentText, easy_rent_member_quota_tv, term_duration_cn_tv,
            memberships_type_tv, draverLicenseStatusTv, idNumberStatusTv, tv_respect_doctor_status;
    /**
     * Hidden until ads for the member centre arrive.
     */
    @ViewById
    SimpleImageBanner banner;

    /** Transition name of the avatar, shared with the profile screen. */
    @StringRes
    String sharedElement1;

    @Bean
    CommonService comService;
    @Bean
    LoginService loginService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseService baseService;
    @Bean
    UserDao userDao;
    @Bean
    BaseDataService baseDataService;

    /**
     * The last result shown. It is null when signed out or before the first load, and the
     * real-name and licence clicks read it.
     */
    private PersonalCenter personalCenter;

    @AfterViews
    void afterViews() {
        // Four columns per row of services.
        rv_services.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_services.setNestedScrollingEnabled(false);
        // Base data may arrive after the view is gone, so onNext checks getView() before touching
        // views.
        baseDataService.getBaseDataObservableRx2(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                if (baseData.getResult() != null && getView() != null) initBaseData(baseData.getResult());
            }
        });
        initBanner();
    }

    private void initBaseData(BaseData.ResultEntity result) {
        // The easy-rent entry needs both a display config and its home-and-member-centre flag. A
        // missing config hides it.
        easy_rent_fl.setVisibility(result.getFe_easy_rent_display_config() != null
                && result.getFe_easy_rent_display_config().isHome_and_member_center() ? View.VISIBLE : View.GONE);
        respect_doctor_cv.setVisibility(result.isRespect_easy_rent_display_config() ? View.VISIBLE : View.GONE);
        List<BaseData.ResultEntity.MyServiceEnTity> services = result.getMyServiceEnTities();
        // With no services, the two visibility changes above still apply, but the grid gets no
        // adapter and stays empty.
        if (ListUtils.isEmpty(services)) return;
        rv_services.setAdapter(new CommonAdapter<BaseData.ResultEntity.MyServiceEnTity>(mContext, R.layout.item_personal_service, services) {
            @Override
            protected void convert(ViewHolder holder, BaseData.ResultEntity.MyServiceEnTity service, int position) {
                holder.setText(R.id.title_tv, service.getTitle());
                ((SimpleDraweeView) holder.getView(R.id.icon_iv)).setImageURI(service.getIcon());
                // A service with a phone number calls it; any other names the app screen to open.
                holder.getConvertView().setOnClickListener(v -> {
                    if (StringUtils.isNotBlank(service.getPhone())) {
                        startActivity(ActivityUtils.getServicePhoneIntent(service.getPhone()));
                    } else {
                        ArgUtils_.getInstance_(getActivity()).startActivityForPush(getActivity(), service.getIdentifier());
                    }
                });
            }
        });
    }

    /** The member-centre ads of the cached city; the banner stays hidden without any. */
    private void initBanner() {
        // The banner needs a city id from the cache; with no cached city, no ad request is made
        // and the banner stays hidden.
        City city = baseService.getDataFromCache(CityDao_.getInstance_(getActivity()));
        if (city == null) return;
        // The city's ads come first, then they are filtered to member-centre ones, and only the
        // filtered list reaches showBanner. Both requests are tracked through addSubscription.
        addSubscription(GuangGaoService_.getInstance_(getActivity()).getAll(city.getId(), gao ->
                addSubscription(personalCenterService.filterMemberCenterBanner(gao, this::showBanner))));
    }

    private void showBanner(List<GuangGao.ResultEntity> ads) {
        // Returns when there is no banner view, or when the filtered list is null or empty,
        // leaving the banner hidden.
        if (banner == null || ListUtils.isEmpty(ads)) return;
        banner.setVisibility(View.VISIBLE);
        banner.setSource(ads).startScroll();
        // The click position indexes the same list handed to the banner, so item and ad line up.
        banner.setOnItemClickL(position -> GuangGaoService_.getInstance_(getActivity()).onClick(getActivity(), ads.get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab also resumes with its activity, so only the visible tab reloads here.
        if (!isHidden()) refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab bar shows tabs by unhiding them, so each return to this tab reloads its data.
        if (!hidden) refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(User user) {
        refresh();
    }

    /** Posted on logout with an empty result. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PersonalCenter personalCenter) {
        refresh();
    }

    private void refresh() {
        // Events can arrive before the views are bound or after they are cleared; a null name view
        // means there is nothing to update.
        if (username_tv == null) return;
        boolean login = loginService.isLogin();
        login_tv.setVisibility(login ? View.GONE : View.VISIBLE);
        username_ll.setVisibility(login ? View.VISIBLE : View.GONE);
        more_iv.setVisibility(login ? View.VISIBLE : View.GONE);
        real_name_cv.setVisibility(login ? View.VISIBLE : View.GONE);
        // Signed out, the cached result is dropped and every figure resets to 0 with all badges
        // hidden.
        if (!login) {
            personalCenter = null;
            showPersonalCenter(null);
            return;
        }
        // A blank user name falls back to the phone number; a member name in the later result may
        // replace it.
        username_tv.setText(StringUtils.defaultIfBlank(loginService.getUserName(), loginService.getPhone()));
        addSubscription(personalCenterService.getPersonalInfo(this::showPersonalCenter));
    }

    private void showPersonalCenter(PersonalCenter personalCenter) {
        // The personal info arrives asynchronously and may land after the view is gone.
        if (username_tv == null) return;
        this.personalCenter = personalCenter;
        PersonalCenter.ResultEntity result = personalCenter == null ? null : personalCenter.getResult();
        // With no result every figure reads "0"; a blank balance also reads "0" rather than
        // showing empty.
        integralText.setText(result == null ? "0" : String.valueOf(result.getCurrent_score()));
        creditCardNumText.setText(result == null ? "0" : String.valueOf(result.getCreditcard_num()));
        couponText.setText(result == null ? "0" : String.valueOf(result.getAll_tickets()));
        balance_tv.setText(result == null ? "0" : StringUtils.defaultIfBlank(result.getBalance(), "0"));
        showCount(needPayText, result == null ? 0 : result.getNeed_pay_num());
        showCount(needTakeCarText, result == null ? 0 : result.getNeed_take_car_num());
        showCount(needReturnCarText, result == null ? 0 : result.getNeed_return_car_num());
        showCount(needCommentText, result == null ? 0 : result.getNeed_comment_num());
        // Without a result, the verification labels and easy-rent texts keep whatever they showed
        // last.
        if (result == null) return;
        if (StringUtils.isNotBlank(result.getMember_name())) username_tv.setText(result.getMember_name());
        // The ID counts as verified only if the real-name block exists and says its info is
        // complete.
        boolean realName = result.getReal_name() != null && result.getReal_name().isUpdate_info_finished();
        idNumberStatusTv.setText(realName ? "已认证" : "未认证");
        draverLicenseStatusTv.setText(personalCenterService.isFinishDrivingLicence(personalCenter) ? "已认证" : "未认证");
        PersonalCenter.ResultEntity.EasyRentInfoEntity easyRent = result.getEasy_rent_info();
        easy_rent_share_account_fl.setVisibility(result.isHas_long_term_mortgage() ? View.VISIBLE : View.GONE);
        // A missing easy-rent block leaves the three membership texts unchanged.
        if (easyRent != null) {
            memberships_type_tv.setText(easyRent.getMemberships_type());
            term_duration_cn_tv.setText(easyRent.getTerm_duration_cn());
            easy_rent_member_quota_tv.setText(easyRent.getMember_quota());
        }
    }

    /** A badge shows only a positive count. */
    private static void showCount(TextView badge, int count) {
        // A count of 3 shows "3". A count of 0 or below hides the badge, though its text is still
        // set.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(count));
    }

    /** True, after opening the login screen, when nobody is signed in. */
    private boolean notLogin() {
        // The host activity must be a BaseActivity for this cast to hold.
        return ((BaseActivity) getActivity()).isNotLogin();
    }

    @Click
    void setting_tv() {
        // Settings open without a login check.
        startActivity(SettingActivity_.class);
    }

    @Click
    void avatar() {
        // The avatar and the info row open the same profile screen, with the same login check.
        personal_info_ll();
    }

    @Click
    void personal_info_ll() {
        if (notLogin()) return;
        // The avatar is shared with the profile screen under the name in sharedElement1, so it
        // animates across.
        startActivity(new Intent(getActivity(), PersonalProfileActivity.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), avatar, sharedElement1).toBundle());
    }

    @Click
    void real_name_ll() {
        if (notLogin()) return;
        // Passes the cached result, or null when none has loaded yet.
        RealNameAuthEntranceActivity.startRealNameAuthActivity((BaseActivity) getActivity(), personalCenter == null ? null : personalCenter.getResult());
    }

    /** A complete licence shows its details; otherwise the identity flow starts for the licence alone. */
    @Click
    void driving_licence_ll() {
        if (notLogin()) return;
        // Decided from the last cached result, so before any load this takes the identity route.
        if (personalCenterService.isFinishDrivingLicence(personalCenter)) {
            startActivity(LicenseMessageActivity.class);
        } else {
            startActivity(new Intent(getActivity(), IdentityMainActivity.class).putExtra("onlyLicenseAuth", true));
        }
    }

    /** The easy-rent offer for doctors, a screen named by the server's link form. */
    @Click
    void respect_doctor_cv() {
        if (notLogin()) return;
        ArgUtils_.getInstance_(getActivity()).startActivityForPush(getActivity(), "RespectDoctorEasyRentActivity");
    }

    @Click
    void login_tv() {
        LoginActivity.startActivity(getActivity());
    }

    @Click
    void balance_ll() {
        // Like the other entries below, it opens its screen only when signed in; otherwise
        // notLogin() has already opened the login screen.
        if (!notLogin()) startActivity(BalanceActivity_.class);
    }

    @Click
    void bank_card_ll() {
        if (!notLogin()) startActivity(CreditcardActivity_.class);
    }

    @Click
    void integralLayout() {
        if (!notLogin()) startActivity(IntegralStoreActivity_.class);
    }

    @Click
    void couponLayout() {
        if (!notLogin()) TicketsListActivity.startActivity(getActivity(), 0);
    }

    @Click
    void myOrderLayout() {
        if (!notLogin()) startActivity(OrderActivity_.class);
    }

    @Click
    void needPayLayout() {
        // Each of the four order-count rows opens the same order list, with the same login check.
        myOrderLayout();
    }

    @Click
    void needTakeCarLayout() {
        myOrderLayout();
    }

    @Click
    void needReturnCarLayout() {
        myOrderLayout();
    }

    @Click
    void needCommentLayout() {
        myOrderLayout();
    }

    @Click
    void privacy_protection_statement_tv() {
        // The privacy statement needs no login.
        personalCenterService.goPrivacyProtectionStatement(this);
    }

    @Click
    void easy_rent_fl() {
        if (!notLogin()) startActivity(EasyRentActivity_.class);
    }

    @Click
    void easy_rent_share_account_fl() {
        if (!notLogin()) startActivity(ShareDepositActivity.class);
    }

    @Click
    void easy_rent_level_name_tv() {
        // Shares the easy-rent entry's action and login check.
        easy_rent_fl();
    }

    @Click
    void refundLayout() {
        // Refunds also require a login before their screen opens.
        if (!notLogin()) RefundActivity.startActivity(getActivity());
    }
}
