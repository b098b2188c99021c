/*
 * Wires BalanceTransactionsActivity into a subclass that the static intent() builders start.
 * onCreate installs its own view-change notifier, loads the two error strings and sets the layout.
 * Setting the layout triggers onViewChanged, which binds the toolbar, list and empty view and then
 * runs afterViews, which starts loading.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.widget.PullListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects strings into BalanceTransactionsActivity, sets its layout and binds its views. */
public final class BalanceTransactionsActivity_
    extends BalanceTransactionsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity on whichever notifier is current, so
        // onViewChangedNotifier_ is swapped in first and the previous one put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView notifies the instance notifier directly, so binding
        // happens even though the static notifier has been restored.
        setContentView(R.layout.activity_balance_transactions);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of another type fails with ClassCastException where the
        // caller assigns it.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // savedInstanceState is not read; only the strings are loaded here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
    }

    /**
     * Each overload notifies after setting content, so a second setContentView call binds again
     * and runs afterViews again, adding another refresh.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BalanceTransactionsActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceTransactionsActivity_.IntentBuilder_(context);
    }

    public static BalanceTransactionsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BalanceTransactionsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        list_view = ((PullListView) hasViews.internalFindViewById(R.id.list_view));
        // empty is kept as a plain View because it is only used as the list's empty view.
        empty = hasViews.internalFindViewById(R.id.empty);
        initToolbar();
        // afterViews needs list_view already bound, so it runs after the lookups.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceTransactionsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceTransactionsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), BalanceTransactionsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Results go to the fragment when one was given, then to an Activity context. A
         * non-Activity context cannot receive a result, so it just starts the activity and ignores
         * requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
