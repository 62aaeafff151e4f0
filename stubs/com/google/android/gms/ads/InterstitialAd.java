/*
 * Stand-in for Google's Mobile Ads SDK: a full screen ad. A filled ad is ready until show() opens
 * it, once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String mAdUnitId = null;
    private AdListener mAdListener = null;
    private boolean mIsLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answer(mAdUnitId, mAdListener, new Runnable() {
            @Override
            public void run() {
                mIsLoaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    public void show() {
        if (mIsLoaded) {
            mIsLoaded = false;
            mAdListener.onAdOpened();
        }
    }
}
