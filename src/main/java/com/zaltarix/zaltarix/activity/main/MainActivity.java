package com.zaltarix.zaltarix.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.order.GradeDialog;
import com.zaltarix.zaltarix.activity.order.GradeType;
import com.zaltarix.zaltarix.event.MainItemEvent;
import com.zaltarix.zaltarix.event.MemberMigrationEvent;
import com.zaltarix.zaltarix.event.PublicInfoEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.UpdateInfo;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.UpdateService;
import com.zaltarix.zaltarix.service.WelcomeImageService;
import com.zaltarix.zaltarix.umeng.CountEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a bottom bar of five tabs (home, discover, messages, customer service, personal
 * centre) that switches their fragments in one container. The home tab is always made first; the
 * others on their first selection. Extras: the tab to show (a MainType, IGNORE keeps the current
 * one) and, for the home tab, the cities and stores to book with.
 */
@EActivity
public class MainActivity extends BaseActivity {
    static final String EXTRA_TYPE = "main_type";
    /** The tab of each MainType value, in MainType order. */
    private static final int[] TYPE_TABS = {R.id.main_tab_main, R.id.main_tab_info, R.id.main_tab_service, R.id.main_tab_personal};
    private static final int[] TABS = {R.id.main_tab_main, R.id.main_tab_find, R.id.main_tab_info, R.id.main_tab_service, R.id.main_tab_personal};

    /** The app_share ads the home tab last loaded; its share button shares the first. */
    public final List<GuangGao.ResultEntity> appShareResultList = new ArrayList<>();

    @ViewById
    RadioGroup main_tab_rg;

    @Bean
    BaseDataService baseDataService;
    @Bean
    UpdateService updateService;
    @Bean
    OrderService orderService;
    @Bean
    LoginService loginService;
    @Bean
    CountEvent countEvent;
    @Bean
    WelcomeImageService welcomeImageService;

    MainFragment mainFragment;

    public static Intent getIntent(Context context, @MainType int type) {
        Intent intent = new Intent(context, MainActivity_.class).putExtra(EXTRA_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Brings the main screen to the front on the tab it shows, closing the screens above it. */
    public static void startActivity(Context context) {
        context.startActivity(getIntent(context, MainType.IGNORE));
    }

    /** As startActivity, on the home tab scrolled to the top. */
    public static void startActivityForMain(Context context) {
        context.startActivity(getIntent(context, MainType.MAIN));
    }

    /** The home tab, set to book from takeStore in takeCity to returnStore in returnCity. */
    public static void startActivity(Context context, City takeCity, Store takeStore, City returnCity, Store returnStore) {
        context.startActivity(getIntent(context, MainType.MAIN)
                .putExtra(MainFragment.TAKE_CITY, takeCity)
                .putExtra(MainFragment.TAKE_STORE, (Serializable) takeStore)
                .putExtra(MainFragment.RETURN_CITY, returnCity)
                .putExtra(MainFragment.RETURN_STORE, (Serializable) returnStore));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @AfterViews
    void afterViews() {
        main_tab_rg.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        main_tab_rg.check(R.id.main_tab_main);
        selectTab(getIntent().getIntExtra(EXTRA_TYPE, MainType.IGNORE));
        countEvent.main();
        updateService.getUpdate(false);
        addSubscription(welcomeImageService.getGrade(show -> {
            if (show) showOnce(GradeDialog.getDialog(GradeType.MAIN), "gradeDialog");
        }));
        if (loginService.isLogin()) {
            addSubscription(orderService.getApprochingOrder(order ->
                    showOnce(ApprochingOrderDialog_.builder().model(order).build(), "approchingOrderDialog")));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int type = intent.getIntExtra(EXTRA_TYPE, MainType.IGNORE);
        selectTab(type);
        if (type == MainType.MAIN && mainFragment != null && mainFragment.getView() != null) {
            mainFragment.handleOnNewIntent(intent);
        }
    }

    /** Checks the tab of a MainType; IGNORE and unknown values keep the current tab. */
    public void selectTab(@MainType int type) {
        if (type >= 0 && type < TYPE_TABS.length) main_tab_rg.check(TYPE_TABS[type]);
    }

    /**
     * Shows the tab's fragment and hides the others. A fragment shown again gets a visible hint,
     * so it reloads as it would in a pager; a new one gets it once its view is on screen (the
     * messages tab loads by itself).
     */
    private void showTab(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment shown = fm.findFragmentByTag(tag(tabId));
        if (tabId == R.id.main_tab_main && shown != null) mainFragment = (MainFragment) shown;
        // RadioGroup.check() reports one check twice: a tab already on screen is left as it is
        if (shown != null && !shown.isHidden()) return;
        boolean created = shown == null;
        if (created) {
            shown = newTab(tabId);
            ft.add(R.id.main_container, shown, tag(tabId));
        } else {
            ft.show(shown);
        }
        for (int id : TABS) {
            Fragment other = fm.findFragmentByTag(tag(id));
            if (other != null && other != shown) {
                ft.hide(other);
                other.setUserVisibleHint(false);
            }
        }
        ft.commitNowAllowingStateLoss();
        if (tabId == R.id.main_tab_main) mainFragment = (MainFragment) shown;
        final Fragment fragment = shown;
        if (!created) {
            fragment.setUserVisibleHint(true);
        } else if (tabId != R.id.main_tab_info) {
            main_tab_rg.post(() -> {
                if (fragment.isAdded() && !fragment.isHidden()) fragment.setUserVisibleHint(true);
            });
        }
    }

    private static String tag(int tabId) {
        return "main_tab_" + tabId;
    }

    private Fragment newTab(int tabId) {
        if (tabId == R.id.main_tab_find) {
            FindFragment fragment = new FindFragment_();
            fragment.isLoadFirst = true;
            return fragment;
        }
        if (tabId == R.id.main_tab_info) return InfoFragment_.builder().build();
        if (tabId == R.id.main_tab_service) {
            CustomerServiceFragment fragment = new CustomerServiceFragment();
            fragment.isLoadFirst = true;
            return fragment;
        }
        if (tabId == R.id.main_tab_personal) return PersonalFragment_.builder().build();
        return MainFragment_.builder().build();
    }

    private void showOnce(DialogFragment dialog, String tag) {
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) return;
        dialog.show(getSupportFragmentManager(), tag);
    }

    /** An update found by UpdateService (here at start, or by ConnectionChangeReceiver). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateInfo updateInfo) {
        showOnce(UpdateDialogFragment_.builder().model(updateInfo).build(), "updateDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainItemEvent event) {
        selectTab(event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicInfoEvent event) {
        if (event.isShowDialog()) showOnce(PublicInfoDialog_.builder().model(event).build(), "publicInfoDialog");
    }

    /** After a login, offers the membership transfer that the base data announces. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MemberMigrationEvent event) {
        BaseData baseData = baseDataService.getBaseDataFromCache();
        MainFragment.initMemberMigration(this, baseData == null ? null : baseData.getResult());
    }
}
