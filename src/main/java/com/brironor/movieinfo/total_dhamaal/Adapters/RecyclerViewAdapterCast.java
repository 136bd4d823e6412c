/*
 * Binds a list of Cast models to rows inflated from item_cast, one row per element in list order.
 * Each bind puts the name in the row's text view and hands a non-empty photo address to Picasso.
 * It also sets a click listener that starts an ACTION_VIEW intent on the biography address, so the
 * system picks the app that opens it. The list is kept by reference and its size is the row count,
 * so later changes to it show only after the adapter is notified.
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
import android.widget.TextView;

import com.brironor.movieinfo.total_dhamaal.Models.Cast;
import com.brironor.movieinfo.total_dhamaal.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per cast member: photo and name. A tap opens the member's biography address.
 */
public class RecyclerViewAdapterCast extends RecyclerView.Adapter<RecyclerViewAdapterCast.ViewHolder> {

    private Context context;
    /**
     * Held as given, not copied; element i is row i.
     */
    private ArrayList<Cast> values;

    public RecyclerViewAdapterCast(Context context, ArrayList<Cast> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Cast cast = values.get(position);
        holder.name.setText(cast.getName());
        // An empty address skips the load. getImageUrl must not return null, since isEmpty is
        // called on it.
        if (!cast.getImageUrl().isEmpty()) {
            Picasso.with(context).load(cast.getImageUrl()).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cast.getBioUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
