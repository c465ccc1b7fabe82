/*
 * Fills subcatlayout rows with four fixed entries. Each row shows the drawable at its position as
 * an image background, with the caption at the same position in arraytext1. The row count comes
 * from the drawable array, so both arrays need the same length; with four entries each, positions
 * 0–3 exist in both.
 */
package com.lorbevex.lufe.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbevex.photolufe02.R;

public class subcategoriesAdapterClass extends RecyclerView.Adapter<subcategoriesAdapterClass.ViewHolder> {
    private String str_cat;
    private int[] arrayList={R.drawable.portfolio,R.drawable.corporateevent,R.drawable.spevent,R.drawable.engagement};
    /**
     * Caption i belongs to drawable i in arrayList, and onBindViewHolder reads both arrays with
     * the same index.
     */
    private String[] arraytext1={"Marriage","Wedding","Engagment","Birthday Functions"};
    private Context context;

    public subcategoriesAdapterClass(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public subcategoriesAdapterClass.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subcatlayout,viewGroup,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull subcategoriesAdapterClass.ViewHolder holder, int i) {
        holder.tv_photos.setText(arraytext1[i]);
        // The drawable is set as the ImageView's background, not its image source. It is set on
        // every bind, so a recycled row always shows its new position's drawable.
        holder.iv_photos.setBackgroundResource(arrayList[i]);
    }

    @Override
    public int getItemCount() {
        return arrayList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
    TextView tv_photos;
    ImageView iv_photos;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_photos=(TextView) itemView.findViewById(R.id.id_tv_subphotos);
            iv_photos=(ImageView)itemView.findViewById(R.id.id_iv_subphotos);
        }
    }
}
