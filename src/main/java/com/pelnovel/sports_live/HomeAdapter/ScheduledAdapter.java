/*
 * Shows a mixed list of UpcomingMatch rows with three layouts, live, completed and upcoming,
 * chosen from the text of each match's status. getItemViewType picks the type and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder runs the same
 * status tests again to cast the holder and fill it, so these tests must stay in step or a cast
 * fails. Live and completed rows can be collapsed through hide and unhide icons, with collapsed
 * matches kept in the shared hidden set, and tapping one opens MainActivity with a "livedata"
 * extra. Upcoming rows show their start time through timeGet.
 */
package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.pelnovel.sports_live.Activity.MainActivity;
import com.pelnovel.sports_live.Model.UpcomingMatch;
import com.pelnovel.sports_live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScheduledAdapter extends RecyclerView.Adapter {

    private List<UpcomingMatch> upcomingMatches;
    private Context context;
    private static final int FADE_DURATION = 1000;
    /**
     * View type ids returned by getItemViewType. onCreateViewHolder and onBindViewHolder compare
     * against these same fields, so the three values must stay distinct.
     */
    public int live =1;
    public int upcoming = 2;
    public int finish = 3;
    /**
     * The rows the user has hidden. Each bind reads it, so the state stays with its row.
     */
    private final Set<UpcomingMatch> hidden = new HashSet<>();

    /**
     * The context given here inflates every layout, loads every image and starts MainActivity on a
     * tap.
     */
    public ScheduledAdapter(List<UpcomingMatch> upcomingMatches, Context context) {
        this.upcomingMatches = upcomingMatches;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Tests run in the order Live, Completed, Scheduled, so a status containing both "Live"
        // and "Completed" counts as live. Any status matching none of them, including an empty
        // one, gets the upcoming layout. The status must not be null, because contains is called
        // on it.
        if (upcomingMatches.get(position).getStatus().contains("Live")){
            return live;
        }
        else if (upcomingMatches.get(position).getStatus().contains("Completed")){
            return finish;
        }
        else if (upcomingMatches.get(position).getStatus().contains("Scheduled")){
            return upcoming;
        }
        return upcoming;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each layout has its own holder class. The final else is a fallback that gives the
        // upcoming layout to any other type.
        if(viewType == live){
            // Inflates with the constructor's context instead of the parent's. attachToRoot is
            // false because RecyclerView adds the row itself.
            View view =  LayoutInflater.from(context).inflate(R.layout.myliveres, parent, false);
            return new MyLiveViewHolder(view);
        }
        else if (viewType == finish){
            View view =  LayoutInflater.from(context).inflate(R.layout.finishreslay, parent, false);
            return new MyFinishHolder(view);
        }

        else if (viewType == upcoming){
            View view =  LayoutInflater.from(context).inflate(R.layout.fixtures_item, parent, false);
            return new MyUpcomingViewHolder(view);
        }
        else{
            View view =  LayoutInflater.from(context).inflate(R.layout.fixtures_item, parent, false);
            return new MyUpcomingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Three separate if blocks follow instead of an else chain. Which ones run depends only on
        // the status text.
        UpcomingMatch upcomingMatch = upcomingMatches.get(position);

        // This is the same test as the first branch of getItemViewType, so this holder was created
        // as MyLiveViewHolder and the cast holds.
        if (upcomingMatches.get(position).getStatus().contains("Live")) {
            MyLiveViewHolder myHolder = (MyLiveViewHolder) holder;
            myHolder.textViewVenue.setText(upcomingMatch.getDay());
            myHolder.seriesNameDescTv.setText(upcomingMatch.getSeries_name());
            Glide.with(context)
                    .load(upcomingMatch.getImage1())
                    .placeholder(context.getDrawable(R.drawable.logo))
                    .into(myHolder.mlogo);
            myHolder.textViewTeamOne.setText(upcomingMatch.getTeamName1());
            myHolder.textViewTeamTwo.setText(upcomingMatch.getTeamName2());

            Glide.with(context)
                    .load(upcomingMatch.getImage1())
                    .placeholder(R.drawable.flag)
                    .into(myHolder.imageViewTeamOne);

            Glide.with(context)
                    .load(upcomingMatch.getImage2())
                    .placeholder(R.drawable.flag)
                    .into(myHolder.imageViewTeamTwo);

            // Hide and unhide swap visibility so only one of them shows. The collapsed state is
            // noted in hidden, so a holder reused for another row shows that row's.
            boolean isHidden = hidden.contains(upcomingMatch);
            // Applied on every bind, so a recycled holder drops the collapsed look of the match it
            // showed before.
            myHolder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            myHolder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            myHolder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
            // Set again on each bind so the listener captures this position's upcomingMatch, not
            // one from an earlier bind.
            myHolder.hide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Recording the match in hidden first lets a later rebind restore the
                    // collapsed state. The visibility calls update the row at once.
                    hidden.add(upcomingMatch);
                    myHolder.container.setVisibility(View.GONE);
                    myHolder.hide.setVisibility(View.GONE);
                    myHolder.unhide.setVisibility(View.VISIBLE);
                }
            });

            myHolder.unhide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    hidden.remove(upcomingMatch);
                    myHolder.container.setVisibility(View.VISIBLE);
                    myHolder.unhide.setVisibility(View.GONE);
                    myHolder.hide.setVisibility(View.VISIBLE);
                }
            });

            // The whole row opens MainActivity with the "livedata" extra set to "livetab".
            // Completed rows send "finishtab" under the same key.
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, MainActivity.class);
                    intent.putExtra("livedata","livetab");
                    context.startActivity(intent);
                }
            });

        }

