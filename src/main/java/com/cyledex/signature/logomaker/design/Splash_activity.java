/*
 * Shows a full-screen splash while an interstitial ad loads, then moves on to Start_acivity. A
 * progress dialog covers the load; when the ad loads it is shown at once, the splash finishes as
 * soon as the ad opens, and Start_acivity starts when the ad is closed or fails to load.
 */
package com.cyledex.signature.logomaker.design;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash_activity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    /**
     * Starts as a dialog that is never shown; showDialog swaps in the one actually displayed.
     */
    public ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_activity);
        //DialogueProgressbar
        pDialog = new ProgressDialog(this,R.style.Dialog);
        //AD
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Right after loadAd the ad is still loading, so the progress dialog covers the wait.
        if (mInterstitialAd.isLoading()) {
            showDialog("Showing Ads...");
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the app still moves on to Start_acivity, so a missing ad does not
                // block startup.
                dismissDialog();
                Intent intent=new Intent(getApplicationContext(),Start_acivity.class);
                startActivity(intent);
                finish();
            }
            @Override
            public void onAdOpened() {
                // The splash finishes once the ad is on screen; onAdClosed then starts
                // Start_acivity from this listener.
                dismissDialog();
                finish();
            }
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(getApplicationContext(),Start_acivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    //Progressbar
    public void showDialog(String msg) {
        try {
            // Dismisses any dialog already showing before opening another, so at most one progress
            // dialog is up.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Empty title, indeterminate progress.
            pDialog = ProgressDialog.show(Splash_activity.this, "", msg, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void dismissDialog() {
        try {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
