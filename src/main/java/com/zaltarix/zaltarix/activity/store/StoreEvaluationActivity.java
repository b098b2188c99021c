/*
 * Lists a store's comments in pages of 10, with pull-to-refresh and load-more. getData records the
 * requested page in mNextRequestPage and asks storeService for it. Its onNext drops any response
 * for a different page, replaces the list on page 1 or appends otherwise, then advances the
 * counter. Refresh and load-more both go through getData and share that counter.
 */
package com.zaltarix.zaltarix.activity.store;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.store.StoreEvaluationAdapter;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreDetail;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.Subscriber;

@EActivity(R.layout.activity_store_evaluation)
public class StoreEvaluationActivity extends BaseActivity {

    @Extra
    String mStoreId;

    @Bean
    StoreService storeService;

    @ViewById
    TextView num;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById
    RecyclerView mRecyclerView;
    private StoreEvaluationAdapter mQuickAdapter;

    /**
     * The page the pending response must match; it moves up by one after each accepted response,
     * so the next load-more asks for the following page.
     */
    private int mNextRequestPage = 1;

    @AfterViews
    void afterViews() {
        initAdapter();
    }

    private void initAdapter() {
        mQuickAdapter = new StoreEvaluationAdapter();
        // Load-more requests whatever page the counter currently holds, while refresh always
        // restarts at page 1.
        mQuickAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), mRecyclerView);
        mQuickAdapter.openLoadAnimation(5);
        mQuickAdapter.setPreLoadNumber(5);
        mRecyclerView.setAdapter(mQuickAdapter);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        mQuickAdapter.setEnableLoadMore(true);
        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));
        getData(1);
    }


    private void getData(int nextPage) {
        if (nextPage == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        this.mNextRequestPage = nextPage;
        addSubscription(storeService.getStoreComments(mStoreId, nextPage, 10).subscribe(new Subscriber<StoreDetail>() {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                mQuickAdapter.loadMoreFail();
            }

            @Override
            public void onNext(StoreDetail storeDetail) {
                // A refresh made while a load-more is pending resets the counter to 1, so the late
                // response is discarded. For example, load-more sets 3 and refresh sets 1; the
                // page-3 response then sees 3 != 1 and returns.
                if (nextPage != mNextRequestPage)
                    return;
                if (null != storeDetail.getResult())
                    num.setText("(" + storeDetail.getResult().getAll_comments().getComment_count() + "条)");
                List<Store.AllComment.CommentsEntity> comments = storeDetail.getResult().getAll_comments().getComments();
                if (mNextRequestPage == 1) {
                    mQuickAdapter.setNewData(comments);
                    // A first page with fewer than 10 comments means no further pages exist, so
                    // load-more is ended straight away.
                    if (comments.size() < 10) {
                        mQuickAdapter.loadMoreEnd(true);
                        ListUtils.isEmpty(comments);
                    }
                } else {
                    mQuickAdapter.addData(comments);
                    // Later pages end load-more once the list reaches the total count. For
                    // example, with 25 comments in all, page 3 adds 5 and 25 >= 25.
                    if (mQuickAdapter.getData().size() >= storeDetail.getResult().getAll_comments().getComment_count()) {
                        mQuickAdapter.loadMoreEnd(true);
                    }
                }
                mNextRequestPage++;
                mQuickAdapter.loadMoreComplete();
            }
        }));
    }


    public static void startActivity(Context context, String storeId) {
        StoreEvaluationActivity_.intent(context).mStoreId(storeId).start();
    }
}
