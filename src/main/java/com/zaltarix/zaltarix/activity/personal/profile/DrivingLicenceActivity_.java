/*
 * Subclass that wires DrivingLicenceActivity to its layout, services and intent extras, and
 * provides a builder for launching it. onCreate injects resources, service instances and the
 * PersonalCenter extra before the parent's onCreate runs. Then setContentView notifies a
 * view-changed listener, which is this class. onViewChanged looks up the views, attaches click
 * listeners to the three date views and the submit view, and only then calls initToolbar and
 * afterViews, so the parent's setup sees bound views. IntentBuilder_ carries the extra and chooses
 * how to start the activity.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.EditProfileService_;
import com.zaltarix.zaltarix.service.LoginService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrivingLicenceActivity_
    extends DrivingLicenceActivity
    implements HasViews, OnViewChangedListener
{
    public static final String M_PERSONAL_CENTER_EXTRA = "mPersonalCenter";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This class's own notifier is installed for the duration of init_ and the parent
        // onCreate, so that registerOnViewChangedListener attaches this activity to it. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged through the overridden setContentView
        // below.
        setContentView(R.layout.activity_driving_licence);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Two message strings held by the base class are loaded from resources before anything can
        // use them.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        loginService = LoginService_.getInstance_(this);
        editProfileService = EditProfileService_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Each setContentView variant notifies listeners after the content is set, so views are
     * rebound whichever form is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        driver_license_et = hasViews.internalFindViewById(R.id.driver_license_et);
        first_et = hasViews.internalFindViewById(R.id.first_et);
        start_et = hasViews.internalFindViewById(R.id.start_et);
        end_et = hasViews.internalFindViewById(R.id.end_et);
        View view_submit = hasViews.internalFindViewById(R.id.submit);
        // Each listener is attached only when its view exists in the layout; a missing view leaves
        // that handler unreachable.
        if (first_et!= null) {
            first_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrivingLicenceActivity_.this.first_et();
                }
            });
        }
        if (start_et!= null) {
            start_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrivingLicenceActivity_.this.start_et();
                }
            });
        }
        if (end_et!= null) {
            end_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrivingLicenceActivity_.this.end_et();
                }
            });
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrivingLicenceActivity_.this.submit();
                }
            });
        }
        // initToolbar and afterViews run after all lookups, since afterViews fills the views it
        // reads.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Only a present mPersonalCenter key replaces the field. With no extras the field keeps
        // its previous value, which is null on first creation.
        if (extras_!= null) {
            if (extras_.containsKey("mPersonalCenter")) {
                mPersonalCenter = ((PersonalCenter) extras_.getSerializable("mPersonalCenter"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent is re-read so that the extra follows the newest intent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DrivingLicenceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DrivingLicenceActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DrivingLicenceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the framework fragment, then an Activity context.
            // A plain Context can only start the activity, so the request code is lost in that
            // case.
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

        public IntentBuilder_ mPersonalCenter(PersonalCenter mPersonalCenter) {
            // Stores the object under the same key that injectExtras_ reads back with
            // getSerializable.
            return super.extra("mPersonalCenter", mPersonalCenter);
        }

    }

}
