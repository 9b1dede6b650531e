package com.galtetia.loveoftime.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetia.loveoftime.listener.OnAddPicturesListener;

import java.util.List;

/**
 * A grid of the chosen images (paths or android.resource URIs) and, while fewer than maxSize are
 * chosen, an add cell that calls the OnAddPicturesListener. It shows the list it was given.
 */
public class NineGridAdapter extends RecyclerView.Adapter<NineGridAdapter.ViewHolder> {
    private final Context context;
    private final List<String> list;
    private int maxSize = 9;
    private OnAddPicturesListener onAddPicturesListener;

    public NineGridAdapter(Context context, List<String> list, RecyclerView recyclerView) {
        this.context = context;
        this.list = list;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setOnAddPicturesListener(OnAddPicturesListener onAddPicturesListener) {
        this.onAddPicturesListener = onAddPicturesListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        int side = (int) (100 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        if (position < list.size()) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(Uri.parse(list.get(position)));
            imageView.setOnClickListener(null);
        } else {
            // 添加图片的格子
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_input_add);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPicturesListener != null) {
                        onAddPicturesListener.onAdd();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size() < maxSize ? list.size() + 1 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
