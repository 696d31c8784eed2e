/*
 * Drives the AddCustomer screen through attaching a gallery picture, first to its asset grid and
 * then to the customer, and checks that each one opens in the ZoomInZoomOut viewer with a
 * non-empty bitmap. A stub content provider is registered under the "media" authority and answers
 * with the path of a JPEG that setUp writes to external storage, so the screen's pick result
 * resolves to a real file. pickFromGallery answers the picture dialog and feeds the pick result
 * back to the screen. zoomedPicture builds the viewer from the intent the screen last started.
 */
package com.quavedex.coordinator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: customer and asset photos, attached from the gallery and viewed in ZoomInZoomOut. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPhotoTest {

    /** The device's gallery: one picture, with its file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by setUp after the provider is registered and read by every query; a query made
         * before it is set would throw NullPointerException.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Uri, projection, selection and sort are ignored, so any picked URI resolves to the
            // same single row holding the file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are not used by these tests: insert returns null, and delete and update report
         * zero rows.
         */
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

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        Robolectric.setupContentProvider(Gallery.class, "media");
        Gallery.picture = new File(Environment.getExternalStorageDirectory(), "gallery.jpg");
        FileOutputStream out = new FileOutputStream(Gallery.picture);
        // A 64 by 48 bitmap written as a JPEG at quality 90 gives the screen a file it can decode,
        // which is what lets the viewer's bitmap have a positive width.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Closing flushes the stream before the screen reads the file.
        out.close();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void customerAndAssetPhotosAreAttachedAndShownZoomable() throws Exception {
        AppTestSupport.signIn();
        AddCustomer add = Robolectric.buildActivity(AddCustomer.class).setup().get();

        GridView assetPictures = (GridView) add.findViewById(R.id.lnrImages);
        // With no picture attached yet, a click on the first cell opens the picture dialog that
        // pickFromGallery answers.
        clickPicture(assetPictures, 0);
        pickFromGallery(add);
        // One pick raises the grid's count to 2, and cell 0 then holds the picture, because
        // clicking it starts the viewer instead of the dialog.
        assertEquals(2, assetPictures.getAdapter().getCount());
        clickPicture(assetPictures, 0);
        assertTrue(zoomedPicture(add).getWidth() > 0);

        // The first click opens the dialog; once a picture is picked, the button's tag becomes
        // "selected" and the next click starts the viewer.
        add.findViewById(R.id.custImgBtn).performClick();
        pickFromGallery(add);
        assertEquals("selected", add.findViewById(R.id.custImgBtn).getTag());
        // The customer photo leaves the asset grid's count unchanged.
        assertEquals(2, assetPictures.getAdapter().getCount());
        add.findViewById(R.id.custImgBtn).performClick();
        assertTrue(zoomedPicture(add).getWidth() > 0);
    }

    /** Chooses "Choose from Gallery" in the picture dialog and answers with the gallery's picture. */
    private static void pickFromGallery(Activity activity) {
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the dialog is the gallery choice.
        shadowOf(choice).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result carries a content URI; its trailing id does not matter, because the provider
        // ignores the URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();
    }

    private static void clickPicture(GridView grid, int position) {
        // getView with a null convertView builds a fresh cell, and clicking its image runs
        // whatever listener the adapter set on it.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.assetImg).performClick();
    }

    /** The picture ZoomInZoomOut shows for the screen it was started from. */
    private static Bitmap zoomedPicture(Activity from) {
        // Consumes the next started intent, so each call sees the viewer start made since the
        // previous call.
        Intent zoom = shadowOf(from).getNextStartedActivity();
        assertEquals(ZoomInZoomOut.class.getName(), zoom.getComponent().getClassName());
        ZoomInZoomOut viewer = Robolectric.buildActivity(ZoomInZoomOut.class, zoom).setup().get();
        // The casts assume the viewer shows a BitmapDrawable in its zoomImage view.
        return ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.zoomImage)).getDrawable()).getBitmap();
    }
}
