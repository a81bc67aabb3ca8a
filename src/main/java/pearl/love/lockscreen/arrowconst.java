package pearl.love.lockscreen;

/**
 * Ad settings: whether AdMob ads are shown, and the ad unit ids (placeholders).
 */
public class arrowconst {
    public static final boolean isActive_adMob = true;
    public static final String BANNER_AD_PUB_ID = "BANNER_AD_UNIT_ID";
    public static final String INTRESTITIAL_AD_PUB_ID = "INTERSTITIAL_AD_UNIT_ID";
    public static final String FB_NATIVE_AD_PUB_ID = "FB_NATIVE_AD_PLACEMENT_ID";
}
