/*
 * A RecyclerView adapter that fills item_souvenir rows with each Souvenir's name and its signed
 * whole-day distance from now. It reports row clicks through the OnItemClick callback registered
 * with setOnItemClick.
 */
package com.galtetia.loveoftime.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.Souvenir;

import java.util.Date;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private List<Souvenir> souvenir;
    private HomeFragment context;
    //点击回调
    private OnItemClick onItemClick;
    public MyAdapter(List<Souvenir> souvenir, HomeFragment context) {
        this.souvenir = souvenir;
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_souvenir,parent,false);
        return new ViewHolder(view);
    }
    /**
     * A listener must be set with setOnItemClick before any row is clicked; each click passes the
     * position captured when the row was bound.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Souvenir item = souvenir.get(position);
        long now = new Date().getTime() / 1000;
        long goalsday = item.getDay();
        String datePoor = getDatePoor(goalsday, now);
        holder.days.setText(datePoor);
        holder.name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onItemClick.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return souvenir.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView days;
        private final TextView name;
        private final TextView ding;
        public ViewHolder(View itemView) {
            super(itemView);
            days = itemView.findViewById(R.id.days);
            name = itemView.findViewById(R.id.name);
            ding = itemView.findViewById(R.id.ding);
        }
    }
    public interface OnItemClick{
        void onItemClick(View view,int position);
    }
    /**
     * Unlike HomeFragment.getDatePoor, this keeps the sign. Seconds are scaled to milliseconds and
     * divided by 86,400,000, truncating toward zero, so a day value two days past gives "-2" and
     * one twelve hours ahead gives "0".
     */
    public static String getDatePoor(long endDate, long nowDate) {
        endDate = endDate*1000;
        nowDate = nowDate*1000;
        long diff = endDate - nowDate;
        long day = diff / (24 * 60 * 60 * 1000);
        if (day!=0)
            return  day+"" ;
        return  "0";
    }
}
