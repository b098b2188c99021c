/*
 * Invitation home screen. It shows the recommend banner, the rules, and the user's success and
 * pending counts fetched from the server, and it offers share actions. getData loads the home
 * entity and setData fills the text views. The WeChat and Moments actions fetch share content
 * first, while SMS opens MobileContactsActivity so the user can pick a contact.
 */
package com.zaltarix.zaltarix.activity.personal.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.InvitationHomeEntity;
import com.zaltarix.zaltarix.model.InvitationShareContentEntity;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.RecommendPrizeService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.ShareUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import java.util.List;

public class RecommendActivity extends BaseActivity {
    @BindView(R.id.banner)
    SimpleImageBanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        initToolbar();
        // The banner and the home data are independent requests, and either may finish first.
        getBanner();
        getData();
    }

    private void getData() {
        RecommendPrizeService_.getInstance_(this)
                .invitationActivitiesHome(this)
                .subscribe(new BaseRx2Observer<InvitationHomeEntity>() {
                    @Override
                    public void onNext(InvitationHomeEntity invitationHomeEntity) {
                        setData(invitationHomeEntity);
                    }
                });
    }

    /**
     * The rule text is the time line followed by each content line, each ending in a newline; for
     * example, time "T" and content ["a","b"] give "T\na\nb\n". Counts get a unit suffix, so a
     * success count of 3 shows as "3人". %d needs getCount to return an integral value.
     */
    private void setData(InvitationHomeEntity invitationHomeEntity) {
        StringBuffer ruleDetail = new StringBuffer();
        ruleDetail.append(invitationHomeEntity.getResult().getRule().getTime() + "\n");
        for (String detail : invitationHomeEntity.getResult().getRule().getContent()) {
            ruleDetail.append(detail + "\n");
        }
        setTextViewText(R.id.tv_rule_detail, ruleDetail.toString());
        setTextViewText(R.id.tv_notice, invitationHomeEntity.getResult().getName());
        setTextViewText(R.id.tv_recommend_success, String.format("%d人", invitationHomeEntity.getResult().getRecords().getSuccess().getCount()));
        setTextViewText(R.id.tv_recommend_success_status, invitationHomeEntity.getResult().getRecords().getSuccess().getT_status());
        setTextViewText(R.id.tv_recommending, String.format("%d份", invitationHomeEntity.getResult().getRecords().getWaiting().getCount()));
        setTextViewText(R.id.tv_recommending_status, invitationHomeEntity.getResult().getRecords().getWaiting().getT_status());
    }

    private void getBanner() {
        City city = GuangGaoService_.getInstance_(this)
                .getDataFromCache(CityDao_.getInstance_(this));

        String cityId = null;
        if (city != null) {
            cityId = city.getId();
        }
        // Same flow as the contact screen, but filtered to the "recommend" placement.
        addSubscription(GuangGaoService_.getInstance_(this)
                .getAll(StringUtils.trimToEmpty(cityId), pages -> RecommendPrizeService_.getInstance_(RecommendActivity.this)
                        .filterRecommandPrizeBanner(pages, "recommend", this::initBanner)));
    }

    private void initBanner(List<GuangGao.ResultEntity> banner) {
        if (ListUtils.isEmpty(banner)) {
            return;
        }

        this.banner.setVisibility(View.VISIBLE);
        this.banner.setSource(banner).startScroll();
        // With a single ad, auto-scroll is turned off right after scrolling starts.
        if (banner.size() < 2) {
            this.banner.setAutoScrollEnable(false);
        }
        this.banner.setOnItemClickL(position -> GuangGaoService_.getInstance_(this).onClick(this, banner.get(position)));
    }

    /**
     * Public with a single View parameter, which is the signature that XML android:onClick
     * handlers require.
     */
    public void onClickShareWechat(View view) {
        RecommendPrizeService_.getInstance_(this)
                .invitationShareContentWechat(this)
                .subscribe(new BaseRx2Observer<InvitationShareContentEntity>() {
                    @Override
                    public void onNext(InvitationShareContentEntity invitationShareContentEntity) {
                        // The share content's result is passed straight to the mini program share.
                        ShareUtils.shareWechatMiniProgram(invitationShareContentEntity.getResult());
                    }
                });
    }

    /**
     * SMS sharing goes through contact selection instead of fetching share content here.
     */
    public void onClickShareSMS(View view) {
        startActivity(MobileContactsActivity.class);
    }

    public void onClickShareMoments(View view) {
        RecommendPrizeService_.getInstance_(this)
                .invitationShareContentMoments(this)
                .subscribe(new BaseRx2Observer<InvitationShareContentEntity>() {
                    @Override
                    public void onNext(InvitationShareContentEntity invitationShareContentEntity) {
                        ShareUtils.shareWechatMoments(invitationShareContentEntity.getResult());
                    }
                });

    }

    public void onClickToRecommendRecord(View view) {
        startActivity(RecommendRecordActivity.class);
    }

    /**
     * Looks the view up on each call. The id must exist in activity_recommend and be a TextView,
     * or this throws.
     */
    private void setTextViewText(int textViewId, String text) {
        TextView textView = ((TextView) findViewById(textViewId));
        textView.setText(text);
    }
}
