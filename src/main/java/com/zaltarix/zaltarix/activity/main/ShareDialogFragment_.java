/*
 * Wires ShareDialogFragment into the fragment lifecycle. onCreate injects the wechatModel argument
 * and the two service singletons. onCreateView keeps the content view for lookups. Once the view
 * exists, onViewChanged binds share_title and the two share buttons and then runs afterViews. Each
 * button click is wrapped in an AspectJ join point, and AspectJListener is told after the click.
 * FragmentBuilder_ creates instances with their argument bundle.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ShareDialogFragment_
        extends ShareDialogFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed while init_ registers the listener, so the
        // registration lands on this fragment. The previous notifier is restored afterwards. init_
        // runs before super.onCreate, so arguments and services are ready by then.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view binding then finds
        // nothing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used if it supplies one. Otherwise the share layout is inflated
        // here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_fragment_share, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view so they are not kept until the next
        // onCreateView.
        contentView_ = null;
        share_title = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both services are looked up through their getInstance_ factories with the hosting
        // activity.
        aDService = GuangGaoService_.getInstance_(getActivity());
        loginService = LoginService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShareDialogFragment_.FragmentBuilder_ builder() {
        return new ShareDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        share_title = ((TextView) hasViews.internalFindViewById(R.id.share_title));
        View view_wxTimeline = hasViews.internalFindViewById(R.id.wx_timeline);
        View view_wxSession = hasViews.internalFindViewById(R.id.wx_session);
        // A button missing from the layout simply gets no click handler.
        if (view_wxTimeline != null) {
            view_wxTimeline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        ShareDialogFragment_.this.wx_timeline();
                    }finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_wxSession != null) {
            view_wxSession.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        ShareDialogFragment_.this.wx_session();
                    }finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        // Called last, so the WeChat API is registered only after the views and handlers are in
        // place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key, wechatModel stays null and the share falls back to the default
            // page.
            if (args.containsKey(WECHAT_MODEL_ARG)) {
                wechatModel = ((GuangGao.ResultEntity.WechatShare) args.getSerializable(WECHAT_MODEL_ARG));
            }
        }
    }

    /**
     * Static join point descriptors for the two onClick methods, built once in the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareDialogFragment_.java", ShareDialogFragment_.class);
        // Describes the public void onClick(View) of the first anonymous listener, the timeline
        // button. The next line describes the second, the chat button.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.ShareDialogFragment_$1", "android.view.View", "view", "", "void"), 89);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.ShareDialogFragment_$2", "android.view.View", "view", "", "void"), 99);
    }

    /**
     * Bundle key read by injectFragmentArguments_. FragmentBuilder_.wechatModel writes the same
     * literal.
     */
    public static final String WECHAT_MODEL_ARG = "wechatModel";

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ShareDialogFragment>
    {

        @Override
        public ShareDialogFragment build() {
            ShareDialogFragment_ fragment_ = new ShareDialogFragment_();
            // The builder's collected bundle becomes the fragment's arguments, which are read
            // later in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ wechatModel(GuangGao.ResultEntity.WechatShare wechatModel) {
            // Stored as Serializable, matching the getSerializable read in
            // injectFragmentArguments_.
            args.putSerializable("wechatModel", wechatModel);
            return this;
        }

    }

}
