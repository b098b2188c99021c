/*
 * Loads page 1 on create and the next page each time the adapter asks for more. Each response
 * replaces the list on page 1 or appends to it, then marks loading as ended or able to continue.
 * The page field records the last page that arrived.
 */
package com.zaltarix.zaltarix.activity.personal.recommend;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.personal.RecommendRecordsAdapter;
import com.zaltarix.zaltarix.model.RecommendRecord;
import com.zaltarix.zaltarix.service.RecommendPrizeService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import java.util.ArrayList;
import java.util.List;

/** The friends the member has invited, ten a page; a waiting friend can be reminded from its row. */
public class RecommendRecordActivity extends BaseActivity {
    private static final int PER_PAGE = 10;
    private RecommendRecordsAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_record);
        initToolbar();
        RecyclerView recyclerView = findViewById(R.id.rv_recommend_records);
        adapter = new RecommendRecordsAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // page moves only in onNext, so a page that failed to arrive is requested again next time
        // instead of being skipped.
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        load(1);
    }

    private void load(int page) {
        RecommendPrizeService_.getInstance_(this).getRecommendRecords(this, null, page)
                .subscribe(new BaseRx2Observer<RecommendRecord>() {
                    @Override
                    public void onNext(RecommendRecord record) {
                        // The parameter shadows the field, hence the explicit outer reference.
                        RecommendRecordActivity.this.page = page;
                        List<RecommendRecord.ResultBean.RecordsBean> records = record.getResult() == null
                                || record.getResult().getRecords() == null ? new ArrayList<>() : record.getResult().getRecords();
                        if (page == 1) adapter.setNewData(records);
                        else adapter.addData(records);
                        if (page == 1 && records.isEmpty()) toast("暂无推荐记录");
                        // A short page means no more: 7 records end loading, while 10 leave it
                        // open even if the next page turns out empty.
                        if (records.size() < PER_PAGE) adapter.loadMoreEnd(true);
                        else adapter.loadMoreComplete();
                    }
                });
    }
}
