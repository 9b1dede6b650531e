package com.galtetia.loveoftime.googleadmob;

/**
 * The home screen's interstitial.
 */
public class TableHome extends Table {
}
