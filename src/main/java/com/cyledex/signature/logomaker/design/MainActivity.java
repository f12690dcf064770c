/*
 * Runs the logo editing screen: a StickerView canvas where logo drawables and styled text become
 * stickers that can be moved, scaled, flipped, deleted, recolored and faded, over a background
 * image view. onCreate wires the toolbar and menu buttons to dialogs for logos, text, colors and
 * gallery picking. Those dialogs share state held in the Global application object (text color,
 * font index, a has-content flag) and in fields such as bool_bold, bool_italic, recycle_bool and
 * the shader bitmap. Gallery picking runs through the cropper library's chooser, an optional
 * storage permission request and a crop activity, with results arriving in onActivityResult and
 * onRequestPermissionsResult. The edit_menu button snapshots the canvas layout into Global and
 * opens Share_activity, but only once a logo pick or a confirmed text has set the flag. Banner and
 * interstitial ads are loaded in onCreate, and the interstitials are shown after some of these
 * steps.
 */
package com.cyledex.signature.logomaker.design;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.calterel.colorpicker.colorDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.madrapps.pikolo.HSLColorPicker;
import com.madrapps.pikolo.listeners.SimpleColorSelectionListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import jp.wasabeef.blurry.Blurry;

/**
 * Implements colorDialog.ColorSelectedListener so that the text color picker opened from the text
 * dialog reports its choice back through onColorSelection.
 */
public class MainActivity extends AppCompatActivity implements colorDialog.ColorSelectedListener {

    /**
     * Overlay drawable ids, rebuilt by overlay_load every time the text dialog opens. A tap in the
     * overlay list decodes the entry at the tapped index into the bitmap field.
     */
    ArrayList<Integer> Category_list1;
    LinearLayout main_edit_layout1;
    ImageView edit_menu, galary_btn, logo_btn, logo_color_btn, text_btn, color_btn, mainback_btn, mainsave_btn;
    private static final String TAG = "MainActivity";
    /**
     * Public and static, so other classes can reach the canvas through the class itself. It refers
     * to the view of whichever MainActivity ran onCreate last.
     */
    public static StickerView stickerView;
    /**
     * The application object cast to Global in onCreate. It carries the text color, font index,
     * content flag and final image between this screen and its dialogs, and edit_menu stores the
     * snapshot here before starting Share_activity.
     */
    Global mGlobal;
    /**
     * Holds a picked image uri only while the read permission request is pending, so
     * onRequestPermissionsResult can start cropping that same image.
     */
    Uri mCropImageUri;
    RelativeLayout relativeLayout, relativeLayout1;
    SeekBar seekBar;
    int textstickeralpha, pro;
    /**
     * Last decoded crop result, which is then shown in galaryimage1. If opening the stream throws,
     * it keeps the bitmap from the previous crop.
     */
    Bitmap bmp;
    private boolean boy_bool;
    /**
     * dialog, dialog1 and dialog2 point at the newest logo grid, text editor and color picker
     * dialog. Each opening builds a new Dialog and replaces the reference. Both color picker
     * methods share dialog2.
     */
    Dialog dialog, dialog1, dialog2, dialog3;
    ImageView galaryimage1;
    /**
     * Input field of the most recently built text dialog. It is reassigned on each opening and
     * stays null until the first one.
     */
    EditText textUserInput;
    /**
     * Font asset paths, 63 of them, indexed by mGlobal.getPosition() and by the font list's row
     * positions. Index 0 is fonts/sign_1.ttf. The extension differs from entry to entry, so each
     * path has to match its asset file exactly, or createFromAsset fails when that font is chosen.
     */
    String[] style = new String[]{"fonts/sign_1.ttf", "fonts/sign_2.ttf", "fonts/sign_3.ttf", "fonts/sign_4.ttf", "fonts/sign_5.ttf", "fonts/sign_6.ttf", "fonts/sign_7.ttf", "fonts/sign_8.otf", "fonts/sign_9.ttf", "fonts/sign_10.otf", "fonts/sign_11.ttf", "fonts/sign_12.ttf", "fonts/sign_13.ttf", "fonts/sign_14.otf", "fonts/sign_15.otf", "fonts/sign_16.ttf", "fonts/sign_17.ttf",
            "fonts/sign_18.ttf", "fonts/sign_19.ttf", "fonts/sign_20.ttf", "fonts/sign_21.otf", "fonts/sign_22.otf", "fonts/sign_23.ttf", "fonts/sign_24.ttf", "fonts/sign_25.ttf", "fonts/sign_26.ttf", "fonts/sign_27.ttf",
            "fonts/sign_28.ttf", "fonts/sign_29.ttf", "fonts/sign_30.ttf", "fonts/sign_31.ttf", "fonts/sign_32.ttf", "fonts/sign_33.ttf", "fonts/sign_34.ttf", "fonts/sign_35.ttf", "fonts/sign_36.ttf", "fonts/sign_37.ttf",
            "fonts/sign_38.otf", "fonts/sign_39.ttf", "fonts/sign_40.ttf", "fonts/sign_41.ttf", "fonts/sign_42.otf", "fonts/sign_43.ttf", "fonts/sign_44.otf", "fonts/sign_45.ttf", "fonts/sign_46.ttf", "fonts/sign_47.otf",
            "fonts/sign_48.ttf", "fonts/sign_49.otf", "fonts/sign_50.otf", "fonts/sign_51.ttf", "fonts/sign_52.otf", "fonts/sign_53.ttf", "fonts/sign_54.otf", "fonts/sign_55.ttf", "fonts/sign_56.ttf", "fonts/sign_57.ttf", "fonts/sign_58.ttf", "fonts/sign_59.ttf", "fonts/sign_60.ttf", "fonts/sign_61.ttf", "fonts/sign_62.ttf", "fonts/sign_63.ttf"};
    private TextPaint textPaint;
    ArrayList<Integer> sticker_list1;
    Adapter_Logo_dialog adapter;
    /**
     * Overlay picked in the text dialog's overlay list, which add and tick pass to setTextshader.
     * It is reset to null each time the dialog opens, so new text stays plain-colored until an
     * overlay is tapped in that opening.
     */
    Bitmap format_bmp, bitmap;
    private ArrayList<View> mViews;
    File file;
    int file_format;
    SimpleDateFormat sf;
    AdRequest adRequest;

