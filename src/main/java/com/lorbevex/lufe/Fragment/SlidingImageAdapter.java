/*
 * Feeds a ViewPager one page per poster. Each page is inflated and attached when the pager asks
 * for it, and its image is requested from Glide asynchronously. The page view itself serves as the
 * key that the pager later hands back for removal.
 */
package com.lorbevex.lufe.Fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorbevex.lufe.model.ImageModel;
import com.lorbevex.photolufe02.R;

import java.util.ArrayList;

/**
 * Poster carousel pages: one image page per ImageModel, loaded from its URL by Glide.
 */
public class SlidingImageAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The list is held by reference, not copied; after it changes, the pager must be told through
     * notifyDataSetChanged.
     */
    private final ArrayList<ImageModel> imageModelArrayList;

    public SlidingImageAdapter(Context context, ArrayList<ImageModel> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated unattached and then added by hand, because PagerAdapter expects
        // instantiateItem itself to put the page into the container.
        View imageLayout = LayoutInflater.from(context).inflate(R.layout.slidingimages_layout, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        Glide.with(context).load(imageModelArrayList.get(position).getImage_drawable()).into(imageView);
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
