/*
 * Shows a pull-to-refresh list of Info messages that is filled through EventBus events, not return
 * values. The load methods only ask InfoService for data, and the Info handler merges each result
 * into the adapter according to its event number. A logged-out user instead sees one cached
 * default entry, marked by isLoadDefaultData, so the next real result replaces it rather than
 * mixing with it. A banner counts new messages and slides out on scroll or tap. ClipboradTxt
 * events open one reused popup that copies their text.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.adapter.main.InfoAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao;
import com.zaltarix.zaltarix.model.ClipboradTxt;
import com.zaltarix.zaltarix.model.DefaultInfo;
import com.zaltarix.zaltarix.model.Info;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.InfoService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.PullListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.info_fragment)
public class InfoFragment extends BaseV4Fragment {
    @Bean
    InfoAdapter adapter;
    @Bean
    LoginService loginService;
    @Bean
    InfoService infoService;
    @Bean
    InfoDao infoDao;
    @Bean
    BaseService baseService;
    @ViewById
    TextView unreadTip;
    @ViewById
    public PullListView listView;
    /**
     * True while the adapter holds only the cached default entry; any non-empty Info event clears
     * it, and that event then replaces the list instead of adding to it.
     */
    boolean isLoadDefaultData = false;
    boolean hasLoadedOnce = false;//fragment已经加载过
    /**
     * Created on the first ClipboradTxt event and reused for every later one.
     */
    PopupWindow clipboardPw;
    // text copied by the clipboard popup, updated on every event
    CharSequence clipboardContent;
    /**
     * Size of the last event-2 batch that raised the banner; unreadTip() uses it to compute its
     * scroll target.
     */
    int unreadCount = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible it asks for the unread count and reruns
        // initViews, so the adapter, listeners and first load are set up again on each visit, not
        // once.
        if (isVisibleToUser) {
            addSubscription(infoService.getUnread());
            initViews();
        }
    }

    @AfterViews
    void afterViews() {
        setUserVisibleHint(true);
    }

    void initViews() {
        listView.setAdapter(adapter);
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        listView.setOnRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        listView.setNoMore();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An item whose showLayout1 flag is set slides the banner out when it becomes the
                // first visible row; clearing the flag makes this happen once per item.
                if (adapter.getItem(firstVisibleItem) != null && adapter.getItem(firstVisibleItem).isShowLayout1()) {
                    adapter.getItem(firstVisibleItem).setShowLayout1(false);
                    YoYo.with(Techniques.SlideOutRight).duration(700).playOn(unreadTip);
                }
            }
        });
        // Logged-in users start from the cache; otherwise the cached placeholder is shown and
        // pull-to-refresh is disabled.
        if (loginService.isLogin()) {
            loadData(true);
        } else {
            loadDefaultData();
        }
    }

    /**
     * With getCache false, this requests more items using the created_at of the adapter's first
     * row as the cursor; an empty list falls back to the current time in the year-to-second
     * format. Results arrive later through onEventMainThread(Info).
     */
    public void loadData(boolean getCache) {
        if (getCache) {
            infoService.getCache();
        } else {
            List<Info.ResultEntity> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                addSubscription(infoService.getMore(data.get(0).getCreated_at()));
            } else {
                addSubscription(infoService.getMore(TimeUtils.dfYearMonthDayHourMinuteSecond.format(new Date())));
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(Info info) {
        // Event 0 replaces the whole list and then requests the unread count; event 1 prepends and
        // event 2 appends, except while the placeholder shows, where both replace it.
        if (info.getResult() != null && info.getResult().size() > 0) {
            if (info.getEventNumber() == 0) {
                adapter.replaceAll(info.getResult());
                listView.setSelection(listView.getBottom());
                addSubscription(infoService.getUnread());
            } else if (1 == info.getEventNumber()) {
                if (isLoadDefaultData) {
                    adapter.replaceAll(info.getResult());
                    listView.setSelection(listView.getBottom());
                } else {
                    adapter.getData().addAll(0, info.getResult());
                    adapter.notifyDataSetChanged();
                    // Selects the row that was first before the prepend, so the view stays put:
                    // prepending 10 items selects position 10, the old first row.
                    listView.setSelection(info.getResult().size());
                }
            } else if (2 == info.getEventNumber()) {
                if (isLoadDefaultData) {
                    adapter.replaceAll(info.getResult());
                } else {
                    adapter.addAll(info.getResult());
                }
                // Only batches of three or more raise the banner, e.g. 5 new items set unreadCount
                // to 5 and the text to "5条新消息".
                if (info.getResult().size() > 2) {
                    unreadCount = info.getResult().size();
                    unreadTip.setText(info.getResult().size() + "条新消息");
                    unreadTip.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideInRight).duration(700).playOn(unreadTip);
                }
                listView.setSelection(listView.getBottom());
            }
            isLoadDefaultData = false;
        } else {//没有更多数据
            // An empty event-1 result shows a "no more data" toast; an empty event-0 result falls
            // back to fetching with the current time, as loadData does for an empty list.
            if (1 == info.getEventNumber()) {
                ToastUtils.showShort("没有更多数据");
            } else if (info.getEventNumber() == 0) {
                addSubscription(infoService.getMore(TimeUtils.dfYearMonthDayHourMinuteSecond.format(new Date())));
            }
        }
        // Runs for every Info event, empty or not, so refreshing is re-enabled and the pull header
        // always finishes.
        listView.setCanRefresh(true);
        listView.complete();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(final ClipboradTxt clipboradTxt) {
        clipboardContent = clipboradTxt.getContent();
        if (clipboardPw == null) {
            View v = getLayoutInflater().inflate(R.layout.popupwindow_clipborad, null);
            v.findViewById(R.id.tv_clipborad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, clipboardContent));
                    clipboardPw.dismiss();
                }
            });
            clipboardPw = new PopupWindow(getContext());
            clipboardPw.setContentView(v);
            clipboardPw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            clipboardPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            clipboardPw.setOutsideTouchable(true);
            clipboardPw.setBackgroundDrawable(null);
            clipboardPw.setFocusable(true);
        }

        // Gravity 0 places the popup at the event's x and y in the window of this fragment's view.
        clipboardPw.showAtLocation(getView(), 0, clipboradTxt.getX(), clipboradTxt.getY());
    }

    /**
     * Reads the default entry stored under the key INFO_DEFAULT and shows it as a one-row list;
     * with nothing cached the adapter keeps its rows, but refresh stays disabled either way.
     */
    public void loadDefaultData() {
        listView.setCanRefresh(false);
        DefaultInfo pd = baseService.getDataFromCache(infoDao, "INFO_DEFAULT", DefaultInfo.class);
        if (pd != null && pd.getResult() != null) {
            List<Info.ResultEntity> resultEntities = new ArrayList<>();
            resultEntities.add(pd.getResult());
            adapter.replaceAll(resultEntities);
            isLoadDefaultData = true;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(User user) {
        // Only a non-null, successful User event triggers a cache load; a failed one leaves the
        // list as is.
        if (user == null || !user.isSuccess()) return;
        loadData(true);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(PersonalCenter p) {
        // Switches back to the cached default entry and hides the banner.
        loadDefaultData();
        YoYo.with(Techniques.SlideOutRight).duration(700).playOn(unreadTip);
    }

    @Click
    void unreadTip() {
        YoYo.with(Techniques.SlideOutRight).duration(700).playOn(unreadTip);
        // The target is adapter size minus the unread batch plus one, e.g. 20 rows with 5 unread
        // scroll to position 16.
        listView.smoothScrollToPosition(adapter.getCount() - unreadCount + 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
