/*
 * Decides when to show an app-rating prompt and records the user's answer in the app-wide ACache
 * store. putAppStartCount counts launches. showDialog checks that count and the whole days since
 * the last showing against a stored interval. The three click handlers set that interval: 30 days
 * after a first refusal or complaint, and SHOW_NEVER days after a repeat or a like.
 */
package com.zaltarix.zaltarix.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.activity.personal.feedback.FeedbackTypeActivity_;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.SettingService;
import com.zaltarix.zaltarix.utils.ACache;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * 1. 启动次数>=30次
 * 2. 点击赞>=1次 不再弹窗
 * 3. 点击吐槽1次 30天后弹出，再次点击不再弹窗
 * 4. 拒绝1次 30天后弹出，再次拒绝不再弹窗
 */
@EFragment
public class AppEvaluationDialogFragment extends BaseDialogFragment {

    private static final String APP_START_COUNT = "APP_START_COUNT";
    private static final String SHOW_INTERVAL_IN_DAYS = "SHOW_INTERVAL_IN_DAYS";
    private static final String LAST_SHOW_IN_MILLS = "LAST_SHOW_IN_MILLS";
    private static final String REFUSE_COUNT = "REFUSE_COUNT";
    private static final String TUCAO_COUNT = "TUCAO_COUNT";

    @Bean
    BaseService baseService;
    @Bean
    SettingService settingService;

    private ACache aCache;
    /**
     * Interval in days. Because showDialog compares whole days with a strict greater-than, the
     * prompt comes back only after more than 1000 days.
     */
    private static final int SHOW_NEVER = 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        aCache = ACache.get(ApplicationZaltarix_.getInstance());
        // Back presses and outside touches don't close the dialog, so it ends only through one of
        // the three buttons.
        setCancelable(false);
        return inflater.inflate(R.layout.fragment_dialog_app_evaluation, container, false);
    }

    @Click
    void refuse() {
        putOnClickCount(REFUSE_COUNT);
        dismissAllowingStateLoss();
    }

    @Click
    void tucao() {
        putOnClickCount(TUCAO_COUNT);
        startActivity(FeedbackTypeActivity_.class);
        dismissAllowingStateLoss();
    }

    @Click
    void dianzan() {
        putInterval(SHOW_NEVER);
        settingService.startGrade();
        dismissAllowingStateLoss();
    }

    /**
     * Writes through the aCache field, which is set in onCreateView, so this must not run before
     * the view is created.
     */
    private void putInterval(int day) {
        aCache.put(SHOW_INTERVAL_IN_DAYS, day);
    }

    public static void putAppStartCount() {
        ACache aCache = ACache.get(ApplicationZaltarix_.getInstance());
        int count = aCache.getAsInteger(APP_START_COUNT);
        count++;
        aCache.put(APP_START_COUNT, count);
    }

    /**
     * Refusals and complaints keep separate counts but share one interval. The first click of a
     * kind sets 30 days and any later click of that kind sets SHOW_NEVER. Example: refuse once
     * (count 1, interval 30), then refuse again (count 2, interval 1000).
     */
    public void putOnClickCount(String countType) {
        ACache aCache = ACache.get(ApplicationZaltarix_.getInstance());
        int onClickCount = aCache.getAsInteger(countType);
        onClickCount++;
        aCache.put(countType, onClickCount);
        if (onClickCount == 1) {
            putInterval(30);
        } else {
            putInterval(SHOW_NEVER);
        }
    }

    /**
     * When isAllow is false, the 30-launch gate is skipped and only the interval is checked.
     */
    public static void showDialog(FragmentManager fragmentManager, boolean isAllow) {
        ACache aCache = ACache.get(ApplicationZaltarix_.getInstance());
        int startCount = aCache.getAsInteger(APP_START_COUNT);
        if (isAllow && startCount < 30) {
            return;
        }

        int interval = aCache.getAsInteger(SHOW_INTERVAL_IN_DAYS);
        long preTime = aCache.getAsLong(LAST_SHOW_IN_MILLS);

        long apart = System.currentTimeMillis() - preTime;
        // Integer division drops partial days. With interval 30, an apart of 30.9 days gives 30
        // and the dialog stays hidden, while 31 days gives 31 and it shows.
        if (apart / TimeUtils.MILLS_IN_A_DAY > interval) {
            // to show
            aCache.put(LAST_SHOW_IN_MILLS, System.currentTimeMillis());
            AppEvaluationDialogFragment_.builder().build().show(fragmentManager, null);
        }
    }
}
