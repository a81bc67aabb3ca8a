// Stand-in for Facebook Audience Network's native ad: only its cache flag is used.
package com.facebook.ads;

public class NativeAd {
    public enum MediaCacheFlag { ALL }
}
