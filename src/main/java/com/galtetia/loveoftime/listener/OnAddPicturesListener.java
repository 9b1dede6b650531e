package com.galtetia.loveoftime.listener;

/**
 * Called when the add cell of NineGridAdapter is tapped.
 */
public interface OnAddPicturesListener {
    void onAdd();
}
