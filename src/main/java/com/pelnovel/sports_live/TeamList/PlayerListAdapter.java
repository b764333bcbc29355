/*
 * Binds squad members into playeritemlist rows, and each row shows only the entry's name in
 * playernametv. The list is the caller's own object, so its size and contents at bind time decide
 * what appears.
 */
package com.pelnovel.sports_live.TeamList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.Model.MyScore.PlayerItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

/**
 * Shows one row per squad member. It holds the caller's list, which the caller refills before
 * calling notifyDataSetChanged.
 */
public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.ViewHolder> {

    private ArrayList<PlayerItems> playerItems;
    private Context context;

    public PlayerListAdapter(ArrayList<PlayerItems> playerItems, Context context) {
        this.playerItems = playerItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playeritemlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only getName is read from the entry at this position.
        holder.playernametv.setText(playerItems.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return playerItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView playernametv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playernametv = itemView.findViewById(R.id.playernametv);
        }
    }
}
