/*
 * Shows the user's stored-value balance and the nearest expiry description, and shows or hides the
 * recharge button according to a base-data config flag. Both requests are issued from init, which
 * runs on creation and again whenever onNewIntent hands this instance a new intent, so the numbers
 * are fetched afresh each time. The personal-center result is kept in a field so that
 * changePassword can tell the password settings screen whether a pay password already exists.
 * Top-up and the transactions menu item open other screens, while withdraw only shows a toast.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;

import java.text.MessageFormat;

public class BalanceActivity extends BaseActivity {

    /**
     * Latest personal-center result; stays null until the first onNext, which is why
     * changePassword checks it before use.
     */
    private PersonalCenter.ResultEntity result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        initToolbar();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init();
    }


    /**
     * The two requests are independent, so either response may arrive first; each one updates only
     * its own views.
     */
    private void init() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                // The balance is shown as the trimmed stored value followed by the yuan character
                // through MessageFormat's {0} slot.
                result = personalCenter.getResult();
                ((TextView) findViewById(R.id.balance_tv))
                        .setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(result.getStored_value())));
                ((TextView) findViewById(R.id.latest_expired_desc))
                        .setText(result.getLatest_expired_desc());
            }
        });
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                // A true flag makes the button VISIBLE, while false makes it GONE, which also
                // removes its space from the layout.
                findViewById(R.id.btnRecharge).setVisibility(baseData.getResult().isRecharge_btn_display_config() ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void topup(View view) {
        BalanceTopupActivity_.intent(this).start();
    }

    public void withdraw(View view) {
        toast("提现请联系客服");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_balance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the transactions item is consumed here; every other item falls through to the base
        // class.
        if (item.getItemId() == R.id.action_balance_transactions) {
            BalanceTransactionsActivity_.intent(this).start();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void changePassword(View view) {
        // Taps made before the personal info has loaded are ignored, because has_pay_pwd cannot be
        // known yet.
        if (result == null) return;
        BalancePasswordSettingActivity_.intent(this).has_pay_pwd(result.isHas_pay_pwd()).start();
    }
}
