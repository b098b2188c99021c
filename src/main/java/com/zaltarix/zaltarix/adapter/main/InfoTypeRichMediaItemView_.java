/*
 * Completes InfoTypeRichMediaItemView: the constructor injects infoService and argUtils, and
 * inflating the info_type_rich_media_item layout finds the layout, textView and imageView
 * children. It also routes taps on layout to the view's click method. Views made in code must come
 * from build, since it triggers the one-time inflation that bind relies on.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.InfoService_;
import com.zaltarix.zaltarix.utils.ArgUtils_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoTypeRichMediaItemView_ extends InfoTypeRichMediaItemView implements HasViews, OnViewChangedListener {
  /**
   * Guards against a second inflation when onFinishInflate is called again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public InfoTypeRichMediaItemView_(Context context) {
    super(context);
    init_();
  }

  public static InfoTypeRichMediaItemView build(Context context) {
    InfoTypeRichMediaItemView_ instance = new InfoTypeRichMediaItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.info_type_rich_media_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's notifier so registerOnViewChangedListener binds this view to it, then
    // restores the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    infoService = InfoService_.getInstance_(getContext());
    argUtils = ArgUtils_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked; a wrong view type fails where the caller casts the result.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    layout = (LinearLayout) hasViews.internalFindViewById(R.id.layout);
    textView = (TextView) hasViews.internalFindViewById(R.id.textView);
    imageView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.imageView);
    // Skips the listener if the layout lacks the id, avoiding a null dereference.
    if (layout != null) {
      layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          InfoTypeRichMediaItemView_.this.layout();
        }

      });
    }
  }

}
