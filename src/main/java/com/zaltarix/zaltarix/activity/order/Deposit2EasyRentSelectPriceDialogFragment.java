/*
 * Shows a dialog for upgrading the easy-rent membership with deposit money, where the choices are
 * limited by the current easy-rent deposit and the `price` argument. After the views are bound,
 * `afterViews` loads the user's personal info, fills the level and deposit labels, and passes the
 * current deposit to `getUpgradeLevel`. `getUpgradeLevel` fetches the top-up options and hands
 * them to `setLevelRecyclerView`, which filters them and binds them as a single-choice list. The
 * list adapter and `submit_btn` share `check_position` and `amount`. `agreement_ll` keeps the
 * agreement state as a tag on `agreement_tv`, and `submit_btn` reads that tag before sending
 * either a deposit conversion or a recharge request.
 */
package com.zaltarix.zaltarix.activity.order;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseSupportDialogFragment;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentActivity_;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentAgreementActivity_;
import com.zaltarix.zaltarix.model.DepositChangeEasyrent;
import com.zaltarix.zaltarix.model.EasyRentPayContent;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.ShareDepositToEasyRentEntity;
import com.zaltarix.zaltarix.service.EasyRentService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_fragment_deposit_2_easyrent_select_price)
public class Deposit2EasyRentSelectPriceDialogFragment extends BaseSupportDialogFragment {
    /**
     * Order id sent to `depositChangeEasyrent`; it is used only on the `type == 3` submit path.
     */
    @FragmentArg
    String order_deposit_to_easyrent_order_id;
    /**
     * Picks the submit path: 3 converts the order deposit, and any other value, including the
     * default 4, goes to `shareDepositToEasyrent`.
     */
    @FragmentArg
    int type = 4;
    /**
     * Ceiling on the extra deposit an option may require; `setLevelRecyclerView` drops any option
     * whose difference from the current deposit is greater than this.
     */
    @FragmentArg
    float price;
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.level_tv)
    TextView levelTV;

    @ViewById(R.id.deposit_tv)
    TextView depositTv;

    @ViewById
    EditText recommand_user_et;
    @ViewById
    ImageView agreement_check_iv;
    @ViewById
    TextView agreement_tv;
    @ViewById
    View parent_ll;

    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    EasyRentService easyRentService;
    /**
     * Trimmed difference string of the selected option, written in `convert` when the checked row
     * is bound and read by `submit_btn`.
     */
    private String amount;
    /**
     * Position in the filtered option list that is checked; it starts at the first remaining
     * option.
     */
    private int check_position = 0;

    @AfterViews
    void afterViews() {
        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(getActivity(), true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                PersonalCenter.ResultEntity.EasyRentInfoEntity easy_rent_info = personalCenter.getResult().getEasy_rent_info();
                // With no easy-rent info the level and deposit labels are not filled, but the
                // options are still loaded against `long_term_mortgage`.
                if(easy_rent_info == null){
                    getUpgradeLevel(personalCenter.getResult().getLong_term_mortgage());
                } else {
                    // An empty next-level code means there is no higher level, so the dialog
                    // closes before any labels are set or options are requested.
                    if(TextUtils.isEmpty(easy_rent_info.getNext_level_code())) {
                        toast("已是最高等级");
                        dismissAllowingStateLoss();
                        return;
                    }
                    levelTV.setText(MessageFormat.format("轻松租等级：{0}", StringUtils.isBlankShowSecond(easy_rent_info.getCurrent_level(), "无")));
                    levelTV.setVisibility(View.VISIBLE);
                    depositTv.setText(MessageFormat.format("轻松租押金：{0}", NumberUtils.trimNumber(personalCenter.getResult().getLong_term_mortgage())));
                    depositTv.setVisibility(View.VISIBLE);
                    getUpgradeLevel(personalCenter.getResult().getLong_term_mortgage());
                }
            }
        });
    }

    private void getUpgradeLevel(float easyLevelMortgage) {
        easyRentService.getEasyRentPayContent(getActivity()).subscribe(new BaseRx2Observer<EasyRentPayContent>() {
            @Override
            public void onNext(EasyRentPayContent easyRentPayContent) {
                // The response is handled here in full, so the progress dialog is dismissed first;
                // on a null body or result, `parent_ll` is never made visible.
                dismissProgressDialog();
                if(easyRentPayContent == null || easyRentPayContent.getResult() == null){
                    return ;
                }
                EasyRentPayContent.ResultEntity result = easyRentPayContent.getResult();
                setLevelRecyclerView(result, easyLevelMortgage);
            }
        });
    }

    private void setLevelRecyclerView(EasyRentPayContent.ResultEntity result, float easyLevelMortgage) {
        // The list from the response is filtered in place through the iterator, so the adapter
        // receives only the options that survive.
        List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> top_up_options = result.getTop_up_options();
        //过滤掉不高于当前轻松租押金或差价超过price的选项
        for (Iterator<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> it = top_up_options.iterator(); it.hasNext(); ) {
            EasyRentPayContent.ResultEntity.TopUpOptionsEntity entity = it.next();
            float amount = entity.getAmount();
            // Example: with a current deposit of 500 and price 1000, options 300, 800 and 2000
            // give: 300 removed (not above 500), 800 kept (difference 300), 2000 removed
            // (difference 1500 > 1000).
            if (amount <= easyLevelMortgage) {
                it.remove();
            } else if(amount - easyLevelMortgage > price) {
                it.remove();
            }
        }
        //过滤之后列表为空
        if(ListUtils.isEmpty(top_up_options)) {
            ToastUtils.showShort("当前押金不足以升级轻松租会员");
            dismissAllowingStateLoss();
            return;
        }
        CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> easyRentPayContent = new CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity>(getActivity(), R.layout.item_easy_rent_select_member_level, top_up_options) {
            @Override
            protected void convert(ViewHolder holder, EasyRentPayContent.ResultEntity.TopUpOptionsEntity selectLevelEntity, final int dataIndex) {
                // The same check icon view shows either the checked or the unchecked drawable, so
                // it is made visible for every row.
                holder.setVisible(R.id.selected_iv, true);
                holder.setText(R.id.level_tv, "升级" + selectLevelEntity.getLevel());
                // Amount still needed for this level, e.g. option 800 with a current deposit of
                // 500 gives 300.
                String money = NumberUtils.trimNumber(selectLevelEntity.getAmount() - easyLevelMortgage);
                // `amount` is assigned only while the checked row is being bound, so it follows
                // whichever row was last drawn as selected.
                if (check_position == dataIndex) {
                    holder.setImageResource(R.id.selected_iv, R.drawable.btn_checked);
                    amount = money;
                } else {
                    holder.setImageResource(R.id.selected_iv, R.drawable.btn_uncheck);
                }
                holder.setText(R.id.amount_tv, NumberUtils.trimNumber("(还需" + money) + "元押金）");
                // A tap on the title moves the selection and rebinds all rows, which redraws the
                // icons and rewrites `amount` for the new row.
                holder.setOnClickListener(R.id.title_tv, view -> {
                    check_position = dataIndex;
                    notifyDataSetChanged();
                });
            }
        };
        recyclerView.setAdapter(easyRentPayContent);
        // The content layout is shown only once a non-empty list has been bound.
        parent_ll.setVisibility(View.VISIBLE);
    }

    @Click
    void agreement_ll(){
        // The agreement state lives in the tag of `agreement_tv`. A non-Boolean tag, such as one
        // never set, counts as not agreed, so the first tap marks it agreed.
        if (agreement_tv.getTag() instanceof Boolean) {
            boolean isAgree = (boolean) agreement_tv.getTag();
            if (isAgree) {//取消同意协议
                agreement_tv.setTag(false);
                agreement_check_iv.setImageResource(R.drawable.btn_uncheck);
            } else {//同意协议
                agreement_tv.setTag(true);
                agreement_check_iv.setImageResource(R.drawable.btn_checked);
            }
        } else {//同意协议
            agreement_tv.setTag(true);
            agreement_check_iv.setImageResource(R.drawable.btn_checked);
        }
    }

    @Click
    public void agreement_tv(){
        // Opening the agreement text leaves the tag unchanged; only `agreement_ll` toggles it.
        EasyRentAgreementActivity_.intent(this).start();
    }

    @Click
    void submit_btn(){
        // Only a Boolean tag equal to true lets the request go out; an unset tag or false gives
        // the same toast.
        if (agreement_tv.getTag() instanceof Boolean) {
            boolean isAgree = (boolean) agreement_tv.getTag();
            if (isAgree) {//同意协议
                //提交
                String recommand_user = recommand_user_et.getText().toString();
                if(type == 3){//转轻松租押金
                    easyRentService.depositChangeEasyrent(this, order_deposit_to_easyrent_order_id, amount, recommand_user).subscribe(new BaseRx2Observer<DepositChangeEasyrent>(getActivity(), true) {
                        @Override
                        public void onNext(DepositChangeEasyrent o) {
                            // A null result shows `error_msg`, a failed result shows its own
                            // message, and only a successful one opens the easy-rent screen and
                            // closes the dialog.
                            if(o.getResult() != null){
                                if(o.getResult().isSuccess()){
                                    toast("转轻松租押金成功");
                                    startActivity(EasyRentActivity_.class);
                                    dismissAllowingStateLoss();
                                } else {
                                    toast(o.getResult().getMessage());
                                }
                            } else {
                                toast(o.getError_msg());
                            }
                        }
                    });
                } else {//充值
                    easyRentService.shareDepositToEasyrent(this, amount, recommand_user).subscribe(new BaseRx2Observer<ShareDepositToEasyRentEntity>(getActivity(), true) {
                        @Override
                        public void onNext(ShareDepositToEasyRentEntity shareDepositToEasyRentEntity) {
                            // The recharge path does not check success: any delivered response
                            // shows its `error_msg`, opens the easy-rent screen and closes the
                            // dialog.
                            toast(shareDepositToEasyRentEntity.getError_msg());
                            startActivity(EasyRentActivity_.class);
                            dismissAllowingStateLoss();
                        }
                    });
                }
            } else {
                ToastUtils.showShort("请先同意《轻松租使用协议》");
            }
        } else {
            ToastUtils.showShort("请先同意《轻松租使用协议》");
        }
    }
}
