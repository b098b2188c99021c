/*
 * The chosen pictures live in images, which is mirrored into a grid adapter capped at four. A grid
 * tap on an existing picture opens it full screen, and a tap past the pictures opens the source
 * dialog. The dialog's choice comes back through onTakePhotoType, and the picked pictures arrive
 * in takeSuccess. onClickSubmit refuses an empty list, then sends the paths in grid order.
 */
package com.zaltarix.zaltarix.activity.personal.peccancy;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseTakePhotoActivity;
import com.zaltarix.zaltarix.activity.base.FullPicktureActivity_;
import com.zaltarix.zaltarix.activity.base.TakePhotoTypeDialogFragment;
import com.zaltarix.zaltarix.model.UploadPeccancy;
import com.zaltarix.zaltarix.service.PeccancyService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.widget.album.AlbumSelectImageAdapter;
import com.zaltarix.zaltarix.widget.album.AlbumSelectImageAdapter_;

import java.util.ArrayList;

/**
 * Sends the proof of a handled violation (extra "ARG_ID"): up to four pictures taken or picked,
 * then RESULT_OK so the list reloads.
 */
public class PeccancyUploadViolationPicActivity extends BaseTakePhotoActivity implements TakePhotoTypeDialogFragment.OnTakePhotoTypeListener {
    private static final int MAX_PICTURES = 4;
    /**
     * Order here is grid order, so a grid position below size() indexes straight into this list.
     */
    private final ArrayList<TImage> images = new ArrayList<>();
    private AlbumSelectImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_upload_violation_pic);
        initToolbar();
        adapter = AlbumSelectImageAdapter_.getInstance_(this);
        adapter.setMaxImageCount(MAX_PICTURES);
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < images.size()) {
                FullPicktureActivity_.intent(this).url(path(images.get(position))).start();
            } else {
                new TakePhotoTypeDialogFragment().show(getSupportFragmentManager(), "TakePhotoTypeDialogFragment");
            }
        });
    }

    @Override
    public void onTakePhotoType(TImage.FromType type) {
        if (type == TImage.FromType.CAMERA) {
            pickFromCapture();
        } else {
            // Asks only for the slots left: with 3 pictures already chosen the picker allows 1.
            pickMultiple(MAX_PICTURES - images.size());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        if (result == null || result.getImages() == null) return;
        for (TImage image : result.getImages()) {
            // Images beyond the cap are dropped silently: 3 held plus 2 returned keeps only the
            // first new one.
            if (images.size() < MAX_PICTURES) images.add(image);
        }
        adapter.replaceAll(images);
    }

    private static String path(TImage image) {
        // Prefers the compressed file and falls back to the original when no compressed path was
        // recorded.
        return image.getCompressPath() != null ? image.getCompressPath() : image.getOriginalPath();
    }

    public void onClickSubmit(View view) {
        if (images.isEmpty()) {
            toast("请先添加违章处理凭证照片");
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (TImage image : images) {
            paths.add(path(image));
        }
        // A missing ARG_ID extra is passed on as null. The activity finishes only in onNext, so
        // after a failed upload the pictures stay in place for another try.
        PeccancyService_.getInstance_(this).uploadFiles(this, getIntent().getStringExtra("ARG_ID"), paths, 0)
                .subscribe(new BaseRx2Observer<UploadPeccancy>(this, true) {
                    @Override
                    public void onNext(UploadPeccancy uploadPeccancy) {
                        toast("上传成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
