/*
 * Subclass of RequestLongRentActivity that fills in its string resources, services, views and
 * click handlers, and offers builders for intents that open this screen. onCreate swaps in this
 * instance's notifier so init_ can register the activity as a view-change listener. It then runs
 * the parent onCreate, restores the previous notifier and inflates the layout. Each setContentView
 * override fires onViewChanged, which looks up the views, attaches click listeners and finally
 * calls initToolbar and afterViews. IntentBuilder_ launches the screen from a support fragment, a
 * platform fragment, an activity or a plain context, in that order of preference.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.LongRentService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestLongRentActivity_
    extends RequestLongRentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only; init_ registers the activity on it, and every setContentView
     * override fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current so the registration inside init_ lands on
        // it. The returned previous notifier is put back after super.onCreate, so registrations
        // made elsewhere later do not attach here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the strings and services from init_ already exist when
        // onViewChanged runs afterViews.
        setContentView(R.layout.request_long_rent_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // T comes from the caller's expected type; the cast is unchecked, so a view of the wrong
        // class fails only at the caller's cast, with ClassCastException.
        return ((T) findViewById(viewId));
    }

    /**
     * Runs before super.onCreate, so the parent's onCreate already sees the strings and service
     * instances assigned here.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseDataService = BaseDataService_.getInstance_(this);
        longRentService = LongRentService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change runs onViewChanged again: fields are looked up anew, listeners
        // reattached, and initToolbar and afterViews run once more.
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

    /**
     * Typical use is intent(context).start(), or startForResult(code) to get a result back; the
     * fragment overloads route that result to the fragment.
     */
    public static RequestLongRentActivity_.IntentBuilder_ intent(Context context) {
        return new RequestLongRentActivity_.IntentBuilder_(context);
    }

    public static RequestLongRentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RequestLongRentActivity_.IntentBuilder_(fragment);
    }

    public static RequestLongRentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RequestLongRentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        city_tv = ((TextView) hasViews.internalFindViewById(R.id.city_tv));
        take_day_tv = ((TextView) hasViews.internalFindViewById(R.id.take_day_tv));
        tenancy_tv = ((TextView) hasViews.internalFindViewById(R.id.tenancy_tv));
        car_type_tv = ((TextView) hasViews.internalFindViewById(R.id.car_type_tv));
        enterprise_et = ((EditText) hasViews.internalFindViewById(R.id.enterprise_et));
        name_et = ((EditText) hasViews.internalFindViewById(R.id.name_et));
        phone_et = ((EditText) hasViews.internalFindViewById(R.id.phone_et));
        // The submit view is only needed for its click handler, so it stays a local variable
        // instead of a field.
        View view_submit_tv = hasViews.internalFindViewById(R.id.submit_tv);
        // A listener is attached only when its id exists in the current layout; a missing view
        // leaves the field null and that action without a handler.
        if (city_tv!= null) {
            city_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestLongRentActivity_ .this.city_tv();
                }

            }
            );
        }
        if (take_day_tv!= null) {
            take_day_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestLongRentActivity_ .this.take_day_tv();
                }

            }
            );
        }
        if (tenancy_tv!= null) {
            tenancy_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestLongRentActivity_ .this.tenancy_tv();
                }

            }
            );
        }
        if (car_type_tv!= null) {
            car_type_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestLongRentActivity_ .this.car_type_tv();
                }

            }
            );
        }
        if (view_submit_tv!= null) {
            view_submit_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestLongRentActivity_ .this.submit_tv();
                }

            }
            );
        }
        // Called after every field and listener is bound, so afterViews can rely on the views
        // found above.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestLongRentActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, and only by the matching constructor;
         * startForResult uses them to return results to that fragment.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestLongRentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for the intent.
            super(fragment.getActivity(), RequestLongRentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RequestLongRentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then activity. The support-fragment
            // call does not pass lastOptions. A plain non-activity context falls back to
            // startActivity, which drops requestCode, so no result comes back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context so the caller can chain a step after the launch.
            return new PostActivityStarter(context);
        }

    }

}
