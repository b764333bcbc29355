/*
 * Shows a list of MyMatchs as rows with title, teams, flags, scores, start time and a status line,
 * and lets the user fold each row's body. Folded rows are tracked in the hidden set, which every
 * bind reads, so folding survives view recycling; the set finds entries through MyMatchs equals
 * and hashCode. Taps on a whole row reach the RecyclerViewClickLister given to the constructor
 * along with the row's adapter position. The list is kept by reference, so the caller's later
 * changes show once the adapter is notified.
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
import com.pelnovel.sports_live.Model.MyMatchs;
import com.pelnovel.sports_live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.ViewHolder>{

    /**
     * Each adapter keeps its own list: Home (MyMatchAdapter) and the Live tab are alive at once.
     */
    private List<MyMatchs> myMatchsList;
    private Context context;
    private RecyclerViewClickLister mListener;
    private static final int FADE_DURATION = 1000;
    /**
     * The rows the user has hidden. Each bind reads it, so the state stays with its row.
     */
    private final Set<MyMatchs> hidden = new HashSet<>();

    /**
     * listener may be null; the holder then ignores row taps.
     */
    public LiveMatchAdapter(List<MyMatchs> myMatchsList, Context context, RecyclerViewClickLister listener) {
        this.myMatchsList = myMatchsList;
        this.context = context;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_match_item_view,viewGroup,false);
        // Replaces the constructor's Context with the RecyclerView's, which Glide and getDrawable
        // use in each bind.
        context=viewGroup.getContext();
        return new ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        MyMatchs liveMatchsapi = myMatchsList.get(i);
        viewHolder.textViewDescription.setText(liveMatchsapi.getTitle());
        // The selected state is what lets a TextView scroll as a marquee when its layout asks for
        // marquee ellipsizing.
        viewHolder.textViewDescription.setSelected(true);
        // The round logo and team one's flag both load getImage1, with different placeholders.
        Glide.with(context).load(liveMatchsapi.getImage1()).placeholder(context.getDrawable(R.drawable.logo))
                .into(viewHolder.mlogo);
        viewHolder.textViewMatchType.setText(liveMatchsapi.getSubtitle());
        // Gives a two-line string such as 03'rd followed by month and year, then the time below;
        // startat must be numeric or parsing throws.
        viewHolder.textViewTimeandDate.setText(testingTime(liveMatchsapi.getStartat()));
        viewHolder.textViewTeamOne.setText(liveMatchsapi.getTeamName1());
        viewHolder.textViewTeamTwo.setText(liveMatchsapi.getTeamName2());
        Glide.with(context).load(liveMatchsapi.getImage1()).placeholder(R.drawable.flag).into(viewHolder.imageViewTeamOne);
        Glide.with(context).load(liveMatchsapi.getImage2()).placeholder(R.drawable.flag).into(viewHolder.imageViewTeamTwo);
        viewHolder.textViewScore1.setText(liveMatchsapi.getTeamScore1());
        viewHolder.textViewScore2.setText(liveMatchsapi.getTeamScore2());


        // Hide and unhide swap visibility with each other, so only one of them is visible at a
        // time while the body is collapsed or shown. A holder reused for another row shows that
        // row's state.
        boolean isHidden = hidden.contains(liveMatchsapi);
        viewHolder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        viewHolder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        viewHolder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
        // Listeners are set anew on every bind so they close over this row's item and holder, not
        // whichever row the recycled holder showed before.
        viewHolder.hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The set is updated along with the views, so if the row scrolls away and is bound
                // again it comes back folded.
                hidden.add(liveMatchsapi);
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.hide.setVisibility(View.GONE);
                viewHolder.unhide.setVisibility(View.VISIBLE);
            }
        });
        viewHolder.unhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidden.remove(liveMatchsapi);
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.unhide.setVisibility(View.GONE);
                viewHolder.hide.setVisibility(View.VISIBLE);
            }
        });

        // The literal is compared first so a null status note falls to the else branch instead of
        // throwing.
        if ("Starts Soon".equals(liveMatchsapi.getStatus_note())){
            viewHolder.textViewStatus.setText("Preview");
            viewHolder.textViewStatus.setTextColor(Color.parseColor("#009270"));
            // Seconds times 1000 give milliseconds; the venue line then shows only the 12-hour
            // start time with AM or PM.
            final long milis = Long.parseLong(liveMatchsapi.getStartat()) * 1000;
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
            String startTime = timeFormat.format(new Date(milis));
            viewHolder.textViewVenue.setText("Starts at: "+startTime);
        }else {
            // With a null note this sets the venue text to null, which the check below then
            // replaces.
            viewHolder.textViewStatus.setText(liveMatchsapi.getStatus());
            viewHolder.textViewVenue.setText(liveMatchsapi.getStatus_note());
        }
        // Runs after the status block so its text wins: a note that is null, empty or the
        // four-letter string null gives Match Recently Finished and hides cardView, while any
        // other note shows cardView.
        if(liveMatchsapi.getStatus_note()==null || liveMatchsapi.getStatus_note().isEmpty() || liveMatchsapi.getStatus_note().equals("null")){
            viewHolder.textViewVenue.setText("Match Recently Finished");
            viewHolder.cardView.setVisibility(View.GONE);
        }else {
            viewHolder.cardView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the zero-padded day, an apostrophe, the ordinal suffix and a space, then abbreviated
     * month and year, then a line break, a space and the 12-hour time. The apostrophe is added to
     * the result string outside any pattern, so it appears as is.
     */
    private String testingTime(String startat) {
        final long milis = Long.parseLong(startat) * 1000;
        String suffix = getDayOfMonthSuffix(Integer.parseInt(new SimpleDateFormat("dd").format(new Date(milis))));
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        String day = dayFormat.format(new Date(milis))+"'"+suffix+" ";
        SimpleDateFormat monthYearAndTime = new SimpleDateFormat("MMM, yyyy \n hh:mm aa");
        return day+monthYearAndTime.format(new Date(milis));
    }

    /**
     * Same rule as elsewhere: 11 to 13 get th, otherwise the last digit picks st, nd or rd, so 31
     * gives st; a day outside 1 to 31 throws IllegalArgumentException.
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
    @Override
    public int getItemCount() {
        // Every item is shown, with no cap on the count.
        return myMatchsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so a row's ID changes when items above it are inserted or
        // removed.
        return position;
    }

    /**
     * The holder is itself the click listener for its whole row and forwards taps to the adapter's
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        View view;
        private RecyclerViewClickLister mListener;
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
        RelativeLayout container;
        RelativeLayout cardView;
        CircleImageView mlogo;
        ImageView hide;
        ImageView unhide;

        public ViewHolder(@NonNull View itemView, RecyclerViewClickLister listener){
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
            mlogo=itemView.findViewById(R.id.mlogo);
            hide = itemView.findViewById(R.id.hide);
            unhide = itemView.findViewById(R.id.unhide);
            container = itemView.findViewById(R.id.container);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A null listener makes row taps do nothing.
            if(mListener!=null){
                // getAdapterPosition is NO_POSITION, which is -1, while the row is being removed
                // or before layout; that value is passed to the listener unchanged.
                int  position = getAdapterPosition();
                mListener.onClick(view, position);
            }

        }


    }
    /**
     * Callback for a tapped row, given the clicked view and its adapter position.
     */
    public interface RecyclerViewClickLister{
        void onClick(View view, int postition);
    }
}
