// Stand-in for Facebook Audience Network's native ads manager: loading reports, at once, that
// ads were loaded; there are none to show.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        listener.onAdsLoaded();
    }

    public void loadAds(NativeAd.MediaCacheFlag flag) {
        loadAds();
    }
}
