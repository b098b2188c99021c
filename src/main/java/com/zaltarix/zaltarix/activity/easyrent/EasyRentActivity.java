/*
 * Shows the member's easy-rent state and offers the actions that fit it. afterViews starts two
 * loads. The base data fills the benefit rows and is kept for the continue dialog. The personal
 * info is turned by show() into the texts and into the visibility of each action. onRestart
 * reloads the personal info with no delay. The upgrade and refund handlers read member, which
 * show() sets in the same call that makes their buttons visible.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.EasyRentPayContent;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.EasyRentService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import static org.apache.commons.lang.StringUtils.defaultString;

/**
 * The member's easy rent: level, term, shared places and deposit (from the personal centre), the
 * benefits of the base data, and what the member can do next: apply, upgrade the level, move to the
 * new easy rent, continue (EasyRentContinueDialog), ask for the refund (EasyRentRefundActivity).
 * delayInSeconds waits before reading the state, as a payment just made takes a moment to show.
 */
@EActivity(R.layout.activity_easy_rent)
public class EasyRentActivity extends BaseActivity {
    /**
     * Seconds to wait before the first personal-info request. It stays 0 when the extra is absent.
     */
    @Extra
    int delayInSeconds;

    @ViewById
    TextView level_tv, term_tv, quota_tv, deposit_tv, upgrade_tv, new_upgrade_tv, continue_tv, refund_tv;
    @ViewById
    LinearLayout benefits_ll;
    @ViewById
    View apply_btn;

    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseDataService baseDataService;
    @Bean
    EasyRentService easyRentService;

    /**
     * The base data result. It is null until that request returns or when the response has none,
     * and continue_tv checks for that.
     */
    private BaseData.ResultEntity baseData;
    /**
     * The last personal-info result shown. show() sets it, and upgrade_tv and refund_tv read it.
     */
    private PersonalCenter.ResultEntity member;

    @AfterViews
    void afterViews() {
        baseDataService.getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData data) {
                baseData = data.getResult();
                if (baseData != null) showBenefits(baseData.getNew_easy_rent_member_function());
            }
        });
        load(delayInSeconds);
    }

    /** Back from applying, paying or upgrading: the state may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the first load waits. A return to the screen reloads at once.
        load(0);
    }

    void load(int delay) {
        personalCenterService.getPersonalInfo(this, delay).subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                // A response without a result leaves the previous state on screen.
                if (personalCenter.getResult() != null) show(personalCenter.getResult());
            }
        });
    }

    private void show(PersonalCenter.ResultEntity result) {
        member = result;
        PersonalCenter.ResultEntity.EasyRentInfoEntity info = result.getEasy_rent_info();
        // Non-members see the apply button and the deposit. The level, term and quota texts are
        // blanked for them.
        boolean isMember = isMember(result);
        // defaultString turns null parts into empty strings. A null type with level "A" gives "
        // A".
        level_tv.setText(isMember ? defaultString(info.getMemberships_type()) + " " + defaultString(info.getCurrent_level()) : "尚未开通轻松租");
        term_tv.setText(isMember ? defaultString(info.getTerm_duration_cn()) : "");
        quota_tv.setText(isMember ? defaultString(info.getMember_quota()) : "");
        // The deposit shows for members and non-members alike.
        deposit_tv.setText(NumberUtils.trimNumber(result.getLong_term_mortgage()) + "元");
        apply_btn.setVisibility(isMember ? View.GONE : View.VISIBLE);
        // Upgrade is offered only when the member has a non-empty next level code.
        upgrade_tv.setVisibility(isMember && !TextUtils.isEmpty(info.getNext_level_code()) ? View.VISIBLE : View.GONE);
        new_upgrade_tv.setVisibility(isMember && result.isCan_upgrade_easy_rent() ? View.VISIBLE : View.GONE);
        continue_tv.setVisibility(isMember ? View.VISIBLE : View.GONE);
        refund_tv.setVisibility(isMember ? View.VISIBLE : View.GONE);
    }

    /**
     * All three must hold: a memberships object, its easy-rent flag and easy_rent_info. show()
     * reads info only when this is true, and the && in each of its lines short-circuits before any
     * call on a null info.
     */
    static boolean isMember(PersonalCenter.ResultEntity result) {
        return result.getMemberships() != null && result.getMemberships().isEasy_rent() && result.getEasy_rent_info() != null;
    }

    /** One row a benefit; a tap shows its introduction among the others. */
    private void showBenefits(List<BaseData.ResultEntity.NewEasyRentMemberFunctionEntity> list) {
        // Cleared first, so rows never pile up if this runs again.
        benefits_ll.removeAllViews();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_easy_rent_benetfit, benefits_ll, false);
            ((SimpleDraweeView) row.findViewById(R.id.benefit_icon_sdv)).setImageURI(list.get(i).getIcon());
            ((TextView) row.findViewById(R.id.benefit_title_tv)).setText(list.get(i).getTitle());
            // Captured per row, so each tap passes its own index.
            final int position = i;
            row.setOnClickListener(v -> MonthlyRentBenefitDetailActivity.startActivity(this, position));
            benefits_ll.addView(row);
        }
    }

    @Click
    void apply_btn() {
        EasyRentApplyActivity_.intent(this).start();
    }

    @Click
    void new_upgrade_tv() {
        startActivity(EasyRentNewUpgradeActivity.class);
    }

    /** The next level's deposit less the one paid, through the upgrade pay dialog. */
    @Click
    void upgrade_tv() {
        // The next level code and the paid deposit come from the member shown at tap time, before
        // the request goes out.
        final String next = member.getEasy_rent_info().getNext_level_code();
        final float paid = member.getLong_term_mortgage();
        easyRentService.getEasyRentPayContent(this).subscribe(new BaseRx2Observer<EasyRentPayContent>(this, true) {
            @Override
            public void onNext(EasyRentPayContent content) {
                // With no content or no options, the tap ends silently, with no toast.
                if (content.getResult() == null || content.getResult().getTop_up_options() == null) return;
                // The first option whose level equals the next level code is used. The dialog gets
                // its amount minus the paid deposit: an option of 3000 with 1000 paid gives 2000.
                // When no option matches, the toast says the member is at the highest level.
                for (EasyRentPayContent.ResultEntity.TopUpOptionsEntity option : content.getResult().getTop_up_options()) {
                    if (next.equals(option.getLevel())) {
                        EasyRentUpgradeDialog.getDialog(option.getAmount() - paid, option.getLevel_name())
                                .show(getSupportFragmentManager(), "easyRentUpgradeDialog");
                        return;
                    }
                }
                toast("已是最高等级");
            }
        });
    }

    @Click
    void continue_tv() {
        // The dialog gets null content when the base data has not arrived or holds no dialogs.
        EasyRentContinueDialog.show(getSupportFragmentManager(), baseData == null || baseData.getNew_easy_rent_dialogs() == null
                ? null : baseData.getNew_easy_rent_dialogs().getContinue());
    }

    @Click
    void refund_tv() {
        // The paid deposit travels to the refund screen under
        // EasyRentRefundActivity.EXTRA_DEPOSIT.
        startActivity(new Intent(this, EasyRentRefundActivity.class).putExtra(EasyRentRefundActivity.EXTRA_DEPOSIT, member.getLong_term_mortgage()));
    }
}
