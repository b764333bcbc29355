/*
 * Shows up to ten recent matches as cards with both teams, scores, logos, a formatted start date
 * and a status line, and lets the user hide or show a row's score block. onBindViewHolder fills
 * each card from a RecentMatch and reads the shared hidden set so the choice follows the match,
 * not the reused holder. testingTime and getDayOfMonthSuffix turn a start time in Unix seconds
 * into a day-with-suffix string. Row taps go through the ViewHolder to an optional
 * RecyclerViewClickLister that the caller supplies.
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

public class HomeRecentMatchAdapter extends RecyclerView.Adapter<HomeRecentMatchAdapter.ViewHolder> {


    private List<RecentMatch> recentMatchList;

    private Context context;

    private RecyclerViewClickLister mListener;
    /**
     * Not read anywhere in this class.
     */
    private static final int FADE_DURATION = 1000;
    /**
     * The rows the user has hidden. Each bind reads it, so the state stays with its row.
     */
    private final Set<RecentMatch> hidden = new HashSet<>();




    @Override
    public long getItemId(int position) {
        // The position itself is the item id; stable ids are not turned on here, so RecyclerView
        // does not rely on it.
        return position;
    }

    public HomeRecentMatchAdapter(List<RecentMatch> recentMatchList, Context context, RecyclerViewClickLister mListener) {
        this.recentMatchList = recentMatchList;

        this.context = context;
        this.mListener = mListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.homerecent, viewGroup, false);
        // Glide calls in onBindViewHolder use this field, so it holds the parent's context once
        // any holder exists.
        context = viewGroup.getContext();
        ViewHolder viewHolder = new ViewHolder(listItem, mListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final RecentMatch recentMatch=recentMatchList.get(position);

        viewHolder.textViewDescription.setText(recentMatch.getTitle());
        // Selecting the text view lets a marquee-styled line scroll.
        viewHolder.textViewDescription.setSelected(true);

        viewHolder.textViewMatchType.setText(recentMatch.getSubtitle());

        Glide.with(context)
                .load(recentMatch.getImage1())
                .placeholder(context.getDrawable(R.drawable.logo))
                .into(viewHolder.mlogo);

        // getStartat must be a decimal count of Unix seconds; anything else throws
        // NumberFormatException from testingTime.
        viewHolder.textViewTimeandDate.setText(testingTime(recentMatch.getStartat()));


        viewHolder.textViewTeamOne.setText(recentMatch.getTeamName1());

        viewHolder.textViewTeamTwo.setText(recentMatch.getTeamName2());


        // Team one's flag uses the same image1 URL as the series logo above, with a flag
        // placeholder until it loads.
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

        // Hide and unhide toggle the score container on this holder and note the row in hidden, so
        // a holder reused for another row shows that row's state.
        boolean isHidden = hidden.contains(recentMatch);
        viewHolder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        viewHolder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        viewHolder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
        viewHolder.hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hidden.add(recentMatch);
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.hide.setVisibility(View.GONE);
                viewHolder.unhide.setVisibility(View.VISIBLE);
            }
        });

        viewHolder.unhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hidden.remove(recentMatch);
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.unhide.setVisibility(View.GONE);
                viewHolder.hide.setVisibility(View.VISIBLE);
            }
        });

        // Matches whose note is exactly "Starts Soon" get a green "Preview" label and their start
        // time as "Starts at: " plus a 12-hour clock time; every other match shows its status and
        // note.
        if(recentMatch.getStatus_note().equals("Starts Soon")){

            viewHolder.textViewStatus.setText("Preview");
            viewHolder.textViewStatus.setTextColor(Color.parseColor("#009270"));

            long unixSeconds = Long.parseLong(recentMatch.getStartat());
            // The start time is in seconds, and Date expects milliseconds.
            Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
            // Formatted in the device's default time zone and locale, for example an afternoon
            // start prints as "03:30 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
            String formattedDate = sdf.format(date);

            viewHolder.textViewVenue.setText("Starts at: "+formattedDate);
        }else {
            viewHolder.textViewStatus.setText(recentMatch.getStatus());
            viewHolder.textViewVenue.setText(recentMatch.getStatus_note());

        }

        // This block always runs after the one above; it sets the venue text only when there is no
        // note, and the card visibility. An empty note or the literal string "null" hides the card.
        if(!recentMatch.getStatus_note().isEmpty() &&
                !recentMatch.getStatus_note().equals("null") &&
                recentMatch.getStatus_note() !=null){

            viewHolder.cardView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.textViewVenue.setText("Match Recently Finished");
            viewHolder.cardView.setVisibility(View.GONE);
        }


    }

    /**
     * Returns the two-digit day, an apostrophe, the suffix, a space and the abbreviated month with
     * year; for day 3 the result begins "03'rd" and for day 22 it begins "22'nd", then the month
     * and year follow.
     */
    private String testingTime(String validto) {


        long unixSeconds = Long.parseLong(validto);
        Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdfday = new SimpleDateFormat("dd"); // the format of your date

        String dayOFCurrentMonth = sdfday.format(date);

        // "dd" always gives 01 to 31, so the range check in getDayOfMonthSuffix never fails on
        // this path.
        int dayofmonth = Integer.parseInt(dayOFCurrentMonth);

        String dayOfMonthSuffix = getDayOfMonthSuffix(dayofmonth);


        SimpleDateFormat sdf = new SimpleDateFormat("dd"); // the format of your date
        String formattedDate = sdf.format(date);



        SimpleDateFormat sdf2 = new SimpleDateFormat("MMM, yyyy"); // the format of your date
        String formattedDate2 = sdf2.format(date);

        return formattedDate+"'"+dayOfMonthSuffix+" " +formattedDate2;




    }


    /**
     * Throws IllegalArgumentException for values outside 1 to 31; for example 12 gives "th"
     * through the teen check, 22 gives "nd" and 31 gives "st" through n % 10.
     */
    private String getDayOfMonthSuffix(final int n) {
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        // Eleven, twelve and thirteen end in 1, 2 and 3 but take "th", so they are caught before
        // the switch.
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
        // At most ten rows; a list of four shows four.
        return Math.min(10, recentMatchList.size());
    }

    /**
     * Holds the card's views and forwards whole-row taps to the listener given at construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewDescription;
        TextView textViewMatchType;
        TextView textViewTimeandDate;
        TextView textViewTeamOne;
        TextView textViewTeamTwo;
        TextView textViewVenue;

        ImageView imageViewTeamOne;
        ImageView imageViewTeamTwo;

        TextView textViewScore1;
        TextView textViewScore2;
        TextView textViewStatus;

        RelativeLayout cardView;
        CircleImageView mlogo;
        View view;

        private RecyclerViewClickLister mListener;

        ImageView hide,unhide;
        RelativeLayout container;

        public ViewHolder(View itemView, RecyclerViewClickLister listener) {
            super(itemView);
            mListener=listener;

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

            cardView=itemView.findViewById(R.id.cardview_live);
            mlogo= itemView.findViewById(R.id.mlogo);

            hide=itemView.findViewById(R.id.hide);
            unhide=itemView.findViewById(R.id.unhide);
            container=itemView.findViewById(R.id.container);

            itemView.setOnClickListener(this); // calling onClick() method

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * Callback for a tap on a whole row, given the tapped view and the adapter position.
     */
    public interface RecyclerViewClickLister {
        void onClick(View view, int position);
    }
}
