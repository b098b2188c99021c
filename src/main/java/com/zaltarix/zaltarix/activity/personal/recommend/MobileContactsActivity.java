/*
 * Shows the phone's contacts in a sectioned list under a banner of recommend ads, and lets the
 * user send an SMS invitation to a chosen number. onCreate binds the views and starts the banner
 * request. It then either loads contacts at once or first sends the user to PermissionsActivity
 * for READ_CONTACTS, and onActivityResult resumes loading when that screen returns. Tapping a
 * contact fetches the invitation text and shows it in a confirm dialog. Only on confirm does it
 * ask the server to send the invitation SMS to that number.
 */
package com.zaltarix.zaltarix.activity.personal.recommend;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.personal.MobileContactsAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.InvitationShareContentEntity;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.RecommendPrizeService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.mobilecontacts.ContactInfo;
import com.zaltarix.zaltarix.utils.mobilecontacts.ContactUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import java.util.List;

public class MobileContactsActivity extends BaseActivity {
    @BindView(R.id.rv_mobile_contacts)
    RecyclerView rvMobileContacts;
    @BindView(R.id.banner)
    SimpleImageBanner banner;

    /**
     * Filled by getContactsInfo; stays null until contacts are loaded and is replaced on each
     * load.
     */
    List<MobileContactSection> mobileContactSections;
    List<ContactInfo> contactInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_contacts);
        // Binding must come before the contact load, which sets the adapter on rvMobileContacts
        // synchronously when the permission is already held.
        ButterKnife.bind(this);
        initToolbar();
        getBanner();
        requestContactsPermission();
    }

    private void getBanner() {
        // The cached city scopes the ad request; with no cached city the id stays null and goes
        // through StringUtils.trimToEmpty before use.
        City city = GuangGaoService_.getInstance_(this)
                .getDataFromCache(CityDao_.getInstance_(this));

        String cityId = null;
        if (city != null) {
            cityId = city.getId();
        }
        // Ads are fetched for the city, filtered to the placement keyed "recommend_message"
        // (RecommendActivity uses "recommend"), and the result is handed to initBanner.
        addSubscription(GuangGaoService_.getInstance_(this)
                .getAll(StringUtils.trimToEmpty(cityId), pages -> RecommendPrizeService_.getInstance_(MobileContactsActivity.this)
                        .filterRecommandPrizeBanner(pages, "recommend_message", this::initBanner)));
    }

    private void initBanner(List<GuangGao.ResultEntity> banner) {
        // No ads for this placement: the banner view is left untouched.
        if (ListUtils.isEmpty(banner)) {
            return;
        }

        this.banner.setVisibility(View.VISIBLE);
        this.banner.setSource(banner).startScroll();
        // With a single ad, scrolling is started and then auto-scroll is turned off, so the one
        // image stays put.
        if (banner.size() < 2) {
            this.banner.setAutoScrollEnable(false);
        }
        // The position indexes the same list given to setSource, so a click maps to the ad being
        // shown.
        this.banner.setOnItemClickL(position -> GuangGaoService_.getInstance_(this).onClick(this, banner.get(position)));
    }

    private void requestContactsPermission() {
        String contactspermissions[] = new String[]{Manifest.permission.READ_CONTACTS};
        PermissionsChecker_ permissionsChecker = PermissionsChecker_.getInstance_(this);
        boolean requestContactsPermission = permissionsChecker
                .lacksPermissions(contactspermissions);

        // 14 is the request code that onActivityResult checks before resuming the load.
        if (requestContactsPermission) {
            PermissionsActivity.startActivityForResult(this,
                    14,
                    "[联系人]", contactspermissions);
        } else {
            getContactsInfo();
        }
    }

    /**
     * Reads contacts through ContactUtils and binds them to the list. On a null or empty result it
     * shows a toast and returns, leaving the list without an adapter.
     */
    private void getContactsInfo() {
        mobileContactSections = ContactUtils.getMobileContactSections(this);
        if (mobileContactSections == null || mobileContactSections.size() == 0) {
            toast("暂无联系人");
            return;
        }
        MobileContactsAdapter mobileContactsAdapter = new MobileContactsAdapter(mobileContactSections,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter must tag each clickable view with the number as a String;
                        // any other tag type makes this cast throw.
                        String mobile = (String) v.getTag();
                        // The invitation text is fetched on every tap, so the dialog always shows
                        // the server's current content.
                        RecommendPrizeService_.getInstance_(MobileContactsActivity.this)
                                .invitationShareContentSMS(MobileContactsActivity.this)
                                .subscribe(new BaseRx2Observer<InvitationShareContentEntity>(MobileContactsActivity.this,
                                        true) {

                                    @Override
                                    public void onNext(InvitationShareContentEntity invitationShareContentEntity) {
                                        DialogUtils.Builder builder = new DialogUtils.Builder(MobileContactsActivity.this);
                                        builder.setMessage(invitationShareContentEntity.getResult().getContent())
                                                .setTitle("邀请通过短信发给您的好友")
                                                .setPositiveButton("确认提醒",
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Sending happens only on confirm; mobile is the
                                                                // number captured from the tapped row.
                                                                RecommendPrizeService_.getInstance_(MobileContactsActivity.this)
                                                                        .sendInvitationSms(MobileContactsActivity.this, mobile)
                                                                        .subscribe(new BaseRx2Observer<BaseEntity>(MobileContactsActivity.this,
                                                                                true) {
                                                                            @Override
                                                                            public void onNext(BaseEntity baseEntity) {
                                                                                toast("发送成功");
                                                                            }

                                                                            @Override
                                                                            public void onError(Throwable e) {
                                                                                // Errors are left to BaseRx2Observer's own handling.
                                                                                super.onError(e);
                                                                            }

                                                                        });
                                                            }
                                                        })
                                                .setNegativeButton("取消", null);
                                        builder.show();

                                    }
                                });
                    }
                });
        rvMobileContacts.setAdapter(mobileContactsAdapter);
        rvMobileContacts.addItemDecoration(new MyDividerItemDecoration(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 together with result code 0 triggers loading; any other result
        // leaves the list empty.
        if (resultCode == 0 && requestCode == 14) {
            // 获取联系人
            getContactsInfo();
        }
    }
}
