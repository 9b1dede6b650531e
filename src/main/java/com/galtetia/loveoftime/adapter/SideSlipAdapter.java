/*
 * Fills a ListView of Souvenir entries whose rows are SwipeMenuLayout views with a swipe-out menu.
 * Each entry picks one of two row layouts from its ding value: "选中" gives a row with a cancel
 * button, and anything else gives a row with a top button. Both layouts have a delete button and a
 * clickable body. Each row shows the day count from getDatePoor plus one and the entry's name, and
 * when jishi is "累计" its riqi text is set to that word. Button taps close the row's menu, then
 * pass the row position to whichever callback was set through the setters.
 */
package com.galtetia.loveoftime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galtetia.loveoftime.R;
import com.galtetia.loveoftime.baen.Souvenir;

import java.util.Date;
import java.util.List;

public class SideSlipAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * Compared with "累计" on every row; equals is called on it, so it must not be null.
     */
    private String jishi;

    private List<Souvenir> souvenir;
    private Context context;

    private Dingitem dingitem;
    private Cancel_dingitem cancel_dingitem;
    private Clickitem clickitem;

    public SideSlipAdapter(Context context, List<Souvenir> souvenir, String jishi){
        this.inflater = LayoutInflater.from(context);
        this.souvenir = souvenir;
        this.context = context;
        this.jishi = jishi;
    }



    @Override
    public int getCount() {
        return souvenir.size();
    }

    @Override
    public Object getItem(int position) {
        return souvenir.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when entries before it are added or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns, 0 and 1, so ListView
        // keeps recycled rows of the two layouts apart.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for entries whose ding equals "选中", type 1 for every other value; getView
        // switches on this to choose the layout and its buttons.
        return souvenir.get(position).getDing().equals("选中") ? 0:1;
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Every row is built and filled anew, recycled convertView or not, so that its text and
        // button positions are those of this position.
            switch (type){
                case 0:
                    convertView = inflater.inflate(R.layout.listview_item_delete, parent, false);
                    // This row: the button listeners below close its own swipe menu.
                    final View finalCloseView = convertView;
                    ViewHolder holder = (ViewHolder) convertView.getTag();
                    long s1 = new Date().getTime()/1000;
                    // Now in seconds, as getDatePoor expects both of its arguments in seconds.
                    String s =getDatePoor(souvenir.get(position).getDay(), s1);

                    if (holder == null) {
                        holder = new ViewHolder();
                        holder.days = convertView.findViewById(R.id.days);
                        holder.name = convertView.findViewById(R.id.name);
                        holder.btnCancelTop = convertView.findViewById(R.id.btnCancelTop);
                        holder.riqi = convertView.findViewById(R.id.riqi);
                        holder.btn_delete = convertView.findViewById(R.id.btnDelete);
                        holder.home_ll4=convertView.findViewById(R.id.home_ll4);

                    }
                    if(jishi.equals("累计")){
                        holder.riqi.setText("累计");
                    }
                    // getDatePoor returns a whole number of days as text, so it parses as an int;
                    // adding one makes an entry less than a day away show 1 rather than 0.
                    int s2 = Integer.parseInt(s)+1;
                    holder.days.setText(s2+"");
                    holder.name.setText(souvenir.get(position).getName());

                    // The cast needs the root of listview_item_delete to be a SwipeMenuLayout;
                    // closing it before the callback leaves the swiped row shut.
                    holder.btnCancelTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SwipeMenuLayout)(finalCloseView)).quickClose();
                            //让其执行接口中的方法
                            if(cancel_dingitem !=null)
                            {
                                cancel_dingitem.cancel(position);

                            }
                        }
                    });

                    // Delete on a type 0 row goes to DeleteItem, while delete on the other layout
                    // goes to Delete_twoItem, so a listener can tell which kind of entry was
                    // removed.
                    holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SwipeMenuLayout)(finalCloseView)).quickClose();
                            //让其执行接口中的方法
                            if(delItemListener !=null)
                            {
                                delItemListener.delete(position);
                            }
                        }
                    });
                    // Taps on the row body skip quickClose and report the position through
                    // Clickitem for both layouts.
                    holder.home_ll4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if(clickitem !=null)
                                {
                                    clickitem.clickitem(position);
                                }
                        }
                    });
                    break;
                case 1:
                    // Mirrors case 0 with the second layout; its top button reports through
                    // Dingitem in place of the cancel button's Cancel_dingitem.
                    convertView = inflater.inflate(R.layout.listciew_item_delete_two, parent, false);
                    final View finalCloseViews1 = convertView;
                    ViewHolder2 holder2 = (ViewHolder2) convertView.getTag();
                    long now = new Date().getTime() / 1000;
                    String l = getDatePoor(souvenir.get(position).getDay(), now);
                    if (holder2 == null) {
                        holder2 = new ViewHolder2();
                        holder2.days = convertView.findViewById(R.id.days);
                        holder2.name = convertView.findViewById(R.id.name);
                        holder2.btn_top = convertView.findViewById(R.id.btnTop);
                        holder2.riqi = convertView.findViewById(R.id.riqi);
                        holder2.btn_delete = convertView.findViewById(R.id.btnDelete);
                        holder2.home_ll4 = convertView.findViewById(R.id.home_ll4);
                    }
                    if(jishi.equals("累计")){
                        holder2.riqi.setText("累计");
                    }
                    int s3 = Integer.parseInt(l)+1;
                    holder2.days.setText(s3 + "");
                    holder2.name.setText(souvenir.get(position).getName());

                    holder2.btn_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SwipeMenuLayout)(finalCloseViews1)).quickClose();
                            //让其执行接口中的方法
                            if(dingitem !=null)
                            {
                                dingitem.ding(position);
                            }
                        }
                    });
                    holder2.btn_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SwipeMenuLayout)(finalCloseViews1)).quickClose();
                            //让其执行接口中的方法
                            if(delItem_twoListener !=null)
                            {
                                delItem_twoListener.delete_two(position);
                            }
                        }
                    });
                    holder2.home_ll4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(clickitem !=null)
                            {
                                clickitem.clickitem(position);
                            }
                        }
                    });

                    break;
            }
        return convertView;
    }

    /**
     * Views of a type 0 row; ViewHolder2 holds the same for type 1, with btn_top in place of
     * btnCancelTop.
     */
    static class ViewHolder {
        TextView days,name,riqi;
        Button btnCancelTop,btn_delete;
        LinearLayout home_ll4;
    }
    static class ViewHolder2 {
        TextView days,name,riqi;
        Button btn_top,btn_delete;
        LinearLayout home_ll4;
    }

    /**
     * Returns the absolute number of whole days between two times given in seconds, as text. Both
     * are scaled to milliseconds and the difference is divided by a day's milliseconds, which
     * truncates toward zero: with endDate 0 and nowDate 180000 the difference is -180000000 ms, or
     * -2.08 days, giving "2". Any gap under one day, past or future, gives "0".
     */
    public static String getDatePoor(long endDate, long nowDate) {
        long diff = endDate*1000 - nowDate*1000;
        //计算差多少天
        long day = diff / (24 * 60 * 60 * 1000);
        if (day !=0){
            return Math.abs(day) + "";
        }
        return "0";

    }









    /**
     * Both delete listeners start null, and each button checks its listener before calling it, so
     * an unset callback is skipped.
     */
    private DeleteItem delItemListener;//声明自定义的删除接口
    private Delete_twoItem delItem_twoListener;//声明自定义的置顶之后的删除接口

    //定义回调接口
    public interface DeleteItem {
        void delete(int position);
    }

    public interface Delete_twoItem {
        void delete_two(int position);
    }

    //定义设置删除监听的函数
    public void setDelItemListener(DeleteItem delItem) {
        this.delItemListener = delItem;
    }

    public void setDingitem(Dingitem dingitem) {
        this.dingitem = dingitem;
    }

    public void setCancel_dingitem(Cancel_dingitem cancel_dingitem) {
        this.cancel_dingitem = cancel_dingitem;
    }

    //置顶之后的删除接口
    public void setDelItem_twoListener(Delete_twoItem delItem_two) {
        this.delItem_twoListener = delItem_two;
    }


    /**
     * Receives the position of a type 1 row whose top button was tapped; Cancel_dingitem gets the
     * position from the cancel button of a type 0 row.
     */
    public interface Dingitem {
        void ding(int id);
    }
    public interface Cancel_dingitem {
        void cancel(int id);
    }

    public interface Clickitem {
        void clickitem(int id);
    }

    /**
     * Shared by both row layouts; each tap reads the field at that moment, so it may be set after
     * rows are drawn.
     */
    public void setclickitem(Clickitem clickitem) {
        this.clickitem = clickitem;
    }
}
