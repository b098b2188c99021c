/*
 * Runs face verification. Once the preview view is laid out, a camera opens on it. Pressing the
 * start button arms capture after a short delay. Preview frames are then turned into JPEG bytes
 * and collected in buffers until maxPreview of them exist. At that point the camera stops, and the
 * frames are written to files, compressed under a size cap and sent to the identity service for a
 * face match. Success opens FaceIdSuccessActivity; each failure path shows a message or logs, then
 * calls resetAttempt to re-enable the button, and the startObtain flag decides which frames are
 * kept.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.compress.CompressImageImpl;
import com.jph.takephoto.model.TImage;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityFaceIdBinding;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.ImageContentEntity;
import com.zaltarix.zaltarix.network.ApiException;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.widget.RoundBorderView;
import com.zaltarix.zaltarix.widget.RoundTextureView;
import com.zaltarix.zaltarix.widget.camera.CameraHelper;
import com.zaltarix.zaltarix.widget.camera.CameraListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 人脸识别
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FaceIdActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, CameraListener {
    private static final String TAG = "CameraActivity";
    private static final int ACTION_REQUEST_PERMISSIONS = 0x001;
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };
    private ActivityFaceIdBinding binding;
    private CameraHelper cameraHelper;
    private RoundTextureView textureView;
    /**
     * Number of frames one attempt collects; 5 until the base data's face config overrides it.
     */
    private int maxPreview = 5;
    /**
     * Byte cap handed to the compressor per image; 50 * 1024 = 51200 bytes by default.
     */
    private int maxCompressSize = 50 * 1024;
    private RoundBorderView roundBorderView;

    /**
     * JPEG bytes of captured frames, newest first, because onPreview inserts at index 0.
     */
    List<byte[]> buffers;
    List<ImageContentEntity> imageContentEntities;
    private static final int CAMERA_ID = 1;
    private Camera.Size previewSize;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            startObtain = true;
            return false;
        }
    });


    private Animation anim;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which writes to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_id);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Locks the current orientation, so the rotation given to CameraHelper when it is built
        // stays valid for the screen's life.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        buffers = new LinkedList<>();
        imageContentEntities = new ArrayList<>();
        initView();
        initToolbarLight();
    }

    private void initView() {
        textureView = findViewById(R.id.texture_preview);
        //在布局结束后才做初始化操作
        textureView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The button stays disabled until the base data arrives, so an attempt cannot start with
        // the default frame count and size cap.
        binding.btnSubmit.setClickable(false);


        binding.btnSubmit.setText("正在初始化，请稍后");
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                // Without a face config, the defaults of 5 frames and 50 KB stay in force.
                if (baseData.getResult().getFace_ocr_config() != null) {
                    maxPreview = baseData.getResult().getFace_ocr_config().getAndroid_pic_num();
                    // The config gives kilobytes; for example, 80 becomes 81920 bytes.
                    maxCompressSize = baseData.getResult().getFace_ocr_config().getAndroid_pic_compress_size() * 1024;
                }
                binding.btnSubmit.setText("开始验证");
                binding.btnSubmit.setClickable(true);
            }

        });
        // A full turn about the view's centre, used as a spinner on the round border while capture
        // runs.
        anim = new RotateAnimation(0, 360,
                Animation.RESTART, 0.5f,
                Animation.RESTART, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(1000);//设置动画持续时间
        anim.setInterpolator(new AccelerateInterpolator());
//不停顿
        anim.setRepeatMode(Animation.RESTART);
        // At one second per turn, the spin lasts a little over 200 seconds unless
        // stopRotateProgress clears it first.
        anim.setRepeatCount(200);
    }

    public void onCLickStart(View view) {
        // onPreview stops the camera after each batch, so a repeat attempt has to restart it.
        if (cameraHelper.isStopped()) {
            cameraHelper.start();
        }
        binding.tvNote.setText("");
        // Clears the previous attempt so old frames are not mixed into the new batch.
        imageContentEntities.clear();
        buffers.clear();
        binding.btnSubmit.setClickable(false);
        binding.btnSubmit.setText("验证中，请对准圆框...");
        // Capture starts 1.5 seconds after the click, when the handler sets startObtain; frames
        // before that are dropped.
        handler.sendEmptyMessageDelayed(0, 1500);
        startRotateProgress();
    }

    /**
     * Runs once a batch is full: writes each JPEG to its own image file, builds TImage entries,
     * compresses them to maxCompressSize, then calls faceMatch with the compressed paths.
     */
    private void compressPicture() {
        binding.tvStatus.setVisibility(View.VISIBLE);
        stopRotateProgress();
        Observable.just(buffers)
                .map(new Function<List<byte[]>, List<File>>() {
                    @Override
                    public List<File> apply(List<byte[]> bytes) throws Exception {
                        List<File> imageFiles = new ArrayList<>();
                        // On any exception the loop stops and the exception is passed on to the
                        // subscriber.
                        try {
                            for (byte[] aByte : bytes) {
                                // Each file is added to the list before it is written, so files
                                // are returned in the same newest-first order as buffers.
                                File photo = FileUtils.createImageFile("image_", FaceIdActivity.this);
                                imageFiles.add(photo);
                                FileOutputStream outStream = new FileOutputStream(photo);
                                try {
                                    outStream.write(aByte);
                                    outStream.flush();
                                } finally {
                                    outStream.close();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }
                        return imageFiles;
                    }
                })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseRx2Observer<List<File>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        resetAttempt();
                    }

                    @Override
                    public void onNext(List<File> files) {

                        final ArrayList<TImage> images = new ArrayList<>();
                        for (File file : files) {
                            images.add(TImage.of(file.getAbsolutePath(), TImage.FromType.OTHER));
                        }
                        CompressConfig config = new CompressConfig.Builder()
                                .setMaxSize(maxCompressSize)
                                .create();
                        // Compression reports through this listener; only its success path reaches
                        // the face match.
                        CompressImageImpl.of(FaceIdActivity.this, config, images, new CompressImage.CompressListener() {
                            @Override
                            public void onCompressSuccess(ArrayList<TImage> images) {
                                List<String> strings = new ArrayList<>();
                                for (TImage image : images) {
                                    strings.add(image.getCompressPath());
                                }
                                IdentityService_.getInstance_(FaceIdActivity.this).faceMatch(FaceIdActivity.this, strings).subscribe(new BaseRx2Observer<BaseEntity>() {
                                    @Override
                                    public void onNext(BaseEntity baseData) {
                                        // Any onNext from faceMatch counts as a passed match; this
                                        // screen closes so Back does not return to the camera.
                                        startActivity(FaceIdSuccessActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String msg;
                                        // For an ApiException, the message comes from the
                                        // service's error entity and the base error handling is
                                        // not called; other errors go through it and show their
                                        // own message.
                                        if (e instanceof ApiException) {
                                            msg = ((ApiException) e).getEntity().getError_msg();
                                        } else {
                                            super.onError(e);
                                            msg = e.getMessage();
                                        }
                                        binding.tvNote.setText(msg);
                                        resetAttempt();
                                    }
                                });
                            }

                            @Override
                            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                                binding.tvNote.setText(msg);
                                resetAttempt();
                            }
                        }).compress();

                    }
                });
    }

    /** After a failed attempt: drops what was collected and lets the user start again. */
    private void resetAttempt() {
        binding.tvStatus.setVisibility(View.GONE);
        imageContentEntities.clear();
        binding.btnSubmit.setText("开始验证");
        binding.btnSubmit.setClickable(true);
        buffers.clear();
    }

    private void startRotateProgress() {
        // roundBorderView is created in onCameraOpened, so this assumes the camera has opened
        // before the first click.
        roundBorderView.startAnimation(anim);
    }

    private void stopRotateProgress() {
        roundBorderView.clearAnimation();
    }

    /**
     * Gate for onPreview: set by the handler after the delay, cleared once maxPreview frames are
     * collected.
     */
    boolean startObtain = false;


    /**
     * Relies on onGlobalLayout having already set the view's square size, which becomes the
     * preview view size given to the builder.
     */
    void initCamera() {


        cameraHelper = new CameraHelper.Builder()
                .cameraListener(this)
                .specificCameraId(CAMERA_ID)
                .previewOn(textureView)
                .previewViewSize(new Point(textureView.getLayoutParams().width, textureView.getLayoutParams().height))
                .rotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();
        cameraHelper.start();
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once, so the sizing and camera setup below happen only on the first layout
        // pass.
        textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams lp = textureView.getLayoutParams();
        // A square whose side is three quarters of the smaller dimension; for example, 1080 x 1500
        // gives 810 x 810.
        lp.width = Math.min(textureView.getWidth(), textureView.getHeight()) * 3 / 4;
        lp.height = lp.width;
        textureView.setLayoutParams(lp);
        textureView.turnRound();
        initCamera();
    }

    @Override
    public void onPause() {
        // cameraHelper exists only after the first layout, so a pause before that has nothing to
        // stop.
        if (cameraHelper != null) {
            cameraHelper.stop();
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        if (cameraHelper != null) {
            cameraHelper.start();
        }
    }

    @Override
    public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
        // Kept for the aspect calculation in the UI runnable below.
        previewSize = camera.getParameters().getPreviewSize();
        Log.i(TAG, "onCameraOpened:  previewSize = " + previewSize.width + "x" + previewSize.height);
        //在相机打开时，调整预览尺寸并添加圆形边框
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //切换相机的时候可能会导致预览尺寸发生变化
                ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();

                // At 0 or 180 degrees the preview keeps its landscape ratio; otherwise width and
                // height swap. For example, width 810, preview 640x480 and orientation 90 give
                // height 810 * 640 / 480 = 1080.
                if (displayOrientation % 180 == 0) {
                    layoutParams.height = layoutParams.width * previewSize.height / previewSize.width;
                } else {
                    layoutParams.height = layoutParams.width * previewSize.width / previewSize.height;
                }

                textureView.setLayoutParams(layoutParams);
                // Created only once, with the same layout params, so it overlays the preview
                // exactly, and reopening the camera does not add a second border.
                if (roundBorderView == null) {
                    roundBorderView = new RoundBorderView(FaceIdActivity.this);
                    ((FrameLayout) textureView.getParent()).addView(roundBorderView, textureView.getLayoutParams());
                }
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Posted so the widths and heights read below are those after the new layout
                // params take effect.
                roundBorderView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Radius is half the smaller side; for 810 x 1080 that is 81000 / 2 / 100
                        // = 405.
                        textureView.setRadius(Math.min(textureView.getWidth(), textureView.getHeight()) * 100 / 2 / 100);
                        textureView.turnRound();
                        roundBorderView.setRadius(Math.min(roundBorderView.getWidth(), roundBorderView.getHeight()) * 100 / 2 / 100);
                        roundBorderView.turnRound();
                    }
                });
            }
        });

    }

    @Override
    public void onPreview(byte[] nv21, Camera camera) {
        if (!startObtain) {
            return;
        }
        // The size is read from the camera on each frame rather than taken from the stored
        // previewSize.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final YuvImage image = new YuvImage(nv21, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The whole frame at quality 100; size reduction is left to the compressor step.
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, os);
        byte[] tmp = os.toByteArray();
        buffers.add(0, tmp);
        // With maxPreview at 5, the fifth kept frame ends capture; a value of 0 or less ends it on
        // the first frame.
        if (buffers.size() >= maxPreview) {
            startObtain = false;
            // Stopped before compressing, so no more frames arrive while the batch is processed.
            cameraHelper.stop();
            compressPicture();
        }
    }

    @Override
    public void onCameraClosed() {
        Log.i(TAG, "onCameraClosed: ");
    }

    @Override
    public void onCameraError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {

    }

    @Override
    protected void onDestroy() {
        // Null when the screen closes before its first layout, since the camera is built only
        // then.
        if (cameraHelper != null) {
            cameraHelper.release();
        }

        super.onDestroy();
    }

}
