/*
 * Supplies a RecyclerView with three rows, one for each entry of a fixed drawable array.
 * onCreateViewHolder inflates citieslayout, the ViewHolder looks up the id_rv_back RelativeLayout
 * once, and onBindViewHolder sets that layout's background to the drawable at the row's position.
 */
package com.lorbevex.lufe.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorbevex.photolufe02.R;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {
    Context context;
    /**
     * This one array sets both the row count and each row's background, so adding a drawable here
     * adds a row.
     */
    private int[] arrayList={R.drawable.motiongraphic,R.drawable.clockanimation,R.drawable.ic_background_icon};
    public CitiesAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public CitiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.citieslayout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CitiesAdapter.ViewHolder viewHolder, int i) {
        viewHolder.rv_image.setBackgroundResource(arrayList[i]);
    }

    @Override
        public int getItemCount() {
            return arrayList.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            RelativeLayout rv_image;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                rv_image=(RelativeLayout) itemView.findViewById(R.id.id_rv_back);
            }
        }
}
