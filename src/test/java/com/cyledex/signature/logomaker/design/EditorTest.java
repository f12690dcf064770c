/*
 * Checks the logo editor, MainActivity, end to end under Robolectric. Each test launches it
 * through Host, keeps its static StickerView, then clicks buttons, answers dialogs and started
 * activities, and inspects what Host.drawn records of the canvas drawing. Helpers open a dialog
 * from a button and return the newest dialog, add a logo from the grid, type into the text dialog,
 * open its lists, and feed an image back through the gallery chooser. The tests cover cropping
 * into the background, the read permission, cancelling, the colour and brush pickers, opacity,
 * text stickers with fonts and overlays, sticker handles, the step to the share screen, and back.
 */
package com.cyledex.signature.logomaker.design;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Launched afresh for each test by open.
     */
    private MainActivity main;
    /**
     * Read from MainActivity's static field once the launch has run.
     */
    private StickerView canvas;

    @Before
    public void open() {
        main = Host.launch(MainActivity.class);
        canvas = MainActivity.stickerView;
    }

    /**
     * Runs the looper after the click so a dialog shown by a posted step is up; a button that
     * shows no dialog returns whichever dialog came last, or null.
     */
    private Dialog click(int id) {
        main.findViewById(id).performClick();
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the logo grid and clicks the item at that position, which closes the grid and adds the
     * logo as the current sticker.
     */
    private void addLogo(int position) {
        ((GridView) click(R.id.logo_btn).findViewById(R.id.grid_boy)).performItemClick(null, position, 0);
    }

    /**
     * Leaves the dialog open with the text typed, ready for the tick, add or style buttons.
     */
    private Dialog textDialog(String text) {
        Dialog dialog = click(R.id.text_btn1);
        ((EditText) dialog.findViewById(R.id.text_user_input1)).setText(text);
        return dialog;
    }

    /** Opens one of the text dialog's lists with its button. */
    private static RecyclerView openList(Dialog dialog, int button, int list) {
        dialog.findViewById(button).performClick();
        // Runs the looper so the rows the tests reach with getChildAt have been laid out.
        Host.idle();
        return dialog.findViewById(list);
    }

    /**
     * Writes a blank 40 by 30 PNG with the desktop ImageIO, since the test runs on the JVM; the
     * crop test checks these sizes on the background.
     */
    private static Uri photo(File folder) throws IOException {
        File file = new File(folder, "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", file);
        return Uri.fromFile(file);
    }

    /** The gallery button's chooser answers with the image; gives what the editor starts next. */
    private ShadowActivity.IntentForResult pick(Uri image) {
        main.findViewById(R.id.galary_btn).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE, chooser.requestCode);
        // The chosen image comes back as the result's data URI.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        // Either the crop activity or, for an image needing the read permission, a permission
        // request.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void galleryImageIsCroppedIntoTheBackground() throws Exception {
        // An image in the app's own files folder goes straight to the crop activity.
        ShadowActivity.IntentForResult crop = pick(photo(main.getFilesDir()));
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // The cropper runs as its own activity, built from the intent the editor started.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Intent result = shadowOf(cropper).getResultIntent();
        // Hands the cropper's result code and intent back to the editor as its activity result.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), result);

        // The cropped file's URI is kept in preferences under resulturi, and the background shows
        // the whole 40 by 30 image.
        assertEquals(CropImage.getActivityResult(result).getUri().toString(), PreferenceUtil.getData(main).getString("resulturi", null));
        Drawable background = ((ImageView) main.findViewById(R.id.galaryimage)).getDrawable();
        assertEquals(40, background.getIntrinsicWidth());
        assertEquals(30, background.getIntrinsicHeight());
    }

    @Test
    public void cropWaitsForTheReadPermissionOfAnOutsideImage() throws Exception {
        // An image in external storage brings a permission request instead of the crop.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, pick(photo(Environment.getExternalStorageDirectory())).intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Request code 0, the code the calls below answer with.
        assertEquals(0, asked.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, asked.requestedPermissions);

        // A denial starts nothing; a later grant starts the crop of the image picked earlier.
        main.onRequestPermissionsResult(0, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        main.onRequestPermissionsResult(0, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    @Test
    public void cancelledChooserOrCropChangesNothing() throws Exception {
        // Whatever resulturi held before, possibly null, must survive both cancellations.
        String before = PreferenceUtil.getData(main).getString("resulturi", null);
        main.findViewById(R.id.galary_btn).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled chooser returns no data, and the editor starts no crop.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        ShadowActivity.IntentForResult crop = pick(photo(main.getFilesDir()));
        // This time the pick succeeds and the crop itself is cancelled.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, PreferenceUtil.getData(main).getString("resulturi", null));
        assertNull(((ImageView) main.findViewById(R.id.galaryimage)).getDrawable());
    }

    @Test
    public void colourPickerFillsTheBackgroundAndTintsTheSwatch() {
        // One touch on the background dialog's picker both fills the editor's background and tints
        // the dialog's swatch.
        Dialog box = click(R.id.color_btn);
        View picker = box.findViewById(R.id.colorPicker1);
        // Left of the centre the ring is at hue 180.
        Host.touch(picker, ACTION_DOWN, 5, picker.getHeight() / 2f, 0);
        assertEquals(Color.CYAN, ((ColorDrawable) main.findViewById(R.id.galaryimage).getBackground()).getColor());
        // PorterDuffColorFilter compares by colour and mode, so equality with a fresh filter
        // checks both.
        assertEquals(new PorterDuffColorFilter(Color.CYAN, PorterDuff.Mode.MULTIPLY),
                box.findViewById(R.id.image_color2).getBackground().getColorFilter());
    }

    @Test
    public void logoGridPutsTheTappedLogoOnTheCanvas() throws Exception {
        Dialog grid = click(R.id.logo_btn);
        GridView logos = grid.findViewById(R.id.grid_boy);
        assertEquals(75, logos.getAdapter().getCount());
        // Glide decodes on its own threads and hands the image to the main looper.
        ImageView first = (ImageView) logos.getChildAt(0);
        // Waits at most 300 rounds of 10 ms, about 3 seconds, running the looper each round so the
        // posted image gets delivered.
        for (int i = 0; i < 300 && first.getDrawable() == null; i++) {
            Thread.sleep(10);
            Host.idle();
        }
        assertNotNull(first.getDrawable());

        // With a null view, performItemClick calls the grid's item click listener directly for
        // position 33.
        logos.performItemClick(null, 33, 0);
        assertFalse(grid.isShowing());
        // The drawn bitmap is identified by the resource it was created from.
        assertEquals(R.drawable.wh_logo_35, shadowOf(Host.drawn(canvas).bitmaps.get(0)).getCreatedFromResId());
    }

    @Test
    public void brushTintsTheCurrentSticker() {
        // A logo first, so there is a current sticker for the brush to tint.
        addLogo(0);
        View picker = click(R.id.brush_log_btn1).findViewById(R.id.colorPicker1);
        Host.touch(picker, ACTION_DOWN, 5, picker.getHeight() / 2f, 0);
        // The sticker is tinted with SRC_IN, where the background swatch uses MULTIPLY.
        assertEquals(new PorterDuffColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN), Host.drawn(canvas).paints.get(0).getColorFilter());
    }

    @Test
    public void opacityBarNeedsAStickerThenSetsItsAlpha() {
        SeekBar bar = main.findViewById(R.id.seek);
        // Without a sticker the save button only toasts, and the opacity bar stays hidden.
        main.findViewById(R.id.save_btn).performClick();
        assertEquals("Please Add Sticker..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bar.getVisibility());

        addLogo(0);
        main.findViewById(R.id.save_btn).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setProgress(128);
        // Progress 128 becomes the sticker paint's alpha as it is, on the 0 to 255 scale.
        assertEquals(128, Host.drawn(canvas).paints.get(0).getAlpha());
    }

    @Test
    public void textDialogOverTheBlurredEditorAddsTextStickers() {
        Dialog dialog = textDialog("");
        // The dialog's background image is set as soon as it opens.
        assertNotNull(((ImageView) dialog.findViewById(R.id.text_bg_image)).getDrawable());
        // Tick with empty text only toasts and keeps the dialog open.
        dialog.findViewById(R.id.textview_ok).performClick();
        assertEquals("Enter Some Text First!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        EditText input = dialog.findViewById(R.id.text_user_input1);
        input.setText("Ravi");
        // Add puts a sticker on the canvas and clears the field, but the dialog stays open.
        dialog.findViewById(R.id.add_stickerbtn).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("", input.getText().toString());
        // Text added only with add does not unlock the next step.
        assertFalse(((Global) main.getApplication()).getBool());

        input.setText("Ravi Kumar");
        dialog.findViewById(R.id.textview_ok).performClick();
        assertFalse(dialog.isShowing());
        // Tick adds the text, closes the dialog and sets the application's flag.
        assertTrue(((Global) main.getApplication()).getBool());
        // Both stickers are drawn, in the order they were added.
        assertEquals(Arrays.asList("Ravi", "Ravi Kumar"), Host.drawn(canvas).texts);
    }

    @Test
    public void fontListBoldAndItalicStyleTheText() {
        Dialog dialog = textDialog("Ravi");
        RecyclerView fonts = openList(dialog, R.id.text_font, R.id.text_recycler);
        assertEquals(63, fonts.getAdapter().getItemCount());
        // Each font of the list loads from the assets.
        RecyclerView.ViewHolder row = fonts.getAdapter().createViewHolder(fonts, 0);
        for (int i = 0; i < 63; i++) {
            // One holder is rebound to every position, so a font that throws while loading fails
            // the test.
            fonts.getAdapter().bindViewHolder(row, i);
        }
        Host.tapChild(fonts, fonts.getChildAt(2));
        // The tapped row's position, 2, is stored on the application object.
        assertEquals(2, ((Global) main.getApplication()).getPosition());

        EditText input = dialog.findViewById(R.id.text_user_input1);
        // Bold and italic each toggle their own style: bold, then bold italic, then italic once
        // bold is pressed again.
        dialog.findViewById(R.id.text_bold).performClick();
        assertEquals(Typeface.BOLD, input.getTypeface().getStyle());
        dialog.findViewById(R.id.text_italic).performClick();
        assertEquals(Typeface.BOLD_ITALIC, input.getTypeface().getStyle());
        dialog.findViewById(R.id.text_bold).performClick();
        assertEquals(Typeface.ITALIC, input.getTypeface().getStyle());

        dialog.findViewById(R.id.textview_ok).performClick();
        // On tick the style reaches the text sticker's paint.
        assertEquals(Typeface.ITALIC, Host.drawn(canvas).paints.get(0).getTypeface().getStyle());
    }

    @Test
    public void overlayFillsTheLettersOpacityPreviewsAndCloseCloses() {
        Dialog dialog = textDialog("Ravi");
        RecyclerView overlays = openList(dialog, R.id.text_gradient, R.id.sticker_recycler);
        assertEquals(22, overlays.getAdapter().getItemCount());
        Host.tapChild(overlays, overlays.getChildAt(1));

        SeekBar opacity = dialog.findViewById(R.id.seektext_opacity);
        // The opacity button shows the text opacity bar.
        dialog.findViewById(R.id.text_opacity).performClick();
        assertEquals(View.VISIBLE, opacity.getVisibility());
        opacity.setProgress(51);
        // 400 ms of looper time passes so a delayed or animated alpha change has finished;
        // progress 51 is 51 / 255, the 0.2 the field ends with.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0.2f, dialog.findViewById(R.id.text_user_input1).getAlpha(), 0.01f);

        dialog.findViewById(R.id.add_stickerbtn).performClick();
        // The overlay fills the letters through a BitmapShader on the text paint.
        assertTrue(Host.drawn(canvas).paints.get(0).getShader() instanceof BitmapShader);
        dialog.findViewById(R.id.textView_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doubleTapOnTextReopensTheDialogWithItsText() {
        textDialog("Ravi").findViewById(R.id.textview_ok).performClick();
        // Maps the middle of the sticker's own box to the screen with the matrix it was last drawn
        // with.
        PointF middle = Host.drawn(canvas).map(canvas.getCurrentSticker().getWidth() / 2f, canvas.getCurrentSticker().getHeight() / 2f);
        // Two taps 200 ms apart in event time at the same point form the double tap.
        Host.tap(canvas, middle.x, middle.y, 1000);
        Host.tap(canvas, middle.x, middle.y, 1200);
        Host.idle();

        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals("Ravi", ((EditText) again.findViewById(R.id.text_user_input1)).getText().toString());

        // Closing without tick leaves the text on the canvas; tick puts the edited text in its place.
        again.findViewById(R.id.textView_cancel).performClick();
        assertEquals(Arrays.asList("Ravi"), Host.drawn(canvas).texts);
        // Later event times, so this pair is not read as following the earlier taps.
        Host.tap(canvas, middle.x, middle.y, 2000);
        Host.tap(canvas, middle.x, middle.y, 2200);
        Host.idle();
        again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.text_user_input1)).setText("Ravi Kumar");
        again.findViewById(R.id.textview_ok).performClick();
        // Tick replaces the edited sticker's text rather than adding a second sticker.
        assertEquals(Arrays.asList("Ravi Kumar"), Host.drawn(canvas).texts);
    }

    @Test
    public void handlesDragFlipZoomAndDeleteTheCurrentSticker() {
        addLogo(0);
        // The logo's box is 96 by 96, so (48, 48) is its middle.
        PointF middle = Host.drawn(canvas).map(48, 48);
        Host.touch(canvas, ACTION_DOWN, middle.x, middle.y, 0);
        Host.touch(canvas, ACTION_MOVE, middle.x + 30, middle.y + 20, 50);
        // A drag of 30 right and 20 down moves the whole sticker, so its top left lands at the
        // middle minus 48 plus the move.
        Host.touch(canvas, ACTION_UP, middle.x + 30, middle.y + 20, 100);
        PointF topLeft = Host.drawn(canvas).map(0, 0);
        assertEquals(middle.x + 30 - 48, topLeft.x, 0.1f);
        assertEquals(middle.y + 20 - 48, topLeft.y, 0.1f);

        // The flip handle, top right, mirrors the sticker: its own left edge is now on the right.
        Host.tap(canvas, topLeft.x + 96, topLeft.y, 1000);
        Host.Drawn flipped = Host.drawn(canvas);
        assertEquals(topLeft.x + 96, flipped.map(0, 0).x, 0.1f);

        // The zoom handle, at its own bottom right corner, dragged twice as far from the middle.
        PointF corner = flipped.map(96, 96);
        PointF centre = flipped.map(48, 48);
        // Twice as far from the centre as the corner: corner + (corner − centre).
        PointF out = new PointF(2 * corner.x - centre.x, 2 * corner.y - centre.y);
        Host.touch(canvas, ACTION_DOWN, corner.x, corner.y, 2000);
        Host.touch(canvas, ACTION_MOVE, out.x, out.y, 2050);
        Host.touch(canvas, ACTION_UP, out.x, out.y, 2100);
        Host.Drawn zoomed = Host.drawn(canvas);
        PointF left = zoomed.map(0, 0);
        PointF right = zoomed.map(96, 0);
        // Doubling the distance from the centre doubles the scale, so the 96 long top edge now
        // spans 192.
        assertEquals(192, Math.hypot(right.x - left.x, right.y - left.y), 0.1);

        // The delete handle, at its own top left corner.
        Host.tap(canvas, left.x, left.y, 3000);
        // No current sticker remains, and nothing is drawn with a sticker matrix.
        assertNull(canvas.getCurrentSticker());
        assertTrue(Host.drawn(canvas).matrices.isEmpty());

        List<String> heard = new ArrayList<>();
        // The editor logs each sticker listener call under its tag; the whole sequence must match
        // in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            heard.add(item.msg);
        }
        assertEquals(Arrays.asList("onStickerAdded", "onStickerDragFinished", "onStickerFlipped",
                "onStickerZoomFinished", "onStickerDeleted"), heard);
    }

    @Test
    public void nextNeedsALogoThenHandsTheCanvasToTheShareScreen() {
        main.findViewById(R.id.edit_menu).performClick();
        // Next without a sticker only toasts and starts nothing.
        assertEquals("Please Select Logo..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        addLogo(0);
        assertNotNull(canvas.getCurrentSticker());
        main.findViewById(R.id.edit_menu).performClick();
        // The flattened canvas goes to the application object, sized like the editor's drawing
        // area.
        Bitmap image = ((Global) main.getApplication()).getfinalImage();
        View area = main.findViewById(R.id.main_relative);
        assertEquals(area.getWidth(), image.getWidth());
        assertEquals(area.getHeight(), image.getHeight());
        // The host's canvas lists what was drawn on the image: the logo, and none of the handles.
        String drawn = shadowOf(image).getDescription();
        assertTrue(drawn.contains("drawable/wh_logo_1"));
        assertFalse(drawn.contains("sticker_ic_"));
        // Next also leaves no current sticker.
        assertNull(canvas.getCurrentSticker());
        assertEquals(Share_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backButtonsAndTheBackKeyCloseEditorAndShareScreen() {
        // The editor's back button finishes it, then the share screen's, launched separately.
        main.findViewById(R.id.edit_back_btn1).performClick();
        assertTrue(main.isFinishing());
        Share_activity share = Host.launch(Share_activity.class);
        share.findViewById(R.id.share_back_btn1).performClick();
        assertTrue(share.isFinishing());

        // Fresh instances, since the first two are finishing; a back key down and up finishes
        // each.
        for (Activity screen : new Activity[]{Host.launch(MainActivity.class), Host.launch(Share_activity.class)}) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }
}
