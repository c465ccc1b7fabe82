/*
 * Shows a list of ConfirmOrderDTO records as orderlayout rows. Each row's event type, status,
 * package type, state, city and event date are copied as text into six TextViews. The
 * constructor's list replaces the empty default list, so the list the caller passes in decides
 * both the row count and what each position shows.
 */
package com.lorbevex.lufe.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorbevex.lufe.model.ConfirmOrderDTO;
import com.lorbevex.lufe.model.paymentOrderDTO;
import com.lorbevex.photolufe02.R;

import java.util.ArrayList;

public class MyorderAdapterclass extends RecyclerView.Adapter<MyorderAdapterclass.ViewHolder> {
    Context context;
    ArrayList<ConfirmOrderDTO> arrayList=new ArrayList<>();
    paymentOrderDTO al_payment=new paymentOrderDTO();
    /**
     * Replaces the defaults created when the fields are initialised. A null list would make
     * getItemCount throw, so callers pass an empty list when there are no orders.
     */
    public MyorderAdapterclass(ArrayList<ConfirmOrderDTO> arrayList,paymentOrderDTO al_payment,Context context) {
        this.arrayList=arrayList;
        this.al_payment=al_payment;
        this.context=context;
    }
    @NonNull
    @Override
    public MyorderAdapterclass.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orderlayout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyorderAdapterclass.ViewHolder viewHolder, int i) {
        // Position i must be below arrayList.size(). That holds as long as the list only changes
        // together with a matching notify call to the adapter.
        viewHolder.tv_eventtype.setText(arrayList.get(i).getEventType());
        viewHolder.tv_status.setText(arrayList.get(i).getStatus());
        viewHolder.tv_typeofpackage.setText(arrayList.get(i).getTypeOfPackage());
        viewHolder.tv_state.setText(arrayList.get(i).getState());
        viewHolder.tv_city.setText(arrayList.get(i).getCity());
        viewHolder.tv_eventdate.setText(arrayList.get(i).getEventDateString());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {TextView tv_eventtype,tv_eventdate,tv_state,tv_city,tv_status,tv_typeofpackage;
        Button paynow;
        /**
         * Each ViewHolder finds its TextViews by id once per inflated row, so binding a recycled
         * row only calls setText.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_eventtype=(TextView) itemView.findViewById(R.id.id_co_eventtype);
            tv_city=(TextView) itemView.findViewById(R.id.id_co_city);
            tv_state=(TextView) itemView.findViewById(R.id.id_co_state);
            tv_eventdate=(TextView) itemView.findViewById(R.id.id_co_eventdate);
            tv_status=(TextView) itemView.findViewById(R.id.id_co_status);
            tv_typeofpackage=(TextView) itemView.findViewById(R.id.id_co_top);
        }
    }
}
