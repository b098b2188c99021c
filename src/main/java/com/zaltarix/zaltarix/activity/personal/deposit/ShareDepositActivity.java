/*
 * Screen for the user's shared risk deposit, showing a paged list of deposit transactions and a
 * summary of how much is in use and whether a refund can be requested. Pages load through
 * DepositAdapter, whose load listener calls ShareDepositService.getDeposit and passes each
 * response to setData. getInfo separately fetches the summary into infoEntity. onResume calls
 * refresh, which reloads both, so the data is fetched again each time the screen comes back to the
 * foreground. The public View-taking handlers cover top-up, refund and help. onClickRefund does
 * nothing until getInfo has delivered a summary.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.base.PullListAdapter;
import com.zaltarix.zaltarix.adapter.deposit.DepositItem;
import com.zaltarix.zaltarix.adapter.deposit.DepositItem_;
import com.zaltarix.zaltarix.databinding.ActivityShareDepositBinding;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.Deposit;
import com.zaltarix.zaltarix.model.ShareMortageInfoEntity;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.ShareDepositService;
import com.zaltarix.zaltarix.service.ShareDepositService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.page.IPage;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import rx.Subscription;

/**
 * 风险抵押金
 */

public class ShareDepositActivity extends BaseActivity {
    private ActivityShareDepositBinding binding;
    /**
     * Both services are obtained in onCreate before init runs.
     */
    BaseDataService baseDataService;
    ShareDepositService sharedepositService;

    private DepositAdapter depositAdapter;
    /**
     * Latest summary from getInfo; it is null until the first response arrives and is reset to
     * null when a response has no result.
     */
    private ShareMortageInfoEntity.ResultEntity infoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_deposit);
        initToolbar();
        // The services must exist before init, because the adapter's load listener uses
        // sharedepositService.
        sharedepositService = ShareDepositService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        init();
    }

    public void init() {
        depositAdapter = new DepositAdapter();
        depositAdapter.setLoadDataListListener(new PullListAdapter.LoadDataListListener() {
            @Override
            public void loadData(int page, int pageSize, IPage.Callback callback) {
                // Each page request passes the list's callback along, and the response arrives in
                // setData.
                Subscription subscription = sharedepositService.getDeposit(page, pageSize, callback, deposit -> {
                    setData(deposit);
                });
                addSubscription(subscription);
            }
        });
        binding.listView.setAdapter(depositAdapter);
        binding.listView.setEmptyView(binding.empty);
    }

    /**
     * 获取当前风险抵押金状态和提现或者使用金额信息
     */
    private void getInfo() {
        sharedepositService.getShareMortgageInfo(this).subscribe(new BaseRx2Observer<ShareMortageInfoEntity>() {
            @Override
            public void onNext(ShareMortageInfoEntity entity) {
                infoEntity = entity.getResult();
                if (infoEntity == null) return;
                // A zero sharing total hides the in-use line; otherwise the line reads 其中…元正在使用
                // with the trimmed amount.
                if (NumberUtils.isZero(infoEntity.getSharing_total())) {
                    binding.sharingTotalTv.setVisibility(View.GONE);
                } else {
                    binding.sharingTotalTv.setVisibility(View.VISIBLE);
                    String price = "其中" + NumberUtils.trimNumber(infoEntity.getSharing_total()) + "元正在使用";
                    binding.sharingTotalTv.setText(price);
                }

                //可提现或处于审核流程时显示可点击样式，否则置灰
                if (infoEntity.isCan_refund()
                        || StringUtils.equalsOne(infoEntity.getRefund_status(), ShareDepositRefundActivity.STATUS_NOT_SUCCESS, ShareDepositRefundActivity.STATUS_APPLYING)) {
                    // Only the colours change here: the button stays tappable in both styles, and
                    // onClickRefund decides what a tap does.
                    binding.refundTv.setTextColor(0xfffb8800);
                    binding.refundTv.setBackgroundResource(R.drawable.rectangle_fb8800_stoke_full_corner);
                } else {
                    binding.refundTv.setTextColor(0xffffffff);
                    binding.refundTv.setBackgroundResource(R.drawable.rectangle_rounded_grey);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both the list and the summary each time the activity resumes, including the
        // first start.
        refresh();
    }

    public void refresh() {
        // Starts the list reload and the summary fetch side by side; their results arrive
        // independently.
        binding.listView.performRefresh();
        getInfo();
    }

    private void setData(Deposit deposit) {
        // Called before the null check, so it runs for every response, including one without a
        // result.
        binding.listView.complete();
        if (deposit.getResult() == null) {
            return;
        }
        binding.curDepositTv.setText(NumberUtils.trimNumber(deposit.getResult().getMortgaged_value()));
        // Each page's transactions are appended to the adapter, and total is handed to hasMoreData
        // for the paging decision.
        depositAdapter.add(deposit.getResult().getTransactions());
        binding.listView.hasMoreData(deposit.getResult().getTotal());
    }

    /**
     * 充值
     *
     * @param view
     */
    public void onClickTopup(View view) {
        startActivity(TopupShareDepositActivity_.class);
    }

    /**
     * 去提现页面
     *
     * @param view
     */
    public void onClickRefund(View view) {
        // Taps are ignored until a summary has been loaded.
        if (infoEntity == null) return;
        // A pending or rejected application opens the status screen. Otherwise, a blocked refund
        // shows the server-provided not_refund message, and only an allowed refund opens the
        // refund form.
        if (StringUtils.equalsOne(infoEntity.getRefund_status(), ShareDepositRefundActivity.STATUS_APPLYING, ShareDepositRefundActivity.STATUS_NOT_SUCCESS)) {
            ShareDepositRefundStatusActivity.startActivity(activity, infoEntity);
        } else if (!infoEntity.isCan_refund()) {
            String not_refund = infoEntity.getConfig_info().getNot_refund();
            new DialogUtils
                    .Builder(this)
                    .setMessage(not_refund)
                    .setPositiveButton("确定", null)
                    .show();
        } else {
            ShareDepositRefundActivity.startActivity(this, infoEntity);
        }
    }

    public void onClickHelp(View view) {
        showProgressDialog();
        // The progress dialog is closed at the start of initBaseData, before any check.
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData data) {
        try {
            dismissProgressDialog();
            // No dialog appears when the response, its result or the shared deposit note is
            // missing or blank.
            if (data == null || data.getResult() == null || !StringUtils.isNotBlank(data.getResult().getShared_deposit_note())) {
                return;
            }
            // Both overrides only delegate to super.
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.message(data.getResult().getShared_deposit_note());
            builder.title("提示");
            builder.positiveAction("确定").negativeAction("取消");
            // Shown with a null tag through the activity's support fragment manager; any exception
            // while building or showing the dialog is caught and printed.
            DialogFragment.newInstance(builder).show(activity.getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row reuses convertView as a DepositItem when one is given, otherwise builds a new one,
     * and then binds the item at that position.
     */
    public class DepositAdapter extends PullListAdapter<Deposit.ResultEntity.TransactionsEntity> {
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DepositItem depositItem;
            if (convertView == null) {
                depositItem = DepositItem_.build(activity);
            } else {
                depositItem = (DepositItem) convertView;
            }
            depositItem.bind(getItem(position));
            return depositItem;
        }
    }

}
