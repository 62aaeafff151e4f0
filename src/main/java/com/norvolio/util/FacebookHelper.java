/*
 * Static login, logout and invite do nothing; checkLogin always reports false and getFacebookToken
 * returns null.
 */
package com.norvolio.util;

public class FacebookHelper
{
  
  
  public static final void login()
  {}
  
  public static final void logout()
  {}
  
  public static final boolean checkLogin()
  {
    return false;
  }
  
  public static final String getFacebookToken()
  {
    return null;
  }
  
  public static final void invite()
  {}
  
  
  /**
   * Bodies come from native code.
   */
  public native void onLoginSuccess();
  public native void onLoginFailed();
  
  
}
