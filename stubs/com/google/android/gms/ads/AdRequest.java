/* Stand-in for Google's ad library, which no registry here serves: an empty ad request and its builder. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
