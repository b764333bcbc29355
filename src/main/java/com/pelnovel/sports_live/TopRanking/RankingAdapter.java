/*
 * Turns each PlayerRanking into a ranking_item row: rank number, name, country and rating as text,
 * and the player image loaded by Glide into a round image view. Rows are bound straight from the
 * list reference given to the constructor, so getItemCount and each bind read its contents at that
 * moment.
 */
package com.pelnovel.sports_live.TopRanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnovel.sports_live.Model.PlayerRanking;
import com.pelnovel.sports_live.R;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds player rankings into ranking_item rows. The list is the caller's own, which it clears and
 * refills before notifying; the position shown is the row's place in it, counted from 1.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {

    private List<PlayerRanking> rankingList;
    private Context context;

    public RankingAdapter(List<PlayerRanking> rankingList, Context context) {
        this.rankingList = rankingList;
        this.context = context;
    }

    @Override
    public RankingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ranking_item, viewGroup, false);
        return new RankingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PlayerRanking playerRanking = rankingList.get(position);
        // The rank is the list index plus one, so index 0 shows "1" and index 9 shows "10"; the
        // list's order is the ranking order.
        viewHolder.tvPosition.setText(String.valueOf(position + 1));
        viewHolder.tvPlayerName.setText(playerRanking.getName());
        viewHolder.tvCountry.setText(playerRanking.getCountry());
        viewHolder.tvRatings.setText(playerRanking.getRating());
        // Glide loads the image URL through the adapter's stored context and shows the
        // cricketplayer drawable in its place while the load runs.
        Glide.with(context).load(playerRanking.getImage()).placeholder(R.drawable.cricketplayer).into(viewHolder.civPlayerImg);
    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civPlayerImg;
        /**
         * These views are looked up once per inflated row and reused each time the row is bound to
         * another position.
         */
        TextView tvPosition, tvPlayerName, tvCountry, tvRatings;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            civPlayerImg = itemView.findViewById(R.id.civPlayerImg);
            tvPosition = itemView.findViewById(R.id.tvPosition);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            tvCountry = itemView.findViewById(R.id.tvCountry);
            tvRatings = itemView.findViewById(R.id.tvRatings);
        }
    }
}
