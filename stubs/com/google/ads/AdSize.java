// Stand-in for the ad SDK's banner size: the ad service is not rebuilt here and its SDK is not
// served. Only the size the app asks for is given.
package com.google.ads;

public final class AdSize {

	/**
	 * BANNER has no width or height here, unlike the SDK's, which is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
