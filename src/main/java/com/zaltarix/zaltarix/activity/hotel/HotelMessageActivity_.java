/*
 * Extends HotelMessageActivity by filling its inherited fields and offering a builder to start it.
 * During onCreate it loads two strings, the hotel service and the hotelId extra before the
 * parent's onCreate runs. Setting the content view then notifies this activity as a view-change
 * listener, which looks up the views, attaches four click handlers and finally calls initToolbar
 * and afterViews. The nested IntentBuilder_ carries the hotelId extra and starts the activity from
 * a context, a platform fragment or a support fragment.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.HotelService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelMessageActivity_ extends HotelMessageActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra key used both by injectExtras_ when reading and by IntentBuilder_.hotelId when
     * writing, so both sides must share this constant.
     */
    public final static String HOTEL_ID_EXTRA = "hotelId";
    /**
     * Per-instance notifier; onViewChanged runs only for listeners registered on it, which init_
     * does while it is installed as the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so the listener registered in init_
        // lands on it; the previous notifier is restored right after super.onCreate so other
        // components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the strings, the service and hotelId are already set when
        // the parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so views are bound and afterViews runs at the
        // end of onCreate.
        setContentView(R.layout.hotel_message_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type only fails with ClassCastException at the
        // caller's typed assignment, and an id not in the layout yields null.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        hotelService = HotelService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies listeners, so replacing the layout later rebinds
        // every view field and reruns initToolbar and afterViews.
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
     * Entry point for callers, e.g. intent(context).hotelId(id).start() opens this screen with the
     * given hotel id.
     */
    public static HotelMessageActivity_.IntentBuilder_ intent(Context context) {
        return new HotelMessageActivity_.IntentBuilder_(context);
    }

    public static HotelMessageActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HotelMessageActivity_.IntentBuilder_(fragment);
    }

    public static HotelMessageActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HotelMessageActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; only the click targets below are
        // null-checked.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        nameView = ((TextView) hasViews.internalFindViewById(R.id.nameView));
        starView = ((TextView) hasViews.internalFindViewById(R.id.starView));
        renovatedTimeView = ((TextView) hasViews.internalFindViewById(R.id.renovatedTimeView));
        establishedTimeView = ((TextView) hasViews.internalFindViewById(R.id.establishedTimeView));
        memoPullRod = ((ImageView) hasViews.internalFindViewById(R.id.memoPullRod));
        memoView = ((TextView) hasViews.internalFindViewById(R.id.memoView));
        facilityPullRod = ((ImageView) hasViews.internalFindViewById(R.id.facilityPullRod));
        facilityLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.facilityLayout));
        imageIcon3 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon3));
        imageIcon4 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon4));
        imageIcon5 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon5));
        imageIcon6 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon6));
        imageIcon7 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon7));
        imageIcon8 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon8));
        imageIcon9 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon9));
        imageIcon10 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon10));
        imageIcon11 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon11));
        imageIcon12 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon12));
        imageIcon13 = ((ImageView) hasViews.internalFindViewById(R.id.imageIcon13));
        hotelAddressView = ((TextView) hasViews.internalFindViewById(R.id.hotelAddressView));
        View view_phoneLayout = hasViews.internalFindViewById(R.id.phoneLayout);
        View view_hotelAddressLayout = hasViews.internalFindViewById(R.id.hotelAddressLayout);
        if (view_phoneLayout != null) {
            view_phoneLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HotelMessageActivity_.this.phoneLayout();
                }

            });
        }
        if (memoPullRod != null) {
            memoPullRod.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HotelMessageActivity_.this.memoPullRod();
                }

            });
        }
        if (facilityPullRod != null) {
            facilityPullRod.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HotelMessageActivity_.this.facilityPullRod();
                }

            });
        }
        if (view_hotelAddressLayout != null) {
            view_hotelAddressLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HotelMessageActivity_.this.hotelAddressLayout();
                }

            });
        }
        // Called after every field is bound so the toolbar setup and afterViews can use the views.
        initToolbar();
        afterViews();
    }

    /**
     * If the intent has no extras or no hotelId key, hotelId keeps whatever value it already had;
     * a present key with a null value sets it to null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(HOTEL_ID_EXTRA)) {
                hotelId = extras_.getString(HOTEL_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so a replacement intent updates hotelId; views already shown are not
        // refreshed here.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<HotelMessageActivity_.IntentBuilder_> {

        /**
         * At most one fragment field is set, by the matching constructor, and it decides which
         * object receives the activity result.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HotelMessageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), HotelMessageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HotelMessageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores hotelId as a String extra under HOTEL_ID_EXTRA, where injectExtras_ reads it
         * back.
         */
        public HotelMessageActivity_.IntentBuilder_ hotelId(String hotelId) {
            return super.extra(HotelMessageActivity_.HOTEL_ID_EXTRA, hotelId);
        }

    }

}
