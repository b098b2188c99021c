/*
 * Shows the member's first bound credit card, lets the user unbind it with a long press and opens
 * the add-card screen. Loading and unbinding both go through CreditcardSerivce with the member id
 * from LoginService; their results come back as EventBus events handled on the main thread. The
 * list handler stores the shown card's short number in mShortCardNo, which the unbind dialog then
 * sends, and a successful unbind triggers a new list load.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.model.CreditcardList;
import com.zaltarix.zaltarix.model.CreditcardResponse;
import com.zaltarix.zaltarix.service.CreditcardSerivce;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_creditcard)
public class CreditcardActivity extends SwipeBackActivity {

    @ViewById
    View content;

    @ViewById
    View empty_tv;

    @ViewById
    View add;

    @ViewById
    TextView bank_name_tv;

    @ViewById
    TextView holder_card_no_tv;

    @Bean
    LoginService mLoginService;

    @Bean
    CreditcardSerivce mCreditcardSerivce;

    /**
     * Set only by the list handler from the displayed card; stays null until a list with a
     * non-null first entry has arrived.
     */
    private String mShortCardNo; // 卡唯一标识

    @AfterViews
    void afterViews() {
        showProgressDialog();
        getCreditcardList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current, and the card list is reloaded whenever
        // the activity receives one.
        setIntent(intent);
        getCreditcardList();
    }

    private void getCreditcardList() {
        showProgressDialog();
        mCreditcardSerivce.getCreditcardList(mLoginService.getMemberId());
    }

    @LongClick
    void content() {

        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // Confirming sends the unbind request for the card currently in mShortCardNo; the
                // outcome arrives later as a CreditcardResponse event.
                showProgressDialog();
                mCreditcardSerivce.unbindCard(mLoginService.getMemberId(), mShortCardNo);
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.message("确定要解绑该信用卡？")
                .title("提示")
                .positiveAction("确定")
                .negativeAction("取消");
        DialogFragment.newInstance(builder).show(getSupportFragmentManager(), null);

    }

    @Click
    void add() {
        startActivity(CreditcardAddActivity_.class);
        // Leaving for the add screen stops event delivery here; onResume registers again when this
        // screen comes back.
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreditcardList event) {
        dismissProgressDialog();
        // A failed load returns without touching the views, so whatever was shown before stays.
        if (!event.isSuccess()) {
            return;
        }
        List<CreditcardList.ResultEntity> list = event.getResult();
        // Starts from the no-card state: card hidden and add button shown; the branches below
        // decide what replaces it.
        content.setVisibility(View.GONE);
        add.setVisibility(View.VISIBLE);
        if (ListUtils.isEmpty(list)) {
            empty_tv.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first card in the list is displayed; further entries are ignored.
        CreditcardList.ResultEntity resultEntity = list.get(0);
        // A null first entry leaves the add button visible but, unlike the empty-list case, does
        // not show the empty text.
        if (resultEntity == null) {
            content.setVisibility(View.GONE);
            return;
        }

        add.setVisibility(View.GONE);
        empty_tv.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        mShortCardNo = resultEntity.getShort_card_no();
        bank_name_tv.setText( StringUtils.trimToEmpty(resultEntity.getBank_name()));
        // trimToEmpty turns null into an empty string, so a holder " Ann " with a null card number
        // displays "Ann" followed by two spaces.
        holder_card_no_tv.setText(StringUtils.trimToEmpty(resultEntity.getCard_holder_name())
                + "  " + StringUtils.trimToEmpty(resultEntity.getCard_no()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreditcardResponse event) {
        dismissProgressDialog();
        CreditcardResponse.ResultEntity result = event.getResult();
        if (!event.isSuccess() || result == null) {
            ToastUtils.showShort("解绑失败，请稍后再试");
            return;
        }

        // Only the response code "00" counts as success and reloads the list; any other code
        // leaves the card shown.
        if ("00".equals(result.getResponse_code())) {
            ToastUtils.showShort("解绑成功");
            getCreditcardList();
        } else {
            // Prefers the server's message text and falls back to the fixed failure toast when
            // that text is blank or null.
            ToastUtils.showShort(StringUtils.isNotBlank(result.getResponse_text_message()) ?
                    result.getResponse_text_message() : "解绑失败，请稍后再试");
        }
    }
}
