package com.cyledex.signature.logomaker.design;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Recycle_adapter extends RecyclerView.Adapter<Recycle_adapter.ViewHolder> {


    Global mGlobal;
    /**
     * Asset paths of font files, one per row. Each row previews its font.
     */
    String[] style;
    Context context;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView adap_textview_font;

        public ViewHolder(View v) {
            super(v);
            // The recycle_adapter layout must contain adap_textview_font, or binding fails.
            adap_textview_font = v.findViewById(R.id.adap_textview_font);

        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public Recycle_adapter(Context cont1, String[] style1) {
        context = cont1;
        this.style = style1;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public Recycle_adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_adapter, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The font file is parsed again on every bind, including while scrolling. A path missing
        // from assets makes createFromAsset throw a RuntimeException.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), style[position]);
        holder.adap_textview_font.setTypeface(typeface);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // There is one row per font path.
        return style.length;
    }
}
