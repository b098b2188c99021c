/*
 * Subclass of SelectProductDialog that fills its flag fields from the fragment arguments and gets
 * BaseService and PreferenceDao for the host activity. It also binds the dialog's views and
 * clicks. onCreate registers onViewChanged on the instance notifier, and onCreateView keeps the
 * inflated root so lookups search inside it. onViewCreated fires the notifier, which binds views,
 * attaches the three click handlers and then calls afterViews. onDestroyView drops every view
 * reference, and builder() returns a FragmentBuilder_ whose setters write the argument keys that
 * injectFragmentArguments_ reads.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.service.BaseService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectProductDialog_
    extends SelectProductDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys. injectFragmentArguments_ and the builder repeat them as string literals, so
     * all three places must change together.
     */
    public final static String IS_SHOW_HOTEL_ARG = "is_show_hotel";
    public final static String IS_EASY_RENT_MEMBER_ARG = "is_easy_rent_member";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root returned by onCreateView. It is null before that call and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same notifier swap as in the activity. init_ registers this on onViewChangedNotifier_
        // while it is current, then the prior notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no view tree, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        car_image_sdr = null;
        car_category_tv = null;
        car_desc_tv = null;
        rent_day_tv = null;
        easy_rent_price_tv = null;
        normal_price_tv = null;
        easy_rent_price_fl = null;
        hotel_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs inside onCreate while the fragment is attached, so getActivity() supplies the host
        // activity as the beans' Context.
        baseService = BaseService_.getInstance_(getActivity());
        preferenceDao = PreferenceDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, so afterViews runs after the view fields are
        // bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        car_image_sdr = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.car_image_sdr));
        car_category_tv = ((TextView) hasViews.internalFindViewById(R.id.car_category_tv));
        car_desc_tv = ((TextView) hasViews.internalFindViewById(R.id.car_desc_tv));
        rent_day_tv = ((TextView) hasViews.internalFindViewById(R.id.rent_day_tv));
        easy_rent_price_tv = ((TextView) hasViews.internalFindViewById(R.id.easy_rent_price_tv));
        normal_price_tv = ((TextView) hasViews.internalFindViewById(R.id.normal_price_tv));
        easy_rent_price_fl = hasViews.internalFindViewById(R.id.easy_rent_price_fl);
        hotel_tv = ((TextView) hasViews.internalFindViewById(R.id.hotel_tv));
        // normal_price_fl is only clicked, never read elsewhere, so it stays a local variable.
        View view_normal_price_fl = hasViews.internalFindViewById(R.id.normal_price_fl);
        if (easy_rent_price_fl!= null) {
            easy_rent_price_fl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    easy_rent_price_fl();
                }
            });
        }
        if (view_normal_price_fl!= null) {
            view_normal_price_fl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    normal_price_fl();
                }
            });
        }
        if (hotel_tv!= null) {
            hotel_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    hotel_tv();
                }
            });
        }
        // afterViews runs after all listeners are attached, once for each created view.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // A missing key leaves its field at its current value.
            if (args.containsKey("is_show_hotel")) {
                is_show_hotel = args.getBoolean("is_show_hotel");
            }
            if (args.containsKey("is_easy_rent_member")) {
                is_easy_rent_member = args.getBoolean("is_easy_rent_member");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectProductDialog_ .FragmentBuilder_, SelectProductDialog>
    {


        @Override
        public SelectProductDialog build() {
            // Each build creates a new instance carrying the builder's argument bundle.
            // getInstance then sets carTypeEntity on it.
            SelectProductDialog_ fragment_ = new SelectProductDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SelectProductDialog_ .FragmentBuilder_ is_show_hotel(boolean is_show_hotel) {
            args.putBoolean("is_show_hotel", is_show_hotel);
            return this;
        }

        public SelectProductDialog_ .FragmentBuilder_ is_easy_rent_member(boolean is_easy_rent_member) {
            args.putBoolean("is_easy_rent_member", is_easy_rent_member);
            return this;
        }

    }

}
