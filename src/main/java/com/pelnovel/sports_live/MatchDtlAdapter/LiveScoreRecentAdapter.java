/*
 * Shows the recent-balls strip as a RecyclerView, one coloured cell per entry, and reports the
 * first entry to a LiveRecent listener. onBindViewHolder first calls the listener with entry 0's
 * rcnt. It then sets the cell text and picks a background colour by exact match on the entry's
 * rcnt string. The list is held by reference, so rows the caller adds later appear after a
 * data-set change notice.
 */
package com.pelnovel.sports_live.MatchDtlAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.Model.MyScore.RecentItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

public class LiveScoreRecentAdapter extends RecyclerView.Adapter<LiveScoreRecentAdapter.LiveScoreFragmentRecentViewHolder> {

    private ArrayList<RecentItems> recentItems;
    private Context context;
    /**
     * Called on every bind with entry 0's value, so it receives repeats as rows are bound while
     * scrolling; it must be non-null.
     */
    private LiveRecent liveRecent;

    public LiveScoreRecentAdapter(ArrayList<RecentItems> recentItems, Context context, LiveRecent liveRecent) {
        this.recentItems = recentItems;
        this.context = context;
        this.liveRecent = liveRecent;
    }

    @NonNull
    @Override
    public LiveScoreFragmentRecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_score_recent_item, parent, false);
        return new LiveScoreFragmentRecentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveScoreFragmentRecentViewHolder holder, int position) {
        RecentItems items = recentItems.get(position);

        // Runs before this row's own fields are set and uses index 0 whatever the position. A bind
        // implies the list is non-empty, so the get stays in range.
        liveRecent.recent(recentItems.get(0).getRcnt());

        // The raw entity string is never set as text: a reused cell is emptied, and only the
        // colour from the switch below marks that ball.
        if(!(items.getRcnt().contains("&#8226;"))){
            holder.rcnt.setText(items.getRcnt());
        } else {
            holder.rcnt.setText("");
        }

        // Unlike the contains test above, this switch needs an exact match. An entry holding the
        // entity plus other text therefore gets empty text and the default colour. There is no "."
        // case here, unlike the commentary table.
        switch (items.getRcnt()){
            case "w":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#e74c3c"));
                break;
            case "NB":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#a29bfe"));
                break;
            case "0":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#34495e"));
                break;
            case "1":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#8e44ad"));
                break;
            case "2":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#079992"));
                break;
            case "3":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#d35400"));
                break;
            case "4":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#f39c12"));
                break;
            case "5":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#16a085"));
                break;
            case "6":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#95a5a6"));
                break;
            // The entity form and the escaped character in the next case share one colour, so
            // either spelling of this marker looks the same.
            case "&#8226;":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#6c5ce7"));
                break;
            case "\u00b7":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#6c5ce7"));
                break;
            default:
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#000000"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return recentItems.size();
    }

    public static class LiveScoreFragmentRecentViewHolder  extends RecyclerView.ViewHolder{
        TextView rcnt;
        LinearLayout linearLayoutColor;

        public LiveScoreFragmentRecentViewHolder(@NonNull View itemView) {
            super(itemView);
            rcnt = itemView.findViewById(R.id.fragment_recyclerview_recent_rcnt);
            linearLayoutColor = itemView.findViewById(R.id.fragment_recyclerview_recent_color);
        }
    }
}
