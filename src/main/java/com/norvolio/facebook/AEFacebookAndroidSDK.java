/*
 * Wraps Facebook login as a singleton whose static methods are called by the game and polled for
 * results. initFacebook must run first: it stores the activity and creates the login and callback
 * managers that the other methods use. loginFacebook clears the finished flag and schedules login
 * on the UI thread. login requests read permissions and registers a callback that records the
 * access token and raises the flag. The caller then polls getStrPropValue by property name to read
 * the flag, token or user id as strings, while the activity forwards its results through
 * onActivityResult.
 */
package com.norvolio.facebook;

import android.content.Intent;
import android.util.Log;

import com.norvolio.games.candyheros.AppActivity;
import com.norvolio.games.candyheros.R;
import com.norvolio.util.DialogUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

public class AEFacebookAndroidSDK {
	
	/**
	 * Created on the first getInstance call; the static helpers that read this field directly rely
	 * on that call having happened.
	 */
	private static AEFacebookAndroidSDK sInstance = null;
	
	/**
	 * These static fields are filled by initFacebook, and every method that touches the activity
	 * or a manager depends on it having run.
	 */
	private static AppActivity appActivity;

	private static LoginManager loginManager;
	private static CallbackManager callbackManager;
	
	/**
	 * Only the login success callback sets this, and logout, cancel and error leave it unchanged,
	 * so the getters report the last successful login or null before any.
	 */
	private static AccessToken accessToken;
	
	/**
	 * Volatile because the login callback writes it on the UI thread while another thread reads it
	 * through getStrPropValue.
	 */
	private volatile boolean IsFacebookAuthenticationFinished = false;
	private boolean UploadCallBacked = false;
	private boolean UploadSuccessful = false;
	private String DownloadData = "";
	
	public static AEFacebookAndroidSDK getInstance() {
		
		if (sInstance == null)
			sInstance = new AEFacebookAndroidSDK();
		
		return sInstance;
	}

	public void initFacebook(AppActivity activity) {
		appActivity = activity;

		FacebookSdk.sdkInitialize(appActivity.getApplicationContext());
		
		loginManager = LoginManager.getInstance();
		callbackManager = CallbackManager.Factory.create();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The activity's own onActivityResult must forward here, or the callback registered in
		// login never receives the login outcome.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * This returns at once, and login() runs later on the UI thread. The finished flag is reset
	 * here first, so polling IsFacebookAuthenticationFinished through getStrPropValue waits for
	 * this attempt.
	 */
	public static void loginFacebook() {
		
		getInstance().IsFacebookAuthenticationFinished = false;
		
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getInstance().login();
			}
		});
	}

	public void login() {
		
		IsFacebookAuthenticationFinished = false;
		
		// Log out any existing session before starting a new login
		checkLogin();
		
		print("login");

		// The audience setting applies to what is published through this login manager.
		loginManager.setDefaultAudience(DefaultAudience.FRIENDS);
		loginManager.setLoginBehavior(LoginBehavior.SSO_WITH_FALLBACK);
		
		List<String> permissions = Arrays.asList("email", "public_profile", "user_friends");
		
		loginManager.logInWithReadPermissions(appActivity, permissions);

		// Every outcome sets the finished flag, so a poller stops waiting on success, cancel or
		// error, but only success replaces accessToken.
		loginManager.registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						print("onSuccess");
						accessToken = loginResult.getAccessToken();
						
						print(" userid " + accessToken.getUserId());
						IsFacebookAuthenticationFinished = true;
					}

					@Override
					public void onCancel() {
						print("onCancel");
						
						IsFacebookAuthenticationFinished = true;
					}

					@Override
					public void onError(FacebookException error) {
						print("onError");
						// An error also shows a message dialog to the user before the flag is
						// raised.
						DialogUtil.showMessage( appActivity, appActivity.getResources().getString(R.string.facebook_login_error));
						
						IsFacebookAuthenticationFinished = true;
					}
				});
	}
	
	/**
	 * Returns true and logs out when the SDK holds a current access token; returns false and does
	 * nothing otherwise.
	 */
	public boolean checkLogin() {
		boolean bRet = false;
		
		AccessToken lastAccessToken = AccessToken.getCurrentAccessToken();
		if(lastAccessToken != null) {
			logout();
			
			bRet = true;
		}
		
		return bRet;
	}

	/**
	 * This reads sInstance directly, so getInstance() must already have created it.
	 */
	public static String checkLoginFacebook() {
		boolean bRet = sInstance.checkLogin();
		// The result goes back to the game as the string "True" or "False" rather than as a
		// boolean.
		return (bRet ? "True" : "False") ;
	}
	
	public void logout() {
		print("logout");
		
		loginManager.logOut();
	}

	/**
	 * Returns null until a login has succeeded.
	 */
	public static String getFacebookToken() {

		if(null != accessToken)
			return accessToken.getToken();
		
		return null;
	}

	public static String getFacebookId() {

		if(null != accessToken)
			return accessToken.getUserId();
		
		return null;
	}

	public static void print(String str) {
		Log.d("AEFacebookAndroidSDK", str);
	}
	
	/**
	 * Matches by suffix, so any prefix is ignored: "xFacebookToken" returns the token. A name
	 * matching no branch returns the empty string, and the token or id branches can return null.
	 */
	public static String getStrPropValue(String propName) {

		String value = "";
		
		if(propName.endsWith("IsFacebookAuthenticationFinished")) {
			value = (sInstance.IsFacebookAuthenticationFinished) ? "True" : "False";
			
		} else if(propName.endsWith("FacebookToken")) {
			value = getFacebookToken();
			
		} else if(propName.endsWith("FaceBookId")) {
			value = getFacebookId();
			
		} else if(propName.endsWith("UploadCallBacked")) {
			value = (sInstance.UploadCallBacked) ? "True" : "False";
			
		} else if(propName.endsWith("UploadSuccessful")) {
			value = (sInstance.UploadSuccessful) ? "True" : "False";
		}		

		return value;
	}

}
