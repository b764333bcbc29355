/*
 * Shows ball-by-ball commentary entries in a RecyclerView and reports the newest entry to a
 * listener. For each entry, onBindViewHolder turns the over-and-ball string into an over label and
 * copies the score and text. It picks a background colour for the score marker by exact string
 * match. It then passes the first list entry's text, score and over string to the
 * CommentarisString callback. Because the callback fires on every bind, the receiver gets the same
 * first entry again each time a row is bound while scrolling.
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

import com.pelnovel.sports_live.Model.MyScore.CommentariesItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

public class LiveScoreCommentariesAdapter extends RecyclerView.Adapter<LiveScoreCommentariesAdapter.LiveScoreFragmentCommentariesViewHolder>{

    private ArrayList<CommentariesItems> commentariesItems;
    private Context context;
    /**
     * Receives entry 0 on each bind; it must be non-null or binding throws.
     */
    CommentarisString commentarisString;

    public LiveScoreCommentariesAdapter(ArrayList<CommentariesItems> commentariesItems, Context context, CommentarisString commentarisString) {
        this.commentariesItems = commentariesItems;
        this.context = context;
        this.commentarisString = commentarisString;
    }

    @NonNull
    @Override
    public LiveScoreFragmentCommentariesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_score_commentaries_item, parent, false);
        return new LiveScoreFragmentCommentariesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveScoreFragmentCommentariesViewHolder holder, int position) {
        CommentariesItems items = commentariesItems.get(position);

        // ovb must hold at least two space-separated tokens, such as "12 3". With no space, the
        // [1] index throws ArrayIndexOutOfBoundsException and the bind fails.
        String overs = items.getOvb().split(" ")[0];
        String ball = items.getOvb().split(" ")[1];

        // the sixth ball completes the over
        if(ball.contains("6")){
            // overs must parse as an integer. For example, "12 6" gives ball "6", so the label
            // reads "13 Over ". "12 3" takes the else branch and reads "12 Over 3 Ball".
            int s = Integer.parseInt(overs) + 1;
            holder.ovb.setText(s + " Over ");
        }else{
            holder.ovb.setText(overs+" Over "+ball+" Ball");
        }
        holder.score.setText(items.getScore());
        holder.text.setText(items.getText());

        // Matching is exact and case-sensitive, so "W" or " 4" fall to the default colour; "0" and
        // "." are separate cases with different colours.
        switch (items.getScore()){
            case "w":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#e74c3c"));
                break;
            case "NB":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#a29bfe"));
                break;
            case "0":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#34495e"));
                break;
            case ".":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#6c5ce7"));
                break;
            case "1":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#8e44ad"));
                break;
            case "2":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#0c2461"));
                break;
            case "3":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#d35400"));
                break;
            case "4":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#f39c12"));
                break;
            case "6":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#95a5a6"));
                break;
            case "5":
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#16a085"));
                break;
            default:
                holder.linearLayoutColor.setBackgroundColor(Color.parseColor("#000000"));
                break;
        }

        // Always index 0, not position, so binding any row re-sends the first entry. Index 0
        // exists here because a bind implies a non-empty list.
        commentarisString.commentarisdata(commentariesItems.get(0).getText(), commentariesItems.get(0).getScore(),commentariesItems.get(0).getOvb());
    }

    @Override
    public int getItemCount() {
        return commentariesItems.size();
    }

    public static class LiveScoreFragmentCommentariesViewHolder  extends RecyclerView.ViewHolder{
        TextView score, text, ovb;
        LinearLayout linearLayoutColor;

        /**
         * Caches the four views once, so rebinding a recycled row reuses them.
         */
        public LiveScoreFragmentCommentariesViewHolder(@NonNull View itemView) {
            super(itemView);
            ovb = itemView.findViewById(R.id.fragment_recyclerview_commentaries_ovb);
            score = itemView.findViewById(R.id.fragment_recyclerview_commentaries_score);
            text = itemView.findViewById(R.id.fragment_recyclerview_commentaries_text);
            linearLayoutColor = itemView.findViewById(R.id.fragment_recyclerview_commentaries_color);
        }
    }
}
