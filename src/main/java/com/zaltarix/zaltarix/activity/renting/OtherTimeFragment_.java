/*
 * Subclass of OtherTimeFragment that fills its services, adapter and DAO fields, supplies a
 * content view and finds its list, empty text, memo and submit button before calling afterViews.
 * onCreate makes this fragment's notifier current while init_ fills the fields and registers the
 * fragment as listener. onViewCreated fires that notifier, which runs onViewChanged. The submit
 * button's click is routed to the parent's submit method. builder() creates instances that carry
 * the builder's arguments.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.rey.material.widget.Button;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.renting.OtherReserveTimeAdapter;
import com.zaltarix.zaltarix.adapter.renting.OtherReserveTimeAdapter_;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.OtherReserveTimeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.OtherReserveTimeDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.OtherReserveTimeService;
import com.zaltarix.zaltarix.service.OtherReserveTimeService_;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OtherTimeFragment_ extends OtherTimeFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this fragment's own notifier is
        // made current for that call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null without a content view, that is before onCreateView or after onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent creates no view, the time-list layout is inflated without attaching it
        // to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.other_time_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view reference is dropped with the view so none outlives it. The next
        // onViewChanged looks them up again and attaches a fresh click listener.
        contentView_ = null;
        list = null;
        empty = null;
        submit = null;
        memo = null;
    }

    /**
     * Services, adapter and DAOs come from their getInstance_ factories using the hosting
     * activity, so getActivity() must already be set when onCreate calls this.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        baseService = BaseService_.getInstance_(getActivity());
        storeDao = StoreDao_.getInstance_(getActivity());
        preferenceDao = PreferenceDao_.getInstance_(getActivity());
        otherReserveTimeService = OtherReserveTimeService_.getInstance_(getActivity());
        adapter = OtherReserveTimeAdapter_.getInstance_(getActivity());
        carTypeDao = CarTypeDao_.getInstance_(getActivity());
        otherReserveTimeDao = OtherReserveTimeDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up in the content view and may be null if the layout lacks its id.
        list = (ListView) hasViews.internalFindViewById(R.id.list);
        empty = (TextView) hasViews.internalFindViewById(R.id.empty);
        submit = (Button) hasViews.internalFindViewById(R.id.submit);
        memo = (TextView) hasViews.internalFindViewById(R.id.memo);
        // The click listener is attached only when the layout has the submit button; a tap calls
        // the parent's submit.
        if (submit != null) {
            submit.setOnClickListener(view -> OtherTimeFragment_.this.submit());
        }
        // afterViews runs after all four views are assigned, so it can use any of them.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OtherTimeFragment> {
        @Override
        public OtherTimeFragment build() {
            // The instance is this subclass so that its wiring runs, with the builder's arguments
            // as fragment arguments.
            OtherTimeFragment_ fragment_ = new OtherTimeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
