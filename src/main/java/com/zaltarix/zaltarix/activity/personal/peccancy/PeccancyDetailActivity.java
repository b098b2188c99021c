/*
 * Loads one violation by the "id" extra through PeccancyService_ and writes its fields into the
 * layout's text views and four picture views. The same id, kept in a field, is sent again by both
 * download handlers. Each download's reply goes to a new FileObserver.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.Peccancy;
import com.zaltarix.zaltarix.model.PeccancyDetail;
import com.zaltarix.zaltarix.service.PeccancyService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.OpenFileUtils;

import java.io.File;

/**
 * One violation (extra "id"; "ARG_ID" is its car): when and where, what, the fine and points,
 * the pictures sent, and the proxy letter and business licence to download for handling it.
 */
public class PeccancyDetailActivity extends BaseActivity {
    /**
     * Kept for the download handlers, which send it again.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_detail);
        initToolbar();
        id = getIntent().getStringExtra("id");
        PeccancyService_.getInstance_(this).getPeccancyDetail(this, id).subscribe(new BaseRx2Observer<PeccancyDetail>(this, true) {
            @Override
            public void onNext(PeccancyDetail detail) {
                // A reply without a result leaves the layout's default content.
                if (detail.getResult() != null) show(detail.getResult());
            }
        });
    }

    private void show(Peccancy.ResultEntity.PeccancyEntity item) {
        setText(R.id.peccancy_time_tv, item.getHappen_time_formatted());
        setText(R.id.peccancy_address_tv, item.getAddress());
        setText(R.id.description_tv, item.getDescription());
        setText(R.id.shop_name_tv, item.getShop_name());
        setText(R.id.find_tv, "￥" + item.getFine());
        setText(R.id.deduct_tv, String.valueOf(item.getDeduct_points()));
        setText(R.id.status_tv, item.getIs_processed() ? "已处理" : "未处理");
        // urls[i] goes with views[i]: picture 1 to violation_pic_1 and so on, so both arrays must
        // keep the same order.
        String[] urls = {item.getViolation_pic_1_url(), item.getViolation_pic_2_url(), item.getViolation_pic_3_url(), item.getViolation_pic_4_url()};
        int[] views = {R.id.violation_pic_1, R.id.violation_pic_2, R.id.violation_pic_3, R.id.violation_pic_4};
        for (int i = 0; i < views.length; i++) {
            SimpleDraweeView view = findViewById(views[i]);
            // An empty or null URL hides its view. For example, with only pictures 1 and 2 set,
            // views 3 and 4 are gone.
            view.setVisibility(TextUtils.isEmpty(urls[i]) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(urls[i])) view.setImageURI(urls[i]);
        }
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /**
     * The download handlers take a View, matching a click listener's signature. Each tap starts a
     * new download.
     */
    public void onClickProxyPdf(View view) {
        PeccancyService_.getInstance_(this).downloadPeccancyProxyPdf(this, id).subscribe(new FileObserver());
    }

    public void onClickBusinessLicence(View view) {
        PeccancyService_.getInstance_(this).downloadPeccancyBusinessImages(this, id).subscribe(new FileObserver());
    }

    /** Opens a downloaded file (a path ending .pdf or .png); any other text is the server's message. */
    private class FileObserver extends BaseRx2Observer<String> {
        FileObserver() {
            super(PeccancyDetailActivity.this, true);
        }

        @Override
        public void onNext(String result) {
            // An empty reply carries neither a file nor a message, so the user is told to try
            // again.
            if (TextUtils.isEmpty(result)) {
                toast("请稍后再试");
            } else if (result.endsWith(".pdf") || result.endsWith(".png")) {
                OpenFileUtils.openFile(PeccancyDetailActivity.this, new File(result));
            } else {
                toast(result);
            }
        }
    }
}
