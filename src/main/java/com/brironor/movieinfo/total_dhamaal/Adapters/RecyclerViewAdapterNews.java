/*
 * Binds News models to rows inflated from item_news, one per list element in order. Title and
 * summary go into their text views, and a non-empty image address is loaded into the image by
 * Picasso. A click starts an ACTION_VIEW intent for the story address.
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

import com.brironor.movieinfo.total_dhamaal.Models.News;
import com.brironor.movieinfo.total_dhamaal.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per story: image, title and summary. A tap opens the story's address.
 */
public class RecyclerViewAdapterNews extends RecyclerView.Adapter<RecyclerViewAdapterNews.ViewHolder> {

    private Context context;
    private ArrayList<News> values;

    public RecyclerViewAdapterNews(Context context, ArrayList<News> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture it. Each bind replaces the row's listener, so a
        // reused row opens the story now bound to it rather than the one it showed before.
        final News news = values.get(position);
        holder.title.setText(news.getTitle());
        holder.summary.setText(news.getSummary());
        // An empty address means no picture; a null address would throw here.
        if (!news.getImageUrl().isEmpty()) {
            Picasso.with(context).load(news.getImageUrl()).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(news.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Looks its three views up once by id, so each bind only sets them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView summary;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            summary = itemView.findViewById(R.id.summary);
        }
    }
}
