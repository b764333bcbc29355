/*
 * Shows a list of RecentMatch rows in a RecyclerView, one inflated match card per item.
 * onCreateViewHolder builds a ViewHolder that wires the whole row to the optional click listener
 * given to the constructor. onBindViewHolder fills that holder from the model at its position:
 * title, teams, scores, images loaded through Glide, a formatted date, and a status line that
 * switches between a local start time and the raw status note. Rows the user collapses are kept in
 * the shared hidden set, and every bind reads it again, so the collapsed state follows the match
 * and not the recycled holder.
 */
package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import com.pelnovel.sports_live.Model.RecentMatch;
import com.pelnovel.sports_live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecentMatchAdapter extends RecyclerView.Adapter<RecentMatchAdapter.ViewHolder> {
    /**
     * Held by reference and read at bind time. Changes to the caller's list show only after the
     * caller notifies the adapter.
     */
    private List<RecentMatch> recentMatchList;
    private Context context;
    private static final int FADE_DURATION = 1000;

    /**
     * Handed to every ViewHolder at creation. It may be null, in which case row taps do nothing.
     */
    private RecyclerViewClickLister mListener;
    /**
     * The rows the user has hidden. Each bind reads it, so the state stays with its row.
     */
    private final Set<RecentMatch> hidden = new HashSet<>();

    /**
     * The list must stay non-null, since getItemCount and onBindViewHolder call it directly.
     */
    public RecentMatchAdapter(List<RecentMatch> recentMatchList, Context context,RecyclerViewClickLister mlistener) {
        this.recentMatchList = recentMatchList;
        this.context = context;
        this.mListener = mlistener;
    }


    @NonNull
    @Override
    public RecentMatchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_match_item_view, parent, false);
        // Replaces the constructor's context with the parent's. Every Glide call in
        // onBindViewHolder uses this field.
        context = parent.getContext();
        return new ViewHolder(v,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentMatchAdapter.ViewHolder viewHolder, int i) {
        // Every view in the row is set again here, because the holder may still show another match
        // from an earlier bind.
        RecentMatch recentMatch = recentMatchList.get(i);
        viewHolder.textViewDescription.setText(recentMatch.getTitle());
        viewHolder.textViewDescription.setSelected(true);
        viewHolder.textViewMatchType.setText(recentMatch.getSubtitle());
       //Banner Logo
        Glide.with(context)
                .load(recentMatch.getImage1())
                .placeholder(context.getDrawable(R.drawable.logo))
                .into(viewHolder.mlogo);

        // getStartat must be whole seconds since the epoch as text. testingTime parses it with
        // Long.parseLong, so a null or non-numeric value throws NumberFormatException during bind.
        viewHolder.textViewTimeandDate.setText(testingTime(recentMatch.getStartat()));
        viewHolder.textViewTeamOne.setText(recentMatch.getTeamName1());
        viewHolder.textViewTeamTwo.setText(recentMatch.getTeamName2());

        Glide.with(context)
                .load(recentMatch.getImage1())
                .placeholder(R.drawable.flag)
                .into(viewHolder.imageViewTeamOne);

        Glide.with(context)
                .load(recentMatch.getImage2())
                .placeholder(R.drawable.flag)
                .into(viewHolder.imageViewTeamTwo);

        viewHolder.textViewScore1.setText(recentMatch.getTeamScore1());
        viewHolder.textViewScore2.setText(recentMatch.getTeamScore2());

        // Collapse state is noted in hidden, so a holder reused for another row shows that row's.
        // Hide and unhide swap so that exactly one of them is visible.
        boolean isHidden = hidden.contains(recentMatch);
        viewHolder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        viewHolder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        viewHolder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind so they capture this row's recentMatch. A listener
        // left from an earlier bind would hide or show a different match.
        viewHolder.hide.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {

                    // The set changes first, so a rebind of this row after scrolling keeps it
                    // collapsed. The three visibility calls update the row at once, without
                    // waiting for a rebind.
                    hidden.add(recentMatch);
                    viewHolder.container.setVisibility(View.GONE);
                    viewHolder.hide.setVisibility(View.GONE);
                    viewHolder.unhide.setVisibility(View.VISIBLE);
                }
        });

        viewHolder.unhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hidden.remove(recentMatch);
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.unhide.setVisibility(View.GONE);
                viewHolder.hide.setVisibility(View.VISIBLE);
            }
        });

        // matches about to start show their start time in the device's local time
        if("Starts Soon".equals(recentMatch.getStatus_note())){
            // The literal is on the left of equals, so a null note goes to the else branch instead
            // of throwing.
            viewHolder.textViewStatus.setText("Preview");
            viewHolder.textViewStatus.setTextColor(Color.parseColor("#009270"));

            // Example: a start that falls at 14:05 in the device's time zone prints "Starts at:
            // 02:05 PM", since hh is the 12-hour clock and aa the AM/PM marker.
            long timeStamp = Long.parseLong(recentMatch.getStartat()); // as your unix time is in seconds
            timeStamp = timeStamp*1000;// convert seconds to milliseconds
            Date date = new Date(timeStamp); // create Date object using unix timestamp
            String skokoAu = new SimpleDateFormat("hh:mm aa").format(date);
            viewHolder .textViewVenue.setText("Starts at: "+skokoAu);
        }
        else {
            // For a null note, setText shows an empty text until the block below replaces it.
            viewHolder.textViewStatus.setText(recentMatch.getStatus());
            viewHolder.textViewVenue.setText(recentMatch.getStatus_note());
        }


        // This block runs after the status block and sets textViewVenue again only when there is
        // no note. Null, empty and the literal text "null" all count as no note and hide cardView.
        if (recentMatch.getStatus_note() == null || recentMatch.getStatus_note().isEmpty() || recentMatch.getStatus_note().equals("null")){
            viewHolder.textViewVenue.setText("Match Recently Finished");
            viewHolder.cardView.setVisibility(View.GONE);
        }
        else {
            // Needed because holders are recycled: a card made gone for an earlier row with no
            // note would otherwise stay gone.
            viewHolder.cardView.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Turns seconds since the epoch into day, suffix, month and year in the default time zone and
     * locale. For a date on the 22nd of March 2021 it returns "22'nd Mar, 2021", with the
     * apostrophe written as a plain character.
     */
    private String testingTime(String unixTime) {

        long timeStamp = Long.parseLong(unixTime);// as your unix time is in seconds
        timeStamp = timeStamp * 1000;// convert seconds to milliseconds

        Date date = new Date(timeStamp);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd");// the format of your date

        // The "dd" text parses back to an int from 1 to 31, which always passes the range check in
        // getDayOfMonthSuffix.
        int day = Integer.parseInt(sdf1.format(date));
        String suffix = getDayOfMonthSuffix(day);

        String dayStr = new SimpleDateFormat("dd").format(date) + "'" + suffix + " ";

        SimpleDateFormat sdf2 = new SimpleDateFormat("MMM, yyyy");// the format of your date
        String sDayMonth = dayStr + sdf2.format(date);

        return sDayMonth;
    }

    /**
     * Gives the English ordinal suffix. 11, 12 and 13 are caught before the switch, so 12 gives
     * "th" although 12 % 10 is 2, while 22 gives "nd" and 31 gives "st". Values outside 1 to 31
     * throw from Preconditions.checkArgument.
     */
    private String getDayOfMonthSuffix(final int n) {
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    @Override
    public int getItemCount() {
        return recentMatchList.size();
    }

    /**
     * Looks up every view once in the constructor. Taps on the whole row are forwarded to the
     * adapter's listener with the row's adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        TextView textViewDescription, textViewMatchType, textViewTimeandDate,
                textViewTeamOne, textViewTeamTwo, textViewVenue;
        ImageView imageViewTeamOne, imageViewTeamTwo,hide,unhide;

        TextView textViewScore1, textViewScore2, textViewStatus;
        CircleImageView mlogo;
        RelativeLayout cardView;
        RelativeLayout container;
        private RecyclerViewClickLister mListener ;

        public ViewHolder(@NonNull View itemView, RecyclerViewClickLister listener) {
            super(itemView);
            mListener = listener;
            view = itemView;

            textViewDescription = itemView.findViewById(R.id.seriesNameDescTv);
            textViewMatchType = itemView.findViewById(R.id.matchTypeTv);
            textViewTimeandDate = itemView.findViewById(R.id.timeAndDateTv);
            textViewTeamOne = itemView.findViewById(R.id.team1NameTv);
            textViewTeamTwo = itemView.findViewById(R.id.team2NameTv);
            textViewVenue = itemView.findViewById(R.id.venueTv);
            imageViewTeamOne = itemView.findViewById(R.id.team1Image);
            imageViewTeamTwo = itemView.findViewById(R.id.team2Image);
            textViewScore1 = itemView.findViewById(R.id.team1Score);
            textViewScore2 = itemView.findViewById(R.id.team2Score);
            textViewStatus = itemView.findViewById(R.id.textView4);
            cardView = itemView.findViewById(R.id.cardview_live);
            mlogo = itemView.findViewById(R.id.mlogo);
            hide = itemView.findViewById(R.id.hide);
            unhide = itemView.findViewById(R.id.unhide);
            container = itemView.findViewById(R.id.container);
            // The holder itself listens for taps on the row. The hide and unhide icons get their
            // own listeners in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mListener != null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no
                // current position, such as during removal, and that value is passed on as is.
                mListener.onClick(view,getAdapterPosition());
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever rows before it are added or
        // removed.
        return position;
    }


    /**
     * Callback for row taps. position is the adapter position at the moment of the tap.
     */
    public interface RecyclerViewClickLister{
        public void onClick(View view, int position);
    }
}
