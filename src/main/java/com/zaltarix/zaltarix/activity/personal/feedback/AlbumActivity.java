/*
 * Lets the user pick up to four images from every image bucket that AlbumHelper finds, writing the
 * picks straight into FeedbackActivity.selectedImages, a static list that the feedback and gallery
 * screens also read. setupAlbum expects the views to be bound already: it loads the buckets,
 * flattens them into one grid list, builds the adapter, and only then attaches the check listener,
 * which needs that adapter. The done button shows the count as "n/4". It is refreshed on restart
 * and resume because the preview screen can change the shared list while this one is hidden.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.album.AlbumGridAdapter;
import com.zaltarix.zaltarix.adapter.album.OnItemCheckListener;
import com.zaltarix.zaltarix.model.ImageBucket;
import com.zaltarix.zaltarix.model.ImageItem;
import com.zaltarix.zaltarix.utils.AlbumHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity {
    private AlbumGridAdapter adapter;

    private AlbumHelper albumHelper;
    /**
     * Static and replaced on every loadAlbums call, so it always holds the buckets from this
     * activity's latest load.
     */
    public static List<ImageBucket> albumBuckets;
    ArrayList<ImageItem> imageItems;

    Button previewButton;
    Button doneButton;
    TextView emptyView;

    GridView gridView;

    String cancelText;
    String doneText;
    android.content.Context context = this;

    void setupAlbum() {
        loadAlbums();
        setItemCheckListener();
        updateDoneButton();
    }
    /**
     * Reads the count from the shared list, so with two images picked the label becomes "完成(2/4)".
     */
    public void updateDoneButton() {
        doneButton.setText("完成(" + FeedbackActivity.selectedImages.size() + "/4)");
    }

    /**
     * No result is handed back; the new FeedbackActivity_ sees the selection through the shared
     * static list.
     */
    void returnToFeedback() {
        this.finish();
        openActivity(FeedbackActivity_.class);
    }

    public void openPreview() {
        // Preview opens only when something is selected, and always starts at index 0.
        if (FeedbackActivity.selectedImages.size() > 0) {
            GalleryActivity.start(context, 0);
        }
    }

    private void loadAlbums() {

        albumHelper = AlbumHelper.getInstance();
        albumHelper.init(getApplicationContext());
        albumBuckets = albumHelper.getBuckets(false);

        imageItems = new ArrayList<ImageItem>();
        // Grid positions index into this flattened list, so buckets of 3 and 5 images give
        // positions 0 to 7. The adapter must be given this same list.
        for (int i = 0; i < albumBuckets.size(); i++) {
            imageItems.addAll(albumBuckets.get(i).imageList);
        }
        doneButton.setText("完成(" + FeedbackActivity.selectedImages.size() + "/4)");

        adapter = new AlbumGridAdapter(this, imageItems, FeedbackActivity.selectedImages);

        gridView.setAdapter(adapter);
        gridView.setEmptyView(emptyView);

    }

    private boolean removeOneData(ImageItem imageItem) {

        // Returns whether the item was actually removed, so the caller can choose between a silent
        // deselect and the over-limit warning.
        if (FeedbackActivity.selectedImages.contains(imageItem)) {
            FeedbackActivity.selectedImages.remove(imageItem);
            doneButton.setText("完成(" + FeedbackActivity.selectedImages.size() + "/4)");
            return true;
        }
        return false;
    }

    private void setItemCheckListener() {
        adapter.setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public void onItemCheck(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt) {
                // At the limit every tap unchecks the toggle and hides the marker. An image that
                // was already picked is dropped, taking the count from 4 to 3; any other image
                // triggers the toast instead.
                if (FeedbackActivity.selectedImages.size() >= 4) {
                    toggleButton.setChecked(false);
                    chooseBt.setVisibility(View.GONE);
                    if (!removeOneData(imageItems.get(position))) {
                        Toast.makeText(AlbumActivity.this, "超出可选图片张数", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Below the limit, the toggle's new state decides whether the tapped image is
                    // added or removed.
                    if (isChecked) {
                        chooseBt.setVisibility(View.VISIBLE);
                        FeedbackActivity.selectedImages.add(imageItems.get(position));
                        doneButton.setText("完成(" + FeedbackActivity.selectedImages.size() + "/4)");
                    } else {
                        FeedbackActivity.selectedImages.remove(imageItems.get(position));
                        chooseBt.setVisibility(View.GONE);
                        doneButton.setText("完成(" + FeedbackActivity.selectedImages.size() + "/4)");
                    }
                    updateDoneButton();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The gallery may have changed the shared selection while this screen was stopped, so the
        // grid checks and the label are redrawn.
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }
}
