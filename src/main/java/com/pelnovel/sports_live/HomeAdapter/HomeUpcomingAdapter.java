/*
 * Fills a list of upcoming-match rows from UpcomingMatch objects, showing at most seven of them.
 * onCreateViewHolder inflates a row and keeps the parent's Context, ViewHolder caches the row's
 * child views, and onBindViewHolder copies one match's texts and team flags into them. The start
 * field is read as epoch seconds and shown as a 12-hour clock time through timeGet. The shared
 * Context field is what Glide loads the flag images through on every bind.
 */
package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;
import android.util.Log;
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

public class HomeUpcomingAdapter extends RecyclerView.Adapter<HomeUpcomingAdapter.ViewHolder> {

    private Context context;
    private List<UpcomingMatch> upcomingMatches;

    private static final int FADE_DURATION = 1000;

    public HomeUpcomingAdapter(List<UpcomingMatch> upcomingMatches, Context context) {
        this.upcomingMatches = upcomingMatches;
        this.context = context;
    }

    @Override
    public HomeUpcomingAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself later.
        View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.finished_item_view, viewGroup, false);
        // The constructor's Context is replaced by the parent's, so Glide in onBindViewHolder uses
        // the context of the RecyclerView holding the rows.
        context = viewGroup.getContext();
        return new HomeUpcomingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        UpcomingMatch finishedMatch = upcomingMatches.get(i);
        viewHolder.NameDescTv.setText(finishedMatch.getSubtitle() + " " + finishedMatch.getSeries_name());
        viewHolder.DateTv.setText(finishedMatch.getDay());
        // startat must be a numeric string, otherwise Long.parseLong throws NumberFormatException
        // and the bind fails; the newline puts the time under the label.
        viewHolder.textViewTimeandDate.setText("Start At \n" + timeGet(finishedMatch.getStartat()));
        viewHolder.textViewTeamOne.setText(finishedMatch.getTeamName1());
        viewHolder.textViewTeamTwo.setText(finishedMatch.getTeamName2());
        Glide.with(context).load(finishedMatch.getImage1()).placeholder(R.drawable.flag).into(viewHolder.imageViewTeamOne);
        Glide.with(context).load(finishedMatch.getImage2()).placeholder(R.drawable.flag).into(viewHolder.imageViewTeamTwo);
        // Every bind writes the match's raw fields to the debug log under the tag texttag, one
        // field per line.
        Log.d("texttag", finishedMatch.getStatus() + " \n" +
                finishedMatch.getSubtitle() + " \n" +
                finishedMatch.getLocalTime() + " \n" +
                finishedMatch.getDay() + " \n" +
                finishedMatch.getVanue() + " \n" +
                finishedMatch.getTime() + " \n" +
                finishedMatch.getStartat()
        );
    }


    private String testingTime(String startat) {
        final long milis = Long.parseLong(startat) * 1000;
        String suffix = getDayOfMonthSuffix(Integer.parseInt(new SimpleDateFormat("dd").format(new Date(milis))));
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        String day = dayFormat.format(new Date(milis));
        SimpleDateFormat monthYear = new SimpleDateFormat("MMM, yyyy");
        return monthYear.format(new Date(milis));
    }

    /**
     * Multiplies the seconds by 1000 because Date takes milliseconds, then formats hour and minute
     * with AM or PM in the device's default zone and locale, so half past seven in the evening
     * comes out as 07:30 PM. The parsed day of month is always 1 to 31, so the suffix check never
     * throws here.
     */
    private String timeGet(String startat) {
        final long milis = Long.parseLong(startat) * 1000;
        String suffix = getDayOfMonthSuffix(Integer.parseInt(new SimpleDateFormat("dd").format(new Date(milis))));
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        String day = dayFormat.format(new Date(milis));
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
        return timeFormat.format(new Date(milis));
    }

    /**
     * Returns the English ordinal ending for a day: 11, 12 and 13 are caught first and get th, the
     * rest go by their last digit, so 21 gives st, 22 gives nd, 23 gives rd and 12 gives th.
     * Values outside 1 to 31 make Preconditions.checkArgument throw IllegalArgumentException.
     */
    private String getDayOfMonthSuffix(int dayOfMonth) {

        Preconditions.checkArgument(dayOfMonth >= 1 && dayOfMonth <= 31, "illegal day of month: " + dayOfMonth);
        if (dayOfMonth >= 11 && dayOfMonth <= 13) {
            return "th";
        }
        switch (dayOfMonth % 10) {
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

    /**
     * A null list counts as empty; with 10 matches only the first 7 are shown, so onBindViewHolder
     * is never asked for an index past 6.
     */
    @Override
    public int getItemCount() {
        // Shows at most 7 upcoming matches
        return upcomingMatches == null ? 0 : Math.min(upcomingMatches.size(), 7);
    }

    /**
     * Looks up each child view once per inflated row so binds only set values; textViewStatus maps
     * to the layout's textView4.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView NameDescTv;
        TextView textViewTimeandDate;
        TextView textViewTeamOne;
        TextView textViewTeamTwo;
        ImageView imageViewTeamOne;
        ImageView imageViewTeamTwo;
        TextView DateTv;
        TextView textViewStatus;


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
