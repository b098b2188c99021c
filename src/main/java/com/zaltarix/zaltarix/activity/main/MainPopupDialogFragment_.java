/*
 * Wires up MainPopupDialogFragment's dependencies and views. In onCreate it reads the GuangGao
 * argument, if present, and sets the ad service before the base onCreate runs. onCreateView uses
 * the base class's view, or else inflates dialog_fragment_main_popup. Once the view exists,
 * onViewCreated binds the banner and calls afterViews. The builder stores the GuangGao in the
 * arguments bundle under GUANG_GAO_ARG, and init_ reads it back from the same key. A notifier made
 * current only during init_ directs the view callback to this instance.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects MainPopupDialogFragment's bean and argument, inflates dialog_fragment_main_popup and
 * binds its banner.
 */
public final class MainPopupDialogFragment_ extends MainPopupDialogFragment implements HasViews, OnViewChangedListener {
    /**
     * The one key under which the builder writes and init_ reads the ad, so both must use this
     * constant.
     */
    public static final String GUANG_GAO_ARG = "guangGao";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ targets the current notifier, so this instance's is swapped in and
        // the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view from the base class falls back to the popup layout, inflated unattached for
        // the dialog to place.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_fragment_main_popup, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The banner is cleared with the view so a destroyed hierarchy is not retained;
        // onViewChanged binds it again.
        simpleImageBanner = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        // Without arguments or without the key, guangGao keeps whatever value it already has
        // rather than being overwritten with null.
        if (args != null && args.containsKey(GUANG_GAO_ARG)) {
            // putSerializable in the builder only accepts a Serializable, so the value read back
            // here casts back to GuangGao.
            guangGao = (GuangGao) args.getSerializable(GUANG_GAO_ARG);
        }
        guangGaoService = GuangGaoService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner lookup needs contentView_, which is only set once onCreateView has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        simpleImageBanner = (SimpleImageBanner) hasViews.internalFindViewById(R.id.simpleImageBanner);
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MainPopupDialogFragment> {
        @Override
        public MainPopupDialogFragment build() {
            MainPopupDialogFragment_ fragment_ = new MainPopupDialogFragment_();
            // args carries the ad put in by guangGao(), and it reaches init_ through
            // getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ guangGao(GuangGao guangGao) {
            // Returns the builder so calls chain, for example builder().guangGao(ad).build().
            args.putSerializable(GUANG_GAO_ARG, guangGao);
            return this;
        }
    }
}
