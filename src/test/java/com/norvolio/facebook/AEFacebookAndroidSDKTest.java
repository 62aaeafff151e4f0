/*
 * Drives the Facebook bridge through the stubbed SDK under Robolectric. Each test builds an
 * AppActivity, whose onCreate ties the bridge to it, starts a login and feeds back a sign-in
 * answer as an activity result. Each test then reads the outcome from the bridge's string
 * properties and getters, the current AccessToken or the dialog shown.
 */
package com.norvolio.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.norvolio.games.candyheros.AppActivity;
import com.norvolio.games.candyheros.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AEFacebookAndroidSDKTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void endSession() {
        AEFacebookAndroidSDK.getInstance().checkLogin();
    }

    /** Starts a login and answers it as the sign-in screen would. */
    private void login(int resultCode, String token, String userId) {
        // This call runs on the main thread here, so the flag reads False at once and the login
        // request is already started on the next line.
        AEFacebookAndroidSDK.loginFacebook();
        assertEquals("False", AEFacebookAndroidSDK.getStrPropValue("IsFacebookAuthenticationFinished"));
        ShadowActivity shadow = shadowOf(activity);
        // This is the intent LoginManager started with its REQUEST_CODE. Answering that same
        // intent makes Robolectric call the activity's onActivityResult with the matching code,
        // and AppActivity passes that on to the bridge.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Token and user id travel as the extras the stub's CallbackManager reads; a null in
        // either turns a RESULT_OK answer into an error.
        Intent answer = new Intent().putExtra(CallbackManager.EXTRA_TOKEN, token)
                .putExtra(CallbackManager.EXTRA_USER_ID, userId);
        shadow.receiveResult(request, resultCode, answer);
        // The flag is True once the answer is handled, whether it ended in success, cancel or
        // error.
        assertEquals("True", AEFacebookAndroidSDK.getStrPropValue("IsFacebookAuthenticationFinished"));
    }

    @Test
    public void successfulLoginGivesTheAnswersTokenAndId() {
        login(Activity.RESULT_OK, "token-a", "1001");

        assertEquals("token-a", AEFacebookAndroidSDK.getStrPropValue("fb.FacebookToken"));
        assertEquals("1001", AEFacebookAndroidSDK.getStrPropValue("FaceBookId"));
        assertEquals("token-a", AEFacebookAndroidSDK.getFacebookToken());
        assertEquals("1001", AEFacebookAndroidSDK.getFacebookId());
    }

    @Test
    public void cancelledLoginFinishesWithoutANewToken() {
        String before = AEFacebookAndroidSDK.getFacebookToken();
        login(Activity.RESULT_CANCELED, "token-b", "1002");

        assertEquals(before, AEFacebookAndroidSDK.getFacebookToken());
        // The stub sets a current token only for RESULT_OK with both extras, so a cancel adds
        // none.
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void failedLoginShowsTheErrorDialogThatOkCloses() {
        // RESULT_OK with no token or id reaches the callback's onError, and the bridge then shows
        // the error dialog.
        login(Activity.RESULT_OK, null, null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(activity.getString(R.string.tips_information), shadow.getTitle().toString());
        assertEquals(activity.getString(R.string.facebook_login_error), shadow.getMessage().toString());
        assertEquals(R.drawable.icon, shadow.getIconId());
        assertEquals(activity.getString(R.string.tips_ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's dismiss goes through the dialog's handler, so the main looper must run
        // before the dialog reads as closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkLoginEndsAnExistingSession() {
        login(Activity.RESULT_OK, "token-c", "1003");

        // The first check finds the session and ends it; the second finds none.
        assertEquals("True", AEFacebookAndroidSDK.checkLoginFacebook());
        assertEquals("False", AEFacebookAndroidSDK.checkLoginFacebook());
    }

    @Test
    public void secondLoginLogsTheFirstSessionOut() throws InterruptedException {
        login(Activity.RESULT_OK, "token-d", "1004");

        // The game thread starts the second login and polls at once, before the UI thread runs it.
        String[] polled = new String[1];
        Thread game = new Thread(() -> {
            AEFacebookAndroidSDK.loginFacebook();
            polled[0] = AEFacebookAndroidSDK.getStrPropValue("IsFacebookAuthenticationFinished");
        });
        game.start();
        game.join();
        // False here shows loginFacebook resets the flag on the calling thread, before the work it
        // posts has run.
        assertEquals("False", polled[0]);
        // Running the main looper lets the second login go ahead, and it logs the first session
        // out, leaving no current token.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void propertiesOtherThanTheLoginsReadAsTheyStand() {
        // An unknown property name reads as an empty string; the upload flags read False in a
        // fresh activity.
        assertEquals("", AEFacebookAndroidSDK.getStrPropValue("NoSuchProperty"));
        assertEquals("False", AEFacebookAndroidSDK.getStrPropValue("UploadCallBacked"));
        assertEquals("False", AEFacebookAndroidSDK.getStrPropValue("UploadSuccessful"));
    }
}
