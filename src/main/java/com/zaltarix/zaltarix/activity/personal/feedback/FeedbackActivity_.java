/*
 * Wires FeedbackActivity at run time by injecting its resources, beans, views, click handler and
 * intent extra. onCreate swaps in this activity's own view-change notifier and runs init_ before
 * super.onCreate, so string fields, service beans and feedbackCode are set before any base class
 * code runs. It then restores the previous notifier. Each setContentView override notifies the
 * listener, so onViewChanged binds the views, attaches the submit handler and finally calls
 * initToolbar and afterViews. IntentBuilder_ builds intents that carry the feedbackCode extra and
 * starts them from a context, a platform fragment or a support fragment.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.FeedbackService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.AspectJListener;
import com.zaltarix.zaltarix.widget.GridViewForScrollView;
import com.zaltarix.zaltarix.widget.album.AlbumSelectImageAdapter_;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class FeedbackActivity_
    extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_; only this activity's setContentView calls fire
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String FEEDBACK_CODE_EXTRA = "feedbackCode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before, so it can be restored once
        // super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields must be injected before super.onCreate, because the base class may already use
        // them there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the old notifier is restored; the override below then
        // triggers onViewChanged.
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are fields this class inherits.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        userFeedbackFailed = resources_.getString(R.string.userFeedbackFailed);
        adapter = AlbumSelectImageAdapter_.getInstance_(this);
        feedbackService = FeedbackService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
        // Extras are read here and again in setIntent, so feedbackCode follows whichever intent
        // the activity currently holds.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView means the views exist by the time
        // onViewChanged looks them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null; of these views, only submit is null-checked.
        feedbackText = hasViews.internalFindViewById(R.id.feedbackText);
        contactLayout = hasViews.internalFindViewById(R.id.contactLayout);
        contactInfoLayout = hasViews.internalFindViewById(R.id.contactInfoLayout);
        contactInfo = hasViews.internalFindViewById(R.id.contactInfo);
        gridView = hasViews.internalFindViewById(R.id.gridView);
        submit = hasViews.internalFindViewById(R.id.submit);
        if (submit!= null) {
            submit.setOnClickListener(new SubmitClickListener(this));
        }
        initToolbar();
        // afterViews runs last, after every view is bound and the toolbar is set, because it uses
        // gridView and contactLayout.
        afterViews();
    }

    /**
     * Click listener for the submit button; reports each click to the AspectJ click listener.
     */
    private static final class SubmitClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart clickStaticPart = null;

        static {
            initStaticPart();
        }

        private final FeedbackActivity_ activity;

        SubmitClickListener(FeedbackActivity_ activity) {
            this.activity = activity;
        }

        private static void initStaticPart() {
            Factory factory = new Factory("FeedbackActivity_.java", SubmitClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.zaltarix.zaltarix.activity.personal.feedback.FeedbackActivity_$1", "android.view.View",
                    "view", "", "void"), 106);
        }

        @Override
        public void onClick(View view) {
            // A join point is built for each click, and the finally block makes sure afterOnClick
            // runs even if submit throws.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            try {
                activity.submit();
            } finally {
                AspectJListener.aspectOf().afterOnClick(point);
            }
        }
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Without the key, feedbackCode keeps its previous value rather than being reset to
            // null.
            if (extras_.containsKey(FEEDBACK_CODE_EXTRA)) {
                feedbackCode = extras_.getString(FEEDBACK_CODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injecting makes a replacement intent update feedbackCode.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FeedbackActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FeedbackActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FeedbackActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order: support fragment first, then platform fragment, then an activity
            // context; any other context uses plain startActivity, so for example starting from an
            // application context drops requestCode and no result ever comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public FeedbackActivity_.IntentBuilder_ feedbackCode(String feedbackCode) {
            // Stores the code under the same key that injectExtras_ reads.
            return super.extra(FEEDBACK_CODE_EXTRA, feedbackCode);
        }

    }

}
