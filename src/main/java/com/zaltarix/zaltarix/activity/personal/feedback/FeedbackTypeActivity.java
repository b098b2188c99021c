/*
 * Lists the feedback types loaded from base data and opens the feedback form for the type that is
 * tapped. A progress dialog is shown while the data loads, and initBaseData fills the adapter with
 * the type map's entries.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.personal.FeedbackTypeAdapter;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.service.BaseDataService;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_feedback_type)
public class FeedbackTypeActivity extends BaseActivity {

    @ViewById
    ListView list;

    @Bean
    FeedbackTypeAdapter feedbackTypeAdapter;

    @Bean
    BaseDataService baseDataService;

    @AfterViews
    void afterViews() {
        list.setAdapter(feedbackTypeAdapter);
        showProgressDialog();
        // The callback is initBaseData, which dismisses the dialog opened just above.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    @ItemClick
    void listItemClicked(Map.Entry<String, Integer> feedbackType) {
        // The entry's key becomes the feedbackCode; its Integer value is not used here.
        FeedbackActivity.startActivity(activity, feedbackType.getKey());
    }

    public void initBaseData(BaseData baseData) {
        dismissProgressDialog();
        // The dialog is dismissed first so it cannot remain when the result or type map is null;
        // in that case the list stays empty.
        if (baseData.getResult() == null || baseData.getResult().getFeedbackType() == null) {
            return;
        }
        feedbackTypeAdapter.replaceAll(baseData.getResult().getFeedbackType().entrySet());
    }
}
