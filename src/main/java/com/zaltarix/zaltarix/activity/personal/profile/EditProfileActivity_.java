/*
 * Concrete activity that does the injection and binding declared on EditProfileActivity. onCreate
 * runs init_, which reads string resources, gets the service and checker instances, and reads the
 * intent extras, all before the base onCreate runs. setContentView then fires the view-changed
 * notifier. That calls onViewChanged, which binds the views, attaches click listeners, and calls
 * initToolbar and then afterViews. So afterViews runs inside onCreate, before the first onResume
 * fetch. IntentBuilder_ builds launch intents that put avatarUrl under the same key that
 * injectExtras_ reads.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditProfileActivity_
        extends EditProfileActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Shared key between the builder's avatarUrl() and injectExtras_. Changing it on one side
     * alone would drop the extra.
     */
    public static final String AVATAR_URL_EXTRA = "avatarUrl";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while init_ and the base onCreate run, so
        // listeners registered then attach to it. The previous notifier is put back afterwards, so
        // other screens being built are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored. It still reaches this activity's listeners
        // because the override below notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_edit_profile);
    }

    /**
     * View lookup used by onViewChanged through HasViews, answered by the activity's own
     * findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * invalidToken and comRequestError are base-class fields that are filled here from resources,
     * along with sharedElement1. The bean instances must exist before the base onCreate, because
     * afterViews and onResume use them.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        sharedElement1 = resources_.getString(R.string.sharedElement1);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        permissionsChecker = PermissionsChecker_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Each setContentView variant notifies after the layout is set. So replacing the content again
     * re-binds every view field, re-attaches the listeners and runs afterViews again.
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

    /**
     * Each intent overload makes a builder tied to the given context, platform fragment or support
     * fragment. startForResult uses that to choose who launches.
     */
    public static EditProfileActivity_.IntentBuilder_ intent(Context context) {
        return new EditProfileActivity_.IntentBuilder_(context);
    }

    public static EditProfileActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EditProfileActivity_.IntentBuilder_(fragment);
    }

    public static EditProfileActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EditProfileActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * A view id missing from the layout leaves its field null and skips its click listener, rather
     * than failing. initToolbar runs before afterViews, so the toolbar is ready when the
     * activity's own setup starts.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        avatarLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.avatarLayout);
        avatar = (SimpleDraweeView) hasViews.internalFindViewById(R.id.avatar);
        name = (TextView) hasViews.internalFindViewById(R.id.name);
        email = (TextView) hasViews.internalFindViewById(R.id.email);
        phone = (TextView) hasViews.internalFindViewById(R.id.phone);
        id_type_tv = (TextView) hasViews.internalFindViewById(R.id.id_type_tv);
        id_title_tv = (TextView) hasViews.internalFindViewById(R.id.id_title_tv);
        identity = (TextView) hasViews.internalFindViewById(R.id.identity);
        driving_licence_tv = (TextView) hasViews.internalFindViewById(R.id.driving_licence_tv);
        linkman_tv = (TextView) hasViews.internalFindViewById(R.id.linkman_tv);
        View view_nameLayout = hasViews.internalFindViewById(R.id.nameLayout);
        View view_emailLayout = hasViews.internalFindViewById(R.id.emailLayout);
        View view_phoneLayout = hasViews.internalFindViewById(R.id.phoneLayout);
        View view_id_type_rl = hasViews.internalFindViewById(R.id.id_type_rl);
        View view_identityLayout = hasViews.internalFindViewById(R.id.identityLayout);
        View view_driving_licence_layout = hasViews.internalFindViewById(R.id.driving_licence_layout);
        View view_linkman_layout = hasViews.internalFindViewById(R.id.linkman_layout);
        if (avatarLayout != null) {
            avatarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.avatarLayout();
                }
            });
        }
        if (view_nameLayout != null) {
            view_nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.nameLayout();
                }
            });
        }
        if (view_emailLayout != null) {
            view_emailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.emailLayout();
                }
            });
        }
        if (view_phoneLayout != null) {
            view_phoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.phoneLayout();
                }
            });
        }
        if (view_id_type_rl != null) {
            view_id_type_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.id_type_rl();
                }
            });
        }
        if (view_identityLayout != null) {
            view_identityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.identityLayout();
                }
            });
        }
        if (view_driving_licence_layout != null) {
            view_driving_licence_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.driving_licence_layout();
                }
            });
        }
        if (view_linkman_layout != null) {
            view_linkman_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.linkman_layout();
                }
            });
        }
        initToolbar();
        afterViews();
    }

    /**
     * avatarUrl is replaced only when the key is present. Otherwise it keeps its "" default. A key
     * holding null sets it to null, which afterViews treats as empty through TextUtils.isEmpty.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(AVATAR_URL_EXTRA)) {
                this.avatarUrl = extras_.getString(AVATAR_URL_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras when the intent is replaced. Only the field changes here, and the avatar
     * view is not redrawn.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<EditProfileActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, EditProfileActivity_.class);
        }

        /**
         * Fragment constructors launch from the fragment's host activity but keep the fragment, so
         * a result can go back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EditProfileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EditProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order: support fragment first, then platform fragment, then an Activity context,
         * and finally a plain start from any other context. In that last case no result can
         * return. The support-fragment branch does not pass lastOptions. Options are passed to a
         * platform fragment or a non-Activity context only from API 16 on.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the URL under AVATAR_URL_EXTRA, so the new activity's injectExtras_ finds it.
         */
        public EditProfileActivity_.IntentBuilder_ avatarUrl(String avatarUrl) {
            return super.extra(AVATAR_URL_EXTRA, avatarUrl);
        }
    }
}
