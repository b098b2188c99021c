/*
 * Shows a feedback form that collects text, a contact value and up to four pictures, then sends
 * them through FeedbackService. afterViews fills the picture grid from the static selectedImages
 * list and decides whether the contact field is shown. Tapping a grid cell either opens a picture
 * full size or opens the source dialog, whose choice comes back through onTakePhotoType and then
 * through takeSuccess, which appends pictures to images. submit checks the inputs and sends the
 * form with device and network details. On success it clears selectedImages, opens the main screen
 * and finishes.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseTakePhotoActivity;
import com.zaltarix.zaltarix.activity.base.FullPicktureActivity_;
import com.zaltarix.zaltarix.activity.base.TakePhotoTypeDialogFragment;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.model.Feedback;
import com.zaltarix.zaltarix.model.ImageItem;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.FeedbackService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ComUtils;
import com.zaltarix.zaltarix.utils.NetWorkUtils;
import com.zaltarix.zaltarix.widget.GridViewForScrollView;
import com.zaltarix.zaltarix.widget.album.AlbumSelectImageAdapter;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseTakePhotoActivity implements TakePhotoTypeDialogFragment.OnTakePhotoTypeListener {

    /**
     * Cap given to the adapter and used by onTakePhotoType to work out how many more pictures may
     * be picked; for example, with one picture held, pickMultiple is asked for 3.
     */
    private int maxImageCount = 4;
    /**
     * Backing list for both the grid and the upload; grid positions index into it, and every
     * change is pushed to the adapter with replaceAll.
     */
    private ArrayList<TImage> images = new ArrayList<>();
    /** The pictures picked in AlbumActivity (at most 4); a new feedback screen takes them in. */
    public static List<ImageItem> selectedImages = new ArrayList<>();
    /** What BitmapCache shows for a picture that it cannot decode. */
    public static Bitmap C;

    @ViewById
    EditText feedbackText;

    @ViewById
    LinearLayout contactLayout;

    @ViewById
    LinearLayout contactInfoLayout;

    @ViewById
    EditText contactInfo;

    @ViewById
    GridViewForScrollView gridView;

    @ViewById
    Button submit;

    @Extra
    String feedbackCode;

    @Bean
    LoginService loginService;

    @Bean
    FeedbackService feedbackService;

    @Bean
    AlbumSelectImageAdapter adapter;

    @StringRes
    String userFeedbackFailed;

    User user;

    @AfterViews
    void afterViews() {
        //gridview
        adapter.setMaxImageCount(maxImageCount);
        gridView.setAdapter(adapter);
        // Each path serves as both the original and the compressed path, so the full-size viewer
        // and the upload read the same file.
        for (ImageItem item : selectedImages) {
            TImage image = TImage.of(item.imagePath, TImage.FromType.OTHER);
            image.setCompressPath(item.imagePath);
            images.add(image);
        }
        adapter.replaceAll(images);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions below images.size() are existing pictures; any other position opens
                // the source dialog instead.
                if (images.size() > position) {
                    FullPicktureActivity_.intent(activity).url(images.get(position).getCompressPath()).start();
                } else {
                    new TakePhotoTypeDialogFragment().show(getSupportFragmentManager(), "TakePhotoTypeDialogFragment");
                }
            }
        });

        // The cached user is read once here; submit checks the same field, so the contact box is
        // shown exactly when submit will require it.
        user = loginService.getUserFromCache();
        if (user == null) {
            contactLayout.setVisibility(View.VISIBLE);
        } else {
            contactLayout.setVisibility(View.GONE);
        }
    }

    @Click
    void submit() {
        try {
            String contact;
            // Typed contact text is needed only when no user is cached; otherwise the user's
            // mobile number is sent.
            if (user == null) {
                if (StringUtils.isBlank(contactInfo.getText().toString())) {
                    // An empty contact shakes the field for 700 ms, focuses it, shows a toast and
                    // returns without sending.
                    YoYo.with(Techniques.Shake).duration(700).playOn(contactInfoLayout);
                    contactInfo.requestFocus();
                    toast("请填写联系方式");
                    return;
                }
                contact = contactInfo.getText().toString();
            } else {
                contact = user.getResult().getMobile();
            }

            // Blank feedback text shows a toast and stops here, so the service is never called
            // with empty text.
            if (StringUtils.isBlank(feedbackText.getText().toString())) {
                toast("抱歉，建议不能为空");
                return;
            }

            // Sends the contact, text, feedbackCode, device model, OS release, network type, IP
            // address and the current picture list in a single request.
            feedbackService.feedback(this, contact, feedbackText.getText().toString(), feedbackCode, Build.MODEL, Build.VERSION.RELEASE, ComUtils.getNetworkType(this), NetWorkUtils.getIpAddress(this), images).subscribe(new BaseRx2Observer<Feedback>(this, true) {
                @Override
                public void onNext(Feedback feedback) {
                    toast("提交成功");
                    // Clearing the static list keeps the next feedback screen from reloading
                    // pictures that were already sent.
                    selectedImages.clear();
                    MainActivity.startActivity(FeedbackActivity.this);
                    finish();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing to the request are printed and shown
            // as a toast.
            e.printStackTrace();
            toast(e);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // A null result or null picture list leaves both the grid and images unchanged.
        if (result != null && result.getImages() != null) {
            images.addAll(result.getImages());
            adapter.replaceAll(images);
        }
    }

    @Override
    public void onTakePhotoType(TImage.FromType type) {
        // The CAMERA type takes one photo; any other type opens multi-pick, limited to the slots
        // that remain.
        if (type == TImage.FromType.CAMERA) {
            pickFromCapture();
        } else {
            pickMultiple(maxImageCount - images.size());
        }
    }

    /**
     * The feedbackCode is passed as an intent extra and read back into the field when the screen
     * starts.
     */
    public static void startActivity(Context context, String feedbackCode) {
        FeedbackActivity_.intent(context).feedbackCode(feedbackCode).start();
    }
}
