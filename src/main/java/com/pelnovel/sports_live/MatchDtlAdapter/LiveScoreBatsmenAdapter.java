/*
 * Fills a RecyclerView with batting rows, one inflated my_score_batsmen_item view per list entry.
 * onCreateViewHolder inflates a row, and its holder looks up the six TextViews once.
 * onBindViewHolder then fills those views from the entry at the bound position. The list is held
 * by reference, so the caller adds rows to that same list and calls notifyDataSetChanged to show
 * them.
 */
package com.pelnovel.sports_live.MatchDtlAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.Model.MyScore.BatsMenItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

public class LiveScoreBatsmenAdapter extends RecyclerView.Adapter<LiveScoreBatsmenAdapter.LiveScoreFragmentBatsmenViewHolder> {

    /**
     * Held by reference rather than copied, so getItemCount always reads the list's current size;
     * it must not be null.
     */
    private ArrayList<BatsMenItems> batsMenItems;
    private Context context;

    public LiveScoreBatsmenAdapter(ArrayList<BatsMenItems> batsMenItems, Context context) {
        this.batsMenItems = batsMenItems;
        this.context = context;
    }

    @NonNull
    @Override
    public LiveScoreFragmentBatsmenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_score_batsmen_item, parent, false);
        return new LiveScoreFragmentBatsmenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveScoreFragmentBatsmenViewHolder holder, int position) {
        BatsMenItems items = batsMenItems.get(position);

        // Only the name is parsed as HTML, so entities and tags in it become plain characters;
        // String.valueOf flattens the resulting Spanned to a String and drops any styling.
        String s = String.valueOf(Html.fromHtml(items.getBatsmen()));

        holder.player.setText(s);
        // The other five values are already strings and go in unchanged, getter by getter, to txt1
        // through txt5, with no number formatting here.
        holder.txt1.setText(items.getR_batsmen());
        holder.txt2.setText(items.getB());
        holder.txt3.setText(items.getFours());
        holder.txt4.setText(items.getSixs());
        holder.txt5.setText(items.getSr());
    }

    @Override
    public int getItemCount() {
        return batsMenItems.size();
    }

    public static class LiveScoreFragmentBatsmenViewHolder  extends RecyclerView.ViewHolder{
        TextView player, txt1, txt2, txt3, txt4, txt5;
        /**
         * Looks up the views once per holder, so binding a recycled row needs no findViewById
         * calls.
         */
        public LiveScoreFragmentBatsmenViewHolder(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.fragment_recyclerview_liveScore_batsmen);
            txt1 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_r);
            txt2 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_b);
            txt3 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_4s);
            txt4 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_6s);
            txt5 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_sr);
        }
    }
}
