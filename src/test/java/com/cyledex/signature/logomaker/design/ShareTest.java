/*
 * Checks the share screen, Share_activity, with a blank 100 by 50 bitmap put on the application
 * object as the final image before each launch. Tests save it as PNG and JPG into a folder in
 * external storage and into the media store, follow the failure path when that folder cannot hold
 * files, share a temporary JPG through a FileProvider content URI, open the rate and privacy
 * controls from a button and the popup menu, and answer the permission request the screen makes
 * when it opens.
 */
package com.cyledex.signature.logomaker.design;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Share_activity share;

    @Before
    public void open() {
        ((Global) RuntimeEnvironment.getApplication()).setfinalImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        share = Host.launch(Share_activity.class);
    }

    /**
     * Opens the popup menu from the home button and calls its item click listener with the item of
     * that id, as a tap on it would.
     */
    private void menuItem(int id) {
        share.findViewById(R.id.share_home_btn1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    @Test
    public void savesPngAndJpgIntoTheFolderAndTheGallery() {
        for (int format : new int[]{R.id.png_image1, R.id.jpg_image1}) {
            // Each format goes through its own chooser dialog, which closes on the choice and
            // toasts the outcome.
            share.findViewById(R.id.savebtn1).performClick();
            Dialog chooser = ShadowDialog.getLatestDialog();
            chooser.findViewById(format).performClick();
            assertFalse(chooser.isShowing());
            assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "SignatureLogoMaker");
        File[] png = folder.listFiles((dir, name) -> name.endsWith(".png"));
        File[] jpg = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        // Exactly two files, one PNG and one JPG, both non-empty.
        assertEquals(2, folder.list().length);
        assertTrue(png[0].length() > 0 && jpg[0].length() > 0);

        List<ShadowContentResolver.InsertStatement> added = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // One media store row per save; the second, for the JPG, has the saved file's path in its
        // _data column.
        assertEquals(2, added.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, added.get(1).getUri());
        assertEquals(jpg[0].getAbsolutePath(), added.get(1).getContentValues().getAsString("_data"));
    }

    @Test
    public void saveThatCannotWriteTheFileAddsNoGalleryRowAndSaysSo() throws Exception {
        // A plain file where the folder should be, so no image file can be opened in it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SignatureLogoMaker").createNewFile());
        for (int format : new int[]{R.id.png_image1, R.id.jpg_image1}) {
            share.findViewById(R.id.savebtn1).performClick();
            ShadowDialog.getLatestDialog().findViewById(format).performClick();
            // Both formats fail with a toast, and neither adds a media store row.
            assertEquals("File Not Saved", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void shareSendsTheTemporaryJpgThroughTheFileProvider() {
        share.findViewById(R.id.sharebtn1).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, with the app link in its text and a
        // content URI as its stream.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(share.getString(R.string.applink)));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI uses the package's FileProvider authority, and the JPG behind it has been
        // written to external storage first.
        assertEquals("com.cyledex.signature.logomaker.design.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/temporary_file.jpg"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg").length() > 0);
    }

    @Test
    public void rateButtonAndMenuItemOpenTheStoreLink() {
        // The rate button and the menu's second item both open the same store page.
        Uri store = Uri.parse("market://details?id=com.cyledex.signature.logomaker.design");
        share.findViewById(R.id.rate_us).performClick();
        assertEquals(store, shadowOf(share).getNextStartedActivity().getData());
        menuItem(R.id.item2);
        assertEquals(store, shadowOf(share).getNextStartedActivity().getData());
    }

    @Test
    public void privacyItemShowsThePolicyAndCancelClosesIt() {
        // The first menu item opens the policy dialog, and its cancel button dismisses it.
        menuItem(R.id.item1);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) policy.findViewById(R.id.textprivancy2)).getText().toString().startsWith("Privacy Policy"));
        policy.findViewById(R.id.cancel).performClick();
        assertFalse(policy.isShowing());
    }

    @Test
    public void deniedPermissionsWithARationaleAskAgain() {
        // The screen asks for five permissions on launch, with request code 100.
        ShadowActivity.PermissionsRequest asked = shadowOf(share).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        String[] five = {READ_EXTERNAL_STORAGE, "android.permission.ACCESS_WIFI_STATE", "android.permission.INTERNET",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE"};
        assertArrayEquals(five, asked.requestedPermissions);
        // Each -1 is PackageManager.PERMISSION_DENIED.
        int[] denied = {-1, -1, -1, -1, -1};

        // Without a rationale to show, nothing asks again.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, five)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, denied);
        // Robolectric delivers the request as a started activity for result; answering it with
        // names and results reaches onRequestPermissionsResult.
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog and no new request: the last request is still the very same object.
        assertSame(asked, shadowOf(share).getLastRequestedPermission());

        // Once a rationale should be shown for the read permission, the same denial brings up an
        // explaining alert.
        shadowOf(share.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        share.onRequestPermissionsResult(100, five, denied);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to allow access to all the permissions",
                ((TextView) again.findViewById(android.R.id.message)).getText().toString());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // After its positive button and a looper run, the permissions are asked for again as a new
        // request.
        assertNotSame(asked, shadowOf(share).getLastRequestedPermission());
    }
}
