/*
 * RecyclerView adapter with an inner ViewHolder that only passes its item view to the base class.
 * Because getItemCount returns 0, RecyclerView never asks onCreateViewHolder or onBindViewHolder
 * for a row, so an attached list stays empty.
 */
package com.lorbevex.lufe.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyOrderAdapterClass extends RecyclerView.Adapter<MyOrderAdapterClass.ViewHolder> {
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
