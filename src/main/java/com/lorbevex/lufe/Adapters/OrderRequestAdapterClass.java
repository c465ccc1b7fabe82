/*
 * Lists MyOrderList entries as orderreqlayout rows, each showing the entry's event type, event
 * date string, event time and city. The constructor swaps in the caller's list, and getItemCount
 * returns its size. onBindViewHolder reads the entry at the row's position into four TextViews
 * cached by the ViewHolder.
 */
package com.lorbevex.lufe.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbevex.lufe.model.MyOrderList;
import com.lorbevex.photolufe02.R;

import java.util.ArrayList;

public class OrderRequestAdapterClass extends RecyclerView.Adapter<OrderRequestAdapterClass.ViewHolder> {
    Context context;
    /**
     * This empty default is replaced in the constructor. After that, the row count always follows
     * the size of the caller's list.
     */
    ArrayList<MyOrderList> al_orders=new ArrayList<>();
    public OrderRequestAdapterClass(Context context, ArrayList<MyOrderList> al_orders) {
        this.context = context;
        this.al_orders = al_orders;
    }

    @NonNull
    @Override
    public OrderRequestAdapterClass.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orderreqlayout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRequestAdapterClass.ViewHolder viewHolder, int i) {
        // Position i indexes al_orders directly, so the list's order is the order shown on screen.
        viewHolder.tv_event_type.setText(al_orders.get(i).getEventType());
        viewHolder.tv_eventdate.setText(al_orders.get(i).getEventDateString());
        viewHolder.tv_eventtime.setText(al_orders.get(i).getEventTime());
        viewHolder.tv_city.setText(al_orders.get(i).getCity());
    }

    @Override
    public int getItemCount() {
        return al_orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_event_type,tv_eventdate,tv_eventtime,tv_city;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_event_type=(TextView) itemView.findViewById(R.id.id_tv_el_eventype);
            // The view ids don't match the field names. The city goes into id_tv_el_eventplace and
            // the date into id_tv_el_evnt_cnfrm, so check the layout before renaming anything.
            tv_city=(TextView) itemView.findViewById(R.id.id_tv_el_eventplace);
            tv_eventdate=(TextView) itemView.findViewById(R.id.id_tv_el_evnt_cnfrm);
            tv_eventtime=(TextView) itemView.findViewById(R.id.id_tv_el_evnt_time);
        }
    }
}
