/*
 * Extends the evaluation dialog with its wiring. onCreate installs a per-fragment notifier while
 * init_ registers this fragment as its listener and fetches the two services. onCreateView keeps
 * the inflated root. onViewCreated then fires the notifier, and onViewChanged looks up the three
 * buttons and attaches click listeners. Each listener calls refuse, tucao or dianzan and then
 * reports the click to AspectJListener. Instances come from builder(), which is how showDialog
 * creates them.
 */
package com.zaltarix.zaltarix.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.SettingService_;
import com.zaltarix.zaltarix.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AppEvaluationDialogFragment_
        extends AppEvaluationDialogFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate and fires them once the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The root returned by the base onCreateView. It is cleared in onDestroyView so that view
     * lookups made after destruction return null instead of reaching a detached view.
     */
    private View contentView_;

    /**
     * Use this rather than the base constructor so that the instance carries the service setup and
     * click wiring.
     */
    public static AppEvaluationDialogFragment_.FragmentBuilder_ builder() {
        return new AppEvaluationDialogFragment_.FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ lands on it, then
        // restores the previous one. The restore must stay after init_, or the registration would
        // go to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is available here because onCreate runs after the fragment is attached, so
        // both services are built on the hosting activity.
        baseService = BaseService_.getInstance_(getActivity());
        settingService = SettingService_.getInstance_(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView. Callers then get null, which
        // onViewChanged treats as a missing button.
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked. If the caller asks for the wrong view type, the
        // ClassCastException surfaces at the caller's assignment, not here.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on every registered listener, here this fragment, now that the
        // layout can be searched.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_refuse = hasViews.internalFindViewById(R.id.refuse);
        View view_tucao = hasViews.internalFindViewById(R.id.tucao);
        View view_dianzan = hasViews.internalFindViewById(R.id.dianzan);
        {
            // A button is wired only if the layout contains its id. A missing id leaves that
            // choice without any handler.
            if (view_refuse != null) {
                view_refuse.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // The join point bundles this listener's shared static part with the
                        // listener itself and the clicked view, for the after-click callback.
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                        try {
                            AppEvaluationDialogFragment_.this.refuse();
                        } finally {
                            // Runs in finally so that AspectJListener hears of the click even when
                            // refuse() throws. The exception still propagates afterwards.
                            AspectJListener.aspectOf().afterOnClick(joinPoint);
                        }
                    }

                    // This is built once, when this listener is created, and shared by every
                    // click.
                    private JoinPoint.StaticPart ajc$tjp_0;

                    {
                        ajc$preClinit();
                    }

                    private void ajc$preClinit() {
                        Factory factory = new Factory("AppEvaluationDialogFragment_.java", getClass());
                        // The strings describe this listener's onClick signature exactly as the
                        // join point will report it.
                        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                                "onClick", "com.zaltarix.zaltarix.activity.order.AppEvaluationDialogFragment_$1",
                                "android.view.View", "view", "", "void"), 82);
                    }
                });
            }
        }
        {
            if (view_tucao != null) {
                // Same pattern as the refuse button, but calls tucao(), which also opens the
                // feedback screen before dismissing.
                view_tucao.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                        try {
                            AppEvaluationDialogFragment_.this.tucao();
                        } finally {
                            AspectJListener.aspectOf().afterOnClick(joinPoint);
                        }
                    }

                    private JoinPoint.StaticPart ajc$tjp_0;

                    {
                        ajc$preClinit();
                    }

                    private void ajc$preClinit() {
                        Factory factory = new Factory("AppEvaluationDialogFragment_.java", getClass());
                        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                                "onClick", "com.zaltarix.zaltarix.activity.order.AppEvaluationDialogFragment_$2",
                                "android.view.View", "view", "", "void"), 92);
                    }
                });
            }
        }
        {
            if (view_dianzan != null) {
                // Same pattern again for the like button, which calls dianzan().
                view_dianzan.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                        try {
                            AppEvaluationDialogFragment_.this.dianzan();
                        } finally {
                            AspectJListener.aspectOf().afterOnClick(joinPoint);
                        }
                    }

                    private JoinPoint.StaticPart ajc$tjp_0;

                    {
                        ajc$preClinit();
                    }

                    private void ajc$preClinit() {
                        Factory factory = new Factory("AppEvaluationDialogFragment_.java", getClass());
                        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                                "onClick", "com.zaltarix.zaltarix.activity.order.AppEvaluationDialogFragment_$3",
                                "android.view.View", "view", "", "void"), 102);
                    }
                });
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<AppEvaluationDialogFragment_.FragmentBuilder_, AppEvaluationDialogFragment> {

        @Override
        public AppEvaluationDialogFragment build() {
            AppEvaluationDialogFragment_ fragment_ = new AppEvaluationDialogFragment_();
            // Passes the builder's argument bundle to the fragment, so the arguments survive if
            // the FragmentManager recreates it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
