/*
 * Shows the orders that have refunds as a list that loads page by page, one card per order with
 * its order and deposit refund lines. onCreate sets the layout and builds the adapter, then
 * requests page 1. The adapter's load-more callback calls getData again, and each non-empty reply
 * adds rows and advances the shared page counter. Tapping an order number opens that order's
 * detail, and tapping any refund line opens RefundDetailActivity for the whole order.
 */
package com.zaltarix.zaltarix.activity.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.order.ShowOrderDetailActivity;
import com.zaltarix.zaltarix.databinding.ActivityRefundBinding;
import com.zaltarix.zaltarix.model.RefundEntity;
import com.zaltarix.zaltarix.service.RefundService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity {

    private ActivityRefundBinding binding;
    /**
     * Created in initAdapter and used by getData's callback, so initAdapter has to run before the
     * first getData.
     */
    private RefundAdapter mQuickAdapter;

    /**
     * Binds one order per item_refund card; it is static, so it reaches a context only through the
     * adapter's mContext.
     */
    private static class RefundAdapter extends BaseQuickAdapter<RefundEntity.ResultEntity.OrdersEntity, BaseViewHolder> {

        RefundAdapter() {
            super(R.layout.item_refund);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RefundEntity.ResultEntity.OrdersEntity item) {
            // The period is the expected take time and expected return time, each shown as
            // received, joined by " - ".
            helper.setText(R.id.orderNoTv, "订单号："+item.getOrder_no())
                    .setText(R.id.storeNameTv, item.getStore_name())
                    .setText(R.id.periodTv, item.getExpected_take_at() + " - "+ item.getExpected_return_at());
            SimpleDraweeView carImage = helper.getView(R.id.carImage);
            // When car_category is null, the image and the car description are cleared.
            RefundEntity.ResultEntity.OrdersEntity.CarCategoryEntity car_category = item.getCar_category();
            if (car_category != null) {
                carImage.setImageURI(car_category.getPreview_new_image_url());
                helper.setText(R.id.carDescTv, car_category.getBrand()+car_category.getCategory_name());
            } else {
                // Cards are reused, so without this reset a card for an order with no car category
                // would still show the previous order's picture and text.
                carImage.setImageURI((String) null);
                helper.setText(R.id.carDescTv, "");
            }
            helper.setOnClickListener(R.id.orderNoTv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowOrderDetailActivity.actionStart(mContext, item.getOrder_id());
                }
            });

            // Builds a new status adapter on every bind, so a reused card never keeps another
            // order's statuses.
            setStatus(helper.getView(R.id.statusRv), item);
        }

        /**
         * Settlement refunds come first, then deposit refunds. Each entry's name is overwritten
         * with its group label on the model object itself, and a null or empty group adds nothing.
         * Example: one settlement and two deposit entries give three rows in that order.
         */
        private void setStatus(RecyclerView recyclerView, RefundEntity.ResultEntity.OrdersEntity item) {
            List<RefundEntity.ResultEntity.OrdersEntity.StatusEntity> list = new ArrayList<>();
            List<RefundEntity.ResultEntity.OrdersEntity.StatusEntity> orderStatusList = item.getSettlement_refunds();
            if (ListUtils.isNotEmpty(orderStatusList)) {
                for (RefundEntity.ResultEntity.OrdersEntity.StatusEntity statusEntity : orderStatusList) {
                    statusEntity.setName("订单待退");
                    list.add(statusEntity);
                }
            }
            List<RefundEntity.ResultEntity.OrdersEntity.StatusEntity> depositStatusList = item.getDeposit_refunds();
            if (ListUtils.isNotEmpty(depositStatusList)) {
                for (RefundEntity.ResultEntity.OrdersEntity.StatusEntity statusEntity : depositStatusList) {
                    statusEntity.setName("押金待退");
                    list.add(statusEntity);
                }
            }

            // Every status row opens the refund detail by the order's id, whichever refund the row
            // belongs to.
            recyclerView.setAdapter(new CommonAdapter<RefundEntity.ResultEntity.OrdersEntity.StatusEntity>(mContext, R.layout.item_refund_status, list) {
                @Override
                protected void convert(ViewHolder holder, final RefundEntity.ResultEntity.OrdersEntity.StatusEntity statusEntity, int position) {
                    // The row shows the group label from setStatus followed by the amount as
                    // formatted by NumberUtils.trimNumber.
                    holder.setText(R.id.amountTv, statusEntity.getName()+"：¥"+ NumberUtils.trimNumber(statusEntity.getAmount()))
                            .setText(R.id.statusTv, statusEntity.getStatus())
                            .setTextColor(R.id.statusTv, statusEntity.getStatusTextColor())
                            .itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RefundDetailActivity.startActivity(mContext, item.getOrder_id());
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund);
        initToolbar();
        // The adapter must exist before getData, because getData's callback writes into it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        mQuickAdapter = new RefundAdapter();
        // Load more calls getData with the current page. Page advances only on a non-empty reply,
        // so after a null result the next load asks for the same page again.
        mQuickAdapter.setOnLoadMoreListener(() -> getData(), binding.recyclerView);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Triggers load more when two items remain before the end of the list.
        mQuickAdapter.setPreLoadNumber(2);
        binding.recyclerView.setAdapter(mQuickAdapter);
        mQuickAdapter.setEnableLoadMore(true);
    }

    /**
     * The next page to request, starting at 1. getData reads it to choose between replacing and
     * appending rows, and increments it after each non-empty page.
     */
    private int page = 1;
    private void getData() {
        // Asks for ten orders per page.
        RefundService.getInstance().getOrders(this, page, 10).subscribe(new BaseRx2Observer<RefundEntity>(this, true) {
            @Override
            public void onNext(RefundEntity refundEntity) {
                RefundEntity.ResultEntity result = refundEntity.getResult();
                // A reply without a result is reported as a failed load, and page stays where it
                // was.
                if (result == null) {
                    mQuickAdapter.loadMoreFail();
                    return;
                }
                List<RefundEntity.ResultEntity.OrdersEntity> dataList = result.getOrders();
                if (ListUtils.isEmpty(dataList)) {
                    // An empty page ends paging. The empty text is shown only when page 1 is
                    // empty, because an empty later page just marks the end of a list that already
                    // has rows.
                    mQuickAdapter.loadMoreEnd(true);
                    if (page == 1) {
                        binding.emptyTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (page == 1) {
                        // Page 1 replaces the rows and later pages append. Example: if pages 1 and
                        // 2 return 10 and 4 orders, the list holds 14 rows and page is then 3.
                        mQuickAdapter.setNewData(dataList);
                    } else {
                        mQuickAdapter.addData(dataList);
                    }
                    page++;
                    mQuickAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Adds no extras; onCreate reads none.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, RefundActivity.class);
        context.startActivity(intent);
    }
}
