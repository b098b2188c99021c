/*
 * Shows a paged, pull-to-refresh list of hitchhiking rides, filtered by pick-up city, return city
 * and pick-up date. afterViews builds the adapter and calls getData(1), and the load-more
 * callback, the swipe gesture and every filter change all lead back into getData. getData fetches
 * pages of 10 and either replaces or appends the adapter's rows. The three nullable filter fields
 * are read on every request, while mNextRequestPage and mRequestSeq track paging and which
 * response is current. Filter choices made in other screens arrive as bus events on the main
 * thread, and the menu's follow entry is gated by a login check.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity;
import com.zaltarix.zaltarix.adapter.hitchhiking.HitchhikingAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.event.FinishSelectDateOne;
import com.zaltarix.zaltarix.event.HitchhikingListReturnCityEvent;
import com.zaltarix.zaltarix.event.HitchhikingListReturnStoreEvent;
import com.zaltarix.zaltarix.event.HitchhikingListTakeCityEvent;
import com.zaltarix.zaltarix.model.HitchhikingList;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CommonService;
import com.zaltarix.zaltarix.service.HitchhikingService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.BaseRxSubscriber;
import com.zaltarix.zaltarix.utils.LoginCarrier;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_hitchhiking)
public class HitchhikingActivity extends BaseActivity {

    @ViewById
    RecyclerView mRecyclerView;

    @ViewById
    TextView take_city_tv;

    @ViewById
    TextView return_city_tv;

    @ViewById
    TextView take_date_tv;

    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;

    @Bean
    BaseService baseService;

    @Bean
    HitchhikingService hitchhikingService;

    @Bean
    CommonService comService;

    @Bean
    UserDao userDao;

    @Bean
    LoginService loginService;


    /**
     * Created in afterViews and holds the rows gathered across pages; getData and the event
     * handlers dereference it, so they rely on afterViews having run first.
     */
    private HitchhikingAdapter mQuickAdapter;

    /**
     * 取车城市Id
     */
    private String mTakeCityId = null;

    /**
     * 还车城市Id
     */
    private String mReturnCityId = null;

    /**
     * 搜索时间字符串
     */
    private String mSearchDateStr = null;

    /**
     * 当前请求的页
     */
    private int mNextRequestPage = 1;

    /**
     * 最近一次请求的序号
     */
    private int mRequestSeq = 0;

    @AfterViews
    void afterViews() {

        mQuickAdapter = new HitchhikingAdapter();
        // Load-more asks for mNextRequestPage, which a successful response has already moved past
        // the page it showed; after page 1 succeeds it is 2.
        mQuickAdapter.setOnLoadMoreListener(() -> {
            getData(mNextRequestPage);
        }, mRecyclerView);
        mQuickAdapter.openLoadAnimation(5);
        mQuickAdapter.setPreLoadNumber(5);
        mRecyclerView.setAdapter(mQuickAdapter);

        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this));

        mQuickAdapter.setEnableLoadMore(true);

        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        mQuickAdapter.setEmptyView(view);

        // A swipe always restarts from page 1 with the current filters, replacing the list rather
        // than appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getData(1);
        });
        getData(1);
    }


    /**
     * 获得数据列表
     *
     * @param firstLoadPage 请求的页
     */
    private void getData(int firstLoadPage) {

        // Only page-1 loads turn on the swipe indicator; load-more requests leave it alone.
        if (firstLoadPage == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }


        // Set before the request, so that a refresh or filter change reaches the page-1 branch in
        // call and uses setNewData.
        mNextRequestPage = firstLoadPage;
        // Each call takes a new sequence number, and call drops any response whose number is no
        // longer the latest, so a slow earlier reply cannot overwrite results for newer filters.
        final int requestSeq = ++mRequestSeq;
        // The page size 10 is also the threshold checked in call; null filter fields are passed
        // through unchanged.
        addSubscription(hitchhikingService.getHitchhikingList(firstLoadPage, 10, mTakeCityId, mReturnCityId,
                mSearchDateStr)
                .subscribe(new BaseRxSubscriber<HitchhikingList>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        swipeRefreshLayout.setRefreshing(false);
                        // call never runs on error, so mNextRequestPage is not advanced and the
                        // next load-more asks for the same page again.
                        mQuickAdapter.loadMoreFail();
                    }

                    @Override
                    public void call(HitchhikingList o) {

                        // For example, if filters change twice quickly, the reply to request 1
                        // arrives when mRequestSeq is 2 and is ignored.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }

                        List<HitchhikingList.ResultEntity.FreeRidesEntity> newOrderList = o.getResult().getFree_rides();

                        if (mNextRequestPage == 1) {
                            mQuickAdapter.setNewData(newOrderList);

                            // A first page shorter than the page size means there is nothing more;
                            // 7 rows ends load-more at once.
                            if (newOrderList.size() < 10) {
                                // 第一页，而且比较少
                                mQuickAdapter.loadMoreEnd(true);

                            }

                        } else {
                            mQuickAdapter.addData(newOrderList);

                            // Later pages stop once the held count reaches the server total: with
                            // 20 rows held, a total of 25 and 5 new rows, 25 >= 25 ends loading.
                            if (mQuickAdapter.getData().size() >= o.getResult().getTotal()) {

                                mQuickAdapter.loadMoreEnd(true);
                            }
                        }

                        // Advanced only on success, so the next load-more requests the following
                        // page.
                        mNextRequestPage++;

                        mQuickAdapter.loadMoreComplete();

                    }
                }));


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hitchhiking_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 检测登录
     */
    public boolean checkLogin(Intent intent) {

        // When not logged in, the target intent is cached in userDao under LOGIN_CARRIER, wrapped
        // in a LoginCarrier, before the login screen opens; the false return keeps the caller from
        // starting the intent itself.
        boolean isLogin = loginService.isLogin();
        if (!isLogin) {

            baseService.saveToCache(userDao, userDao.LOGIN_CARRIER, new LoginCarrier(
                    "intent", intent
            ));
            LoginActivity.startActivityForLoginCarrier(activity);
            ToastUtils.showShort(R.string.comLoginFirst);
        }
        return isLogin;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the follow entry is handled here; every item still goes to super, whose result is
        // returned.
        if (item.getItemId() == R.id.action_my_follow) {
            Intent intent = new Intent(activity, HitchhikingFollowActivity_.class);
            if (checkLogin(intent)) {
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Click
    void take_city_fl() {
        SelectCityActivity.startActivity(activity, 4);
    }

    /**
     * Each filter event stores the new id, shows its label and reloads from page 1, so one list
     * never mixes results from different filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HitchhikingListTakeCityEvent event) {
        mTakeCityId = event.getCity().getId();
        take_city_tv.setText(event.getCity().getArea());
        getData(1);
    }

    @Click
    void return_city_fl() {
        SelectCityActivity.startActivity(activity, 5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HitchhikingListReturnCityEvent event) {
        mReturnCityId = event.getCity().getId();
        return_city_tv.setText(event.getCity().getArea());
        getData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HitchhikingListReturnStoreEvent event) {
        // A chosen store sets the return filter to the store's city id, while the label shows the
        // store's name.
        mReturnCityId = event.getStore().getCity_id();
        return_city_tv.setText(event.getStore().getName());
        getData(1);
    }

    @Click
    void take_date_fl() {
        SelectDateActivity.startActivity(activity, 3, mSearchDateStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateOne event) {

        // The date is kept as a formatted string, so one value feeds the request, the label and
        // the date screen when it is reopened.
        mSearchDateStr = TimeUtils.dfYearMonthDay.format(event.getSelectCal().getTime());
        take_date_tv.setText(mSearchDateStr);
        getData(1);
    }

    @Click
    void reset_tv() {
        // Clears all three filters to null and restores the placeholder labels before a single
        // reload.
        mTakeCityId = null;
        take_city_tv.setText("取车城市");
        mReturnCityId = null;
        return_city_tv.setText("还车城市");
        mSearchDateStr = null;
        take_date_tv.setText("取车时间");
        getData(1);
    }
}
