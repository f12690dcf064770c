/*
 * Feeds a grid or list view with one image cell per integer in imagelist, loading each integer
 * into the cell's ImageView through Glide with full disk caching. getItem always returns null and
 * getItemId always returns 0, so callers must work from positions rather than items.
 */
package com.cyledex.signature.logomaker.design;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class Adapter_Logo_dialog extends BaseAdapter {

    ArrayList<Integer> imagelist = new ArrayList<Integer>();

    private Context context;

    public Adapter_Logo_dialog(Context context, ArrayList<Integer> imagelist) {
        super();
        this.context = context;
        this.imagelist = imagelist;
    }

    @Override
    public int getCount() {
        return imagelist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and a new row is inflated only when none is passed in,
        // so scrolling does not build a view per position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adap_logo_dialog, parent, false);

        }
        ImageView mImageView = convertView.findViewById(
                R.id.grid_image);

        try {
            // An IllegalArgumentException from the Glide chain is caught and ignored, and the row
            // is returned with its ImageView left as it was.
            Glide.with(context).load(imagelist.get(position)).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        }catch (IllegalArgumentException ignore){ }


        return convertView;
    }

}
