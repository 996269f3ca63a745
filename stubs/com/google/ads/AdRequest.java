// Stand-in for the ad SDK's ad request: the ad service is not rebuilt here and its SDK is not
// served. It carries nothing.
package com.google.ads;

/**
 * Has no members here, unlike the SDK's request, which takes test devices and keywords.
 */
public class AdRequest {
}
