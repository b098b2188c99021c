/*
 * Shows the feedback pictures in a ViewPager. initViews copies FeedbackActivity.selectedImages
 * into pictures, builds one ImageView page per picture loaded through the BitmapCache, and moves
 * to the starting position. Page changes and mark clicks both end in updateViews, which rewrites
 * the title, the mark's image and the done button's count from position and the shared selection.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.ImageItem;
import com.zaltarix.zaltarix.utils.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the pictures picked in AlbumActivity (FeedbackActivity.selectedImages), starting
 * at position. The mark at the top takes the shown picture out of the selection or back in; done
 * returns to the album, which redraws the selection.
 */
public class GalleryActivity extends BaseActivity {
    String cancelText;
    String doneText;
    Button doneButton;
    ImageView photoSelectedView;
    ViewPager viewPager;
    /**
     * Starts as the index given to start, then follows the page shown.
     */
    int position;

    /** The pictures as the screen opened; unmarking one keeps its page. */
    private final List<ImageItem> pictures = new ArrayList<>();
    private final BitmapCache cache = new BitmapCache();

    public static void start(Context context, int position) {
        GalleryActivity_.newIntentBuilder(context).position(position).start();
    }

    void initViews() {
        pictures.addAll(FeedbackActivity.selectedImages);
        // The pages are the ImageViews themselves, so isViewFromObject compares by identity and
        // destroyItem removes the same view.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The bitmap is set only when the cache's callback delivers it.
                cache.displayImage(image, null, pictures.get(index).imagePath, (view, bitmap, url) -> view.setImageBitmap(bitmap));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                updateViews();
            }
        });
        // An out-of-range position leaves the pager on its first page; false skips the scroll
        // animation.
        if (position >= 0 && position < pictures.size()) viewPager.setCurrentItem(position, false);
        // Called directly because staying on the first page reports no page change.
        updateViews();
    }

    void onFrameSelectClick() {
        if (position < 0 || position >= pictures.size()) return;
        ImageItem item = pictures.get(position);
        // remove returns true for a marked picture, which unmarks it; otherwise the picture is
        // added only while fewer than four are marked. With four marked, marking a fifth does
        // nothing, and unmarking one makes room again. remove and contains match by ImageItem's
        // equals.
        if (!FeedbackActivity.selectedImages.remove(item) && FeedbackActivity.selectedImages.size() < 4) {
            FeedbackActivity.selectedImages.add(item);
        }
        updateViews();
    }

    void onDoneClick() {
        finish();
    }

    private void updateViews() {
        // On page 3 of 5 the title reads 3/5; with no pictures it is blank.
        setActionBarTitle(pictures.isEmpty() ? "" : (position + 1) + "/" + pictures.size());
        boolean selected = position < pictures.size() && FeedbackActivity.selectedImages.contains(pictures.get(position));
        photoSelectedView.setImageResource(selected ? R.drawable.album_photo_selected : R.drawable.album_photo_unselected);
        // With two pictures marked, the button reads the done text followed by (2/4).
        doneButton.setText(doneText + "(" + FeedbackActivity.selectedImages.size() + "/4)");
    }
}
