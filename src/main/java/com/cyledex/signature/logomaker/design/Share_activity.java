/*
 * Shows the finished image held by the application-wide Global object and lets the user save it,
 * share it, rate the app or read a privacy text. onCreate loads a banner and an interstitial ad,
 * asks for storage and network permissions on API 23 and up, and wires every button. The save
 * button opens formatchooserbox, whose PNG and JPG handlers each write a timestamped file under a
 * SignatureLogoMaker folder on external storage, add it to MediaStore and then show the
 * interstitial if it has loaded. Both save handlers also replace the Global image with a rescaled
 * snapshot of the on-screen view, and the share button always sends whatever Global holds at that
 * moment.
 */
package com.cyledex.signature.logomaker.design;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Share_activity extends AppCompatActivity {
    /**
     * Last snapshot made by a save handler; it is also stored back into Global, so the next share
     * sends it.
     */
    Bitmap format_bmp;
    /**
     * Target of the most recent save; the gallery entry built after the write reads its path and
     * name from here.
     */
    File file;
    int file_format;
    ImageView share_back_btn,share_home_btn;
    ImageView share_image,savebtn,sharebtn,rate_us_btn;
    /**
     * Only the JPG handler assigns this field, and it reuses it for the gallery title and
     * description of that save.
     */
    SimpleDateFormat sf;
    Global mGlobal;
    /**
     * dialog holds the privacy popup and dialog3 the format chooser; each is rebuilt whenever it
     * is opened.
     */
    Dialog dialog,dialog1,dialog2,dialog3;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    /**
     * Lets onRequestPermissionsResult recognise the answer to requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_activity);

        //Ads
        adRequest = new AdRequest.Builder().build();
        // The interstitial is loaded once per activity creation; nothing in this class asks for
        // another ad, so later saves can only show this one.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
        });
        //BAnner
        mAdView = findViewById(R.id.share_adview);
        // The same AdRequest serves both the banner and the interstitial.
        mAdView.loadAd(adRequest);
        //Global
        mGlobal= (Global) getApplication();

        //Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any of the five permissions is missing, all five are requested together and the
            // answer arrives in onRequestPermissionsResult; the screen keeps building either way.
            if (!checkPermission()) {
                requestPermission();
            }
        }

        share_image= findViewById(R.id.share_image1);
        savebtn= findViewById(R.id.savebtn1);
        sharebtn=findViewById(R.id.sharebtn1);
        rate_us_btn=findViewById(R.id.rate_us);
        share_home_btn= findViewById(R.id.share_home_btn1);
        share_back_btn= findViewById(R.id.share_back_btn1);
        // If Global holds no image the view simply shows nothing; the share handler then catches
        // the resulting NullPointerException and shows a toast.
        share_image.setImageBitmap(mGlobal.getfinalImage());
        //homebutton
        share_home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popup with two entries: item1 opens the privacy text, item2 the store page.
                PopupMenu popup=new PopupMenu(getApplicationContext(),v);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item1:
                                privacydialog();
                                break;
                            case R.id.item2:
                                try {
                                    // Tries the market: scheme first so a store app handles it; if
                                    // no activity resolves it, the ActivityNotFoundException
                                    // branch opens the plain link string instead.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + getResources().getString(R.string.Rate_us_link)));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.Rate_us_link)));
                                    startActivity(intent);
                                }
                                break;
                        }
                        // Returns true for every item, so the click counts as handled even for ids
                        // not listed.
                        return true;
                    }
                });
                popup.show();
            }
        });
        //backbutton
        share_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity started it.
                finish(); 
            }
        });
        //Rateus
        rate_us_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same store-then-fallback order as item2 in the home popup.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://" + getResources().getString(R.string.Rate_us_link)));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.Rate_us_link)));
                    startActivity(intent);
                }
            }
        });
        //saverbutton
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formatchooserbox();
            }
        });
        //sharebutton
        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text built from the app name and link resources; it travels as EXTRA_TEXT beside
                // the image.
                String shareBody = "Look my Signature Logo after using "+getString(R.string.app_name)+" app by #DEMOAPPS "+getString(R.string.applink)+"";
                Intent share = new Intent(Intent.ACTION_SEND);
                // A single temporary_file.jpg in the external storage root is overwritten on every
                // share.
                File myFile = new File(Environment.getExternalStorageDirectory() +File.separator +"temporary_file" + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(myFile);
                    // Compresses the Global image at JPEG quality 100, not the view; after a save
                    // that is the rescaled snapshot.
                    mGlobal.getfinalImage().compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "File Not Shared", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "File Not Shared", Toast.LENGTH_SHORT).show();
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "File Not Shared", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The file reaches the receiving app through a content URI from FileProvider; the
                // authority string must match the provider declared for the app or getUriForFile
                // throws.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Share_activity.this,"com.cyledex.signature.logomaker.design.fileprovider",myFile));
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                share.setType("image/*");
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    //Formatchooserbox
    private void formatchooserbox() {
        // A new chooser dialog is built on every save tap; dialog3 always refers to the latest
        // one, which each handler dismisses only after a successful save.
        dialog3 = new Dialog(this);
        dialog3.setCancelable(true);
        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background so only the layout's own shape is visible.
        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog3.setContentView(R.layout.image_formatbox);
        ImageView jpg_savechooser = dialog3.findViewById(R.id.jpg_image1);
        ImageView png_savechooser = dialog3.findViewById(R.id.png_image1);
        // PNG save: make the folder if needed, name the file by the current time, snapshot the
        // view, write it, then add it to MediaStore.
        png_savechooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File myDirs = new File(Environment.getExternalStorageDirectory() + File.separator + "SignatureLogoMaker");
                // True only when nothing exists at the path. If a regular file already holds that
                // name, no folder is made and the write below fails with FileNotFoundException,
                // which stops the save with a toast.
                if (!myDirs.exists() && !myDirs.isDirectory()) {
                    myDirs.mkdirs();
                    myDirs.setExecutable(true);
                    myDirs.setReadable(true);
                    myDirs.setWritable(true);
                    // Tells the media scanner about the new folder; the null callback ignores the
                    // scan result.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{myDirs.toString()}, null, null);
                }
                // Local formatter that shadows the field, unlike the JPG branch. HH is the 24-hour
                // clock, so only a second save within the same second overwrites the earlier one.
                SimpleDateFormat sf = new SimpleDateFormat("ddMMyyyyHHmmss");
                // The pattern gives 14 digits, day first, so a name is SignatureLogoMaker_ plus
                // those digits plus .png.
                file= new File(Environment.getExternalStorageDirectory() + "/SignatureLogoMaker", "SignatureLogoMaker" + "_" +sf.format(Calendar.getInstance().getTime())+ ".png");
                try {
                    FileOutputStream bmpFile = new FileOutputStream(file);
                    // The drawing cache captures the view as drawn and is scaled to the view's
                    // measured width and height, so the saved size follows the on-screen view
                    // rather than the source bitmap.
                    share_image.invalidate();
                    share_image.buildDrawingCache();
                    Bitmap image = share_image.getDrawingCache();
                    format_bmp = Bitmap.createScaledBitmap(image, share_image.getMeasuredWidth(), share_image.getMeasuredHeight(), true);
                    // Replaces the shared image, so a later share sends this snapshot.
                    mGlobal.setfinalImage(format_bmp);
                    // PNG is lossless, so the quality value 100 has no effect here.
                    format_bmp.compress(Bitmap.CompressFormat.PNG, 100, bmpFile);
                    bmpFile.flush();
                    bmpFile.close();
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    Toast.makeText(getApplicationContext(), "File Not Saved", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e1) {
                    e1.printStackTrace();
                    Toast.makeText(getApplicationContext(), "File Not Saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // add the image to gallery
                ContentValues image = new ContentValues();
                // Title and description read the clock again, so they can differ by a second from
                // the timestamp in the file name.
                image.put(MediaStore.Images.Media.TITLE, "SignatureLogoMaker"+sf.format(Calendar.getInstance().getTime()));
                image.put(MediaStore.Images.Media.DESCRIPTION, "SignatureLogoMaker"+sf.format(Calendar.getInstance().getTime()));
                image.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                // Bucket id is the hash of the lowercased full file path, and the bucket display
                // name is the lowercased file name.
                image.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString().toLowerCase(Locale.US).hashCode());
                image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));
                // The _data column points the gallery entry at the absolute path of the file just
                // written.
                image.put("_data", file.getAbsolutePath());
                // Reached only when the file was written.
                getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
                Toast.makeText(getApplicationContext(), "File Saved", Toast.LENGTH_SHORT).show();
                dialog3.dismiss();

                // The interstitial appears only after a successful save; a failed write returns
                // earlier without it.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        // JPG save: same steps as the PNG handler, but the formatter goes into the sf field and
        // the image is written as JPEG at quality 100.
        jpg_savechooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File myDirs1 = new File(Environment.getExternalStorageDirectory() + File.separator + "SignatureLogoMaker");
                // As in the PNG branch, the folder is made only when nothing exists at that path.
                if (!myDirs1.exists() && !myDirs1.isDirectory()) {
                    myDirs1.mkdirs();
                    myDirs1.setExecutable(true);
                    myDirs1.setReadable(true);
                    myDirs1.setWritable(true);
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{myDirs1.toString()}, null, null);
                }
                sf = new SimpleDateFormat("ddMMyyyyHHmmss");
                file = new File(Environment.getExternalStorageDirectory() + "/SignatureLogoMaker", "SignatureLogoMaker" + "_" +sf.format(Calendar.getInstance().getTime())+ ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    share_image.invalidate();
                    share_image.buildDrawingCache();
                    Bitmap bitmap = share_image.getDrawingCache();
                    format_bmp = Bitmap.createScaledBitmap(bitmap, share_image.getMeasuredWidth(), share_image.getMeasuredHeight(), true);
                    mGlobal.setfinalImage(format_bmp);
                    // Writes the image read back from Global right after format_bmp was stored
                    // there.
                    mGlobal.getfinalImage().compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "File Not Saved", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "File Not Saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // add the image to gallery
                ContentValues image = new ContentValues();
                image.put(MediaStore.Images.Media.TITLE, "SignatureLogoMaker"+sf.format(Calendar.getInstance().getTime()));
                image.put(MediaStore.Images.Media.DESCRIPTION, "SignatureLogoMaker"+ sf.format(Calendar.getInstance().getTime()));
                image.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                image.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString().toLowerCase(Locale.US).hashCode());
                image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));
                image.put("_data", file.getAbsolutePath());
                // Runs only after the write above succeeded, since both catch blocks return.
                getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
                Toast.makeText(getApplicationContext(), "File Saved", Toast.LENGTH_SHORT).show();
                dialog3.dismiss();

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                }


            }
        });
        dialog3.show();
    }
    //Privacypolicy
    private void privacydialog() {
        // Builds a fresh privacy dialog on each menu tap and fills its text from a raw resource.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.privacy_dialog);
        TextView messagetext = dialog.findViewById(R.id.textprivancy2);
        ImageView cancelbtn = dialog.findViewById(R.id.cancel);
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The buffer is sized by available() and filled by one read call, then decoded with the
        // platform default charset; try-with-resources closes the stream.
        try (InputStream is = getResources().openRawResource(R.raw.ravistudio_privacy_policy)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String privacyText = new String(buffer);
            messagetext.setText(privacyText);
        } catch (Exception e) {
            messagetext.setText("Error: can't show help.");
        }
        dialog.show();
    }
    //------------------Permission------------------//
    private boolean checkPermission() {
        // Returns true only if all five permissions are granted; the else-if chain returns false
        // at the first one that is missing.
        int result1= ContextCompat.checkSelfPermission(getApplicationContext(),READ_EXTERNAL_STORAGE);
        int result2= ContextCompat.checkSelfPermission(getApplicationContext(),WRITE_EXTERNAL_STORAGE);
        int result3= ContextCompat.checkSelfPermission(getApplicationContext(),ACCESS_NETWORK_STATE);
        int result4= ContextCompat.checkSelfPermission(getApplicationContext(),INTERNET);
        int result5= ContextCompat.checkSelfPermission(getApplicationContext(),ACCESS_WIFI_STATE);
        if (result1 != PackageManager.PERMISSION_GRANTED)
        {
            return false;
        }
        else if (result2 != PackageManager.PERMISSION_GRANTED)
        {
            return false;
        }else if (result3 != PackageManager.PERMISSION_GRANTED)
        {
            return false;
        }else if (result4 != PackageManager.PERMISSION_GRANTED)
        {
            return false;
        }else if (result5 != PackageManager.PERMISSION_GRANTED)
        {
            return false;
        }else  {
            return true;
        }
    }
    private void requestPermission() {
        // This order fixes the grantResults indexes read in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE,ACCESS_WIFI_STATE,INTERNET,WRITE_EXTERNAL_STORAGE,ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty array, as when the request is cancelled, skips every check.
                if (grantResults.length > 0) {
                    // Indexes follow the request order: read storage, Wi-Fi state, internet, write
                    // storage, network state.
                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean wifiAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean internetAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean writeAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean networkAccepted = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    if (!readAccepted || !wifiAccepted ||!internetAccepted||!writeAccepted||!networkAccepted)
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The rationale dialog appears only when the system says read storage
                            // needs explaining; if another permission was refused alone, or the
                            // user chose not to be asked again, nothing is shown.
                            if (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access to all the permissions", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // Tapping OK asks for all five permissions again,
                                            // which leads back into this method.
                                            requestPermission();
                                        }
                                    }
                                });
                            }
                        }
                        return;
                    }
                }break;
        }
    }
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Not cancelable and with only an OK button, so the user must tap OK, which runs
        // okListener.
        new AlertDialog.Builder(Share_activity.this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .create()
                .show();
    }
}
