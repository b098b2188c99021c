/*
 * Subclass of SelectStoreRightItem that inflates item_search_store_right into itself, then sets
 * shop_name_tv and address_tv by id. init_() in the constructor registers the view with its own
 * notifier. build() then calls onFinishInflate, so both fields are set before bind() can run.
 */
package com.zaltarix.zaltarix.adapter.hitchhiking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectStoreRightItem_
    extends SelectStoreRightItem
    implements HasViews, OnViewChangedListener
{
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectStoreRightItem_(Context context) {
        super(context);
        // Registration has to come before inflation, since notifyViewChanged only reaches
        // listeners already registered.
        init_();
    }

    public static SelectStoreRightItem build(Context context) {
        SelectStoreRightItem_ instance = new SelectStoreRightItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the inflation happen once; super.onFinishInflate still runs on every
        // call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_search_store_right, this);
            // Triggers onViewChanged now that the layout's views exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The view's notifier is current only while it registers; the previous one is then put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and bind() would then fail on it.
        shop_name_tv = (TextView) hasViews.internalFindViewById(R.id.shop_name_tv);
        address_tv = (TextView) hasViews.internalFindViewById(R.id.address_tv);
    }
}
