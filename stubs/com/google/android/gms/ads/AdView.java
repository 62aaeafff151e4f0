/*
 * Stand-in for Google's Mobile Ads SDK: a banner. A filled request shows a plain placeholder ad,
 * a solid colour.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private String mAdUnitId = null;
    private AdListener mAdListener = null;

    public AdView(Context context) {
        super(context);
    }

    /** The layout that holds the banner gives it its size. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answer(mAdUnitId, mAdListener, new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.rgb(40, 110, 200));
            }
        });
    }
}
