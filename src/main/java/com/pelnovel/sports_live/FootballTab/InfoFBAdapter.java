/*
 * Binds a list of two-column label and value rows to match_info_item views for a RecyclerView. A
 * row whose first column contains "Date / Time" is rewritten: its second column is split on commas
 * into a date piece and a time piece, the pair is read as UTC by convertToCurrentTimeZone, and the
 * row shows the date followed by the time in the device zone. Every other row renders both columns
 * as HTML. The adapter keeps the caller's list reference, so getItemCount and binding read the
 * list's contents at that moment.
 */
package com.pelnovel.sports_live.FootballTab;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.sports_live.FootballModle.InfoModle;
import com.pelnovel.sports_live.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class InfoFBAdapter extends RecyclerView.Adapter<InfoFBAdapter.MyViewHolderView> {

    Context context;
    List<InfoModle> modleList;

    public InfoFBAdapter(Context context, List<InfoModle> modleList) {
        this.context = context;
        this.modleList = modleList;
    }

    @NonNull
    @Override
    public MyViewHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.match_info_item , parent , false);
        return  new MyViewHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolderView holder, int position) {

        InfoModle infoModle =  modleList.get(position);
        // The test uses contains, not equals, so a label with extra text around "Date / Time" also
        // takes this branch and is shown as the bare label.
        if (infoModle.getCol1().contains("Date / Time")){
            holder.col_1.setText("Date / Time");
            // The second column needs at least one comma; with none, split returns one element and
            // index 1 throws.
            String date = infoModle.getCol2().split(",")[0];
            String time = infoModle.getCol2().split(",")[1];


            // The date piece is shown as received and only the time is converted, so a failed
            // parse leaves just the date and a comma.
            holder.col_2.setText( Html.fromHtml(date + ", " + convertToCurrentTimeZone(date + " " + time)));
        }
        else {
            holder.col_1.setText(Html.fromHtml(infoModle.getCol1()));
            holder.col_2.setText(Html.fromHtml(infoModle.getCol2()));
        }

    }

    @Override
    public int getItemCount() {
        return modleList.size();
    }

    public class MyViewHolderView  extends RecyclerView.ViewHolder{


        TextView col_1,col_2;
        public MyViewHolderView(@NonNull View itemView) {
            super(itemView);
            col_1 = itemView.findViewById(R.id.col_1);
            col_2 = itemView.findViewById(R.id.col_2);
        }
    }
    /**
     * Parses "MM/dd/yyyy HH:mm" as UTC and formats its time in the device zone on a 12-hour clock
     * with an AM/PM marker, at the offset the zone has on that date. For example, 18:30 on a UTC+6
     * device becomes "12:30 AM". If parsing fails, this returns an empty string.
     */
    public String convertToCurrentTimeZone(String timeString) {
        String converted = "";

        String currentTimeZone = getCurrentTimeZone();
        DateFormat currentTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        // Pinning the parser to UTC makes the input read as UTC whatever the device default is;
        // the output formatter below gets the device zone instead.
        currentTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {

            Date originalDate = currentTimeFormat.parse(timeString);

            DateFormat fmt = new SimpleDateFormat("hh:mm aa");
            fmt.setTimeZone(TimeZone.getTimeZone(currentTimeZone));

            converted = fmt.format(originalDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted;
    }
    /**
     * Returns the ID of a default Calendar's zone, which is the device default, and prints its
     * display name to standard output on each call, once per bound date row.
     */
    public String getCurrentTimeZone() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        System.out.println(tz.getDisplayName());
        return tz.getID();
    }

}
