/*
 * Shows the refunds of one order as cards, using the order id that startActivity puts in the
 * ARG_ORDER_ID extra. onCreate reads that id and fetches the detail once. The reply's settlement
 * and deposit refunds are labelled and joined into one list, settlement first. Each card draws a
 * three-step apply, verify and refund timeline from whichever timestamps are non-blank, and holds
 * a foldable list of amounts per gateway. Only the first card starts unfolded.
 */
package com.zaltarix.zaltarix.activity.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityRefundDetailBinding;
import com.zaltarix.zaltarix.model.RefundDetailEntity;
import com.zaltarix.zaltarix.service.RefundService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailActivity extends BaseActivity {

    private ActivityRefundDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_detail);
        initToolbar();
        // This is null when the activity is started without the extra, and it is passed to the
        // service unchanged.
        String orderId = getIntent().getStringExtra("ARG_ORDER_ID");
        getData(orderId);
    }

    private void getData(String orderId) {
        RefundService.getInstance().getDetail(activity, orderId).subscribe(new BaseRx2Observer<RefundDetailEntity>(activity, true) {
            @Override
            public void onNext(RefundDetailEntity refundDetailEntity) {
                RefundDetailEntity.ResultEntity result = refundDetailEntity.getResult();
                // A reply without a result leaves the screen with no adapter, so nothing is
                // listed.
                if (result == null) {
                    return;
                }
                // Settlement refunds go first, then deposit refunds, and each entry's name is
                // overwritten with its group label. A null or empty group adds nothing. Example:
                // two settlement entries and one deposit entry give three cards in that order.
                List<RefundDetailEntity.ResultEntity.RefundsEntity> list = new ArrayList<>();
                List<RefundDetailEntity.ResultEntity.RefundsEntity> orderRefunds = result.getSettlement_refunds();
                if (ListUtils.isNotEmpty(orderRefunds)) {
                    for (RefundDetailEntity.ResultEntity.RefundsEntity refundsEntity : orderRefunds) {
                        refundsEntity.setName("订单退款");
                        list.add(refundsEntity);
                    }
                }

                List<RefundDetailEntity.ResultEntity.RefundsEntity> depositRefunds = result.getDeposit_refunds();
                if (ListUtils.isNotEmpty(depositRefunds)) {
                    for (RefundDetailEntity.ResultEntity.RefundsEntity refundsEntity : depositRefunds) {
                        refundsEntity.setName("押金退款");
                        list.add(refundsEntity);
                    }
                }

                setAdapter(list);
            }
        });
    }

    private void setAdapter(List<RefundDetailEntity.ResultEntity.RefundsEntity> list) {
        // A divider is added on each call; in the shown code this runs once per reply, and getData
        // runs once in onCreate.
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(activity, true));
        binding.recyclerView.setAdapter(new CommonAdapter<RefundDetailEntity.ResultEntity.RefundsEntity>(activity, R.layout.item_refund_detail, list) {
            @Override
            protected void convert(ViewHolder holder, final RefundDetailEntity.ResultEntity.RefundsEntity refundsEntity, int position) {
                holder.setText(R.id.nameTv, refundsEntity.getName())
                        .setText(R.id.amountTv, "¥"+ NumberUtils.trimNumber(refundsEntity.getAmount()))
                        .setText(R.id.statusTv, refundsEntity.getStatus())
                        .setTextColor(R.id.statusTv, refundsEntity.getStatusTextColor());
                // Only position 0 passes true, so only the first card's price detail starts
                // unfolded.
                setPriceDetail(holder, refundsEntity.getRefund_details(), position == 0);

                TextView applyAtTv = holder.getView(R.id.applyAtTv);
                TextView verifyAtTv = holder.getView(R.id.verifyAtTv);
                TextView successAtTv = holder.getView(R.id.successAtTv);
                TextView statusApplyNoteTv = holder.getView(R.id.statusApplyNoteTv);
                TextView statusVerifyNoteTv = holder.getView(R.id.statusVerifyNoteTv);
                TextView statusSuccessNoteTv = holder.getView(R.id.statusSuccessNoteTv);
                TextView statusApplyIconTv = holder.getView(R.id.statusApplyIconTv);
                TextView statusVerifyIconTv = holder.getView(R.id.statusVerifyIconTv);
                TextView statusSuccessIconTv = holder.getView(R.id.statusSuccessIconTv);
                View statusSuccessLineV = holder.getView(R.id.statusSuccessLineV);
                View statusVerifyTopLineV = holder.getView(R.id.statusVerifyTopLineV);
                View statusVerifyBottomLineV = holder.getView(R.id.statusVerifyBottomLineV);
                View statusApplyLineV = holder.getView(R.id.statusApplyLineV);
                // A non-blank apply time shows that time and lights the apply step blue with a
                // ring. Otherwise the reused card is reset to the unlit look.
                if (StringUtils.isNotBlank(refundsEntity.getApply_at())) {
                    applyAtTv.setText(refundsEntity.getApply_at());
                    applyAtTv.setVisibility(View.VISIBLE);
                    statusApplyNoteTv.setTextColor(0xff427fee);
                    statusApplyIconTv.setBackgroundResource(R.drawable.ring_427fee);
                } else {
                    // A reused card goes back to the layout's unlit step.
                    applyAtTv.setVisibility(View.GONE);
                    statusApplyNoteTv.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));
                    statusApplyIconTv.setBackgroundResource(0);
                }
                // Once verified, the verify step turns orange as the current step, and the lines
                // from apply to verify turn blue.
                if (StringUtils.isNotBlank(refundsEntity.getVerify_at())) {
                    verifyAtTv.setText(refundsEntity.getVerify_at());
                    verifyAtTv.setVisibility(View.VISIBLE);
                    statusVerifyNoteTv.setTextColor(0xfffb8800);
                    statusVerifyIconTv.setBackgroundResource(R.drawable.ring_fb8800);

                    statusApplyLineV.setBackgroundColor(0xff427fee);
                    statusVerifyBottomLineV.setBackgroundColor(0xff427fee);
                } else {
                    verifyAtTv.setVisibility(View.GONE);
                    statusVerifyNoteTv.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));
                    statusVerifyIconTv.setBackgroundResource(0);
                    // The layout's line color is restored so that a line colored blue by a
                    // previous bind does not stay blue.
                    statusApplyLineV.setBackgroundResource(R.color.line);
                    statusVerifyBottomLineV.setBackgroundResource(R.color.line);
                }
                // A refund time repaints the verify step blue over the orange set above, because
                // verify is no longer the current step, so this block must come after the verify
                // block. Example: with verify and refund times both set, all three steps are blue;
                // with only a verify time, verify stays orange.
                if (StringUtils.isNotBlank(refundsEntity.getRefund_at())) {
                    statusVerifyNoteTv.setTextColor(0xff427fee);
                    statusVerifyIconTv.setBackgroundResource(R.drawable.ring_427fee);
                    successAtTv.setText(refundsEntity.getRefund_at());
                    successAtTv.setVisibility(View.VISIBLE);
                    statusSuccessNoteTv.setTextColor(0xff427fee);
                    statusSuccessIconTv.setBackgroundResource(R.drawable.ring_427fee);
                    statusVerifyTopLineV.setBackgroundColor(0xff427fee);
                    statusSuccessLineV.setBackgroundColor(0xff427fee);
                } else {
                    successAtTv.setVisibility(View.GONE);
                    statusSuccessNoteTv.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));
                    statusSuccessIconTv.setBackgroundResource(0);
                    statusVerifyTopLineV.setBackgroundResource(R.color.line);
                    statusSuccessLineV.setBackgroundResource(R.color.line);
                }
            }

            // Fills the nested list of gateway amounts and wires the fold toggle. When init is
            // true, it unfolds the list once through a simulated click.
            private void setPriceDetail(ViewHolder holder, List<RefundDetailEntity.ResultEntity.RefundsEntity.RefundDetailsEntity> refundDetails,
                                        boolean init) {
                RecyclerView priceDetailRv = holder.getView(R.id.priceDetailRv);
                // Nested lists live inside reused cards, so the divider is added only when none
                // exists; adding one on every bind would stack dividers.
                if (priceDetailRv.getItemDecorationCount() == 0) {
                    priceDetailRv.addItemDecoration(new MyDividerItemDecoration(activity));
                }
                // A new adapter is made on each bind with this refund's own detail list.
                priceDetailRv.setAdapter(new CommonAdapter<RefundDetailEntity.ResultEntity.RefundsEntity.RefundDetailsEntity>(activity, R.layout.item_refund_price_detail, refundDetails) {
                    @Override
                    protected void convert(ViewHolder holder, RefundDetailEntity.ResultEntity.RefundsEntity.RefundDetailsEntity refundDetailsEntity, int position) {
                        // Each row shows the gateway, the amount formatted by
                        // NumberUtils.trimNumber, and the predicted refund text as received.
                        holder.setText(R.id.gatewayTv, refundDetailsEntity.getGateway())
                                .setText(R.id.amountTv, "¥"+ NumberUtils.trimNumber(refundDetailsEntity.getAmount()))
                                .setText(R.id.refundPredictTv, refundDetailsEntity.getRefund_predict());
                    }
                });
                final TextView priceDetailTv = holder.getView(R.id.priceDetailTv);
                priceDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fold state is kept in the view's tag. A missing or non-Boolean tag
                        // counts as folded, so the first click unfolds.
                        Object tagObj = v.getTag();
                        boolean isExpand = tagObj instanceof Boolean && ((Boolean)tagObj);
                        isExpand = ! isExpand;
                        v.setTag(isExpand);
                        // The arrow points up while unfolded and down while folded, and detailLl
                        // is shown or hidden to match.
                        if (isExpand) {
                            priceDetailTv.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.up_arrow, 0);
                            holder.setVisible(R.id.detailLl, true);
                        } else {
                            priceDetailTv.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.down_arrow, 0);
                            holder.setVisible(R.id.detailLl, false);
                        }
                    }
                });
                if (init) {
                    // performClick runs the listener above, so the tag flips and the detail opens
                    // with the up arrow.
                    priceDetailTv.performClick();
                }
            }
        });
    }

    /**
     * The extra key must match the one onCreate reads, or onCreate gets a null order id.
     */
    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("ARG_ORDER_ID", orderId);
        context.startActivity(intent);
    }
}
