/*
 * Sets up the game's activity. It ties the Facebook bridge to this activity, then gives the ads
 * helper the activity, its content view and both ad unit ids, and starts loading a banner and an
 * interstitial at once. Later activity results reach the base class first, then the bridge.
 */
package com.norvolio.games.candyheros;

import android.content.Intent;
import android.os.Bundle;

import com.norvolio.facebook.AEFacebookAndroidSDK;
import com.norvolio.games.ads.GoogleAdsHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it joins the Facebook bridge and the ads helper to the game.
 */
public class AppActivity extends Cocos2dxActivity {
    // Google's published test ad units.
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AEFacebookAndroidSDK.getInstance().initFacebook(this);

        GoogleAdsHelper ads = GoogleAdsHelper.getInstance();
        ads.init(this, findViewById(android.R.id.content),
                BANNER_AD_UNIT_ID, INTERSTITIAL_AD_UNIT_ID);
        ads.loadBannerAd();
        ads.loadInterstitialAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in answer arrives as an activity result, so a login finishes only once the
        // bridge sees it here.
        AEFacebookAndroidSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
