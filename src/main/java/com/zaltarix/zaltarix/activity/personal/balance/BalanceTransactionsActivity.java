/*
 * Shows the balance's transaction history in a pull-to-refresh list. afterViews gives the adapter
 * a loader that fetches one page, appends its transactions and passes the total to the list to
 * decide whether more pages exist. It then attaches the adapter and the empty view and starts the
 * first refresh. Each row reuses the DepositItem view.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.base.PullListAdapter;
import com.zaltarix.zaltarix.adapter.deposit.DepositItem;
import com.zaltarix.zaltarix.adapter.deposit.DepositItem_;
import com.zaltarix.zaltarix.model.BalanceTransactionsEntity;
import com.zaltarix.zaltarix.model.Deposit;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.widget.PullListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The balance's transactions (members/transactions.json), page by page, in the rows of the
 * shared-deposit list.
 */
@EActivity(R.layout.activity_balance_transactions)
public class BalanceTransactionsActivity extends BaseActivity {

    @ViewById
    PullListView list_view;

    @ViewById
    View empty;

    private final TransactionsAdapter adapter = new TransactionsAdapter();

    @AfterViews
    void afterViews() {
        // Runs for each page the adapter asks for; page and pageSize come from the adapter, and
        // callback reports back to it.
        adapter.setLoadDataListListener((page, pageSize, callback) -> BaseService.apiService.getBalanceTransactions(null, page, pageSize)
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<BalanceTransactionsEntity>() {
                    @Override
                    public void onNext(BalanceTransactionsEntity entity) {
                        // Called first on every response so the pull indicator stops whatever the
                        // payload holds.
                        list_view.complete();
                        if (entity.getResult() == null) {
                            // A response without a result adds nothing and counts as success.
                            callback.onSuccess();
                            return;
                        }
                        adapter.add(entity.getResult().getTransactions());
                        // The total count lets the list decide whether another page can be
                        // requested.
                        list_view.hasMoreData(entity.getResult().getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailure();
                        list_view.complete();
                    }
                }));
        // The adapter and empty view are attached before performRefresh, so the first page loads
        // into a list that can show it or fall back to the empty view.
        list_view.setAdapter(adapter);
        list_view.setEmptyView(empty);
        list_view.performRefresh();
    }

    class TransactionsAdapter extends PullListAdapter<Deposit.ResultEntity.TransactionsEntity> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are cast back to DepositItem, which holds because this adapter only
            // ever builds DepositItems.
            DepositItem item = convertView == null ? DepositItem_.build(BalanceTransactionsActivity.this) : (DepositItem) convertView;
            item.bind(getItem(position));
            return item;
        }
    }
}
