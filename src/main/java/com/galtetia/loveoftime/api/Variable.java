/*
 * Static strings holding the banner and interstitial ad unit ids.
 */
package com.galtetia.loveoftime.api;

public class Variable {


 public static String Google_banner = "YOUR_ADMOB_BANNER_UNIT_ID";
 public static String Google_table = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
}
