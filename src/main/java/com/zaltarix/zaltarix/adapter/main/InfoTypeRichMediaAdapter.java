/*
 * Feeds TextKeywords items to a list, one InfoTypeRichMediaItemView per row.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.Info;

import org.androidannotations.annotations.EBean;

@EBean
public class InfoTypeRichMediaAdapter extends SimpleBaseAdapter<Info.TextKeywordsList.TextKeywords> {
  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    InfoTypeRichMediaItemView infoTypeRichMediaItemView;
    // Builds a row when none is recycled; a recycled view must be one of these rows.
    if (view == null) {
      infoTypeRichMediaItemView = InfoTypeRichMediaItemView_.build(context);
    } else {
      infoTypeRichMediaItemView = (InfoTypeRichMediaItemView) view;
    }

    // Rebinds every time, since a reused row still shows its last item.
    infoTypeRichMediaItemView.bind(getItem(i));

    return infoTypeRichMediaItemView;
  }

}
