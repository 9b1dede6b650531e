/*
 * Holds the banner and interstitial ad code ids as static strings.
 */
package com.galtetia.loveoftime.api;

public class CSJApiConstants {
   public static String Banners = "YOUR_CSJ_BANNER_CODE_ID";     //csj横幅广告
        public static String Chuaping =  "YOUR_CSJ_INTERSTITIAL_CODE_ID";     //csj插屏

}
