/*
 * Shows finished football matches in a RecyclerView, one row per FbLiveModle, filling the row's
 * text views from the model strings after running them through Html.fromHtml. Each row has hide
 * and unhide icons that collapse or restore its content. That choice is kept in a set held by the
 * adapter, not in the recycled views. Tapping a row hands that match's url to the Finishdataget
 * callback given at construction.
 */
package com.pelnovel.sports_live.FootballTab;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.FootballModle.FbLiveModle;
import com.pelnovel.sports_live.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FbFinishAdapter extends RecyclerView.Adapter<FbFinishAdapter.MyViewHolder> {
    Context context;
    /**
     * The adapter stores the caller's list itself, not a copy, and reads it by position on every
     * bind and for the count, so the caller must notify the adapter after changing it.
     */
    List<FbLiveModle> modleList;
    FbFinishAdapter.Finishdataget finishdataget;
    /**
     * The rows the user has hidden. Each bind reads it, so the state stays with its row.
     */
    private final Set<FbLiveModle> hidden = new HashSet<>();

    public FbFinishAdapter(Context context, List<FbLiveModle> modleList, Finishdataget finishdataget) {
        this.context = context;
        this.modleList = modleList;
        this.finishdataget = finishdataget;
    }

    @NonNull
    @Override
    public FbFinishAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view= LayoutInflater.from(context).inflate(R.layout.recent_football_item,parent,false);
        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FbFinishAdapter.MyViewHolder holder, int position) {
        final FbLiveModle modle=modleList.get(position);
        // A time containing FT anywhere gets the fixed label, and every other value is rendered as
        // HTML. A null time throws here, because contains is called on it.
        if (modle.getTime().contains("FT")){
            holder.minutetv.setText("Finish Time");
        }else {
            holder.minutetv.setText(Html.fromHtml(modle.getTime()));
        }
        holder.seriesNameDescTv.setText(Html.fromHtml(modle.getName()));
        holder.team1NameTv.setText(Html.fromHtml(modle.getTeam1()));
        holder.team2NameTv.setText(Html.fromHtml(modle.getTeam2()));
        holder.team1Score.setText(Html.fromHtml(modle.getTeam1_result()));
        holder.team2Score.setText(Html.fromHtml(modle.getTeam2_result()));


        // Hide and unhide swap the visibility of this holder's views and note the row in hidden,
        // so a holder reused for another position shows that row's state.
        boolean isHidden = hidden.contains(modle);
        holder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        holder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        holder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
        // These listeners are set again on each bind and replace those of the row this holder
        // showed before, so a click always acts on the model bound last.
        holder.hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set matches entries with FbLiveModle's own equals and hashCode, so this
                // model stays hidden on later binds of the same object.
                hidden.add(modle);
                holder.container.setVisibility(View.GONE);
                holder.hide.setVisibility(View.GONE);
                holder.unhide.setVisibility(View.VISIBLE);
            }
        });
        holder.unhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden.remove(modle);
                holder.container.setVisibility(View.VISIBLE);
                holder.unhide.setVisibility(View.GONE);
                holder.hide.setVisibility(View.VISIBLE);
            }
        });

        // The whole row view is the tap target, and the callback gets only the url, not the model
        // or its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishdataget.getFinish(modle.getUrl());
            }
        });

    }

    @Override
    public int getItemCount() {
        return modleList.size();
    }
    /**
     * Looks up the row's views once per holder, so each bind reuses them instead of searching the
     * layout again.
     */
    public class  MyViewHolder extends  RecyclerView.ViewHolder{
        TextView seriesNameDescTv,team1NameTv,team1Score,team2NameTv,team2Score,minutetv,minute;
        ImageView hide,unhide;
        RelativeLayout container;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.container);
            hide=itemView.findViewById(R.id.hide);
            unhide=itemView.findViewById(R.id.unhide);
            seriesNameDescTv=itemView.findViewById(R.id.seriesNameDescTv);
            team1NameTv=itemView.findViewById(R.id.team1NameTv);
            team1Score=itemView.findViewById(R.id.team1Score);
            team2NameTv=itemView.findViewById(R.id.team2NameTv);
            team2Score=itemView.findViewById(R.id.team2Score);
            minutetv=itemView.findViewById(R.id.minutetv);
        }
    }
    /**
     * Implemented by the screen that owns the list; getFinish runs from a row's click listener on
     * the main thread.
     */
    public interface  Finishdataget{
        void getFinish(String url);
    }
}
