/*
 * A RecyclerView adapter that shows each GoalsModle as one goal_dtl_item row of four text columns.
 * It keeps the list it is given rather than a copy of it; FootballScoreFragmentLive clears and
 * refills that list on each reply and then calls notifyDataSetChanged, which is how new rows
 * appear. Each column is rendered through Html.fromHtml.
 */
package com.pelnovel.sports_live.FootballTab;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.FootballModle.GoalsModle;
import com.pelnovel.sports_live.R;

import java.util.List;

public class GoalTableAdapter extends RecyclerView.Adapter<GoalTableAdapter.MyViewHolder> {

    Context context;
    /**
     * The caller's list, read on every bind and count, so changes to it show only after the owner
     * notifies the adapter.
     */
    List<GoalsModle> goalsModle;

    public GoalTableAdapter(Context context, List<GoalsModle> goalsModle) {
        this.context = context;
        this.goalsModle = goalsModle;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.goal_dtl_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The position comes from RecyclerView and stays below getItemCount, which is the current
        // list size.
        GoalsModle goal = goalsModle.get(position);

        holder.col1.setText(Html.fromHtml(goal.getFtb_goals_col1()));
        holder.col2.setText(Html.fromHtml(goal.getFtb_goals_col2()));
        holder.col3.setText(Html.fromHtml(goal.getFtb_goals_col3()));
        holder.col4.setText(Html.fromHtml(goal.getFtb_goals_col4()));
    }

    @Override
    public int getItemCount() {

        return goalsModle.size();
    }

    /**
     * Holds the four column views so each bind sets their text without looking them up again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView col1, col2, col3, col4;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            col1 = itemView.findViewById(R.id.col1);
            col2 = itemView.findViewById(R.id.col2);
            col3 = itemView.findViewById(R.id.col3);
            col4 = itemView.findViewById(R.id.col4);

        }
    }
}
