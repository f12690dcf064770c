package com.cyledex.signature.logomaker.design;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * RecyclerView adapter that shows each drawable resource id in imagelist as one image cell.
 */
public class Adapter_of_Background extends RecyclerView.Adapter<Adapter_of_Background.ViewHolder> {


    ArrayList<Integer> imagelist = new ArrayList<Integer>();
    Context context;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview;

        public ViewHolder(View v) {
            super(v);

            // The adapter_of_img layout must contain imageview_font1, or this is null and binding
            // fails.
            imageview = v.findViewById(R.id.imageview_font1);

        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public Adapter_of_Background(Context ct, ArrayList<Integer> imagelist1) {
        context = ct;
        // The caller's list is kept, not copied, so later changes to it show only after the
        // adapter is notified.
        imagelist = imagelist1;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public Adapter_of_Background.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_of_img, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // thumbnail(0.5f) first shows a half-resolution copy, and crossFade blends it into the
        // full image. DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
        Glide.with(context).load(imagelist.get(position)).fitCenter().thumbnail(0.5f)
                .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageview);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        return imagelist.size();
    }
}
