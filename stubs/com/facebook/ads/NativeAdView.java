// Stand-in for Facebook Audience Network's native ad view: only its template type is used.
package com.facebook.ads;

public class NativeAdView {
    public enum Type { HEIGHT_120 }
}
