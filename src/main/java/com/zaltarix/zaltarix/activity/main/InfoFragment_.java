/*
 * Wires up InfoFragment's dependencies and views. In onCreate it sets the adapter, login, info,
 * DAO and base services before the base onCreate runs. onCreateView uses the base class's view, or
 * else inflates info_fragment. Once the view exists, onViewCreated binds the unread tip and the
 * pull list, routes the tip's click to unreadTip(), and calls afterViews. A private notifier, made
 * current only while init_ registers the fragment, delivers the view callback to this instance
 * alone. The builder attaches arguments.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.main.InfoAdapter_;
import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.InfoService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.widget.PullListView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects InfoFragment's beans in onCreate, inflates info_fragment, binds its views and the
 * unread tip's click.
 */
public final class InfoFragment_ extends InfoFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ goes to the current notifier. Swapping in this
        // instance's notifier, then restoring the old one, ties onViewChanged to this fragment
        // only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The services must be set before super.onCreate, because base code there may already call
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before the view exists or after it is destroyed return null rather than failing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view from the base class means the info_fragment layout is inflated. It is not
        // attached here; the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.info_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Both view fields are cleared with the view so the fragment does not keep a destroyed
        // hierarchy. The next onViewChanged sets them again.
        unreadTip = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = InfoAdapter_.getInstance_(getActivity());
        loginService = LoginService_.getInstance_(getActivity());
        infoService = InfoService_.getInstance_(getActivity());
        infoDao = InfoDao_.getInstance_(getActivity());
        baseService = BaseService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification must follow onCreateView, since lookups go through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        unreadTip = (TextView) hasViews.internalFindViewById(R.id.unreadTip);
        listView = (PullListView) hasViews.internalFindViewById(R.id.listView);
        // The click is wired only if the layout has the tip; a missing view leaves it null with no
        // listener.
        if (unreadTip != null) {
            unreadTip.setOnClickListener(view -> InfoFragment_.this.unreadTip());
        }
        // Runs last, so afterViews can rely on unreadTip, listView and the click being in place.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InfoFragment> {
        @Override
        public InfoFragment build() {
            InfoFragment_ fragment_ = new InfoFragment_();
            // Arguments set by the builder are attached before the fragment is added, and the
            // InfoFragment_ type keeps the wiring.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
