/*
 * Shows up to eight news items, each with its cover image, title and a shortened publish time;
 * tapping a row opens NewsViewActivity with that item's link, image, date and title. Every
 * position has its own view type, so a row holder is only ever rebound to the position it was made
 * for. A "more" control in each row switches the main pager to another page.
 */
package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.pelnovel.sports_live.Activity.MainActivity;
import com.pelnovel.sports_live.Activity.NewsViewActivity;
import com.pelnovel.sports_live.Model.NewsItem;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

public class HomeNewsAdapter  extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {

    Context mContext;
    private ArrayList<NewsItem> newsItems;


    public HomeNewsAdapter(Context mContext, ArrayList<NewsItem> newsItems) {
        this.mContext=mContext;
        this.newsItems = newsItems;

    }


    @Override
    public HomeNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.news_item_view, viewGroup, false);
        // Later used for the Intent and the transition, so it is the parent's context rather than
        // the constructor's.
        mContext = viewGroup.getContext();
        HomeNewsAdapter.ViewHolder viewHolder = new HomeNewsAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final HomeNewsAdapter.ViewHolder viewHolder, final int position) {

        final NewsItem newsItem = newsItems.get(position);

        final String title = newsItem.getTitle();

        final String date= newsItem.getPubdate();
        final String coverImages= newsItem.getCoverImages();
        final String url = newsItem.getGuid();

        // Drops the last nine characters of the publish date; a date shorter than nine characters
        // throws StringIndexOutOfBoundsException.
        final String timeString = date.substring(0,date.length()-9);
        viewHolder.timeTv.setText(timeString);

        viewHolder.introTv.setText(title);

        // If the cover image fails to load, the gif_loader drawable is shown instead.
        Glide.with(viewHolder.newsTv.getContext())

                .load(coverImages)
                .error(R.drawable.gif_loader)
                .into(viewHolder.newsTv);



        // Only the first row keeps the "frist" section; the view is never set back to visible,
        // which holds because each position has its own view type and its holder is not reused for
        // position 0.
        if(position !=0){
            viewHolder.frist.setVisibility(View.GONE);

        }


        viewHolder.more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Switches the static pager in MainActivity to page index 5.
                MainActivity.viewpager.setCurrentItem(5);

            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Go to next page i.e, start next activity.
                Intent mainIntent = new Intent(mContext, NewsViewActivity.class);
                mainIntent.putExtra("news_url", url);
                mainIntent.putExtra("image", coverImages);
                mainIntent.putExtra("date", date);
                mainIntent.putExtra("intro", title);
                mContext.startActivity(mainIntent);
                // Slide-up transition applied to the activity start above.
                Animatoo.animateSlideUp(mContext);

            }
        });


    }

    @Override
    public int getItemCount() {

        // Caps the list at eight rows; for example 20 items show 8 and 3 items show 3.
        return Math.min(8, newsItems.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView pools holders per position and never
        // gives one row's holder to another.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView newsTv;
        TextView timeTv,introTv;
        RelativeLayout contentlay,frist;
        LinearLayout more;

        public ViewHolder(View itemView) {
            super(itemView);
            newsTv = itemView.findViewById(R.id.newsTv);
            timeTv=itemView.findViewById(R.id.timeTv);
            introTv=itemView.findViewById(R.id.introTv);
            contentlay=itemView.findViewById(R.id.contentlay);
            frist=itemView.findViewById(R.id.frist);
            more=itemView.findViewById(R.id.more);
        }
    }


}
