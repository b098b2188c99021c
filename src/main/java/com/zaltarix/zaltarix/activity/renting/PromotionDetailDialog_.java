/*
 * Concrete PromotionDetailDialog that fills in its beans, arguments and views, and a builder that
 * packs the arguments into a Bundle. onCreate installs its own notifier, registers itself, copies
 * the arguments into fields and gets each bean through getInstance_, then restores the previous
 * notifier. onViewCreated notifies that notifier, so onViewChanged looks up every view, attaches
 * the two click listeners and finally calls afterViews. onDestroyView clears the root and every
 * view field.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CarTypePromotionAvailableTimeService_;
import com.zaltarix.zaltarix.service.ComputeReturnTimeService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromotionDetailDialog_
    extends PromotionDetailDialog
    implements HasViews, OnViewChangedListener
{
    /**
     * These keys are shared by the builder setters and injectFragmentArguments_, so a renamed key
     * on one side means the other side no longer finds the value.
     */
    public final static String CAR_TYPE_ARG = "carType";
    public final static String IS_DEFAULT_ARG = "isDefault";
    public final static String ORDER_CHANNEL_ID_ARG = "orderChannelId";
    public final static String PROMOTION_ARG = "promotion";
    public final static String PROMOTION_DESC_ARG = "promotionDesc";
    public final static String PROMOTION_NAME_ARG = "promotionName";

    /**
     * Root view returned by onCreateView and searched by internalFindViewById. It is null before
     * creation and after onDestroyView, and then every lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ goes to whichever notifier is current. Swapping
        // in this fragment's notifier first, then restoring the previous one, keeps this
        // registration apart from any other notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and beans are already set when the base
        // class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the view that PromotionDetailDialog inflated so later lookups can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the fields do not hold views past the hierarchy; onViewChanged
        // assigns them again before afterViews runs on the next view.
        contentView_ = null;
        title = null;
        money = null;
        detail = null;
        timeLayout = null;
        takeTime1 = null;
        takeTime2 = null;
        rentingData = null;
        returnTime1 = null;
        returnTime2 = null;
        submit = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Beans are obtained with getActivity(), which works here because onCreate runs after the
        // fragment is attached.
        carTypePromotionService = CarTypePromotionAvailableTimeService_.getInstance_(getActivity());
        baseService = BaseService_.getInstance_(getActivity());
        preferenceDao = PreferenceDao_.getInstance_(getActivity());
        storeDao = StoreDao_.getInstance_(getActivity());
        computeReturnTimeService = ComputeReturnTimeService_.getInstance_(getActivity());
        cache = Cache_.getInstance_(getActivity());
        carTypeDao = CarTypeDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged only after super.onViewCreated, when contentView_ is already set and
        // lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PromotionDetailDialog_.FragmentBuilder_ builder() {
        return new PromotionDetailDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        money = ((TextView) hasViews.internalFindViewById(R.id.money));
        detail = ((TextView) hasViews.internalFindViewById(R.id.detail));
        timeLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.timeLayout));
        takeTime1 = ((TextView) hasViews.internalFindViewById(R.id.takeTime1));
        takeTime2 = ((TextView) hasViews.internalFindViewById(R.id.takeTime2));
        rentingData = ((TextView) hasViews.internalFindViewById(R.id.rentingData));
        returnTime1 = ((TextView) hasViews.internalFindViewById(R.id.returnTime1));
        returnTime2 = ((TextView) hasViews.internalFindViewById(R.id.returnTime2));
        submit = ((TextView) hasViews.internalFindViewById(R.id.submit));
        // The date-picker row has no field; it is looked up only to attach its listener, and a
        // layout without it gets no listener.
        View view_selectDateTimeLayout = hasViews.internalFindViewById(R.id.selectDateTimeLayout);
        if (view_selectDateTimeLayout!= null) {
            view_selectDateTimeLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PromotionDetailDialog_.this.selectDateTimeLayout();
                }

            }
            );
        }
        // The null check means a layout without submit skips this listener instead of failing.
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PromotionDetailDialog_.this.submit();
                }

            }
            );
        }
        // afterViews runs last, so every view field is assigned before it reads them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Missing arguments, or missing keys, leave fields at their defaults: null for objects and
        // false for isDefault.
        if (args!= null) {
            if (args.containsKey(PROMOTION_ARG)) {
                // The model arguments travel as Serializable, so CarTypeEntity and its Promotion
                // must stay Serializable to pass through the builder.
                promotion = ((CarTypeEntity.Promotion) args.getSerializable(PROMOTION_ARG));
            }
            if (args.containsKey(CAR_TYPE_ARG)) {
                carType = ((CarTypeEntity) args.getSerializable(CAR_TYPE_ARG));
            }
            if (args.containsKey(IS_DEFAULT_ARG)) {
                isDefault = args.getBoolean(IS_DEFAULT_ARG);
            }
            if (args.containsKey(PROMOTION_NAME_ARG)) {
                promotionName = args.getString(PROMOTION_NAME_ARG);
            }
            if (args.containsKey(PROMOTION_DESC_ARG)) {
                promotionDesc = args.getString(PROMOTION_DESC_ARG);
            }
            if (args.containsKey(ORDER_CHANNEL_ID_ARG)) {
                orderChannelId = args.getString(ORDER_CHANNEL_ID_ARG);
            }
        }
    }

    /**
     * Each setter writes one key into the inherited args Bundle and returns the builder for
     * chaining. Any key not set is absent when injectFragmentArguments_ reads it.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<PromotionDetailDialog_.FragmentBuilder_, PromotionDetailDialog>
    {


        @Override
        public PromotionDetailDialog build() {
            // Creates the concrete subclass, because its onCreate is what copies the arguments
            // into the fields.
            PromotionDetailDialog_ fragment_ = new PromotionDetailDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PromotionDetailDialog_.FragmentBuilder_ promotion(CarTypeEntity.Promotion promotion) {
            args.putSerializable(PROMOTION_ARG, promotion);
            return this;
        }

        public PromotionDetailDialog_.FragmentBuilder_ carType(CarTypeEntity carType) {
            args.putSerializable(CAR_TYPE_ARG, carType);
            return this;
        }

        public PromotionDetailDialog_.FragmentBuilder_ isDefault(boolean isDefault) {
            args.putBoolean(IS_DEFAULT_ARG, isDefault);
            return this;
        }

        public PromotionDetailDialog_.FragmentBuilder_ promotionName(String promotionName) {
            args.putString(PROMOTION_NAME_ARG, promotionName);
            return this;
        }

        public PromotionDetailDialog_.FragmentBuilder_ promotionDesc(String promotionDesc) {
            args.putString(PROMOTION_DESC_ARG, promotionDesc);
            return this;
        }

        public PromotionDetailDialog_.FragmentBuilder_ orderChannelId(String orderChannelId) {
            args.putString(ORDER_CHANNEL_ID_ARG, orderChannelId);
            return this;
        }

    }

}