//----------finish Match Information and Click ---------------

        if (upcomingMatches.get(position).getStatus().contains("Completed")) {
            // The cast relies on getItemViewType having returned finish, which it does when the
            // status contains "Completed" but not "Live".
            MyFinishHolder myFinishHolder = (MyFinishHolder) holder;
            myFinishHolder.textViewVenue.setText(upcomingMatch.getDay());
            myFinishHolder.seriesNameDescTv.setText(upcomingMatch.getSeries_name());
            Glide.with(context)
                    .load(upcomingMatch.getImage1())
                    .placeholder(context.getDrawable(R.drawable.logo))
                    .into(myFinishHolder.mlogo);
            myFinishHolder.textViewTeamOne.setText(upcomingMatch.getTeamName1());
            myFinishHolder.textViewTeamTwo.setText(upcomingMatch.getTeamName2());

            Glide.with(context)
                    .load(upcomingMatch.getImage1())
                    .placeholder(R.drawable.flag)
                    .into(myFinishHolder.imageViewTeamOne);

            Glide.with(context)
                    .load(upcomingMatch.getImage2())
                    .placeholder(R.drawable.flag)
                    .into(myFinishHolder.imageViewTeamTwo);

            // Uses the same collapse handling as the live block and shares the same hidden set.
            // Membership follows the equals and hashCode of UpcomingMatch.
            boolean isHidden = hidden.contains(upcomingMatch);
            myFinishHolder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            myFinishHolder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            myFinishHolder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
            myFinishHolder.hide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    hidden.add(upcomingMatch);
                    myFinishHolder.container.setVisibility(View.GONE);
                    myFinishHolder.hide.setVisibility(View.GONE);
                    myFinishHolder.unhide.setVisibility(View.VISIBLE);
                }
            });

            myFinishHolder.unhide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    hidden.remove(upcomingMatch);
                    myFinishHolder.container.setVisibility(View.VISIBLE);
                    myFinishHolder.unhide.setVisibility(View.GONE);
                    myFinishHolder.hide.setVisibility(View.VISIBLE);
                }
            });

            myFinishHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, MainActivity.class);
                    intent.putExtra("livedata","finishtab");
                    context.startActivity(intent);
                }
            });

        }



        // Every status that gets the upcoming layout, with or without "Scheduled", is bound here,
        // so a reused holder never keeps another match.
        if (getItemViewType(position) == upcoming){
            MyUpcomingViewHolder myUpcomingViewHolder = (MyUpcomingViewHolder) holder;
            // The title joins subtitle and series name with one space. A null part prints as
            // "null" through string concatenation.
            myUpcomingViewHolder.NameDescTv.setText(upcomingMatch.getSubtitle() + " " + upcomingMatch.getSeries_name());
            myUpcomingViewHolder.DateTv.setText(upcomingMatch.getDay());
            // timeGet gives only the clock time, such as "07:30 PM", placed on a second line under
            // "Start At". A non-numeric start value throws NumberFormatException during bind.
            myUpcomingViewHolder.textViewTimeandDate.setText("Start At" + "\n" + timeGet(upcomingMatch.getStartat()));

            myUpcomingViewHolder.textViewTeamOne.setText(upcomingMatch.getTeamName1());
            myUpcomingViewHolder.textViewTeamTwo.setText(upcomingMatch.getTeamName2());

            Glide.with(context)
                    .load(upcomingMatch.getImage1())
                    .placeholder(R.drawable.flag)
                    .into(myUpcomingViewHolder.imageViewTeamOne);

            Glide.with(context)
                    .load(upcomingMatch.getImage2())
                    .placeholder(R.drawable.flag)
                    .into(myUpcomingViewHolder.imageViewTeamTwo);

        }

        // Logs the status and the raw start value under the tag "ddd" for every bound row,
        // whatever its type.
        Log.d("ddd", upcomingMatch.getStatus() + "\n" + (upcomingMatch.getStartat()));
    }

    @Override
    public int getItemCount() {
        return upcomingMatches.size();
    }

    /**
     * Holder for the upcoming layout. It has no hide or unhide views, so upcoming rows cannot be
     * collapsed.
     */
    public class MyUpcomingViewHolder extends RecyclerView.ViewHolder {
        TextView NameDescTv, textViewTimeandDate,
                textViewTeamOne, textViewTeamTwo;
        ImageView imageViewTeamOne, imageViewTeamTwo;
        TextView textViewStatus;
        TextView DateTv;

        public MyUpcomingViewHolder(@NonNull View itemView) {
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

    /**
     * Holder for the live layout. Its views are looked up once here and kept in private fields,
     * which the enclosing adapter can still read.
     */
    class MyLiveViewHolder extends RecyclerView.ViewHolder {
        private TextView seriesNameDescTv, textViewTeamOne, textViewTeamTwo, textViewVenue;
        private ImageView imageViewTeamOne, imageViewTeamTwo;
        private CircleImageView mlogo;
        private ImageView hide,unhide;
        private RelativeLayout container;

        public MyLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            seriesNameDescTv = itemView.findViewById(R.id.seriesNameDescTv);
            textViewTeamOne = itemView.findViewById(R.id.team1NameTv);
            textViewTeamTwo = itemView.findViewById(R.id.team2NameTv);
            textViewVenue = itemView.findViewById(R.id.venueTv);
            imageViewTeamOne = itemView.findViewById(R.id.team1Image);
            imageViewTeamTwo = itemView.findViewById(R.id.team2Image);

            mlogo = itemView.findViewById(R.id.mlogo);
            hide = itemView.findViewById(R.id.hide);
            unhide = itemView.findViewById(R.id.unhide);
            container =itemView. findViewById(R.id.container);

        }
    }

    /**
     * Holder for the completed layout. It uses the same view ids as the live holder but is
     * inflated from a different layout.
     */
    class MyFinishHolder extends RecyclerView.ViewHolder {
        private TextView seriesNameDescTv, textViewTeamOne, textViewTeamTwo, textViewVenue;
        private ImageView imageViewTeamOne, imageViewTeamTwo;
        private CircleImageView mlogo;
        private ImageView hide,unhide;
        private RelativeLayout container;

        public MyFinishHolder(@NonNull View itemView) {
            super(itemView);
            seriesNameDescTv = itemView.findViewById(R.id.seriesNameDescTv);
            textViewTeamOne = itemView.findViewById(R.id.team1NameTv);
            textViewTeamTwo = itemView.findViewById(R.id.team2NameTv);
            textViewVenue = itemView.findViewById(R.id.venueTv);
            imageViewTeamOne = itemView.findViewById(R.id.team1Image);
            imageViewTeamTwo = itemView.findViewById(R.id.team2Image);
            mlogo = itemView.findViewById(R.id.mlogo);
            hide = itemView.findViewById(R.id.hide);
            unhide = itemView.findViewById(R.id.unhide);
            container =itemView. findViewById(R.id.container);

        }
    }

    /**
     * Turns seconds since the epoch into month and year in the default time zone and locale. A
     * date in March 2021, for example, gives "Mar, 2021".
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
     * Turns seconds since the epoch into a 12-hour clock time with an AM/PM marker in the default
     * time zone. A time of 19:30 gives "07:30 PM".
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
     * Ordinal suffix for a day of the month. 11 to 13 give "th" before the switch, and after that
     * the last digit decides: 1, 21 and 31 give "st", 2 and 22 give "nd", 3 and 23 give "rd", and
     * the rest give "th". Days outside 1 to 31 throw.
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

}
