/*
 * Fixed request codes used to tell apart activity results from Google and Facebook login, Facebook
 * share and invite, and Gash and Google payment.
 */
package com.obbedex.ft_sdk_tw.congfig;

public class ActivityResultCodeConstants {
	public static final int CODE_GOOGLE_LOGIN = 0x2329; 
	public static final int CODE_FACEBOOK_LOGIN = 0x0000face;
	public static final int CODE_FACEBOOK_SHARE = 0x0000facf;
	public static final int CODE_FACEBOOK_INVITE = 0x0000fad5;
	public static final int CODE_GASH_PAY = 0x00001f41;
	public static final int CODE_GOOGLE_PAY = 0x00002711;
}
