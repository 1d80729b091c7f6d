// Stand-in for Google Mobile Ads: ads are not rebuilt here, so this serves no ad.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
