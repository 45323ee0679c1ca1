// Stand-in for Google Mobile Ads' AdRequest: the stand-in asks no network, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
