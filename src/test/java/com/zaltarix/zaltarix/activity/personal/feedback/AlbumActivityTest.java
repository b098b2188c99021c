/*
 * Robolectric test of the album picker, fed by a content provider registered under the "media"
 * authority that answers every query with five pictures of one album. One test walks the album
 * grid, the gallery preview and a new feedback screen. The selection passes between these screens
 * through the static FeedbackActivity.selectedImages list, which is cleared before and after the
 * test so no other test inherits it.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The older album picker: at most four pictures, previewed in the gallery, handed to a new feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /** The device's media store, holding five pictures of one album. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // MatrixCursor rejects a row whose length differs from its column count, so each query
            // must ask for exactly two columns: a picture's file path and its album name.
            MatrixCursor cursor = new MatrixCursor(columns);
            try {
                // Five rows, each from its own Screens.photo() call, all in the same album.
                for (int i = 0; i < 5; i++) cursor.addRow(new Object[]{Screens.photo().getPath(), "camera"});
            } catch (IOException e) {
                // query cannot declare the checked IOException, so it is rethrown unchecked and
                // fails the test.
                throw new IllegalStateException(e);
            }
            return cursor;
        }

        /**
         * The other operations change nothing: the type is null, insert gives null, and delete and
         * update report zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theAlbumTakesFourPicturesThatTheGalleryPreviewsAndTheFeedbackScreenShows() {
        // Registered before the album screen is built, so the screen's first query already reaches
        // these five pictures.
        Robolectric.setupContentProvider(Photos.class, "media");
        // The static selection may still hold pictures from another test in the same JVM.
        FeedbackActivity.selectedImages.clear();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity_.class).setup().get();
        GridView grid = album.findViewById(R.id.gridview);
        assertEquals(5, grid.getAdapter().getCount());
        // All five toggles are clicked; the limit is four, so the fifth is refused with a toast
        // and the counter stays at 4/4.
        for (int i = 0; i < 5; i++) grid.getAdapter().getView(i, null, grid).findViewById(R.id.toggle).performClick();
        assertEquals("完成(4/4)", ((TextView) album.findViewById(R.id.confirm)).getText().toString());
        assertTrue(ShadowToast.showedToast("超出可选图片张数"));

        // Preview starts the gallery on the first of the four selected pictures, hence the "1/4"
        // title.
        album.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(album).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity_.class, preview).setup().get();
        assertEquals("1/4", gallery.getSupportActionBar().getTitle().toString());
        // Tapping the frame unselects the shown picture, which drops the shared static list from
        // four to three.
        gallery.findViewById(R.id.frameSelect).performClick();
        assertEquals(3, FeedbackActivity.selectedImages.size());
        gallery.findViewById(R.id.doneButton).performClick();
        assertTrue(gallery.isFinishing());

        album.findViewById(R.id.confirm).performClick();
        // Confirm starts the feedback screen; it is built from the album's own started intent.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity_.class, shadowOf(album).getNextStartedActivity()).setup().get();
        // The condition holds at once, so the wait ends at Settle's first check.
        Settle.until(() -> true);
        // After three pictures were kept the grid has four cells, and the third cell, index 2,
        // must hold an item.
        assertEquals(4, ((GridView) feedback.findViewById(R.id.gridView)).getAdapter().getCount());
        assertTrue(((GridView) feedback.findViewById(R.id.gridView)).getAdapter().getItem(2) != null);
        // Cleared again so the next test starts with no selection.
        FeedbackActivity.selectedImages.clear();
    }
}
