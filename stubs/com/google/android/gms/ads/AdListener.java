// Stand-in for Google Mobile Ads: ads are not rebuilt here, so this serves no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
