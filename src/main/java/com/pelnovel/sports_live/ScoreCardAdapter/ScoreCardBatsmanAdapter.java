/*
 * Binds scorecard batting rows into a RecyclerView: onCreateViewHolder inflates
 * scorecard_batsman_item and the ViewHolder looks up its seven text views once, then
 * onBindViewHolder copies the entry at each position into them. The name and the dismissal text
 * pass through Html.fromHtml, while runs, balls, fours, sixes and strike rate are set as given.
 */
package com.pelnovel.sports_live.ScoreCardAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.Model.MyScore.ScoreCardBatsmanItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

/**
 * Shows one scorecard batting row per entry, with how the batsman got out under the name. It
 * holds the caller's list, which the caller refills before calling notifyDataSetChanged.
 */
public class ScoreCardBatsmanAdapter extends RecyclerView.Adapter<ScoreCardBatsmanAdapter.ViewHolder> {

    /**
     * This is the list object the caller passed in, not a copy, so getItemCount and each bind see
     * its contents at that moment.
     */
    private ArrayList<ScoreCardBatsmanItems> batsmanItems;
    private Context context;

    public ScoreCardBatsmanAdapter(ArrayList<ScoreCardBatsmanItems> batsmanItems, Context context) {
        this.batsmanItems = batsmanItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scorecard_batsman_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScoreCardBatsmanItems items = batsmanItems.get(position);

        // Html.fromHtml turns markup and entities into styled text, and String.valueOf then keeps
        // only its characters, so tags never show in the row.
        holder.player.setText(String.valueOf(Html.fromHtml(items.getBatsmen())));
        holder.howOut.setText(String.valueOf(Html.fromHtml(items.getHowOut())));
        holder.r.setText(items.getR_batsmen());
        holder.b.setText(items.getB());
        holder.fours.setText(items.getFours());
        holder.sixs.setText(items.getSixs());
        holder.sr.setText(items.getSr());
    }

    @Override
    public int getItemCount() {
        return batsmanItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView player, howOut, r, b, fours, sixs, sr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_playerName);
            howOut = itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_how_out);
            r = itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_r);
            b = itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_b);
            fours = itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_4s);
            sixs = itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_6s);
            sr = itemView.findViewById(R.id.fragment_recyclerview_scoreBoard_sr);
        }
    }
}
