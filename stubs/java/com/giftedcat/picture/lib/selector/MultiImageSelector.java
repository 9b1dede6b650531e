// Stand-in for the giftedcat picture selector library: builder that starts
// MultiImageSelectorActivity for result.
package com.giftedcat.picture.lib.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelector {

    private int count = 9;
    private ArrayList<String> origin;

    private MultiImageSelector(Context context) {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    /** This stand-in has no camera. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** The stand-in's picker always lets several images be chosen, up to count. */
    public MultiImageSelector multi() {
        return this;
    }

    public MultiImageSelector origin(List<String> images) {
        origin = images == null ? null : new ArrayList<>(images);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        if (origin != null) {
            intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
