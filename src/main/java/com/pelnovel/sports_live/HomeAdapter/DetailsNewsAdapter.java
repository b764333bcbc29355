/*
 * Binds a list of news description strings into a RecyclerView, one row each, turning the HTML in
 * each description into styled text. The caller owns the list; the adapter only reads it by
 * position and reports its size.
 */
package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.Model.DetailsNews;
import com.pelnovel.sports_live.R;

import java.util.List;

public class DetailsNewsAdapter extends RecyclerView.Adapter<DetailsNewsAdapter.ViewHolder> {

    private List<DetailsNews> detailsNews;
    private Context context;


    public DetailsNewsAdapter(List<DetailsNews> detailsNews, Context context) {

        this.detailsNews = detailsNews;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.details_news_view, viewGroup, false);
        // Replaces the constructor's context with the parent's; that field is not read elsewhere
        // in this class.
        context = viewGroup.getContext();
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        // set news description

        String subTitle= detailsNews.get(position).getDesc();
        // API 24 and later take flags that add line breaks after divs, headings, list items and
        // paragraphs; older versions use the one-argument call, which has no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.detailsNewsTv.setText(Html.fromHtml(subTitle, Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.detailsNewsTv.setText(Html.fromHtml(subTitle));
        }


    }

    @Override
    public int getItemCount() {
        return detailsNews.size();
    }


    /**
     * Keeps the row view and its text view so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView detailsNewsTv;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            view= itemView;
            detailsNewsTv=itemView.findViewById(R.id.detailsNewsTv);

        }
    }


}
