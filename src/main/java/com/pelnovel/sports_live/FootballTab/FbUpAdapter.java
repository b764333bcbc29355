/*
 * Lists upcoming football matches in a RecyclerView, one row per FBUpModle. Series and team names
 * are read as HTML, and convertToCurrentTimeZone turns the start time from UTC into the device's
 * time zone. Each row has hide and unhide icons, and that choice is kept in a set of models held
 * by the adapter so recycled views show the right state. Rows get no tap action here.
 */
package com.pelnovel.sports_live.FootballTab;

import android.annotation.SuppressLint;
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

import com.pelnovel.sports_live.FootballModle.FBUpModle;
import com.pelnovel.sports_live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class FbUpAdapter extends RecyclerView.Adapter<FbUpAdapter.MyViewHolder> {
    Context context;
    List<FBUpModle> modleList;
    /**
     * The rows the user has hidden. Each bind reads it, so the state stays with its row.
     */
    private final Set<FBUpModle> hidden = new HashSet<>();

public FbUpAdapter(Context context, List<FBUpModle> modleList) {
        this.context = context;
        this.modleList = modleList;
}

    @NonNull
    @Override
    public FbUpAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view= LayoutInflater.from(context).inflate(R.layout.upcoming_football_item,parent,false);
        return  new MyViewHolder(view);
    }
@SuppressLint("SetTextI18n")
@Override
public void onBindViewHolder(@NonNull final FbUpAdapter.MyViewHolder holder, int position) {
        final FBUpModle modle=modleList.get(position);
        holder.seriesNameDescTv.setText(Html.fromHtml(modle.getName()));
        holder.team1NameTv.setText(Html.fromHtml(modle.getTeam1()));
        holder.team2NameTv.setText(Html.fromHtml(modle.getTeam2()));
        // An empty string comes back when the start time cannot be parsed, and the row then shows
        // no time.
        holder.minutetv.setText(convertToCurrentTimeZone(modle.getStarted()));

        // A holder reused for another position shows that row's hidden state.
        boolean isHidden = hidden.contains(modle);
        holder.container.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        holder.hide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        holder.unhide.setVisibility(isHidden ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind, replacing those of the holder's earlier row.
        holder.hide.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // The set matches entries with FBUpModle's equals and hashCode, so the row stays hidden on
        // later binds of the same model.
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


        }

@Override
public int getItemCount() {
        return modleList.size();
        }
public class  MyViewHolder extends  RecyclerView.ViewHolder{
    TextView seriesNameDescTv,team1NameTv,team2NameTv,minutetv,minute;
    ImageView hide,unhide;
    RelativeLayout container,titlename;
    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        titlename=itemView.findViewById(R.id.titlename);
        seriesNameDescTv=itemView.findViewById(R.id.seriesNameDescTv);
        hide=itemView.findViewById(R.id.hide);
        unhide=itemView.findViewById(R.id.unhide);
        team1NameTv=itemView.findViewById(R.id.team1NameTv);
        team2NameTv=itemView.findViewById(R.id.team2NameTv);
        minutetv=itemView.findViewById(R.id.minutetv);
        container=itemView.findViewById(R.id.container);
    }
}

    /**
     * Parses the text as month/day/year with a 24-hour time in UTC, then formats it for the device
     * zone with a 12-hour clock and AM/PM. For example, 18:30 UTC becomes 12:00 AM of the next day
     * in a zone five and a half hours ahead. Any failure, a null input included, is printed and
     * gives an empty string.
     */
    public String convertToCurrentTimeZone(String date) {
        String formattedDate = "";
        try {
            // Made fresh on each call, because a SimpleDateFormat keeps parse state and must not
            // be shared across threads.
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date myDate = inputFormat.parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa");
            // The zone is looked up by the id from getCurrentTimeZone, which is the device
            // default.
            outputFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));

            formattedDate = outputFormat.format(myDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return  formattedDate;
    }
    /**
     * Reads the default time zone through a new Calendar and returns its id, such as "UTC", after
     * printing its display name to standard output.
     */
    public String getCurrentTimeZone() {

        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        // Get Time zone.
        System.out.println(tz.getDisplayName());
        return tz.getID();
    }
}
