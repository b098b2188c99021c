/*
 * Completes InfoItemView at run time: the constructor fills its injected helpers, and inflating
 * the info_item layout binds the child views and click handlers. Control runs from the constructor
 * to init_, then to onFinishInflate, which fires this view's own notifier and so calls
 * onViewChanged. Views made in code should come from build, because only an inflater calls
 * onFinishInflate by itself.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.InfoService_;
import com.zaltarix.zaltarix.utils.ArgUtils_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoItemView_ extends InfoItemView implements HasViews, OnViewChangedListener {
  /**
   * Set on the first onFinishInflate so the layout is inflated and the views are looked up once,
   * even if both build and an inflater call it.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public InfoItemView_(Context context) {
    super(context);
    init_();
  }

  /**
   * Calls onFinishInflate itself so the returned view already has its children and listeners; for
   * example, an adapter can bind data to it at once.
   */
  public static InfoItemView build(Context context) {
    InfoItemView_ instance = new InfoItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.info_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Reached on every call, including repeats that skip inflation.
    super.onFinishInflate();
  }

  private void init_() {
    // Makes this view's notifier the current one while the helpers are fetched, so the
    // registration below goes to it. It then puts the earlier notifier back so an enclosing
    // construction keeps its own.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    infoTypeRichMediaAdapter = InfoTypeRichMediaAdapter_.getInstance_(getContext());
    infoService = InfoService_.getInstance_(getContext());
    argUtils = ArgUtils_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    layout01 = (LinearLayout) hasViews.internalFindViewById(R.id.layout01);
    layout11 = (LinearLayout) hasViews.internalFindViewById(R.id.layout11);
    textView11 = (TextView) hasViews.internalFindViewById(R.id.textView11);
    imageView11 = (SimpleDraweeView) hasViews.internalFindViewById(R.id.imageView11);
    richMediaList = (ListView) hasViews.internalFindViewById(R.id.richMediaList);
    layout21 = (LinearLayout) hasViews.internalFindViewById(R.id.layout21);
    layout22 = (LinearLayout) hasViews.internalFindViewById(R.id.layout22);
    textView21 = (TextView) hasViews.internalFindViewById(R.id.textView21);
    textView22 = (TextView) hasViews.internalFindViewById(R.id.textView22);
    textView24 = (TextView) hasViews.internalFindViewById(R.id.textView24);
    textView25 = (TextView) hasViews.internalFindViewById(R.id.textView25);
    textView26 = (TextView) hasViews.internalFindViewById(R.id.textView26);
    textView210 = (TextView) hasViews.internalFindViewById(R.id.textView210);
    textView211 = (TextView) hasViews.internalFindViewById(R.id.textView211);
    layout31 = (LinearLayout) hasViews.internalFindViewById(R.id.layout31);
    layout32 = (LinearLayout) hasViews.internalFindViewById(R.id.layout32);
    textView31 = (TextView) hasViews.internalFindViewById(R.id.textView31);
    textView32 = (TextView) hasViews.internalFindViewById(R.id.textView32);
    imageView34 = (SimpleDraweeView) hasViews.internalFindViewById(R.id.imageView34);
    textView35 = (TextView) hasViews.internalFindViewById(R.id.textView35);
    if (imageView11 != null) {
      // Forwards the tap to the imageView11 method, like the two listeners after it.
      imageView11.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          InfoItemView_.this.imageView11();
        }

      });
    }
    if (layout32 != null) {
      layout32.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          InfoItemView_.this.layout32();
        }

      });
    }
    if (layout22 != null) {
      layout22.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          InfoItemView_.this.layout22();
        }

      });
    }
  }

}
