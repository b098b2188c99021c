/*
 * A refund screen that shows the deposit passed in EXTRA_DEPOSIT and the termination notes from
 * the base data. It sends refundEasyRent when its button is pressed. The notes load asynchronously
 * and only fill the text view when the termination block is present. The refund result is toasted,
 * and the screen closes only on success.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.EasyRentService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;

import static org.apache.commons.lang.StringUtils.defaultString;

/** The easy-rent refund: the deposit to be returned, the base data's termination notes, and the refund itself. */
public class EasyRentRefundActivity extends BaseActivity {
    /**
     * Read as a float extra with a default of 0, so a missing deposit shows as the trimmed 0.
     */
    static final String EXTRA_DEPOSIT = "deposit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_rent_refund);
        initToolbar();
        ((TextView) findViewById(R.id.refund_deposit_tv)).setText("退还押金：" + NumberUtils.trimNumber(getIntent().getFloatExtra(EXTRA_DEPOSIT, 0)) + "元");
        // The notes view keeps its layout text until the base data arrives with a termination
        // block.
        TextView notesTv = findViewById(R.id.refund_notes_tv);
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData data) {
                BaseData.ResultEntity.EasyRentRefundBaseEntity termination = data.getResult() == null ? null : data.getResult().getTermination();
                if (termination == null) return;
                StringBuilder notes = new StringBuilder();
                // The sections are joined in a fixed order: refund, important, warm. A null
                // section is skipped, and a null title or text becomes empty through
                // defaultString.
                for (BaseData.ResultEntity.EasyRentRefundBaseEntity.RefundEntity note : new BaseData.ResultEntity.EasyRentRefundBaseEntity.RefundEntity[]{
                        termination.getRefund(), termination.getImportant(), termination.getWarm()}) {
                    if (note != null) notes.append(defaultString(note.getTitle())).append('\n').append(defaultString(note.getText())).append("\n\n");
                }
                // trim removes the trailing blank lines. For example, a single section with title
                // "A" and text "B" builds "A\nB\n\n", which becomes "A\nB".
                notesTv.setText(notes.toString().trim());
            }
        });
        // The request is passed to addSubscription; repeated presses send repeated requests.
        findViewById(R.id.refund_btn).setOnClickListener(v -> addSubscription(EasyRentService_.getInstance_(this).refundEasyRent(entity -> {
            // On failure the server's error message is toasted and the screen stays open.
            toast(entity.isSuccess() ? "退款申请已提交" : entity.getError_msg());
            if (entity.isSuccess()) finish();
        })));
    }
}
