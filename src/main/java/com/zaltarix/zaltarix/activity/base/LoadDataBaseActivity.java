/*
 * Base for list screens that page through remote data. A subclass sets listView, implements
 * loadData and calls setupListView, which starts a first refresh. Pull-to-refresh resets page and
 * totalCount and reloads page 1, while get-more loads the next page. The subclass updates
 * totalCount from responses and calls checkNoMore to stop paging. Page analytics start in onResume
 * and end in onPause.
 */
package com.zaltarix.zaltarix.activity.base;

import com.umeng.analytics.MobclickAgent;
import com.zaltarix.zaltarix.widget.OnGetMoreListener;
import com.zaltarix.zaltarix.widget.OnRefreshListener;
import com.zaltarix.zaltarix.widget.PullListView;

public abstract class LoadDataBaseActivity extends BaseActivity {

    public PullListView listView;


    protected abstract void loadData(int page);

    protected int totalCount = 0;

    protected int page = 1;

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }


    protected void setupListView() {
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);

        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                totalCount = 0;

                listView.resetNoMore();
                loadData(page);
            };
        });

        listView.setOnGetMoreListener(new OnGetMoreListener() {
            @Override
            public void onGetMore() {
                // The pre-increment means page already names the requested page when loadData
                // runs, and checkNoMore relies on that value.
                loadData(++page);
            }

        });

        listView.autoRefresh();
    }

    // each page holds 10 items
    protected void checkNoMore() {
        // With page 3 and totalCount 25, 30 >= 25, so the footer shows no more; while totalCount
        // is still 0 this holds on any page.
        if (page * 10 >= totalCount) {
            listView.showNoMore();
        }
    }

}
