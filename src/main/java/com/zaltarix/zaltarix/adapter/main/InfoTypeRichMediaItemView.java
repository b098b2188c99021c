/*
 * Shows one TextKeywords item as a title and thumbnail, and on a tap opens its link: the Android
 * target of an extended URL through argUtils, or else the plain URL in ADWebViewActivity.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.main.ADWebViewActivity;
import com.zaltarix.zaltarix.model.Info;
import com.zaltarix.zaltarix.service.InfoService;
import com.zaltarix.zaltarix.utils.ArgUtils;
import com.zaltarix.zaltarix.utils.ExceptionUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.info_type_rich_media_item)
public class InfoTypeRichMediaItemView extends RelativeLayout {

  @ViewById
  LinearLayout layout;
  @ViewById
  TextView textView;
  @ViewById
  SimpleDraweeView imageView;

  @Bean
  InfoService infoService;
  @Bean
  ArgUtils argUtils;

  /**
   * Kept from the constructor for starting activities on tap.
   */
  Context context;

  public InfoTypeRichMediaItemView(Context context) {
    super(context);
    this.context = context;
  }

  Info.TextKeywordsList.TextKeywords model;

  public void bind(Info.TextKeywordsList.TextKeywords model) {
    // A null model is ignored, so the view keeps the text, image and model from its last bind.
    if (model != null) {
      this.model = model;

      textView.setText(model.getTitle());
      imageView.setImageURI(model.getThumb().getUrl());
    }
  }

  @Click
  void layout() {
    try {
      // If bind never stored a model, this throws and the outer catch reports it through
      // printAndUpload; failures inside startActivityForPush are only printed.
      if (model.isUrlExtended()) {
        try {
          argUtils.startActivityForPush(context, model.getUrlExtended().getAndroid());
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        ADWebViewActivity.startActivity(context, model.getUrl());
      }
    } catch (Exception e) {
      ExceptionUtils.printAndUpload(e);
    }
  }
}
