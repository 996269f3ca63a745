// Stand-in for the ad SDK's banner view: the ad service is not rebuilt here and its SDK is not
// served. It is a plain, empty view; loadAd fetches and shows nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/**
	 * The size and ad unit id are ignored here, unlike the SDK's AdView, which uses them to size
	 * the banner and request its ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
