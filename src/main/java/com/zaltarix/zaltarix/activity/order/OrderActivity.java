/*
 * Shows the member's orders as a paged list. onResume restarts at page 1 and getData() requests
 * PAGE_SIZE orders per page. The scroll listener asks for the next page whenever the list cannot
 * scroll further down. The fields loading and lastPage form a shared guard: getData() does nothing
 * while a request is running or after a short page arrives, and the observer clears loading on
 * completion or error. The first page replaces the list, later pages append to it, and the empty
 * text shows only when no orders are held.
 */
package com.zaltarix.zaltarix.activity.order;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.Order;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.umeng.CountEvent;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/** The member's orders, newest first, a page at a time; a row opens the order. */
@SuppressLint("Registered")
@EActivity(R.layout.activity_order)
public class OrderActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    TextView empty_tv;
    @Bean
    OrderService orderService;
    @Bean
    CountEvent countEvent;

    /**
     * Backs the adapter directly; notifyDataSetChanged after each page keeps the adapter in step
     * with this list.
     */
    private final List<Order.ResultEntity.OrdersEntity> orders = new ArrayList<>();
    private int page = 1;
    private boolean loading, lastPage;

    @AfterViews
    void afterViews() {
        countEvent.orderList();
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        recyclerView.setAdapter(new CommonAdapter<Order.ResultEntity.OrdersEntity>(this, R.layout.item_order, orders) {
            @Override
            protected void convert(ViewHolder holder, Order.ResultEntity.OrdersEntity order, int position) {
                // Car and store names fall back to empty text when the order has no car category
                // or no store.
                holder.setText(R.id.order_no_tv, "订单号：" + order.getOrder_no())
                        .setText(R.id.status_tv, order.getFront_order_status())
                        .setText(R.id.car_tv, order.getCar_category() == null ? "" : order.getCar_category().getCategory_name())
                        .setText(R.id.store_tv, order.getStore() == null ? "" : order.getStore().getName())
                        .setText(R.id.time_tv, order.getExpected_take_at() + " - " + order.getExpected_return_at())
                        .setText(R.id.price_tv, "¥" + NumberUtils.trimNumber(order.getTotal_price()));
                holder.itemView.setOnClickListener(v -> ShowOrderDetailActivity.actionStart(OrderActivity.this, order.getId()));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Fires on every scroll event at the bottom, so repeated calls are expected and
                // are filtered by the guard in getData().
                if (!view.canScrollVertically(1)) getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here reloads from the first page each time the screen comes back to the front;
        // if a request is still running, loading is true and this reload returns early.
        page = 1;
        lastPage = false;
        getData();
    }

    private void getData() {
        if (loading || lastPage) return;
        loading = true;
        // Captured so the response is handled for the page it asked for, since page only changes
        // once that response arrives.
        final int requested = page;
        orderService.getOrder(this, null, requested, PAGE_SIZE).subscribe(new BaseRx2Observer<Order>(this, requested == 1) {
            @Override
            public void onNext(Order order) {
                List<Order.ResultEntity.OrdersEntity> list = order.getResult() == null ? null : order.getResult().getOrders();
                if (requested == 1) orders.clear();
                if (ListUtils.isNotEmpty(list)) orders.addAll(list);
                // A page shorter than PAGE_SIZE ends paging. For example, 10 orders leave lastPage
                // false and move page from 1 to 2; a following page of 4 sets lastPage, and later
                // calls stop at the guard.
                lastPage = ListUtils.getSize(list) < PAGE_SIZE;
                page = requested + 1;
                recyclerView.getAdapter().notifyDataSetChanged();
                // Checked after merging, so a later page that comes back empty still keeps the
                // orders already shown.
                empty_tv.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                super.onError(e);
            }

            @Override
            public void onComplete() {
                loading = false;
                super.onComplete();
            }
        });
    }
}
