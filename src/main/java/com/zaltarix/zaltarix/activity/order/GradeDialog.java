/*
 * Shows a non-cancelable prompt asking the user to rate the app. The `type` argument decides what
 * is stored in the cache through `gradeDao`. Refusing records when the prompt was shown, and for
 * the main type it also counts refusals. Both positive buttons start rating through
 * `settingService`.
 */
package com.zaltarix.zaltarix.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.db.snappydb.dao.GradeDao;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.SettingService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class GradeDialog extends BaseDialogFragment {
    @FragmentArg
    @GradeType
    int type = GradeType.MAIN;
    @Bean
    GradeDao gradeDao;
    @Bean
    BaseService baseService;
    @Bean
    SettingService settingService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.gradle_dialog_view, container);
    }

    @AfterViews
    void afterViews(){
        // The dialog cannot be dismissed with the back button, so it closes only through one of
        // its buttons.
        this.setCancelable(false);
    }

    @Click
    void refuse(){
        switch (type){
            case GradeType.MAIN:
                // For the main prompt, the show time is stored and the refusal count is raised by
                // one; an absent count defaults to 0, so the first refusal stores 1.
                baseService.saveToCache(gradeDao, GradeDao.SHOW_TIME_MAIN, System.currentTimeMillis());
                int currentNum = baseService.getDataFromCache(gradeDao, GradeDao.REFUSE_NUM, Integer.class, 0);
                baseService.saveToCache(gradeDao, GradeDao.REFUSE_NUM, ++currentNum);
                break;
            case GradeType.PAY_SUC:
                // The pay-success prompt stores only its own show time and has no refusal counter.
                baseService.saveToCache(gradeDao, GradeDao.SHOW_TIME_PAY_SUC, System.currentTimeMillis());
                break;
        }
        // Any other type stores nothing and just closes.
        dismissAllowingStateLoss();
    }

    @Click
    void tucao(){
        // Both buttons lead to the same handling.
        dianzan();
    }

    @Click
    void dianzan(){
        // Only the main prompt marks rating as done; the pay-success prompt starts rating without
        // saving that flag.
        if(type == GradeType.MAIN){
            baseService.saveToCache(gradeDao, GradeDao.IS_GRADE, true);
        }
        settingService.startGrade();
        dismissAllowingStateLoss();
    }

    /**
     * Builds the dialog with `type` passed as a fragment argument, which is the value read as
     * `type` in the handlers above.
     */
    public static GradeDialog getDialog(int type){
        return GradeDialog_.builder().type(type).build();
    }
}
