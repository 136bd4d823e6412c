/*
 * Fills a grid with one image cell per entry of values, loading each non-empty address with
 * Picasso; the inflated item_wallpaper root is itself the ImageView. The two lists are parallel:
 * the cell at position i shows values[i], and a click starts an ACTION_VIEW intent on
 * valuesFullImage[i]. Only values decides the cell count.
 */
package com.brironor.movieinfo.total_dhamaal.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brironor.movieinfo.total_dhamaal.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One grid cell per picture in values. A tap opens the full-size image at the same index of
 * valuesFullImage.
 */
public class RecyclerViewAdapterWallPaper extends RecyclerView.Adapter<RecyclerViewAdapterWallPaper.ViewHolder> {

    private Context context;
    private ArrayList<String> values;
    /**
     * Must have an entry at every index of values, or binding that position throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> valuesFullImage;

    public RecyclerViewAdapterWallPaper(Context context, ArrayList<String> values, ArrayList<String> valuesFullImage) {
        this.context = context;
        this.values = values;
        this.valuesFullImage = valuesFullImage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read before the listener is made, so the click opens the address for this position even
        // after the holder is reused.
        final String fullImage = valuesFullImage.get(position);
        if (!values.get(position).isEmpty()) {
            Picasso.with(context).load(values.get(position)).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullImage)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast fails with ClassCastException if item_wallpaper's root view is not an
            // ImageView.
            image = (ImageView) itemView;
        }
    }
}
