/*
 * Loads the base data and takes the agreement's help-centre id from it. It then fetches that
 * help-centre entry and renders its HTML content in the WebView. AutoDispose ties the chain to
 * this activity's lifecycle, so a response that comes after the screen ends is dropped.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.text.TextUtils;
import android.webkit.WebView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.HelpCenter;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/** The easy-rent agreement: the help-centre page that the base data's easy_zu_xieyi_id names. */
@EActivity(R.layout.activity_easy_rent_agreement)
public class EasyRentAgreementActivity extends BaseActivity {
    @ViewById
    WebView agreement_wv;

    @Bean
    BaseDataService baseDataService;

    @AfterViews
    void afterViews() {
        // Base data without a result or with an empty id is filtered out. The page then stays
        // blank and no help-centre request is made.
        baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> baseData.getResult() != null && !TextUtils.isEmpty(baseData.getResult().getEasy_zu_xieyi_id()))
                .flatMap(baseData -> BaseService.apiService.getHelpCenter(baseData.getResult().getEasy_zu_xieyi_id()))
                .compose(RxUtils.transformer())
                .as(AutoDispose.<HelpCenter>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseRx2Observer<HelpCenter>(this, true) {
                    @Override
                    public void onNext(HelpCenter helpCenter) {
                        if (helpCenter.getResult() != null) {
                            // With a null base URL, the WebView gives the page about:blank as its
                            // origin.
                            agreement_wv.loadDataWithBaseURL(null, helpCenter.getResult().getContent(), "text/html", "utf-8", null);
                        }
                    }
                });
    }
}
