/*
 * Wires up FindFragment's dependencies and views. In onCreate it fills the adapter, service and
 * DAO fields before the base onCreate runs. onCreateView uses the base class's view, or else
 * inflates find_fragment. Once that view exists, onViewCreated looks up the list and calls
 * afterViews. The fragment listens on its own notifier, which is made current only while init_
 * registers it, so the view callback reaches this instance alone.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.main.BanKuaiAdapter_;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.DownloadFileService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects FindFragment's beans in onCreate, inflates find_fragment and binds its list.
 */
public final class FindFragment_ extends FindFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to whichever notifier is current. This instance's
        // notifier is made current first and the previous one is restored afterwards; without the
        // swap, onViewChanged would never fire for this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the beans are already set when any base code in
        // onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before the view is created and after it is destroyed, so lookups made then
        // return null instead of throwing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class wins. Only a null result falls back to the layout,
        // inflated without attaching, since the fragment manager adds it to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.find_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and the list lets a hidden or back-stacked fragment let go of its dead
        // view hierarchy. onViewChanged binds both again for the next view.
        contentView_ = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        banKuaiAdapter = BanKuaiAdapter_.getInstance_(getActivity());
        banKuaiService = DownloadFileService_.getInstance_(getActivity());
        cityDao = CityDao_.getInstance_(getActivity());
        baseService = BaseService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is set by now, so the lookups in onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = (ListView) hasViews.internalFindViewById(R.id.listView);
        // afterViews runs only after listView is bound, so it may use the list.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FindFragment> {
        @Override
        public FindFragment build() {
            FindFragment_ fragment_ = new FindFragment_();
            // The builder's argument bundle is attached before the fragment is added. The instance
            // is FindFragment_ even though the return type is FindFragment, so the wiring above
            // still runs.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
