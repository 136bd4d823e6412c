/*
 * Shows Overview models in rows inflated from item_overview, where each row carries both a text
 * view and an image view. getItemViewType returns the model's own view type, so RecyclerView
 * creates and reuses holders per type. onCreateViewHolder shows only the text for TYPE_TEXT and
 * only the image for any other value. onBindViewHolder then fills in the text and, when an address
 * is present, the picture.
 */
package com.brironor.movieinfo.total_dhamaal.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironor.movieinfo.total_dhamaal.Models.Overview;
import com.brironor.movieinfo.total_dhamaal.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each overview row as its paragraph, or as its picture when the row is not a text row.
 */
public class RecyclerViewAdapterOverview extends RecyclerView.Adapter<RecyclerViewAdapterOverview.ViewHolder> {

    private Context context;
    private ArrayList<Overview> values;

    public RecyclerViewAdapterOverview(Context context, ArrayList<Overview> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public int getItemViewType(int position) {
        return values.get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_overview, parent, false));
        // Visibility is set once, when the holder is made. That holds because RecyclerView only
        // rebinds a holder to rows of the same view type.
        boolean text = viewType == Overview.TYPE_TEXT;
        holder.text.setVisibility(text ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(text ? View.GONE : View.VISIBLE);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Overview overview = values.get(position);
        // Picture rows also get their text set, but it stays hidden because the text view is GONE
        // for them.
        holder.text.setText(overview.getText());
        if (!overview.getImageUrl().isEmpty()) {
            Picasso.with(context).load(overview.getImageUrl()).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
