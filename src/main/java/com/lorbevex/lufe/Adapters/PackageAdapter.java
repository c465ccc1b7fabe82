/*
 * Adapter for packagelayout rows, each holding one id_tv_package TextView. It stores the event
 * type and package strings passed to its constructor. getItemCount returns 0, and with zero items
 * RecyclerView calls neither onCreateViewHolder nor onBindViewHolder, so the list shows nothing.
 */
package com.lorbevex.lufe.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbevex.photolufe02.R;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {
    private Context context;
    private int flag=0;
    private String eventtype,eventpackage;
    public PackageAdapter(String eventtype,String eventpackage, Context context) {
        this.eventtype=eventtype;
        this.eventpackage=eventpackage;
        this.context = context;
    }

    @NonNull
    @Override
    public PackageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.packagelayout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageAdapter.ViewHolder holder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

 public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_package;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The ViewHolder looks the TextView up once, so a bind step for a recycled holder
            // would not need another findViewById.
            tv_package=itemView.findViewById(R.id.id_tv_package);
        }
    }
}
