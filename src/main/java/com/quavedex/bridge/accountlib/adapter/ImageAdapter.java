/*
 * Supplies a pager with one padded, stretched ImageView for each drawable resource id queued
 * through addImage. The ImageView for a page is also the key object the pager tracks, so
 * instantiateItem, isViewFromObject and destroyItem all work on that same ImageView.
 */
package com.quavedex.bridge.accountlib.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavedex.bridge.accountlib.R;

import java.util.ArrayList;

public class ImageAdapter extends PagerAdapter {
    ArrayList<Integer> galImages =  new ArrayList<Integer>();
    Context context;
    public ImageAdapter(Context context){
        this.context=context;
    }

    /**
     * Ids are appended at the end. If a pager is already showing this adapter, it sees the new
     * count only after notifyDataSetChanged is called.
     */
    public void addImage(int drawable){
        this.galImages.add(drawable);
    }

    @Override
    public int getCount() {
        return galImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        int padding = context.getResources().getDimensionPixelSize(
                R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // position indexes galImages directly, so it must be less than getCount().
        imageView.setImageResource(galImages.get(position));
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
