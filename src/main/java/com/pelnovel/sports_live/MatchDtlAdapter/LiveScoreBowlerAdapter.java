/*
 * Fills a RecyclerView with bowling rows in the same way as the batting table. onCreateViewHolder
 * inflates my_score_bowler_item, and the holder looks up its six TextViews once. onBindViewHolder
 * fills them from the entry at the bound position. The list is shared by reference with the
 * caller, which fills it and then calls notifyDataSetChanged.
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

import com.pelnovel.sports_live.Model.MyScore.BowlerItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

public class LiveScoreBowlerAdapter  extends RecyclerView.Adapter<LiveScoreBowlerAdapter.ViewHolder> {

    /**
     * Not copied, so the adapter always reflects the list's current contents and size.
     */
    private ArrayList<BowlerItems> bowlerItems;
    private Context context;

    public LiveScoreBowlerAdapter(ArrayList<BowlerItems> bowlerItems, Context context) {
        this.bowlerItems = bowlerItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_score_bowler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BowlerItems items = bowlerItems.get(position);

        // Only the bowler name goes through HTML parsing; String.valueOf flattens the resulting
        // Spanned to plain text.
        String s = String.valueOf(Html.fromHtml(items.getBowlerName()));

        holder.player.setText(s);
        // The five figures pass through as strings, getO to txt1 through getEcon to txt5, with no
        // parsing.
        holder.txt1.setText(items.getO());
        holder.txt2.setText(items.getM());
        holder.txt3.setText(items.getR_bowler());
        holder.txt4.setText(items.getW());
        holder.txt5.setText(items.getEcon());
    }

    @Override
    public int getItemCount() {
        return bowlerItems.size();
    }

    public static class ViewHolder  extends RecyclerView.ViewHolder{
        TextView player, txt1, txt2, txt3, txt4, txt5;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.fragment_recyclerview_liveScore_bowlering);
            txt1 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_o);
            txt2 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_m);
            txt3 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_r_bowl);
            txt4 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_w);
            txt5 = itemView.findViewById(R.id.fragment_recyclerview_liveScore_econ);
        }
    }
}
