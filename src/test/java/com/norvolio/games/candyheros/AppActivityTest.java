/*
 * Checks that starting the activity puts the ads helper's banner overlay under the activity's
 * content view, and that the Facebook bridge answers with no live session.
 */
package com.norvolio.games.candyheros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.norvolio.facebook.AEFacebookAndroidSDK;
import com.norvolio.games.ads.GoogleAdsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startJoinsTheBannerAndTheFacebookBridge() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        View overlay = (View) GoogleAdsHelper.getInstance().getBannerAd().getParent();
        assertSame(activity.findViewById(android.R.id.content), overlay.getParent());
        assertEquals("False", AEFacebookAndroidSDK.checkLoginFacebook());
    }
}
