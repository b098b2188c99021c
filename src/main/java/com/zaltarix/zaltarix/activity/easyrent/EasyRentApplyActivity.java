/*
 * Lets the user pick an easy-rent level and pay its deposit. afterViews makes one request that
 * returns both the base data, used for the optional picture, and the pay content, used for the
 * term-end message and the level options. showOptions keeps the options and lists them with a
 * single check mark. submit_btn starts EasyRentPayActivity_ with the chosen option's amount and
 * level name, but only when options exist and the agreement toggle is on.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.EasyRentApplyDataEntity;
import com.zaltarix.zaltarix.model.EasyRentPayContent;
import com.zaltarix.zaltarix.service.EasyRentService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * Applying for easy rent: the levels of the top-up page content with their deposits (the first one
 * chosen), the base data's picture, the agreement to accept, then the payment of the chosen deposit.
 */
@EActivity(R.layout.activity_easy_rent_apply)
public class EasyRentApplyActivity extends BaseActivity {
    @ViewById
    SimpleDraweeView apply_pic_sdv;
    @ViewById
    TextView term_end_tv;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    ImageView agreement_check_iv;

    @Bean
    EasyRentService easyRentService;

    /**
     * The options last shown. It is null before the load and may be empty.
     */
    private List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> options;
    /**
     * Index into options of the checked row.
     */
    private int checked = 0;
    /**
     * The agreement toggle, off at the start and flipped by each tap on agreement_ll.
     */
    private boolean agreed;

    /** Starts the screen (for a result when requestCode is not negative) with the extras given. */
    public static void startActivityWithExtras(BaseActivity activity, int requestCode, Bundle extras) {
        // Starts the _ subclass, so its injections run.
        Intent intent = new Intent(activity, EasyRentApplyActivity_.class);
        // Null extras start the screen with none.
        if (extras != null) intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    @AfterViews
    void afterViews() {
        easyRentService.getEasyRentApplyData(this).subscribe(new BaseRx2Observer<EasyRentApplyDataEntity>(this, true) {
            @Override
            public void onNext(EasyRentApplyDataEntity data) {
                // The picture is made visible only when its URL is non-empty. Otherwise it keeps
                // its layout visibility.
                if (data.getBaseData() != null && data.getBaseData().getResult() != null
                        && !TextUtils.isEmpty(data.getBaseData().getResult().getApply_new_easy_rent_pic())) {
                    apply_pic_sdv.setVisibility(View.VISIBLE);
                    apply_pic_sdv.setImageURI(data.getBaseData().getResult().getApply_new_easy_rent_pic());
                }
                EasyRentPayContent.ResultEntity content = data.getEasyRentPayContent().getResult();
                // Without a pay-content result, the term text and the options stay unset, and
                // submit does nothing because options stays null.
                if (content != null) {
                    term_end_tv.setText(content.getExpected_term_end_msg());
                    showOptions(content.getTop_up_options());
                }
            }
        });
    }

    private void showOptions(List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> list) {
        options = list;
        // options is kept even when empty. submit_btn then returns at once, and no adapter is set.
        if (ListUtils.isEmpty(list)) return;
        recyclerView.setAdapter(new CommonAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity>(this, R.layout.item_easy_rent_select_member_level, list) {
            @Override
            protected void convert(ViewHolder holder, EasyRentPayContent.ResultEntity.TopUpOptionsEntity option, int position) {
                holder.setText(R.id.title_tv, option.getLevel_name() + "会员");
                holder.setText(R.id.level_tv, option.getLevel());
                holder.setText(R.id.amount_tv, NumberUtils.trimNumber(option.getAmount()) + "元");
                // Tapping the third row sets checked to 2. The full refresh then redraws every
                // row, so the old check clears.
                holder.setImageResource(R.id.selected_iv, position == checked ? R.drawable.btn_checked : R.drawable.btn_uncheck);
                holder.itemView.setOnClickListener(v -> {
                    checked = position;
                    notifyDataSetChanged();
                });
            }
        });
    }

    @Click
    void agreement_ll() {
        // Each tap flips the flag and swaps the icon to match.
        agreed = !agreed;
        agreement_check_iv.setImageResource(agreed ? R.drawable.btn_checked : R.drawable.btn_uncheck);
    }

    @Click
    void agreement_tv() {
        // Opens the agreement text without touching the toggle.
        EasyRentAgreementActivity_.intent(this).start();
    }

    @Click
    void submit_btn() {
        // With no options loaded, the tap does nothing and shows no toast.
        if (ListUtils.isEmpty(options)) return;
        if (!agreed) {
            toast("请先同意《轻松租使用协议》");
            return;
        }
        // checked comes from a row position of this list and is 0 by default.
        EasyRentPayContent.ResultEntity.TopUpOptionsEntity option = options.get(checked);
        // The amount goes through NumberUtils.trimNumber, the same form each row shows.
        EasyRentPayActivity_.intent(this).amount(NumberUtils.trimNumber(option.getAmount())).level_name(option.getLevel_name()).start();
    }
}
