/*
 * Reuses LiveScoreBowlerAdapter's list, binding and ViewHolder unchanged and overrides only
 * onCreateViewHolder, so the same bowler entries are drawn in scorecard_bowling_item rows.
 */
package com.pelnovel.sports_live.ScoreCardAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnovel.sports_live.MatchDtlAdapter.LiveScoreBowlerAdapter;
import com.pelnovel.sports_live.Model.MyScore.BowlerItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

/**
 * The CRR tab's bowler rows drawn with the scorecard's row layout, which carries the same ids.
 */
public class ScoreCardBowlingAdapter extends LiveScoreBowlerAdapter {

    public ScoreCardBowlingAdapter(ArrayList<BowlerItems> bowlerItems, Context context) {
        super(bowlerItems, context);
    }

    @NonNull
    @Override
    public LiveScoreBowlerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The superclass holder is built over this layout, so its view lookups resolve against
        // this layout's ids.
        return new LiveScoreBowlerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scorecard_bowling_item, parent, false));
    }
}
