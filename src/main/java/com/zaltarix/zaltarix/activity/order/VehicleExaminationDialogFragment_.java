/*
 * Supplies VehicleExaminationDialogFragment with its arguments, its views and its click handling.
 * builder() collects the item and the isTakeCar flag into an arguments Bundle, and build()
 * attaches that Bundle to a new instance. onCreate reads the values back in init_, with this
 * fragment's notifier installed for the moment so that the registration lands on it. onCreateView
 * keeps the root view and onViewCreated fires the notifier. onViewChanged then looks up the views,
 * wires the picture link and calls afterViews, and onDestroyView drops every view reference again.
 */
package com.zaltarix.zaltarix.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.VehicleExaminationDetailEntity;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects VehicleExaminationDialogFragment's arguments and beans, binds its views and routes its clicks; create it through builder(). */
public final class VehicleExaminationDialogFragment_ extends VehicleExaminationDialogFragment implements HasViews, OnViewChangedListener {
    public static final String ITEMS_ENTITY_ARG = "itemsEntity";
    public static final String IS_TAKE_CAR_ARG = "isTakeCar";
    /**
     * Per-instance notifier that only this fragment registers on, so notifying it reaches this
     * fragment's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView; it is null before that call and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is current, so this one is swapped in first and
        // the caller's notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before onCreateView or after onDestroyView return null instead of throwing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class may supply its own view; the layout is inflated only when it returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_vehicle_examination, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these releases the detached view hierarchy while the fragment itself may live
        // on.
        contentView_ = null;
        name_tv = null;
        status_tv = null;
        note_tv = null;
        car_image_sdr = null;
        go_full_picture_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args_ = getArguments();
        // With no arguments, or with a key absent, the field keeps its Java default: null for the
        // item and false for the flag.
        if (args_ != null) {
            if (args_.containsKey(ITEMS_ENTITY_ARG)) {
                // The item travels through the Bundle as a Serializable, which is why the builder
                // stores it with putSerializable.
                itemsEntity = (VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity) args_.getSerializable(ITEMS_ENTITY_ARG);
            }
            if (args_.containsKey(IS_TAKE_CAR_ARG)) {
                isTakeCar = args_.getBoolean(IS_TAKE_CAR_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the parent's onViewCreated, when contentView_ is already set, so the
        // lookups in onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        name_tv = (TextView) hasViews.internalFindViewById(R.id.name_tv);
        status_tv = (TextView) hasViews.internalFindViewById(R.id.status_tv);
        note_tv = (TextView) hasViews.internalFindViewById(R.id.note_tv);
        car_image_sdr = (SimpleDraweeView) hasViews.internalFindViewById(R.id.car_image_sdr);
        go_full_picture_tv = (TextView) hasViews.internalFindViewById(R.id.go_full_picture_tv);
        // The view is looked up a second time for the listener; if it is missing, the link simply
        // gets no click handler.
        View view_0 = hasViews.internalFindViewById(R.id.go_full_picture_tv);
        if (view_0 != null) {
            view_0.setOnClickListener(view -> VehicleExaminationDialogFragment_.this.go_full_picture_tv());
        }
        // afterViews runs only after all five view fields are assigned, so it may use any of them.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, VehicleExaminationDialogFragment> {
        @Override
        public VehicleExaminationDialogFragment build() {
            VehicleExaminationDialogFragment_ fragment_ = new VehicleExaminationDialogFragment_();
            // args is the Bundle filled by the chained setters; attaching it before the fragment
            // is shown lets the fragment manager keep it when the fragment is recreated.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder().itemsEntity(item).isTakeCar(true).build() yields a fragment whose
         * init_ sets itemsEntity to that item and isTakeCar to true.
         */
        public FragmentBuilder_ itemsEntity(VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity itemsEntity) {
            args.putSerializable(ITEMS_ENTITY_ARG, itemsEntity);
            return this;
        }

        public FragmentBuilder_ isTakeCar(boolean isTakeCar) {
            args.putBoolean(IS_TAKE_CAR_ARG, isTakeCar);
            return this;
        }
    }
}
