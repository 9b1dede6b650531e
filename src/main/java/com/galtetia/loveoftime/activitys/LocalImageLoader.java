package com.galtetia.loveoftime.activitys;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader: a file path or an android.resource URI (the default banner_bkg).
 */
public class LocalImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageURI(Uri.parse(String.valueOf(path)));
    }
}
