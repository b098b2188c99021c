/*
 * Dialog that moves a deposit into an EasyRent top-up. afterViews loads a hint and the user's
 * profile. If an upgrade is possible, it fetches the top-up options and keeps only those whose
 * cost over the current long_term_mortgage is positive and at most price. The remaining options
 * appear in a single-choice list, and binding the selected row records its cost in amount.
 * submit_btn requires the agreement to be ticked and sends amount either for order-deposit
 * conversion (type 3) or for shared-deposit conversion.
 */
package com.zaltarix.zaltarix.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseSupportDialogFragment;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentActivity_;
import com.zaltarix.zaltarix.model.DepositChangeEasyrent;
import com.zaltarix.zaltarix.model.EasyRentPayContent;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.ShareDepositToEasyRentEntity;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.EasyRentService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dialog_deposit_to_easyrent)
public class DepositToEasyRentDialogFragment extends BaseSupportDialogFragment {

    @Bean
    BaseDataService baseDataService;
    @Bean
    EasyRentService easyRentService;
    @Bean
    PersonalCenterService personalCenterService;

    @ViewById
    View recommand_user_ll;
    @ViewById
    View parent_ll;
    @ViewById
    EditText recommand_user_et;
    @ViewById
    TextView expected_term_end_msg;

    @ViewById
    ImageView agreement_check_iv;
    @ViewById
    TextView agreement_tv;

    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void afterViews() {
        // The hint is replaced only when the server sends a non-empty placeholder, so the layout's
        // default hint stays otherwise.
        addSubscription(baseDataService.getBaseData(response -> {
            if (!TextUtils.isEmpty(response.getResult().getRecommendPlaceHolder())) {
                recommand_user_et.setHint(response.getResult().getRecommendPlaceHolder());
            }
        }));
        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(getActivity(), true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                PersonalCenter.ResultEntity.EasyRentInfoEntity easy_rent_info = personalCenter.getResult().getEasy_rent_info();
                // A profile with no EasyRent info goes straight to the options. With info, an
                // empty next level code closes the dialog with a toast, since there is no higher
                // level to buy.
                if (easy_rent_info == null) {
                    getUpgradeLevel(personalCenter.getResult().getLong_term_mortgage());
                } else {
                    if (TextUtils.isEmpty(easy_rent_info.getNext_level_code())) {
                        toast("已是最高等级");
                        dismissAllowingStateLoss();
                        return;
                    }
                    getUpgradeLevel(personalCenter.getResult().getLong_term_mortgage());
                }
            }
        });
    }

    private void getUpgradeLevel(float mortgagePrice) {
        easyRentService.getEasyRentPayContent(getActivity()).subscribe(new BaseRx2Observer<EasyRentPayContent>() {
            @Override
            public void onNext(EasyRentPayContent easyRentPayContent) {
                dismissProgressDialog();
                // A null body or result leaves the list unfilled and parent_ll's visibility
                // unchanged.
                if (easyRentPayContent != null && easyRentPayContent.getResult() != null) {
                    expected_term_end_msg.setText(easyRentPayContent.getResult().getExpected_term_end_msg());
                    EasyRentPayContent.ResultEntity result = easyRentPayContent.getResult();
                    setLevelRecyclerView(result, mortgagePrice);
                }
            }
        });
    }

    private void setLevelRecyclerView(EasyRentPayContent.ResultEntity result, float mortgagePrice) {
        List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> top_up_options = result.getTop_up_options();
        // Removes items through the iterator, so the response's own list is trimmed in place.
        // Calling list.remove inside a for-each loop would throw ConcurrentModificationException.
        Iterator<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> iter = top_up_options.iterator();
        while (iter.hasNext()) {
            EasyRentPayContent.ResultEntity.TopUpOptionsEntity item = iter.next();
            // An option is kept only if its amount exceeds mortgagePrice and the difference is at
            // most price. Example with mortgage 200 and price 300: amount 150 is dropped, 400 is
            // kept (difference 200), and 600 is dropped (difference 400).
            if (item.getAmount() <= mortgagePrice || item.getAmount() - mortgagePrice > price) {
                iter.remove();
            }
        }
        // If no option is left, the dialog closes with a toast instead of showing an empty list.
        if (ListUtils.isEmpty(top_up_options)) {
            ToastUtils.showShort("当前押金不足以升级轻松租会员");
            dismissAllowingStateLoss();
            return;
        }
        CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> topUpAdapter = new CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity>(getActivity(), R.layout.item_share_deposit_to_easy_rent, top_up_options) {
            @Override
            protected void convert(ViewHolder holder, EasyRentPayContent.ResultEntity.TopUpOptionsEntity topUpOption, int position) {
                holder.setText(R.id.level_tv, "(" + topUpOption.getLevel() + topUpOption.getLevel_name() + "会员)");
                // The shown and submitted value is the option's amount minus mortgagePrice. For
                // example, 400 minus 200 gives the trimmed text for 200.
                String val = NumberUtils.trimNumber(topUpOption.getAmount() - mortgagePrice);
                // check_position starts at 0, so the first row is selected by default. amount is
                // written only when the selected row is bound, so it follows whichever row was
                // selected at the last bind.
                if (check_position == position) {
                    holder.setImageResource(R.id.selected_iv, R.drawable.btn_checked);
                    amount = val;
                } else {
                    holder.setImageResource(R.id.selected_iv, R.drawable.btn_uncheck);
                }
                holder.setText(R.id.amount_tv, NumberUtils.trimNumber(val) + "元");
                holder.setOnClickListener(R.id.title_tv, view -> {
                    // Tapping a row's title moves the selection, and rebinding every row rewrites
                    // amount from the newly selected row.
                    check_position = position;
                    notifyDataSetChanged();
                });
            }
        };
        recyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity()));
        recyclerView.setAdapter(topUpAdapter);
        // The content is revealed only here, once at least one option is shown.
        parent_ll.setVisibility(View.VISIBLE);
    }

    @FragmentArg
    String order_deposit_to_easyrent_order_id; // 订单押金转轻松租押金 - 押金升级

    /**
     * type defaults to 4. Only the value 3 selects the order-deposit path in submit_btn; any other
     * value takes the shared-deposit path.
     */
    @FragmentArg
    int type = 4;
    /**
     * The upper bound on amount minus mortgage used in filtering. Left at 0, it drops every
     * option, because any kept option would need a positive difference that is at most 0.
     */
    @FragmentArg
    float price;

    private int check_position = 0;
    /**
     * The selected option's difference as text, written by the adapter and sent on submit.
     */
    private String amount;

    @Click
    void need_recommand_user_tv(View view) {
        recommand_user_ll.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    @Click
    void agreement_ll() {
        // The agreement state lives in agreement_tv's tag. A missing or non-Boolean tag counts as
        // unchecked, so the first tap checks it.
        if (agreement_tv.getTag() instanceof Boolean && (boolean) agreement_tv.getTag()) {
            agreement_tv.setTag(false);
            agreement_check_iv.setImageResource(R.drawable.btn_uncheck);
        } else {
            agreement_tv.setTag(true);
            agreement_check_iv.setImageResource(R.drawable.btn_checked);
        }
    }

    @Click
    public void agreement_tv() {
        easyRentService.goEasyRentAgreementNew(this);
    }

    @Click
    void submit_btn() {
        if (agreement_tv.getTag() instanceof Boolean && (boolean) agreement_tv.getTag()) {
            // If the recommender field is left empty, an empty string is passed as the phone.
            String recommendUserPhone = recommand_user_et.getText().toString();
            if (type == 3) { // 订单押金转轻松租押金 - 押金升级
                easyRentService.depositChangeEasyrent(this, order_deposit_to_easyrent_order_id, amount, recommendUserPhone).subscribe(new BaseRx2Observer<DepositChangeEasyrent>(getActivity(), true) {
                    @Override
                    public void onNext(DepositChangeEasyrent depositChangeEasyrent) {
                        // A null result carries only error_msg. That message is shown and the
                        // dialog stays open.
                        if (depositChangeEasyrent.getResult() == null) {
                            toast(depositChangeEasyrent.getError_msg());
                            return;
                        }
                        // On failure the server message is shown and the dialog stays open for
                        // another try.
                        if (depositChangeEasyrent.getResult().isSuccess()) {
                            toast("转轻松租押金成功");
                            startActivity(EasyRentActivity_.class);
                            dismissAllowingStateLoss();
                        } else {
                            toast(depositChangeEasyrent.getResult().getMessage());
                        }
                    }
                });
            } else {
                easyRentService.shareDepositToEasyrent(this, amount, recommendUserPhone).subscribe(new BaseRx2Observer<ShareDepositToEasyRentEntity>(getActivity(), true) {

                    @Override
                    public void onNext(ShareDepositToEasyRentEntity shareDepositToEasyRentEntity) {
                        // In this path, onNext shows the response's error_msg text, opens the
                        // EasyRent screen and closes the dialog, without checking any success
                        // flag.
                        toast(shareDepositToEasyRentEntity.getError_msg());
                        startActivity(EasyRentActivity_.class);
                        dismissAllowingStateLoss();
                    }
                });
            }
        } else {
            // Reached when the agreement tag is not Boolean true, so nothing is sent.
            ToastUtils.showShort("请先同意《轻松租使用协议》");
        }
    }
}
