/*
 * Shows nine photo category tiles, each pairing a label from arraytext with a thumbnail URL from
 * arrayList at the same position. Binding loads the thumbnail with Glide when PhotoApplication
 * reports a network, and otherwise shows a toast. A tap on positions 0–5 opens
 * SubCategoriesActivity with the category name as the "eventtype" extra. Positions 6–8 first check
 * for a stored access token: without one they open LoginActivity, and with one they open
 * OrderRequestActivity with the name.
 */
package com.lorbevex.lufe.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lorbevex.lufe.Activites.LoginActivity;
import com.lorbevex.lufe.Activites.OrderRequestActivity;
import com.lorbevex.lufe.Activites.SubCategoriesActivity;
import com.lorbevex.lufe.Common.AppSharedPreference;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.photolufe02.R;

import java.util.ArrayList;

public class PhotosAdapterclass extends RecyclerView.Adapter<PhotosAdapterclass.ViewHolder> {
    private AppSharedPreference appSharedPreference;
    /**
     * The URLs follow the same order as the labels added in the constructor. getItemCount uses
     * this array's length, so both collections must keep nine entries in matching order, and the
     * position numbers in onClick rely on that order.
     */
    private String[] arrayList = {"https://photostudio.example/images/homethumbnails/portraits01.jpg",
            "https://photostudio.example/images/homethumbnails/birthday01.jpg",
            "https://photostudio.example/images/homethumbnails/baby01.jpg",
            "https://photostudio.example/images/homethumbnails/engagement01.jpg",
            "https://photostudio.example/images/homethumbnails/wedding01.jpg",
            "https://photostudio.example/images/homethumbnails/couple01.jpg",
            "https://photostudio.example/images/homethumbnails/corporate01.jpg",
            "https://photostudio.example/images/homethumbnails/shortfilm01.jpg",
            "https://photostudio.example/images/homethumbnails/others01.jpg"};
    private ArrayList<String> arraytext = new ArrayList<>();
    private Context context;

    /**
     * The nine labels are added in display order. The label at index i, the URL at arrayList[i]
     * and the literal string that onClick sends for position i must all name the same category.
     */
    public PhotosAdapterclass(Context context) {
        this.context = context;
        arraytext.add("Portraits & Portfolios");
        arraytext.add("Birthdays");
        arraytext.add("Babies & Kids");
        arraytext.add("Engagement");
        arraytext.add("Wedding");
        arraytext.add("Couple Shoot");
        arraytext.add("Corporate");
        arraytext.add("Short Films");
        arraytext.add("Others");
    }

    @NonNull
    @Override
    public PhotosAdapterclass.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photoslayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tv_photos.setText(arraytext.get(i));
        // The check runs on every bind. Scrolling while offline therefore shows one toast per
        // bound row and skips the Glide load for that row.
        if (PhotoApplication.isNetAvailable()) {
            Glide.with(context).load(arrayList[i]).into(viewHolder.iv_photos);
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_subcat;
        TextView tv_photos;
        ImageView iv_photos;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_photos = (TextView) itemView.findViewById(R.id.id_tv_photos);
            ll_subcat = (LinearLayout) itemView.findViewById(R.id.id_ll_subcategory);
            iv_photos = (ImageView) itemView.findViewById(R.id.id_iv_photos);
            // The holder itself is the click listener on id_ll_subcategory, so onClick can read
            // its own adapter position.
            ll_subcat.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The current adapter position picks both the branch and the eventtype string. For
            // example, a tap on the seventh tile gives 6, which leads to the login check and then
            // "Corporate".
            int i = getAdapterPosition();
            if (i == 6 || i == 7 || i == 8) { // corporate, short films and others need a login
                // A new AppSharedPreference is created on each tap and stored in the adapter
                // field. A null access token means there is no login, so LoginActivity opens with
                // no eventtype extra.
                appSharedPreference = new AppSharedPreference();
                if (appSharedPreference.getAccessTokenInfo() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, OrderRequestActivity.class);
                    if (i == 6) {
                        intent.putExtra("eventtype", "Corporate");
                    } else if (i == 7) {
                        intent.putExtra("eventtype", "Short Films");
                    } else {
                        intent.putExtra("eventtype", "Others");
                    }
                    context.startActivity(intent);
                }
            } else {
                // Each position from 0 to 5 maps to a literal label string rather than reading
                // arraytext. Renaming a category therefore means changing it both here and in the
                // constructor.
                Intent intent = new Intent(context, SubCategoriesActivity.class);
                if (i == 0) {
                    intent.putExtra("eventtype", "Portraits & Portfolios");
                } else if (i == 1) {
                    intent.putExtra("eventtype", "Birthdays");
                } else if (i == 2) {
                    intent.putExtra("eventtype", "Babies & Kids");
                } else if (i == 3) {
                    intent.putExtra("eventtype", "Engagement");
                }  else if (i == 4) {
                    intent.putExtra("eventtype", "Wedding");
                } else if (i == 5) {
                    intent.putExtra("eventtype", "Couple Shoot");
                }
                context.startActivity(intent);
            }
        }
    }
}
