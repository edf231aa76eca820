/* Stand-in for Google's ad library, which no registry here serves: a plain View that fetches no ad and logs each request. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The real loadAd throws unless size and unit are set.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "Ad requested (none fetched): unit " + adUnitId + ", size " + adSize);
	}
}
