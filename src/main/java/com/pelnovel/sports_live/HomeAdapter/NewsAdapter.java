/*
 * Binds news items to rows that show a cover image, a shortened date and a title. The adapter
 * reads straight from the list it was given and passes each tap to the NewsClick callback.
 */
package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnovel.sports_live.Model.NewsItem;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

/**
 * Full news list. A row tap hands the item's guid, cover image, publish date and title to the
 * NewsClick, which decides how the article opens.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so the caller's later changes show up after the
     * adapter is notified.
     */
    private ArrayList<NewsItem> newsItems;
    private NewsClick newsClick;

    public NewsAdapter(Context mContext, ArrayList<NewsItem> newsItems, NewsClick newsClick) {
        this.mContext = mContext;
        this.newsItems = newsItems;
        this.newsClick = newsClick;
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with the parent RecyclerView's context and is not attached to it,
        // because RecyclerView adds rows itself.
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.newsitem, viewGroup, false);
        return new NewsAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.ViewHolder viewHolder, final int position) {

        // The item's values are copied into final locals so the click listener below can capture
        // this row's data.
        final NewsItem newsItem = newsItems.get(position);

        final String title = newsItem.getTitle();
        final String date = newsItem.getPubdate();
        final String coverImages = newsItem.getCoverImages();
        final String url = newsItem.getGuid();

        // Drops the time part ("2021-03-05 12:34:56" shows as "2021-03-05"), as on Home.
        viewHolder.timeTv.setText(date.length() > 9 ? date.substring(0, date.length() - 9) : date);
        viewHolder.introTv.setText(title);

        // Glide loads the cover with the image view's context and shows gif_loader if the load
        // fails.
        Glide.with(viewHolder.newsTv.getContext())
                .load(coverImages)
                .error(R.drawable.gif_loader)
                .into(viewHolder.newsTv);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes rows tappable but does nothing when tapped.
                if (newsClick != null) {
                    newsClick.clickNews(url, coverImages, date, title);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so adding to it without notifying the adapter
        // leaves the rows out of date.
        return newsItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Despite its name, newsTv is the ImageView that holds the cover image.
         */
        ImageView newsTv;
        TextView timeTv, introTv;

        public ViewHolder(View itemView) {
            super(itemView);
            newsTv = itemView.findViewById(R.id.newsTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            introTv = itemView.findViewById(R.id.introTv);
        }
    }
}
