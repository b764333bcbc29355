/*
 * Shows UpcomingMatch rows in a RecyclerView, using one layout for every item. onCreateViewHolder
 * inflates the row and records the parent's context. onBindViewHolder uses that context to load
 * both team images through Glide while it fills in the title, day and start time. Start values are
 * seconds since the epoch, formatted by timeGet in the device's time zone.
 */
package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import com.pelnovel.sports_live.Model.UpcomingMatch;
import com.pelnovel.sports_live.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.ViewHolder> {
    private List<UpcomingMatch> upcomingMatches;
    private Context context;
    private static final int FADE_DURATION = 1000;

    /**
     * Stores the list by reference. The context given here is replaced in onCreateViewHolder
     * before any bind uses it.
     */
    public UpcomingAdapter(List<UpcomingMatch> upcomingMatches, Context context) {
        this.upcomingMatches = upcomingMatches;
        this.context = context;
    }

    @NonNull
    @Override
    public UpcomingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.finished_item_view, parent, false);
        context = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        UpcomingMatch upcomingMatch = upcomingMatches.get(position);
        // Joins subtitle and series name with a space. A null value prints as "null".
        holder.NameDescTv.setText(upcomingMatch.getSubtitle() + " " + upcomingMatch.getSeries_name());
        holder.DateTv.setText(upcomingMatch.getDay());
        // Parses getStartat during bind, so a null or non-numeric start value throws
        // NumberFormatException here. A start at 19:30 local time shows "Start At" with "07:30 PM"
        // on the next line.
        holder.textViewTimeandDate.setText("Start At" + "\n" + timeGet(upcomingMatch.getStartat()));

        holder.textViewTeamOne.setText(upcomingMatch.getTeamName1());
        holder.textViewTeamTwo.setText(upcomingMatch.getTeamName2());

        Glide.with(context)
                .load(upcomingMatch.getImage1())
                .placeholder(R.drawable.flag)
                .into(holder.imageViewTeamOne);

        Glide.with(context)
                .load(upcomingMatch.getImage2())
                .placeholder(R.drawable.flag)
                .into(holder.imageViewTeamTwo);

    }

    /**
     * Returns month and year only, such as "Mar, 2021", from seconds since the epoch in the
     * default time zone and locale.
     */
    private String testingTime(String unixTime) {

        long timeStamp = Long.parseLong(unixTime);// as your unix time is in seconds
        timeStamp = timeStamp * 1000;         // convert seconds to milliseconds

        Date date = new Date(timeStamp);  // create Date object using unix timestamp
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd");// the format of your date

        int day = Integer.parseInt(sdf1.format(date));
        String suffix = getDayOfMonthSuffix(day);
        String dayStr = new SimpleDateFormat("dd").format(date) + "'" + suffix + " ";

        SimpleDateFormat sdf2 = new SimpleDateFormat("MMM, yyyy");// the format of your date
        String sDayMonth = sdf2.format(date);

        return sDayMonth;

    }

    /**
     * Returns the 12-hour time with an AM/PM marker. hh pads hours to two digits, so 9:15 in the
     * morning gives "09:15 AM".
     */
    private String timeGet(String unixTime) {

        long timeStamp = Long.parseLong(unixTime);// as your unix time is in seconds
        timeStamp = timeStamp * 1000;         // convert seconds to milliseconds

        Date date = new Date(timeStamp);  // create Date object using unix timestamp
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd");// the format of your date

        int day = Integer.parseInt(sdf1.format(date));
        String suffix = getDayOfMonthSuffix(day);
        String dayStr = new SimpleDateFormat("dd").format(date) + "'" + suffix + " ";

        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa");// the format of your date
        String sTime = sdf2.format(date);

        return sTime;

    }

    /**
     * English ordinal suffix for days 1 to 31. 11, 12 and 13 are handled first, so 12 gives "th"
     * although 12 % 10 is 2. Every other day follows its last digit, and a value out of range
     * throws.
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
        return upcomingMatches.size();
    }

    /**
     * Looks up the row's views once, so each bind only has to set their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView NameDescTv, textViewTimeandDate,
                textViewTeamOne, textViewTeamTwo;
        ImageView imageViewTeamOne, imageViewTeamTwo;
        TextView textViewStatus;
        TextView DateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            NameDescTv = itemView.findViewById(R.id.NameDescTv);
            textViewTimeandDate = itemView.findViewById(R.id.timeAndDateTv);
            textViewTeamOne = itemView.findViewById(R.id.team1NameTv);
            textViewTeamTwo = itemView.findViewById(R.id.team2NameTv);
            imageViewTeamOne = itemView.findViewById(R.id.team1Image);
            imageViewTeamTwo = itemView.findViewById(R.id.team2Image);
            textViewStatus = itemView.findViewById(R.id.textView4);
            DateTv = itemView.findViewById(R.id.DateTv);

        }
    }
}
