/*
 * Fetches a list of orders, groups them under month headers in a RecyclerView, and lets the user
 * tick orders to submit for an invoice. onCreate requests the list and hands the result to
 * generateData, which builds header and order sections, attaches the adapter and only then
 * installs the row click listener. Row clicks and onClickSelectAll both change the check flags on
 * the orders and keep check_count and total_amount in step, and setNote displays those two
 * counters. onClickSubmit reads the check flags back from orders to build the id string passed to
 * the invoice screen.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.invoice.InvoiceOrderListAdapter;
import com.zaltarix.zaltarix.databinding.ActivityInvoiceOrderListBinding;
import com.zaltarix.zaltarix.model.InvoiceOrderListEntity;
import com.zaltarix.zaltarix.model.InvoiceOrderListSection;
import com.zaltarix.zaltarix.service.InvoicesService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class InvoiceOrderListActivity extends BaseActivity {

    private ActivityInvoiceOrderListBinding binding;
    private InvoiceOrderListAdapter adapter;
    /**
     * Number of orders currently ticked; row clicks raise and lower it by one and onClickSelectAll
     * recounts it from zero.
     */
    private int check_count = 0;
    /**
     * Starts at -1 so it cannot equal check_count before the first select-all; after a select-all
     * it holds how many orders that tap ticked, and onClickSelectAll compares it with check_count
     * to choose between clearing and selecting.
     */
    private int can_issue_count = -1;
    /**
     * Running sum of ticked amounts, adjusted on each tick or untick and rebuilt from zero by
     * onClickSelectAll.
     */
    private float total_amount = 0;
    /**
     * Holds the fetched orders and is read by countIssuable and onClickSubmit; it stays null until
     * a non-empty result arrives, which onClickSelectAll checks for.
     */
    private List<InvoiceOrderListEntity.ResultEntity.OrdersEntity> orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_order_list);

        initToolbar();

        // The list only exists after this request emits; onNext passes the result to generateData.
        InvoicesService_.getInstance_(activity).getInvoiceOrderList(this)
                .subscribe(new BaseRx2Observer<InvoiceOrderListEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceOrderListEntity baseEntity) {
                        generateData(baseEntity.getResult());
                    }
                });
    }

    private void generateData(InvoiceOrderListEntity.ResultEntity result) {
        // A null result or an empty order list shows the empty text instead of the list and leaves
        // adapter and orders unassigned.
        if (result == null || ListUtils.isEmpty(result.getOrders())) {
            binding.emptyTv.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.emptyTv.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        List<InvoiceOrderListSection> data = new ArrayList<>();
        String month_string_before = null;
        orders = result.getOrders();
        for (InvoiceOrderListEntity.ResultEntity.OrdersEntity entity : orders) {
            // The first seven characters of take_at are the month key; a take_at shorter than that
            // makes substring throw.
            String month_string = entity.getTake_at().substring(0, 7);
            // A header is added whenever the key differs from the previous order's, so grouping
            // relies on orders arriving sorted by month: keys A, A, B, A give headers before the
            // first A, before B and again before the last A, seven entries in all.
            if (!month_string.equals(month_string_before)) {
                try {
                    data.add(new InvoiceOrderListSection(true, TimeUtils.dfYearMonthCh1.format(TimeUtils.dfYearMonth.parse(month_string))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                month_string_before = month_string;
            }
            data.add(new InvoiceOrderListSection(entity));
        }
        adapter = new InvoiceOrderListAdapter(data);
        // A decoration is added on every call; generateData runs once per fetch made in onCreate.
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        // Must follow the adapter assignment above, because setOnClickListenter dereferences
        // adapter.
        setOnClickListenter();
    }

    private void setOnClickListenter() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                InvoiceOrderListSection item = (InvoiceOrderListSection) adapter1.getItem(position);
                // Header rows cannot be ticked.
                if (item.isHeader) return;
                InvoiceOrderListEntity.ResultEntity.OrdersEntity ordersEntity = item.t;
                // Orders that cannot be issued are never ticked; the user sees the order's own
                // notice instead.
                if (!ordersEntity.isCan_issue()) {
                    toast(ordersEntity.getIssue_notice());
                    return;
                }
                // The tapped row's views are updated directly rather than through the adapter, and
                // the amount is parsed from the row's price text, so that text must be a plain
                // float.
                ImageView check_iv = (ImageView) view.findViewById(R.id.check_iv);
                TextView price_tv = (TextView) view.findViewById(R.id.price_tv);
                ordersEntity.setCheck(!ordersEntity.isCheck());
                if (ordersEntity.isCheck()) {
                    check_iv.setImageResource(R.drawable.btn_checked);
                    check_count++;
                    total_amount += Float.parseFloat(price_tv.getText().toString());
                    // The select-all icon turns on only when every issuable order is ticked.
                    if (check_count == countIssuable()) {
                        binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
                    }
                } else {
                    check_iv.setImageResource(R.drawable.btn_uncheck);
                    check_count--;
                    total_amount -= Float.parseFloat(price_tv.getText().toString());
                    // Any untick means not every order is ticked, so the select-all icon is
                    // cleared without a check.
                    binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_uncheck, 0, 0, 0);
                }
                setNote();
            }
        });
    }

    /**
     * Recounts issuable orders over the whole list on every tick instead of caching the number.
     */
    private int countIssuable() {
        int count = 0;
        for (InvoiceOrderListEntity.ResultEntity.OrdersEntity entity : orders) {
            if (entity.isCan_issue()) count++;
        }
        return count;
    }

    /**
     * MessageFormat formats numbers with the default locale's grouping, so a total of 1234.5 shows
     * as "1,234.5元" in an English-style locale, and an empty selection shows "0个" and "0元".
     */
    private void setNote() {
        binding.orderCountTv.setText(MessageFormat.format("{0}个", check_count));
        binding.totalAmountTv.setText(MessageFormat.format("{0}元", total_amount));
    }

    public void onClickSelectAll(View view) {
        // Nothing can be selected before data has loaded.
        if (orders == null) return;
        total_amount = 0;
        int size = adapter.getItemCount();
        // Equal counts are taken to mean everything is ticked, so this tap clears all; otherwise
        // every issuable order is ticked. Since can_issue_count starts at -1, the first tap always
        // selects.
        if (can_issue_count == check_count) {
            check_count = 0;
            for (int i = 0; i < size; i++) {
                InvoiceOrderListSection item = adapter.getItem(i);
                if (!item.isHeader) {
                    item.t.setCheck(false);
                }
            }
            binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_uncheck, 0, 0, 0);
        } else {
            check_count = 0;
            for (int i = 0; i < size; i++) {
                InvoiceOrderListSection item = adapter.getItem(i);
                if (!item.isHeader) {
                    InvoiceOrderListEntity.ResultEntity.OrdersEntity t = item.t;
                    if (t.isCan_issue()) {
                        check_count++;
                        // Here the amount comes from the entity's amount string, while row clicks
                        // parse the row's price text.
                        total_amount += Float.parseFloat(t.getAmount());
                        t.setCheck(true);
                    }
                }
            }
            // Remembered so that the next tap, if nothing was unticked in between, takes the
            // clearing branch.
            can_issue_count = check_count;
            binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
        }
        // Only entity flags changed above, so the adapter must rebind the rows for the check icons
        // to match.
        adapter.notifyDataSetChanged();
        setNote();
    }

    public void onClickSubmit(View view) {
        if (check_count == 0) {
            toast("暂无被选中订单");
            return;
        }
        // Ids are joined with a trailing comma, e.g. ticked orders 12 and 15 give "12,15,", and
        // the string goes to the invoice screen as its order_ids extra.
        StringBuilder order_ids = new StringBuilder();
        for (InvoiceOrderListEntity.ResultEntity.OrdersEntity entity : orders) {
            if (entity.isCheck()) {
                order_ids.append(entity.getOrder_id()).append(",");
            }
        }
        InvoiceActivity_.intent(this).order_ids(order_ids.toString()).start();
    }

}
