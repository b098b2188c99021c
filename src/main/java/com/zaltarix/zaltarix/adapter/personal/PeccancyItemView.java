/*
 * Row view for one violation record. bind copies time, address, description, fine and deducted
 * points into text views and picks a flag icon by processed state. It then shows up to four
 * photos, each loaded through setController with a downscaled Fresco request. The views are
 * injected by the PeccancyItemView_ subclass, which inflates item_peccancy. Rows must be created
 * through that subclass before bind is called.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Peccancy;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_peccancy)
public class PeccancyItemView extends LinearLayout {

    /**
     * Kept from the constructor; the class itself never reads it.
     */
    Context context;


    @ViewById
    TextView time;
    @ViewById
    TextView address;
    @ViewById
    TextView description;
    @ViewById
    TextView fine;
    @ViewById
    TextView deduct_points;

    @ViewById
    ImageView flagImageView;

    @ViewById
    SimpleDraweeView violation_pic_1_url;
    @ViewById
    SimpleDraweeView violation_pic_2_url;
    @ViewById
    SimpleDraweeView violation_pic_3_url;
    @ViewById
    SimpleDraweeView violation_pic_4_url;

    /**
     * Last record passed to bind, including null.
     */
    Peccancy.ResultEntity.PeccancyEntity model;


    /**
     * Background, vertical orientation and 15dp top and bottom padding are set in code, before the
     * layout is inflated into this view.
     */
    public PeccancyItemView(Context context) {
        super(context);
        this.context = context;
        setBackgroundResource(R.color.white);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, DisplayUtils.dip2px(15), 0, DisplayUtils.dip2px(15));
    }

    public void bind(Peccancy.ResultEntity.PeccancyEntity model) {
        // The model is stored before the null check. A null bind therefore clears the held model
        // but leaves the views showing the previous record.
        this.model = model;
        if (model == null) {
            return;
        }
        time.setText(model.getHappen_time_formatted());
        address.setText(model.getAddress());
        description.setText(model.getDescription());
        fine.setText(NumberUtils.trimNumber(model.getFine()));
        // Concatenating with an empty string turns the value into text for setText.
        deduct_points.setText(model.getDeduct_points() + "");
        boolean is_processed = model.getIs_processed();
        // All four photo slots are hidden first, so photos from an earlier bind never remain. Only
        // slots with a non-blank URL are made visible again below.
        violation_pic_1_url.setVisibility(GONE);
        violation_pic_2_url.setVisibility(GONE);
        violation_pic_3_url.setVisibility(GONE);
        violation_pic_4_url.setVisibility(GONE);
        // Processed records go straight to the per-slot checks. For unprocessed records, all-blank
        // URLs return early, with the same visible result because every slot is already hidden.
        if (is_processed) {
            flagImageView.setImageResource(R.mipmap.peccancy_icon_2);
        } else {
            flagImageView.setImageResource(R.mipmap.peccancy_icon_1);
            if (StringUtils.isAllBlank(model.getViolation_pic_1_url(), model.getViolation_pic_2_url(),
                    model.getViolation_pic_3_url(), model.getViolation_pic_4_url())) {
                return;
            }
        }

        // Each slot depends only on its own URL, so slot 3 can show while slot 2 stays hidden.
        if(StringUtils.isNotBlank(model.getViolation_pic_1_url())) {
            setController(model.getViolation_pic_1_url(), violation_pic_1_url);
            violation_pic_1_url.setVisibility(VISIBLE);
        }
        if(StringUtils.isNotBlank(model.getViolation_pic_2_url())) {
            setController(model.getViolation_pic_2_url(), violation_pic_2_url);
            violation_pic_2_url.setVisibility(VISIBLE);
        }
        if(StringUtils.isNotBlank(model.getViolation_pic_3_url())) {
            setController(model.getViolation_pic_3_url(), violation_pic_3_url);
            violation_pic_3_url.setVisibility(VISIBLE);
        }
        if(StringUtils.isNotBlank(model.getViolation_pic_4_url())) {
            setController(model.getViolation_pic_4_url(), violation_pic_4_url);
            violation_pic_4_url.setVisibility(VISIBLE);
        }

    }

    /**
     * Builds a request decoded at roughly one sixth of the screen width square, rotated per image
     * metadata. The view's current controller is passed as the old one so Fresco can reuse it.
     */
    private void setController(String url, SimpleDraweeView draw) {
        final Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(DisplayUtils.oneSixOfScreenWidth, DisplayUtils.oneSixOfScreenWidth))
                .setAutoRotateEnabled(true).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(draw.getController()).setImageRequest(request).build();
        draw.setController(controller);
    }

}