    GridView grid1;
    int stickerId;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd1;


    GridView grid;
    private AdView mAdView;
    boolean doubleBackToExitPressedOnce1 = false;


    /**
     * The bold and italic toggles are fields, not dialog locals. A style chosen in one text dialog
     * therefore carries into the next opening and sets both the preview and the sticker typeface
     * there.
     */
    boolean bool_bold = false;
    boolean bool_italic = false;
    /**
     * Becomes true the first time a font row is tapped and is never reset in this class. The bold
     * and italic toggles use it to choose between reloading style[mGlobal.getPosition()] and
     * passing a null typeface.
     */
    boolean recycle_bool = false;
    /**
     * The text sticker that a double tap opened the text dialog for, removed on tick; null when
     * the dialog was opened for new text.
     */
    Sticker editedSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Two interstitials share one ad unit and one AdRequest. mInterstitialAd is shown after a
        // crop and on even logo picks, and mInterstitialAd1 when edit_menu hands off to
        // Share_activity. The onAdLoaded overrides do nothing, so readiness is checked with
        // isLoaded only at show time.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
        });

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));

        mInterstitialAd1.loadAd(adRequest);
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
        });

        // The bottom banner reuses the same AdRequest object as both interstitials.
        mAdView = findViewById(R.id.adView23);
        mAdView.loadAd(adRequest);
        // The cast only works if the manifest names Global as the application class. Otherwise
        // onCreate throws ClassCastException here.
        mGlobal = (Global) getApplication();
        mViews = new ArrayList<>();
        relativeLayout = findViewById(R.id.main_relative);
        relativeLayout1 = findViewById(R.id.main_relative1);
        stickerView = findViewById(R.id.sticker_view);
        main_edit_layout1 = findViewById(R.id.activity_text_editing);

        seekBar = findViewById(R.id.seek);
        galaryimage1 = findViewById(R.id.galaryimage);

        //Toolbar......
        mainback_btn = findViewById(R.id.edit_back_btn1);
        mainsave_btn = findViewById(R.id.save_btn);

        //Menu item ......
        galary_btn = findViewById(R.id.galary_btn);
        logo_btn = findViewById(R.id.logo_btn);
        edit_menu = findViewById(R.id.edit_menu);
        text_btn = findViewById(R.id.text_btn1);
        color_btn = findViewById(R.id.color_btn);
        logo_color_btn = findViewById(R.id.brush_log_btn1);

        logo_color_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logo_colorpickerbox();
            }
        });

        logo_load();

        // Each icon sits at a fixed corner of the selected sticker and runs its event when
        // touched: delete at top left, scale at bottom right, horizontal flip at top right.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipHorizontallyIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipHorizontallyIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipHorizontallyIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Only the double-tap callback changes anything. The other callbacks just log under TAG.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            // Editing text means reopening the editor prefilled with its text. A new sticker is
            // created only on tick or add; tick also removes the old one, and closing the editor
            // leaves it in place.
            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // Only text stickers can be edited this way. Double-tapping a logo sticker only
                // logs.
                if (sticker instanceof TextSticker) {
                    mGlobal.settext(((TextSticker) sticker).getText());
                    text_dialog_custom1(((TextSticker) sticker).getText());
                    // This is assigned after the dialog call on purpose. text_dialog_custom1
                    // resets editedSticker to null while building the dialog, so setting it first
                    // would be wiped out, and tick would then add the new text without removing
                    // the original sticker.
                    editedSticker = sticker;
                }
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });

        edit_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setVisibility(View.GONE);
                // The flag is set only when a logo is picked in the logo grid or text is confirmed
                // with tick. Nothing in this class clears it, so it stays true after those
                // stickers are deleted.
                if (mGlobal.getBool()) {
                    // The createBitmap result stored here is replaced a few lines below by the
                    // relativeLayout snapshot. mGlobal therefore ends up holding the layout
                    // snapshot, not the sticker layer alone.
                    mGlobal.setfinalImage(stickerView.createBitmap());

                    // invalidate is called before buildDrawingCache so that the cache reflects the
                    // current stickers. createScaledBitmap then produces a bitmap sized to the
                    // layout's measured width and height.
                    relativeLayout.invalidate();
                    relativeLayout.buildDrawingCache();
                    // This local shadows the bitmap field, so the text dialog's overlay shader is
                    // left untouched.
                    Bitmap bitmap = Bitmap.createScaledBitmap(relativeLayout.getDrawingCache(), relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), true);
                    mGlobal.setfinalImage(bitmap);
                    // The handoff does not depend on the ad. With no interstitial loaded,
                    // Share_activity still starts and only a log line is written.
                    Intent i = new Intent(MainActivity.this, Share_activity.class);
                    startActivity(i);
                    if (mInterstitialAd1.isLoaded()) {
                        mInterstitialAd1.show();
                    } else {
                        Log.e("TAG", "The interstitial wasn't loaded yet.");
                    }

                } else {
                    // The toast is centered on screen rather than at the default bottom position.
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Select Logo..", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        mainback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        text_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu button hides the opacity bar first, so the bar stays visible only
                // until another tool is chosen.
                seekBar.setVisibility(View.GONE);
                // An empty string opens the dialog for new text. editedSticker then stays null, so
                // tick has no old sticker to replace.
                text_dialog_custom1("");

            }
        });

        mainsave_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no current sticker in stickerView, the opacity bar is not shown at all.
                if (stickerView.getCurrentSticker() == null) {
                    Toast.makeText(getApplicationContext(), "Please Add Sticker..", Toast.LENGTH_SHORT).show();
                } else {
                    if (seekBar.getVisibility() == View.VISIBLE) {
                        seekBar.setVisibility(View.GONE);
                    }
                    seekBar.setVisibility(View.VISIBLE);
                    // The listener is replaced on every press. It applies to whatever sticker is
                    // current when the bar moves, not to the one that was current at the press.
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            pro = progress / 255;

                            if (stickerView.getCurrentSticker() != null) {
                                stickerView.invalidate();
                                // Progress is passed to setAlpha unscaled, so the bar's maximum
                                // sets the highest alpha value that can be reached.
                                stickerView.getCurrentSticker().setAlpha(progress);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                }

            }
        });

        logo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setVisibility(View.GONE);
                logo_dialog();
            }
        });

        color_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setVisibility(View.GONE);
                colorpickerbox();
            }
        });

        galary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setVisibility(View.GONE);
                // Starts the cropper's chooser. The picked image comes back through
                // onActivityResult.
                onSelectImageClick(v);
            }
        });
    }

    //dialog box for Text Editor......
    private void text_dialog_custom1(String text) {

        doubleBackToExitPressedOnce1 = false;
        // Each call builds a fresh full-screen dialog, and every listener below captures that
        // dialog's own views. The text argument prefills the input: empty for new text, or the
        // sticker's text when the dialog is opened by a double tap.
        dialog1 = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // Back or an outside touch cancels the dialog the same way the close button does, without
        // adding anything.
        dialog1.setCancelable(true);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setContentView(R.layout.logo_text_dialog);


        // The dialog layout has its own banner, which gets a new request each time the dialog
        // opens.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = dialog1.findViewById(R.id.textdialog_ads);
        adView.loadAd(adRequest);
        //Toolbar.....
        final ImageView tick, close;

        final RecyclerView sticker_recycler, text_recyclerview;

        //Bottom menu item ...
        final ImageView text_font, text_color, text_bold, text_italic, text_gradient, text_opacity, add_stickerbtn, text_bg_image;
        final SeekBar seektext_opacity;

        sticker_recycler = dialog1.findViewById(R.id.sticker_recycler);
        text_recyclerview = dialog1.findViewById(R.id.text_recycler);

        seektext_opacity = dialog1.findViewById(R.id.seektext_opacity);

        text_font = dialog1.findViewById(R.id.text_font);
        text_color = dialog1.findViewById(R.id.text_color);
        text_bold = dialog1.findViewById(R.id.text_bold);
        text_italic = dialog1.findViewById(R.id.text_italic);
        text_gradient = dialog1.findViewById(R.id.text_gradient);
        text_opacity = dialog1.findViewById(R.id.text_opacity);

        close = dialog1.findViewById(R.id.textView_cancel);
        tick = dialog1.findViewById(R.id.textview_ok);

        add_stickerbtn = dialog1.findViewById(R.id.add_stickerbtn);
        text_bg_image = dialog1.findViewById(R.id.text_bg_image);

        // Every opening starts with no overlay shader and no sticker to replace. The double-tap
        // handler sets editedSticker again only after this method returns.
        bitmap = null;
        editedSticker = null;


        textUserInput = dialog1.findViewById(R.id.text_user_input1);

        // The font list is forced hidden at the start. The overlay list and the opacity bar keep
        // whatever visibility the layout gives them.
        text_recyclerview.setVisibility(View.GONE);

        // Takes a snapshot of main_edit_layout1 through its drawing cache and blurs it into
        // text_bg_image, so the full-screen editor shows a blurred copy of that layout behind the
        // input.
        main_edit_layout1.invalidate();
        main_edit_layout1.setDrawingCacheEnabled(true);
        main_edit_layout1.buildDrawingCache();
        Bitmap mapImage = main_edit_layout1.getDrawingCache();
        Blurry.with(getApplicationContext())
                .from(mapImage)
                .into(text_bg_image);

        // Rebuilds Category_list1 before any overlay tap can index into it.
        overlay_load();

        //set color.
        textUserInput.setTextColor(mGlobal.getColor());

        //set font
        Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
        // The preview uses the same font index and style flags as the stickers made by tick and
        // add. For example, position 7 with only bold set loads fonts/sign_8.otf in BOLD.
        // getPosition must stay within 0 to 62, or the array access throws.
        if (bool_bold && !bool_italic) {
            textUserInput.setTypeface(tf, Typeface.BOLD);
        } else if (bool_italic && !bool_bold) {
            textUserInput.setTypeface(tf, Typeface.ITALIC);
        } else if (bool_bold && bool_italic) {
            textUserInput.setTypeface(tf, Typeface.BOLD_ITALIC);
        } else {
            textUserInput.setTypeface(tf);
        }

        //set text
        textUserInput.setText(text);

        // Fades only the input field, over 300 ms, to progress/255f; for example, progress 51
        // gives alpha 0.2. Stickers created afterwards still get the fixed alpha chosen by the
        // bold and italic flags.
        SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textstickeralpha = progress / 255;
                textUserInput.animate().alpha(progress / 255f).setDuration(300);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };

        // Opening the overlay list hides the font list and the opacity bar, and attaches a new
        // adapter and horizontal layout manager each time. Tapping the button again only hides the
        // list.
        text_gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sticker_recycler.getVisibility() == View.GONE) {
                    text_recyclerview.setVisibility(View.GONE);
                    seektext_opacity.setVisibility(View.GONE);
                    sticker_recycler.setVisibility(View.VISIBLE);
                    Adapter_of_Background adapter1 = new Adapter_of_Background(getApplicationContext(), Category_list1);
                    sticker_recycler.setAdapter(adapter1);
                    LinearLayoutManager horizontalLayoutManager
                            = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    sticker_recycler.setLayoutManager(horizontalLayoutManager);
                } else {
                    sticker_recycler.setVisibility(View.GONE);
                }
            }
        });


        // Decodes the tapped overlay into the bitmap field, which later add and tick calls pass to
        // setTextshader. Tapping another overlay replaces it, and nothing clears it until the
        // dialog is rebuilt.
        sticker_recycler.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        bitmap = BitmapFactory.decodeResource(getResources(),
                                Category_list1.get(position));
                    }
                })
        );

        // Stores the index in mGlobal, so the choice outlasts this dialog and drives sticker
        // creation. It also sets recycle_bool, so the bold and italic toggles reload this font
        // instead of falling back to a null typeface.
        text_recyclerview.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mGlobal.setPosition(position);
                        recycle_bool = true;
                        Typeface tf = Typeface.createFromAsset(getAssets(), style[position]);
                        if (bool_bold && !bool_italic) {
                            textUserInput.setTypeface(tf, Typeface.BOLD);
                        } else if (bool_italic && !bool_bold) {
                            textUserInput.setTypeface(tf, Typeface.ITALIC);
                        } else if (bool_bold && bool_italic) {
                            textUserInput.setTypeface(tf, Typeface.BOLD_ITALIC);
                        } else {
                            textUserInput.setTypeface(tf);
                        }
                    }
                })
        );

        text_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the font list hides only the opacity bar, so the overlay list can stay
                // visible alongside it.
                if (text_recyclerview.getVisibility() == View.GONE) {
                    if (seektext_opacity.getVisibility() == View.VISIBLE) {
                        seektext_opacity.setVisibility(View.GONE);
                    }

                    text_recyclerview.setVisibility(View.VISIBLE);
                    // The adapter gets the same style array, so list positions line up with the
                    // indexes used by the font list click handler.
                    Recycle_adapter adapter1 = new Recycle_adapter(getApplicationContext(), style);
                    text_recyclerview.setAdapter(adapter1);


                    LinearLayoutManager horizontalLayoutManager
                            = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    text_recyclerview.setLayoutManager(horizontalLayoutManager);
                } else {
                    text_recyclerview.setVisibility(View.GONE);
                }
            }
        });

        // Adds a sticker and clears the input, but keeps the dialog open so more text can be
        // added. Unlike tick, it does not set mGlobal's flag, so text added only this way does not
        // by itself unlock the edit_menu step.
        add_stickerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // matches("") is true only for an empty string, so input made only of spaces still
                // becomes a sticker.
                String newTextContent = textUserInput.getText().toString();
                if (newTextContent.matches("")) {
                    Toast.makeText(getApplicationContext(), "Enter Some Text First!", Toast.LENGTH_SHORT).show();
                } else {
                    // The input is cleared before the sticker is built, since newTextContent
                    // already holds the text. Cursor hiding persists for later typing in this
                    // dialog.
                    textUserInput.setText("");
                    textUserInput.setCursorVisible(false);

                    // The font comes from mGlobal's index, not from the preview's current
                    // typeface, so both have to be kept in step through setPosition.
                    Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);

                    // Eight branches: with or without the overlay shader, times the four bold and
                    // italic combinations. The alpha depends only on the combination: bold 100,
                    // italic 50, both 150, neither 20. Each sticker is capped at text size 30,
                    // fitted by resizeText and added with StickerView.TOP as its position.
                    if (bitmap == null) {
                        if (bool_bold && !bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD))
                                    .setAlpha(100)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);
                        } else if (bool_italic && !bool_bold) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.ITALIC))

                                    .setAlpha(50)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);

                        } else if (bool_bold && bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD_ITALIC))
                                    .setAlpha(150)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);

                        } else {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(tf)
                                    .setAlpha(20)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);

                        }
                    } else {
                        // These are the same four cases as above, with the overlay passed to
                        // setTextshader before resizeText sizes the text.
                        if (bool_bold && !bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD))
                                    .setAlpha(100)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);
                        } else if (bool_italic && !bool_bold) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.ITALIC))

                                    .setAlpha(50)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);

                        } else if (bool_bold && bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD_ITALIC))
                                    .setAlpha(150)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);

                        } else {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(tf)
                                    .setAlpha(20)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);

                        }

                    }
                }
            }
        });

        text_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared color picker with id 1. The chosen color comes back through
                // onColorSelection, which updates mGlobal and the input field.
                colorDialog.showColorPicker(MainActivity.this, 1);
            }
        });

        // Flips bool_bold and restyles the preview from both flags; for example, with italic
        // already on, turning bold on gives BOLD_ITALIC. The typeface is
        // style[mGlobal.getPosition()] once recycle_bool is set, and null otherwise, which makes
        // setTypeface use the default family with that style.
        text_bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bool_bold) {
                    bool_bold = true;
                    if (bool_italic) {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf, Typeface.BOLD_ITALIC);
                        } else {
                            textUserInput.setTypeface(null, Typeface.BOLD_ITALIC);
                        }

                    } else {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf, Typeface.BOLD);
                        } else {
                            textUserInput.setTypeface(null, Typeface.BOLD);
                        }

                    }
                } else {
                    bool_bold = false;
                    if (bool_italic) {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf, Typeface.ITALIC);
                        } else {
                            textUserInput.setTypeface(null, Typeface.ITALIC);
                        }

                    } else {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf);
                        } else {
                            textUserInput.setTypeface(null, Typeface.NORMAL);
                        }

                    }
                }
            }
        });

        // Mirrors the bold toggle with the roles of the two flags swapped, using the same rule for
        // picking the typeface.
        text_italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!bool_italic) {
                    bool_italic = true;
                    if (bool_bold) {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf, Typeface.BOLD_ITALIC);
                        } else {
                            textUserInput.setTypeface(null, Typeface.BOLD_ITALIC);
                        }

                    } else {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf, Typeface.ITALIC);
                        } else {
                            textUserInput.setTypeface(null, Typeface.ITALIC);
                        }
                    }
                } else {
                    bool_italic = false;
                    if (bool_bold) {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf, Typeface.BOLD);
                        } else {
                            textUserInput.setTypeface(null, Typeface.BOLD);
                        }

                    } else {
                        if (recycle_bool) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                            textUserInput.setTypeface(tf);
                        } else {
                            textUserInput.setTypeface(null, Typeface.NORMAL);
                        }

                    }
                }


            }
        });

        // Showing the bar hides both lists and attaches the opacity listener built above. Pressing
        // the button again only hides the bar.
        text_opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seektext_opacity.getVisibility() == View.GONE) {
                    if (text_recyclerview.getVisibility() == View.VISIBLE || sticker_recycler.getVisibility() == View.VISIBLE) {
                        text_recyclerview.setVisibility(View.GONE);
                        sticker_recycler.setVisibility(View.GONE);
                    }

                    seektext_opacity.setVisibility(View.VISIBLE);
                    seektext_opacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
                } else {
                    seektext_opacity.setVisibility(View.GONE);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without adding anything. If the dialog was opened by double-tapping a
                // sticker, that sticker stays on the canvas.
                dialog1.cancel();
            }
        });

        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check is the same as for add, so whitespace-only text is accepted here
                // too.
                String newTextContent = textUserInput.getText().toString();
                if (newTextContent.matches("")) {
                    Toast.makeText(getApplicationContext(), "Enter Some Text First!", Toast.LENGTH_SHORT).show();
                } else {
                    // Marks that the canvas has content, which unlocks the edit_menu step.
                    mGlobal.setBool(true);
                    // The edited sticker is removed before its replacement is added. For new text,
                    // the argument is null.
                    stickerView.remove(editedSticker);

                    textUserInput.setCursorVisible(false);

                    // The sticker is built by the same eight branches as add. Unlike add, the
                    // input is not cleared, because the dialog is dismissed right after.
                    Typeface tf = Typeface.createFromAsset(getAssets(), style[mGlobal.getPosition()]);
                    if (bitmap == null) {
                        if (bool_bold && !bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD))
                                    .setAlpha(100)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);
                        } else if (bool_italic && !bool_bold) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.ITALIC))

                                    .setAlpha(50)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);

                        } else if (bool_bold && bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD_ITALIC))
                                    .setAlpha(150)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);

                        } else {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(tf)
                                    .setAlpha(20)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .resizeText(), StickerView.TOP);

                        }
                    } else {
                        if (bool_bold && !bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD))
                                    .setAlpha(100)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);
                        } else if (bool_italic && !bool_bold) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.ITALIC))

                                    .setAlpha(50)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);

                        } else if (bool_bold && bool_italic) {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(Typeface.create(tf, Typeface.BOLD_ITALIC))
                                    .setAlpha(150)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);

                        } else {
                            stickerView.addSticker(new TextSticker(getApplicationContext())
                                    .setText(newTextContent)
                                    .setTypeface(tf)
                                    .setAlpha(20)
                                    .setMaxTextSize(30)
                                    .setTextColor(mGlobal.getColor())
                                    .setTextshader(bitmap)
                                    .resizeText(), StickerView.TOP);

                        }

                    }

                    // The dialog is dismissed only after a sticker was added. An empty input
                    // leaves it open with the toast.
                    dialog1.dismiss();

                }
            }
        });

        dialog1.show();
    }


    /**
     * Handles two results in turn: the chooser's pick and the crop. A pick either goes straight to
     * cropping or parks its uri in mCropImageUri while read permission is requested with code 0.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, intent);

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions
                mCropImageUri = imageUri;
                // Request code 0 is the value onRequestPermissionsResult checks before it resumes
                // cropping.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri);

            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // getActivityResult reads the crop outcome from the returned intent. Only RESULT_OK
            // goes on to load the image.
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The uri is written to preferences under resulturi and read straight back. The
                // preferences therefore keep the latest crop's uri, and the parse uses that stored
                // string.
                PreferenceUtil.putData(getApplicationContext()).putString("resulturi", String.valueOf(resultUri)).apply();

                Uri uri = Uri.parse(PreferenceUtil.getData(getApplicationContext()).getString("resulturi", null));
                // try-with-resources closes the stream. decodeStream returns null for data it
                // cannot decode, and galaryimage1 is then given null, which clears it.
                try (InputStream in = getApplicationContext().getContentResolver().openInputStream(uri)) {
                    bmp = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                galaryimage1.setImageBitmap(bmp);
                // A loaded interstitial is shown after every successful crop.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        }
    }

    // The read permission that onActivityResult requested for mCropImageUri: once granted, cropping
    // goes on with that uri.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cropping resumes only for request code 0 with the first result granted. A denial leaves
        // the picked image unused.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivity(mCropImageUri);
        }
    }

    /**
     * Starts the cropper with guidelines on and multi-touch enabled. Its result returns to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);

    }

    @Override
    public void onBackPressed() {
        // finish() after super ends this screen whatever the default back handling did.
        super.onBackPressed();
        finish();
    }

    //Overlay list loading...
    private void overlay_load() {


        // List order defines the positions used by the overlay list click handler. Insert
        // new overlays at the end to keep existing positions stable.
        Category_list1 = new ArrayList<>();

        // There are 22 entries, and index 0 is overlay1, so a tap at position p picks overlay
        // number p+1; for example, position 4 gives overlay5.
        Category_list1.add(R.drawable.overlay1);
        Category_list1.add(R.drawable.overlay2);
        Category_list1.add(R.drawable.overlay3);
        Category_list1.add(R.drawable.overlay4);
        Category_list1.add(R.drawable.overlay5);
        Category_list1.add(R.drawable.overlay6);
        Category_list1.add(R.drawable.overlay7);
        Category_list1.add(R.drawable.overlay8);
        Category_list1.add(R.drawable.overlay9);
        Category_list1.add(R.drawable.overlay10);
        Category_list1.add(R.drawable.overlay11);
        Category_list1.add(R.drawable.overlay12);
        Category_list1.add(R.drawable.overlay13);
        Category_list1.add(R.drawable.overlay14);
        Category_list1.add(R.drawable.overlay15);
        Category_list1.add(R.drawable.overlay16);
        Category_list1.add(R.drawable.overlay17);
        Category_list1.add(R.drawable.overlay18);
        Category_list1.add(R.drawable.overlay19);
        Category_list1.add(R.drawable.overlay20);
        Category_list1.add(R.drawable.overlay21);
        Category_list1.add(R.drawable.overlay22);


    }

    //Dialog box for Logos......
    private void logo_dialog() {
        // Builds a new grid dialog of sticker_list1 thumbnails on each call. It is cancelable, so
        // it can be left without adding a logo.
        dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.logo_dialog);

        grid = dialog.findViewById(R.id.grid_boy);
        // sticker_list1 must already be filled by logo_load, which onCreate calls before any
        // button can open this dialog.
        adapter = new Adapter_Logo_dialog(this, sticker_list1);
        grid.setAdapter(adapter);

        // A pick sets the content flag, adds the logo as a DrawableSticker, then closes the grid.
        // Only this path and tick set the flag.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGlobal.setBool(true);
                Drawable drawable =
                        ContextCompat.getDrawable(getApplicationContext(), sticker_list1.get(position));
                stickerView.addSticker(new DrawableSticker(drawable));
                // The interstitial is shown only on even positions: picks at 0, 2 or 4 show it
                // when loaded, while picks at 1, 3 or 5 never do.
                if((position%2)==0){
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.e("TAG", "The interstitial wasn't loaded yet.");
                    }
                }


                // cancel closes the grid right after the pick, so only one logo is added per
                // opening.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    //Logo list loading...
    private void logo_load() {

        // Holds 75 logo ids in grid order. The numbering skips wh_logo_34, so position p maps to
        // wh_logo_(p+1) for p up to 32 and to wh_logo_(p+2) from 33 on. For example, position 33
        // gives wh_logo_35, and position 74, the last, gives wh_logo_76.
        sticker_list1 = new ArrayList<>();

        sticker_list1.add(R.drawable.wh_logo_1);
        sticker_list1.add(R.drawable.wh_logo_2);
        sticker_list1.add(R.drawable.wh_logo_3);
        sticker_list1.add(R.drawable.wh_logo_4);
        sticker_list1.add(R.drawable.wh_logo_5);
        sticker_list1.add(R.drawable.wh_logo_6);
        sticker_list1.add(R.drawable.wh_logo_7);
        sticker_list1.add(R.drawable.wh_logo_8);
        sticker_list1.add(R.drawable.wh_logo_9);
        sticker_list1.add(R.drawable.wh_logo_10);
        sticker_list1.add(R.drawable.wh_logo_11);
        sticker_list1.add(R.drawable.wh_logo_12);
        sticker_list1.add(R.drawable.wh_logo_13);
        sticker_list1.add(R.drawable.wh_logo_14);
        sticker_list1.add(R.drawable.wh_logo_15);
        sticker_list1.add(R.drawable.wh_logo_16);
        sticker_list1.add(R.drawable.wh_logo_17);
        sticker_list1.add(R.drawable.wh_logo_18);
        sticker_list1.add(R.drawable.wh_logo_19);
        sticker_list1.add(R.drawable.wh_logo_20);
        sticker_list1.add(R.drawable.wh_logo_21);
        sticker_list1.add(R.drawable.wh_logo_22);
        sticker_list1.add(R.drawable.wh_logo_23);
        sticker_list1.add(R.drawable.wh_logo_24);
        sticker_list1.add(R.drawable.wh_logo_25);
        sticker_list1.add(R.drawable.wh_logo_26);
        sticker_list1.add(R.drawable.wh_logo_27);
        sticker_list1.add(R.drawable.wh_logo_28);
        sticker_list1.add(R.drawable.wh_logo_29);
        sticker_list1.add(R.drawable.wh_logo_30);
        sticker_list1.add(R.drawable.wh_logo_31);
        sticker_list1.add(R.drawable.wh_logo_32);
        sticker_list1.add(R.drawable.wh_logo_33);

        sticker_list1.add(R.drawable.wh_logo_35);
        sticker_list1.add(R.drawable.wh_logo_36);
        sticker_list1.add(R.drawable.wh_logo_37);
        sticker_list1.add(R.drawable.wh_logo_38);
        sticker_list1.add(R.drawable.wh_logo_39);
        sticker_list1.add(R.drawable.wh_logo_40);
        sticker_list1.add(R.drawable.wh_logo_41);
        sticker_list1.add(R.drawable.wh_logo_42);
        sticker_list1.add(R.drawable.wh_logo_43);
        sticker_list1.add(R.drawable.wh_logo_44);
        sticker_list1.add(R.drawable.wh_logo_45);
        sticker_list1.add(R.drawable.wh_logo_46);
        sticker_list1.add(R.drawable.wh_logo_47);
        sticker_list1.add(R.drawable.wh_logo_48);
        sticker_list1.add(R.drawable.wh_logo_49);
        sticker_list1.add(R.drawable.wh_logo_50);
        sticker_list1.add(R.drawable.wh_logo_51);
        sticker_list1.add(R.drawable.wh_logo_52);
        sticker_list1.add(R.drawable.wh_logo_53);
        sticker_list1.add(R.drawable.wh_logo_54);
        sticker_list1.add(R.drawable.wh_logo_55);
        sticker_list1.add(R.drawable.wh_logo_56);
        sticker_list1.add(R.drawable.wh_logo_57);
        sticker_list1.add(R.drawable.wh_logo_58);
        sticker_list1.add(R.drawable.wh_logo_59);
        sticker_list1.add(R.drawable.wh_logo_60);
        sticker_list1.add(R.drawable.wh_logo_61);
        sticker_list1.add(R.drawable.wh_logo_62);
        sticker_list1.add(R.drawable.wh_logo_63);
        sticker_list1.add(R.drawable.wh_logo_64);
        sticker_list1.add(R.drawable.wh_logo_65);
        sticker_list1.add(R.drawable.wh_logo_66);
        sticker_list1.add(R.drawable.wh_logo_67);
        sticker_list1.add(R.drawable.wh_logo_68);
        sticker_list1.add(R.drawable.wh_logo_69);
        sticker_list1.add(R.drawable.wh_logo_70);
        sticker_list1.add(R.drawable.wh_logo_71);
        sticker_list1.add(R.drawable.wh_logo_72);
        sticker_list1.add(R.drawable.wh_logo_73);
        sticker_list1.add(R.drawable.wh_logo_74);
        sticker_list1.add(R.drawable.wh_logo_75);
        sticker_list1.add(R.drawable.wh_logo_76);


    }

    //color infront view......
    private void colorpickerbox() {
        // Builds a new picker dialog on each call and shares dialog2 with logo_colorpickerbox.
        // Each color the HSL picker reports is applied at once, with no confirm step.
        dialog2 = new Dialog(this);
        dialog2.setCancelable(true);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setContentView(R.layout.colorbox);
        HSLColorPicker colorPicker = dialog2.findViewById(R.id.colorPicker1);
        final ImageView image_color2 = dialog2.findViewById(R.id.image_color2);
        colorPicker.setColorSelectionListener(new SimpleColorSelectionListener() {
            @Override
            public void onColorSelected(int color) {
                // Only the view's background changes. A cropped image set through setImageBitmap
                // stays drawn on top of this color.
                galaryimage1.setBackground(null);
                galaryimage1.setBackgroundColor(color);
                // The swatch's background drawable is tinted with MULTIPLY, so the shown color is
                // the picked one multiplied by the drawable's own colors. A white swatch therefore
                // shows the picked color unchanged.
                image_color2.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        });
        dialog2.show();
    }

    //logo_infront color....
    private void logo_colorpickerbox() {
        // Uses the same picker layout, but sends colors to the current sticker through
        // setTextcolorfilter, whether that sticker is a logo or text. With no current sticker, a
        // picked color does nothing.
        dialog2 = new Dialog(this);
        dialog2.setCancelable(true);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setContentView(R.layout.colorbox);
        HSLColorPicker colorPicker = dialog2.findViewById(R.id.colorPicker1);
        final ImageView image_color2 = dialog2.findViewById(R.id.image_color2);
        colorPicker.setColorSelectionListener(new SimpleColorSelectionListener() {
            @Override
            public void onColorSelected(int color) {

                if (stickerView.getCurrentSticker() != null) {
                    stickerView.invalidate();
                    stickerView.getCurrentSticker().setTextcolorfilter(color);
                }
            }
        });
        dialog2.show();
    }

    //for select image from galary.....
    private void onSelectImageClick(View view) {
        // Starts the cropper's chooser, which returns to onActivityResult with
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(this);
    }

    /**
     * Called by colorDialog for picker id 1. It stores the color in mGlobal for stickers made
     * later, tints the input field and passes the pick back to the picker. A NullPointerException
     * in any of the three calls is printed and skips the remaining calls.
     */
    @Override
    public void onColorSelection(DialogFragment dialogFragment, int color_pick) {
        try {
            mGlobal.setColor(color_pick);
            textUserInput.setTextColor(color_pick);
            colorDialog.setPickerColor(this, 1, color_pick);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns taps on RecyclerView rows into position callbacks, so the adapters need no click
     * listeners of their own. The text dialog uses it for both the font and the overlay lists.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;

        GestureDetector mGestureDetector;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // onSingleTapUp is the only callback overridden to return true. The detector therefore
            // reports true on the up event of a tap, and false for down, scroll and fling events.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // Because of the && chain, the detector is fed only events that land on a row, and the
            // callback receives that row's adapter position.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls. For the
            // same reason, onTouchEvent below is never called for these events.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }


}
