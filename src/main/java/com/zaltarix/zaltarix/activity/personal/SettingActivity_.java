/*
 * Subclass that wires SettingActivity up for AndroidAnnotations. During onCreate it fills the
 * beans and the inherited string fields. When content is set, it binds the views, attaches click
 * listeners and then calls initToolbar and afterViews. Each listener wraps its handler call in an
 * AspectJ join point and hands it to AspectJListener after the handler returns or throws.
 * IntentBuilder_ builds an intent for this screen from a Context or from either kind of Fragment,
 * and starts it for a result through whichever was given.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.QuitService_;
import com.zaltarix.zaltarix.service.SettingService_;
import com.zaltarix.zaltarix.service.UpdateService_;
import com.zaltarix.zaltarix.utils.AspectJListener;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SettingActivity_
        extends SettingActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that every setContentView overload fires; it reaches onViewChanged
     * because init_ registers this activity while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ current so that the registration in init_ lands on it; the
        // previous notifier is saved and put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so the beans and resource strings are already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content fires onViewChanged, which binds the views and runs afterViews.
        // afterViews therefore runs inside onCreate, after super.onCreate.
        setContentView(R.layout.activity_setting);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registers this activity with the notifier made current in onCreate, so later
        // notifyViewChanged calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These two strings go into fields inherited from the base activity, read once from
        // resources at creation.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Each bean is obtained through its own getInstance_ with this activity as the context.
        loginService = LoginService_.getInstance_(this);
        userDao = UserDao_.getInstance_(this);
        quitService = QuitService_.getInstance_(this);
        updateService = UpdateService_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        personalCenterDao = PersonalCenterDao_.getInstance_(this);
        settingService = SettingService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets the lookups see the new layout. All three
        // overloads do this, so replacing the content rebinds the fields, re-attaches the
        // listeners and runs afterViews again.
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

    /**
     * The three intent overloads map onto the three IntentBuilder_ constructors, which decides how
     * startForResult later launches the screen.
     */
    public static SettingActivity_.IntentBuilder_ intent(Context context) {
        return new SettingActivity_.IntentBuilder_(context);
    }

    public static SettingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SettingActivity_.IntentBuilder_(fragment);
    }

    public static SettingActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SettingActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById returns null for an id that is absent from the current layout. The
        // field then stays null and the matching guard below skips its listener.
        needLoginSetting = (LinearLayout) hasViews.internalFindViewById(R.id.needLoginSetting);
        updateBtn = (ImageView) hasViews.internalFindViewById(R.id.updateBtn);
        updateTv = (TextView) hasViews.internalFindViewById(R.id.updateTv);
        settingIp = (LinearLayout) hasViews.internalFindViewById(R.id.settingIp);
        exit = (com.rey.material.widget.Button) hasViews.internalFindViewById(R.id.exit);
        // Views needed only for click wiring are kept as locals, not fields.
        View view_change_password = hasViews.internalFindViewById(R.id.change_password);
        View view_favorite_store = hasViews.internalFindViewById(R.id.favorite_store);
        View view_grade = hasViews.internalFindViewById(R.id.grade);
        View view_aboutUs = hasViews.internalFindViewById(R.id.aboutUs);
        // Change-password row: a click ends in change_password(), which opens the password screen
        // and finishes this one.
        if (view_change_password != null) {
            view_change_password.setOnClickListener(new View.OnClickListener() {
                // The static part is built once per listener, in its instance initializer, and
                // shared by every click.
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    // Builds this click's join point from the shared static part, with the
                    // listener as both this and target and the clicked view as the argument.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        SettingActivity_.this.change_password();

                    } finally {
                        // The finally block makes afterOnClick run for every click, even when the
                        // handler throws; the exception still propagates after it.
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                private void ajc$preClinit() {
                    // the enclosing class of this helper object is the listener class itself
                    Factory factory = new Factory("SettingActivity_.java", new Object() { }.getClass().getEnclosingClass());
                    // Describes a method-execution of onClick(View) returning void in the named
                    // listener class; makeJP reuses it for every click.
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.personal.SettingActivity_$1", "android.view.View", "view", "", "void"), 114);
                }
            });
        }
        // settingIp is a bound field, so the guard tests the field itself. A click opens the IP
        // settings screen and finishes this one.
        if (settingIp != null) {
            settingIp.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        SettingActivity_.this.settingIp();

                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("SettingActivity_.java", new Object() { }.getClass().getEnclosingClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.personal.SettingActivity_$2", "android.view.View", "view", "", "void"), 124);
                }
            });
        }
        // Favorite-store row: a click opens the favorite store screen and keeps settings on the
        // back stack.
        if (view_favorite_store != null) {
            view_favorite_store.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        SettingActivity_.this.favorite_store();

                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("SettingActivity_.java", new Object() { }.getClass().getEnclosingClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.personal.SettingActivity_$3", "android.view.View", "view", "", "void"), 134);
                }
            });
        }
        // Grade row: a click hands off to settingService.startGrade().
        if (view_grade != null) {
            view_grade.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        SettingActivity_.this.grade();

                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("SettingActivity_.java", new Object() { }.getClass().getEnclosingClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.personal.SettingActivity_$4", "android.view.View", "view", "", "void"), 144);
                }
            });
        }
        // Update button: a click shows the update dialog with whatever updateInfo holds at that
        // moment.
        if (updateBtn != null) {
            updateBtn.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        SettingActivity_.this.updateBtn();

                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("SettingActivity_.java", new Object() { }.getClass().getEnclosingClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.personal.SettingActivity_$5", "android.view.View", "view", "", "void"), 154);
                }
            });
        }
        // About row: a click opens the about screen without finishing this one.
        if (view_aboutUs != null) {
            view_aboutUs.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        SettingActivity_.this.aboutUs();

                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("SettingActivity_.java", new Object() { }.getClass().getEnclosingClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.personal.SettingActivity_$6", "android.view.View", "view", "", "void"), 164);
                }
            });
        }
        // Logout button: a click only shows the confirmation dialog; logout starts when the user
        // confirms.
        if (exit != null) {
            exit.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        SettingActivity_.this.exit();

                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("SettingActivity_.java", new Object() { }.getClass().getEnclosingClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.personal.SettingActivity_$7", "android.view.View", "view", "", "void"), 174);
                }
            });
        }
        // These run only after every field and listener above is set. afterViews reads
        // needLoginSetting, exit and updateTv, so calling it earlier would find those fields null.
        initToolbar();
        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    /**
     * Builds intents for SettingActivity_. The constructor used determines whether startForResult
     * goes through a support fragment, a platform fragment or the context.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<SettingActivity_.IntentBuilder_> {

        /**
         * At most one of these is set, by the matching constructor; the Context constructor leaves
         * both null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context for the intent, while the fragment itself
            // launches, so the result comes back to the fragment.
            super(fragment.getActivity(), SettingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, whichever branch launched.
            return new PostActivityStarter(context);
        }

    }

}
