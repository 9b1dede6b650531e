/*
 * Holds the storage locations: a "Love" folder on external storage, with "affair" and "diary" File
 * objects inside it.
 */
package com.galtetia.loveoftime.contract;

import android.os.Environment;

import java.io.File;

public class Contractss {
    public static String path = Environment.getExternalStorageDirectory() + "/Love/";
   public static File file = new File(path+"/affair");
    public static File file1 = new File(path+"/diary");
}
