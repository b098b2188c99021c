/*
 * Subclass of SelectStoreLeftItem that inflates item_search_store_disctrict into itself and then
 * sets the text field by id. The constructor hooks the view to its own notifier through init_().
 * build() runs onFinishInflate at once, so text is set before bind() can be called.
 */
package com.zaltarix.zaltarix.adapter.hitchhiking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectStoreLeftItem_
    extends SelectStoreLeftItem
    implements HasViews, OnViewChangedListener
{
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectStoreLeftItem_(Context context) {
        super(context);
        // Registration must happen before onFinishInflate, because notifyViewChanged only reaches
        // listeners already on this notifier.
        init_();
    }

    public static SelectStoreLeftItem build(Context context) {
        SelectStoreLeftItem_ instance = new SelectStoreLeftItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflates only on the first call; later calls go straight to super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_search_store_disctrict, this);
            // Fires onViewChanged, which looks up the view now that the layout is inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This notifier is swapped in for the registration only; the previous one is restored so
        // other views keep theirs.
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
        // Null if the layout has no view with id text.
        text = (TextView) hasViews.internalFindViewById(R.id.text);
    }
}
