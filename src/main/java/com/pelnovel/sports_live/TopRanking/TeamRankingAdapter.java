/*
 * Turns each TeamRanking into a team_ranking row: rank number, team name, rating and points as
 * text, and the team image loaded from its URL into ivCountryImg. The list reference passed in is
 * kept as it is, so rows reflect its current contents when bound.
 */
package com.pelnovel.sports_live.TopRanking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnovel.sports_live.Model.TeamRanking;
import com.pelnovel.sports_live.R;

import java.util.List;

/**
 * Binds team rankings into team_ranking rows. It is given no Context, so Glide uses the row's
 * own; the position shown is the row's place in the list, counted from 1.
 */
public class TeamRankingAdapter extends RecyclerView.Adapter<TeamRankingAdapter.ViewHolder> {

    private List<TeamRanking> rankingList;

    /**
     * Only the list is needed; all context comes from the rows themselves.
     */
    public TeamRankingAdapter(List<TeamRanking> rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public TeamRankingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_ranking, parent, false);
        return new TeamRankingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TeamRanking teamRanking = rankingList.get(position);
        // Example: the third entry, at index 2, shows "3".
        viewHolder.tvPosition.setText(String.valueOf(position + 1));
        // The team name goes into the view named tvCountryName; rating and points are set as the
        // strings given.
        viewHolder.tvCountryName.setText(teamRanking.getTeam());
        viewHolder.tvRatings.setText(teamRanking.getRating());
        viewHolder.tvPoints.setText(teamRanking.getPoint());
        // The flag drawable fills the image view while the load runs, and since each bind starts a
        // new load into the same view, a reused row gets the image for its new position.
        Glide.with(viewHolder.ivCountryImg.getContext()).load(teamRanking.getImg()).placeholder(R.drawable.flag).into(viewHolder.ivCountryImg);
    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCountryImg;
        TextView tvPosition, tvCountryName, tvPoints, tvRatings;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCountryImg = itemView.findViewById(R.id.ivCountryImg);
            tvPosition = itemView.findViewById(R.id.tvPosition);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            tvRatings = itemView.findViewById(R.id.tvRatings);
        }
    }
}
