/*
 * Full-screen viewer: the url extra is shown fit-centred in a Fresco view, and tapping the picture
 * finishes the screen.
 */
package com.zaltarix.zaltarix.activity.base;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.io.File;

/** Shows one picture, a web address or a local file path, whole on a dark screen; a tap closes it. */
@EActivity(R.layout.base_full_picture)
public class FullPicktureActivity extends BaseActivity {

    @Extra
    String url;

    @ViewById
    SimpleDraweeView picture;

    @AfterViews
    void afterViews() {
        picture.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // Without the extra the view stays empty.
        if (url == null) return;
        // A value starting with / is taken as a local path and turned into a file URI; anything
        // else is parsed as a URI as it stands.
        picture.setImageURI(url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url));
    }

    @Click
    void picture() {
        finish();
    }

    public static void startActivity(Context context, String url) {
        // Goes through FullPicktureActivity_, the subclass that injects the extra and binds the
        // views.
        FullPicktureActivity_.intent(context).url(url).start();
    }
}
