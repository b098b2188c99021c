/*
 * Shows one vehicle-inspection item in a dialog, using either its take-car or its return-car
 * fields depending on isTakeCar. The dialog shows a status colored by the difference flag, an
 * optional note and the first photo, which can be opened full screen.
 */
package com.zaltarix.zaltarix.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.FullPicktureActivity_;
import com.zaltarix.zaltarix.model.VehicleExaminationDetailEntity;
import com.zaltarix.zaltarix.utils.ListUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 问题图片
 */
@EFragment(R.layout.fragment_dialog_vehicle_examination)
public class VehicleExaminationDialogFragment extends DialogFragment {

  @FragmentArg VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity itemsEntity;
  @FragmentArg boolean isTakeCar; // 是取车还是还车

  @ViewById TextView name_tv;
  @ViewById TextView status_tv;
  @ViewById TextView note_tv;
  @ViewById SimpleDraweeView car_image_sdr;
  @ViewById TextView go_full_picture_tv;

  private List<String> pics;

  @AfterViews void afterViews() {
    // Without an item, the dialog keeps the layout's default content.
    if (itemsEntity == null) return;

    String takeOrReturn = (isTakeCar ? "取车" : "还车");
    String status = (isTakeCar ? itemsEntity.getTake_status() : itemsEntity.getReturn_status());
    String note = (isTakeCar ? itemsEntity.getTake_note() : itemsEntity.getReturn_note());
    pics = (isTakeCar ? itemsEntity.getTake_pics() : itemsEntity.getReturn_pics());

    // The title joins the phase label, parent name and item name with dashes; for example, take
    // car with parent "Body" and name "Door" gives 取车-Body-Door.
    name_tv.setText(takeOrReturn + "-" + itemsEntity.getParent_name() + "-" + itemsEntity.getName());
    status_tv.setText(status);
    // Uses one color when the item shows no difference and the other when it does.
    status_tv.setTextColor(!itemsEntity.isDifference_status() ? 0xff58c506 : 0xfff10009);
    // The note, the image and the full-picture link are only ever made visible here, never hidden,
    // so otherwise they keep the layout's visibility.
    if (!TextUtils.isEmpty(note)) {
      note_tv.setVisibility(View.VISIBLE);
      note_tv.setText(note);
    }
    if (!ListUtils.isEmpty(pics)) {
      car_image_sdr.setVisibility(View.VISIBLE);
      car_image_sdr.setImageURI(pics.get(0));
      go_full_picture_tv.setVisibility(View.VISIBLE);
    }
  }

  @Click protected void go_full_picture_tv() {
    // Reads pics.get(0); the link is made visible only when pics is non-empty, so a tap always
    // finds a first picture.
    FullPicktureActivity_.intent(this)
        .url(pics.get(0))
        .start();
  }
}
