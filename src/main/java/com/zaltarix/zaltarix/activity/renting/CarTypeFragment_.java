/*
 * Subclass of CarTypeFragment that injects its dependencies and binds its views. onCreate gets the
 * CarTypeService and LongRentService instances and reads isFromOrderDetail from the arguments.
 * onCreateView supplies the content view. onViewCreated then fires onViewChanged, which looks up
 * orderByPriceText and listView, hooks the orderPrice click and finally calls afterViews.
 * onDestroyView drops the view references, and FragmentBuilder_ creates instances with their
 * arguments set.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.CarTypeService;
import com.zaltarix.zaltarix.service.CarTypeService_;
import com.zaltarix.zaltarix.service.LongRentService;
import com.zaltarix.zaltarix.service.LongRentService_;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarTypeFragment_ extends CarTypeFragment implements HasViews, OnViewChangedListener {

    public static final String ISFROMORDERDETAIL_ARG = "isFromOrderDetail";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ registers this fragment as a listener, the static notifier is swapped for
        // this fragment's own one. The previous notifier is restored afterwards, so the
        // registration lands only on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is null before onCreateView and after onDestroyView, because contentView_ is
        // unset then.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. The fragment_car_type layout is inflated
        // only when the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_car_type, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The fragment can outlive its view, so the bound views are cleared to stop old views from
        // being reached after destruction.
        orderByPriceText = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        carTypeService = CarTypeService_.getInstance_(getActivity());
        longRentService = LongRentService_.getInstance_(getActivity());
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // When the key is absent, isFromOrderDetail keeps its default value.
            if (args_.containsKey(ISFROMORDERDETAIL_ARG)) {
                isFromOrderDetail = args_.getBoolean(ISFROMORDERDETAIL_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so the view already exists when the fields are
        // bound in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderByPriceText = (TextView) hasViews.internalFindViewById(R.id.orderByPriceText);
        listView = (ListViewForScrollView) hasViews.internalFindViewById(R.id.listView);
        View view_orderPrice = hasViews.internalFindViewById(R.id.orderPrice);
        // The click is bound only if the layout actually contains orderPrice.
        if (view_orderPrice != null) {
            view_orderPrice.setOnClickListener(view -> CarTypeFragment_.this.orderPrice());
        }
        // afterViews runs last, so it can use the fields bound just above.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CarTypeFragment> {
        @Override
        public CarTypeFragment build() {
            CarTypeFragment_ fragment_ = new CarTypeFragment_();
            // The returned fragment is a CarTypeFragment_, so the injection above takes place. It
            // carries whatever arguments the builder collected.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isFromOrderDetail(boolean isFromOrderDetail) {
            args.putBoolean(ISFROMORDERDETAIL_ARG, isFromOrderDetail);
            return this;
        }
    }
}
