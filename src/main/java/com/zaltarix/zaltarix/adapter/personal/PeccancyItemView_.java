/*
 * Subclass that inflates item_peccancy into the view and assigns every annotated field by id. The
 * constructor registers the instance with its own notifier. onFinishInflate then inflates once and
 * fires that notifier, whose onViewChanged callback looks up each child. A view created in code is
 * not inflated from XML, so rows are obtained through build, which calls onFinishInflate
 * immediately.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PeccancyItemView_ extends PeccancyItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating and injecting twice if onFinishInflate is also called elsewhere.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PeccancyItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate before returning, so every field is set before bind runs.
     */
    public static PeccancyItemView build(Context context) {
        PeccancyItemView_ instance = new PeccancyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_peccancy, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, then restores the previous one
        // so any other notifier in use is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids must exist in item_peccancy; findViewById returns null for a missing id, and bind
        // would then fail on that field.
        time = (TextView) hasViews.internalFindViewById(R.id.time);
        address = (TextView) hasViews.internalFindViewById(R.id.address);
        description = (TextView) hasViews.internalFindViewById(R.id.description);
        fine = (TextView) hasViews.internalFindViewById(R.id.fine);
        deduct_points = (TextView) hasViews.internalFindViewById(R.id.deduct_points);
        flagImageView = (ImageView) hasViews.internalFindViewById(R.id.flagImageView);
        violation_pic_1_url = (SimpleDraweeView) hasViews.internalFindViewById(R.id.violation_pic_1_url);
        violation_pic_2_url = (SimpleDraweeView) hasViews.internalFindViewById(R.id.violation_pic_2_url);
        violation_pic_3_url = (SimpleDraweeView) hasViews.internalFindViewById(R.id.violation_pic_3_url);
        violation_pic_4_url = (SimpleDraweeView) hasViews.internalFindViewById(R.id.violation_pic_4_url);
    }

}
