/*
 * Shows a list of DiaryBean entries in a RecyclerView, one diary_item row per entry with its title
 * and its datas text, and passes a tapped row's position to the Clickitem listener set through
 * setclickitem. The list is kept by reference, so getItemCount and binding read the caller's
 * current contents.
 */
package com.galtetia.loveoftime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.DiaryBean;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<DiaryBean> mDatas;

    private Clickitem clickitem;

    public RecyclerAdapter(Context mContext, ArrayList<DiaryBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.diary_item, parent, false);
        // Only NormalHolder is created here, which is what lets onBindViewHolder cast every holder
        // to it.
        return new RecyclerAdapter.NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.namers.setText(mDatas.get(position).getTitle() );
        normalHolder.riqis.setText(mDatas.get(position).getDatas() );

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position given at bind time; the field is read when the tap happens,
                // so setclickitem may be called after rows are bound.
                clickitem.clickitem(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class NormalHolder extends RecyclerView.ViewHolder {
        public TextView namers,riqis;

        public NormalHolder(View itemView) {
            super(itemView);
            namers=itemView.findViewById(R.id.namers);
            riqis=itemView.findViewById(R.id.riqis);
        }
    }


    public interface Clickitem {
        void clickitem(int id);
    }

    public void setclickitem(Clickitem clickitem) {
        this.clickitem = clickitem;
    }

}
