/*
 * Shows a member's referral records and lets the member remind a referred person. convert switches
 * each row between a remind button and the gift text according to the record's status. Tapping
 * remind first fetches the SMS share text and shows it in a confirm dialog; confirming sends a
 * notice for that record and toasts on success. Both service calls cast mContext to
 * FragmentActivity, so the adapter must be built inside one.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.InvitationShareContentEntity;
import com.zaltarix.zaltarix.model.RecommendRecord;
import com.zaltarix.zaltarix.service.RecommendPrizeService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;

import java.util.List;

public class RecommendRecordsAdapter extends BaseQuickAdapter<RecommendRecord.ResultBean.RecordsBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {
    public RecommendRecordsAdapter(@Nullable List<RecommendRecord.ResultBean.RecordsBean> data) {
        super(R.layout.item_recommend_record, data);
        // Only tv_remind is registered in convert, so every child click received here is a remind
        // tap.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRecord.ResultBean.RecordsBean item) {
        // The mobile number and the register gift description are joined with no separator.
        helper.setText(R.id.tv_register_gift, item.getMobile() + item.getRegister_gift_desc());
        helper.setText(R.id.tv_time, item.getUpdated_at());
        // Only the status "waiting" shows the remind button. Any other status hides it and shows
        // the take-gift description instead.
        if (item.getStatus().equals("waiting")) {
            helper.setGone(R.id.tv_remind, true);
            helper.setGone(R.id.tv_take_gift, false);
        } else {
            helper.setGone(R.id.tv_remind, false);
            helper.setGone(R.id.tv_take_gift, true);

            helper.setText(R.id.tv_take_gift, item.getTake_car_gift_desc());
        }
        helper.addOnClickListener(R.id.tv_remind);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Two requests run one after the other: the share content is fetched first and fills the
        // dialog, and the notice is only sent after the user confirms.
        RecommendPrizeService_.getInstance_(mContext).invitationShareContentSMS((FragmentActivity) mContext)
                .subscribe(new BaseRx2Observer<InvitationShareContentEntity>(mContext, true) {
                    @Override
                    public void onNext(InvitationShareContentEntity invitationShareContentEntity) {
                        DialogUtils.Builder builder = new DialogUtils.Builder(mContext);
                        builder.setMessage(invitationShareContentEntity.getResult().getContent())
                                .setPositiveButton("确认提醒", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The record id is read from getData at confirm time,
                                        // using the position captured when remind was tapped.
                                        RecommendPrizeService_.getInstance_(mContext)
                                                .invitationNotice((FragmentActivity) (mContext), ((RecommendRecord.ResultBean.RecordsBean)getData().get(position)).getId())
                                        .subscribe(new BaseRx2Observer<BaseEntity>(mContext, true) {
                                            @Override
                                            public void onNext(BaseEntity baseEntity) {
                                                Toast.makeText(mContext, "提醒成功", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                // Errors are left entirely to the base observer's
                                                // handling.
                                                super.onError(throwable);

                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("取消", null);
                        builder.show();
                    }
                });
    }
}
