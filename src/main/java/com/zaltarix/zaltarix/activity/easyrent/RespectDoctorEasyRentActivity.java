/*
 * A screen that fills its layout from respect_doctor_easy_rent_context in the base data once it
 * arrives. show() sets the three apply texts when they are present, then rebuilds the benefit rows
 * from the benefits list, each with a picture, a title and a description.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

/**
 * The easy-rent offer for doctors that the personal centre links to by name: the base data's
 * respect_doctor_easy_rent_context, its apply texts and its benefits.
 */
public class RespectDoctorEasyRentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respect_doctor_easy_rent);
        initToolbar();
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData data) {
                // Nothing is shown when the result or the context is missing, so the layout keeps
                // its defaults.
                if (data.getResult() != null && data.getResult().getRespect_doctor_easy_rent_context() != null) {
                    show(data.getResult().getRespect_doctor_easy_rent_context());
                }
            }
        });
    }

    private void show(BaseData.ResultEntity.RespectDoctorEasyRentContextEntity context) {
        // When apply_context is missing, the three header texts are skipped but the benefits are
        // still built.
        BaseData.ResultEntity.RespectDoctorEasyRentContextEntity.ApplyContextEntity apply = context.getApply_context();
        if (apply != null) {
            ((TextView) findViewById(R.id.doctor_head_tv)).setText(apply.getHead());
            ((TextView) findViewById(R.id.doctor_content_tv)).setText(apply.getContent());
            ((TextView) findViewById(R.id.doctor_picture_tv)).setText(apply.getPicture_describe());
        }
        LinearLayout benefitsLl = findViewById(R.id.benefits_ll);
        // Cleared first so that a second call does not duplicate the rows.
        benefitsLl.removeAllViews();
        // A null benefits list leaves the container empty.
        if (context.getBenefits() == null) return;
        for (BaseData.ResultEntity.RespectDoctorEasyRentContextEntity.BenefitsEntity benefit : context.getBenefits()) {
            // Inflated against the container for its layout parameters but not attached; addView
            // attaches it below.
            View row = LayoutInflater.from(this).inflate(R.layout.item_easy_rent_benetfit, benefitsLl, false);
            ((SimpleDraweeView) row.findViewById(R.id.benefit_icon_sdv)).setImageURI(benefit.getPic());
            ((TextView) row.findViewById(R.id.benefit_title_tv)).setText(benefit.getTitle());
            TextView descTv = row.findViewById(R.id.benefit_desc_tv);
            descTv.setText(benefit.getDesc());
            // The description is made visible here whatever the row layout's default visibility
            // is.
            descTv.setVisibility(View.VISIBLE);
            benefitsLl.addView(row);
        }
    }
}
