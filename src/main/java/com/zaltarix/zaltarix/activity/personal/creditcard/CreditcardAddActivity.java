/*
 * Looks up a typed credit card number and shows the issuing bank before moving on to the detail
 * screen. The confirm menu action sends the number to CreditcardSerivce.getCardInfo, and the
 * answer returns as a CreditcardInfo event on the main thread. That handler stores the result in
 * resultEntity and shows the bank row and next button only when a result is present. Tapping next
 * hands the orderId extra and the stored card info to the detail screen.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.model.CreditcardInfo;
import com.zaltarix.zaltarix.service.CreditcardSerivce;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_creditcard_add)
public class CreditcardAddActivity extends SwipeBackActivity {

    @ViewById
    TextView bank_name_tv;

    @ViewById
    TextView cardNoET;

    @ViewById
    SimpleDraweeView bank_icon_sdv;

    @ViewById
    View bank_ll;

    @ViewById
    View next;

    /**
     * Received from the launching intent and passed on unchanged to the detail screen in next().
     */
    @Extra
    String orderId;

    @Bean
    CreditcardSerivce creditcardSerivce;

    /**
     * Last lookup result; set to the event's result (possibly null) on success and left unchanged
     * when the lookup fails.
     */
    private CreditcardInfo.ResultEntity resultEntity;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_confirm) {
            confirm();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void confirm() {
        String cardNoStr = cardNoET.getText().toString();
        // Blank input is not sent to the service; only a toast appears and no progress dialog is
        // opened.
        if (StringUtils.isNotBlank(cardNoStr)) {
            showProgressDialog();
            creditcardSerivce.getCardInfo(cardNoStr);
        } else {
            ToastUtils.showShort("请输入信用卡号码");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreditcardInfo event) {
        dismissProgressDialog();
        // Three outcomes: success with a card shows bank row and next, success with a null result
        // or a failed request hides both and shows a toast.
        if (event.isSuccess()) {
            resultEntity = event.getResult();
            if (resultEntity == null) {
                next.setVisibility(View.GONE);
                bank_ll.setVisibility(View.GONE);
                ToastUtils.showShort("请输入正确的信用卡号码");
            } else {
                next.setVisibility(View.VISIBLE);
                bank_ll.setVisibility(View.VISIBLE);
                bank_icon_sdv.setImageURI(StringUtils.trimToEmpty(resultEntity.getIcon_url()));
                bank_name_tv.setText(StringUtils.trimToEmpty(resultEntity.getIssuer()) + "信用卡");
            }
        } else {
            next.setVisibility(View.GONE);
            bank_ll.setVisibility(View.GONE);
            ToastUtils.showShort("获取信用卡信息失败");
        }
    }

    @Click
    void next() {
        // The handler shows next only together with a non-null resultEntity and hides it
        // otherwise, so this hands the last successful lookup to the detail screen.
        CreditcardDetailActivity_
                .intent(this)
                .orderId(orderId)
                .cardInfo(resultEntity)
                .start();
    }
}
