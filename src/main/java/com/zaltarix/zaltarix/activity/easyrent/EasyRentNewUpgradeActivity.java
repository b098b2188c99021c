/*
 * A screen that shows the upgrade texts from the base data and runs upgradeNewEasyRent when its
 * button is pressed. The base data arrives asynchronously and is stored in baseData. upgrade()
 * reads baseData afterwards to pick the success tips. A successful upgrade is posted on the
 * default EventBus before any dialog or finish.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.UpgradeNewEasyRentEntity;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.EasyRentService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Moves a member to the new easy rent: the base data's upgrade texts and the upgrade itself. After
 * it the base data's success tips show, and the screens that price with easy rent (car categories,
 * order confirmation) hear of it through the posted UpgradeNewEasyRentEntity.
 */
public class EasyRentNewUpgradeActivity extends BaseActivity {
    /**
     * Set by the first base-data response; it stays null if the user presses upgrade before that
     * response arrives.
     */
    private BaseData.ResultEntity baseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_rent_upgrade);
        initToolbar();
        TextView titleTv = findViewById(R.id.upgrade_title_tv);
        TextView contentTv = findViewById(R.id.upgrade_content_tv);
        TextView upgradeBtn = findViewById(R.id.upgrade_btn);
        // The click is wired before the base data loads, so upgrade() must cope with a null
        // baseData.
        upgradeBtn.setOnClickListener(v -> upgrade());
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData data) {
                baseData = data.getResult();
                // If any level of the upgrade texts is missing, the layout's texts are kept,
                // although baseData is still stored for the success tips.
                if (baseData == null || baseData.getNew_easy_rent_dialogs() == null || baseData.getNew_easy_rent_dialogs().getUpgrade() == null) return;
                BaseData.ResultEntity.NewEasyRentDialogsEntity.UpgradeEntity texts = baseData.getNew_easy_rent_dialogs().getUpgrade();
                titleTv.setText(texts.getTitle());
                contentTv.setText(texts.getContent());
                // The button label is replaced only when non-empty; the title and content are set
                // even when null.
                if (!TextUtils.isEmpty(texts.getButton())) upgradeBtn.setText(texts.getButton());
            }
        });
    }

    private void upgrade() {
        EasyRentService_.getInstance_(this).upgradeNewEasyRent(this).subscribe(new BaseRx2Observer<UpgradeNewEasyRentEntity>(this, true) {
            @Override
            public void onNext(UpgradeNewEasyRentEntity entity) {
                // Posted first, so subscribers hear of the upgrade whichever branch follows.
                EventBus.getDefault().post(entity);
                // When there is no base data or no tips, a toast is shown and the screen finishes
                // at once.
                BaseData.ResultEntity.UpgradeEasyRentSuccessTipsEntity tips = baseData == null ? null : baseData.getUpgrade_easy_rent_success_tips();
                if (tips == null) {
                    toast("升级成功");
                    finish();
                    return;
                }
                // The dialog is not cancelable, so only its button closes it, and that button
                // finishes the activity.
                new AlertDialog.Builder(EasyRentNewUpgradeActivity.this)
                        .setTitle(tips.getTitle())
                        .setMessage(tips.getContent())
                        .setCancelable(false)
                        .setPositiveButton("知道了", (d, w) -> finish())
                        .show();
            }
        });
    }
}
