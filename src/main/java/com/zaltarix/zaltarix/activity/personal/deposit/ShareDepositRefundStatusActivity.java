/*
 * Status screen for a refund application, driven by the refund_status of the entity passed under
 * ARG_SERIALIZABLE. A rejected application shows the reason, a notice and a re-apply button, which
 * is hidden when can_refund is false. An application under review shows the amount and time and
 * hides the button. Any other status leaves the layout as inflated. onClickSubmit branches on the
 * same status: re-apply opens the refund form and closes this screen, review does nothing, and
 * anything else just closes.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityShareDepositRefundStatusBinding;
import com.zaltarix.zaltarix.model.ShareMortageInfoEntity;
import com.zaltarix.zaltarix.utils.NumberUtils;

public class ShareDepositRefundStatusActivity extends BaseActivity {
    /**
     * Read once in onCreate and reused by onClickSubmit to repeat the same status check.
     */
    private ShareMortageInfoEntity.ResultEntity infoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityShareDepositRefundStatusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_share_deposit_refund_status);
        initToolbar();

        infoEntity = (ShareMortageInfoEntity.ResultEntity) getIntent().getSerializableExtra("ARG_SERIALIZABLE");

        /* 是否通过 */
        String refundStatus = infoEntity.getRefund_status();
        if (ShareDepositRefundActivity.STATUS_NOT_SUCCESS.equals(refundStatus)) {
            binding.iconIv.setImageResource(R.drawable.apply_status_failed);
            binding.statusTv.setText("抱歉，审核不通过");
            binding.statusTv.setTextColor(0xFFFB5E5E);
            binding.reasonTv.setVisibility(View.VISIBLE);
            binding.reasonTv.setText(infoEntity.getDisagree_reason());

            binding.noteTv.setText(infoEntity.getConfig_info().getNotice_msg());
            binding.submitBtn.setText("重新申请");

            // With refunds blocked the re-apply button is hidden, so onClickSubmit's re-apply
            // branch cannot be reached from it.
            if (!infoEntity.isCan_refund()) {
                binding.submitBtn.setVisibility(View.GONE);
            }

        } else if (ShareDepositRefundActivity.STATUS_APPLYING.equals(refundStatus)) {
            binding.iconIv.setImageResource(R.drawable.apply_status_applying);
            binding.statusTv.setText("审核中");
            binding.statusTv.setTextColor(0xfffb8800);

            binding.submitBtn.setVisibility(View.GONE);

            // The under-review note puts the trimmed amount with 元 on one line and the apply time
            // on the next.
            String note = "申请金额：" + NumberUtils.trimNumber(infoEntity.getApply_money()) +
                    "元\n申请时间：" + infoEntity.getApply_at();
            binding.noteTv.setText(note);
        }
    }

    public void onClickSubmit(View view) {
        String refundStatus = infoEntity.getRefund_status();
        if (ShareDepositRefundActivity.STATUS_NOT_SUCCESS.equals(refundStatus)) {
            ShareDepositRefundActivity.startActivity(activity, infoEntity);
            finish();
        } else if (ShareDepositRefundActivity.STATUS_APPLYING.equals(refundStatus)) {
            /* do not click submit button */
        } else {
            finish();
        }
    }

    /**
     * Both the list screen and the refund form open this screen through here.
     */
    public static void startActivity(Context context, ShareMortageInfoEntity.ResultEntity infoEntity) {
        Intent intent = new Intent(context, ShareDepositRefundStatusActivity.class);
        intent.putExtra("ARG_SERIALIZABLE", infoEntity);
        context.startActivity(intent);
    }
}
