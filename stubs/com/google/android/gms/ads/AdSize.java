/* Stand-in for Google's ad library, which no registry here serves: the banner size that the app asks for. */
package com.google.android.gms.ads;

public enum AdSize {
	SMART_BANNER
}
