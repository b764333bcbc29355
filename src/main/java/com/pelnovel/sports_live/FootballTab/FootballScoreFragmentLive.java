/*
 * Shows one football match: flags, names, score, clock, five recent-form cells per team, a goals
 * table and a match-info list. onCreateView binds the views, takes the url from the arguments,
 * makes a request queue and calls contentView. contentView hangs the adapters on two lists and
 * calls loadData, which POSTs the url and uses the reply to refill those lists and fill the
 * header. If KeyLog.isLive is set at setup, a Handler repeats loadData every five seconds; onPause
 * stops it, onResume starts it again and onDestroy clears it. A swipe triggers one extra load, and
 * onDestroyView cancels pending requests.
 */
package com.pelnovel.sports_live.FootballTab;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.FootballModle.GoalsModle;
import com.pelnovel.sports_live.FootballModle.InfoModle;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootballScoreFragmentLive extends Fragment {


    private View view;
    private RelativeLayout main_head;
    private ProgressBar progressBar;
    private RecyclerView rv_goals, rv_matchinfo;
    private LinearLayout subMain, infolay;
    private TextView t1s1, t1s2, t1s3, t1s4, t1s5, t2s1, t2s2, t2s3, t2s4, t2s5, timetxt;
    private LinearLayout liveStatusView;
    private LinearLayout table_head;

    private ImageView fragment_my_score_image1;
    private ImageView fragment_my_score_image2;
    private TextView fragment_my_score_series_no_live;
    private TextView fragment_my_score_teamName1;
    private TextView fragment_my_score_teamName2;
    private TextView team1Score;
    private TextView team2Score;


    /**
     * Stays "" unless a constructor argument or the fragment arguments supply a url.
     */
    private String url = "";
    private SwipeRefreshLayout fragment_my_score_refresh;

    /**
     * The adapters keep these exact list objects, so loadData clears and refills them in place and
     * then notifies the adapters.
     */
    private List<GoalsModle> goalsModles;
    private List<InfoModle> infoModles;
    private GoalTableAdapter goalTableAdapter;
    private InfoFBAdapter infoFBAdapter;
    /**
     * Copied from KeyLog.isLive once in contentView; onResume reads this copy to decide whether to
     * poll.
     */
    private boolean Live;
    /**
     * Made with the view and stopped with it; every load and poll of this view goes through it.
     */
    private RequestQueue requestQueue;

    /**
     * With this constructor the url comes only from the arguments read in onCreateView.
     */
    public FootballScoreFragmentLive() {
    }

    /**
     * The url is kept in this field and in the arguments, which the system hands back when it
     * recreates this fragment through the no-argument constructor.
     */
    public FootballScoreFragmentLive(String url) {

        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_football_score_live, container, false);

        main_head = view.findViewById(R.id.main_head);
        progressBar = view.findViewById(R.id.progressBar);
        liveStatusView = view.findViewById(R.id.liveStatusView);
        fragment_my_score_series_no_live = view.findViewById(R.id.fragment_my_score_series_no_live);
        fragment_my_score_image1 = view.findViewById(R.id.fragment_my_score_image1);
        fragment_my_score_image2 = view.findViewById(R.id.fragment_my_score_image2);
        fragment_my_score_teamName1 = view.findViewById(R.id.fragment_my_score_teamName1);
        fragment_my_score_teamName2 = view.findViewById(R.id.fragment_my_score_teamName2);
        team1Score = view.findViewById(R.id.team1Score);
        team2Score = view.findViewById(R.id.team2Score);
        fragment_my_score_refresh = view.findViewById(R.id.fragment_my_score_refresh);
        timetxt = view.findViewById(R.id.timetxt);
        rv_goals = view.findViewById(R.id.rv_goals);
        subMain = view.findViewById(R.id.subMain);
        table_head = view.findViewById(R.id.table_head);
        rv_matchinfo = view.findViewById(R.id.rv_matchinfo);
        infolay = view.findViewById(R.id.infolay);
        t1s1 = view.findViewById(R.id.t1s1);
        t1s2 = view.findViewById(R.id.t1s2);
        t1s3 = view.findViewById(R.id.t1s3);
        t1s4 = view.findViewById(R.id.t1s4);
        t1s5 = view.findViewById(R.id.t1s5);
        t2s1 = view.findViewById(R.id.t2s1);
        t2s2 = view.findViewById(R.id.t2s2);
        t2s3 = view.findViewById(R.id.t2s3);
        t2s4 = view.findViewById(R.id.t2s4);
        t2s5 = view.findViewById(R.id.t2s5);

        // The arguments override the field, so a fragment recreated through the empty constructor
        // still gets its url.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // The queue must exist before contentView, because contentView calls loadData at once.
        requestQueue = Volley.newRequestQueue(getContext());
        contentView(url);

        return view;
    }

    /**
     * data is the match url; it is captured by the swipe listener and the poll, so both always
     * reload the same match.
     */
    private void contentView(final String data) {


        // New lists each time the view is built; the old adapters and lists are dropped with the
        // old view.
        goalsModles = new ArrayList<>();
        infoModles = new ArrayList<>();

        rv_goals.setLayoutManager(new LinearLayoutManager(getContext()));
        goalTableAdapter = new GoalTableAdapter(getContext(), goalsModles);
        rv_goals.setAdapter(goalTableAdapter);

        rv_matchinfo.setLayoutManager(new LinearLayoutManager(getContext()));
        infoFBAdapter = new InfoFBAdapter(getContext(), infoModles);
        rv_matchinfo.setAdapter(infoFBAdapter);

        progressBar.setVisibility(View.VISIBLE);


        // Changes to KeyLog.isLive after this point are not seen until the view is built again.
        Live = KeyLog.isLive;

        if (Live) {
            liveStatusView.setVisibility(View.VISIBLE);
            fragment_my_score_series_no_live.setVisibility(View.GONE);
            // The poll's first load runs 100 ms later, on top of the immediate load below, so a
            // live match loads twice at start.
            refreshing(data);
        } else {
            // A finished match gets no poll, but it still loads once below and on each swipe.
            fragment_my_score_series_no_live.setText("Match Finish");
            fragment_my_score_series_no_live.setVisibility(View.VISIBLE);
            liveStatusView.setVisibility(View.GONE);

        }

        // A swipe sends one request and does not start or stop the poll.
        fragment_my_score_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadData(data);

            }
        });

        loadData(data);


    }

    /**
     * Posts the API key and the match url as a JSON body through the view's RequestQueue, and each
     * response rebuilds the shared lists from scratch.
     */
    private void loadData(final String data) {


        JSONObject jsonObject = new JSONObject();
        final String urls = "https://scores-api.example/football/matchdtl.php";
        try {

            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("url", data);
            // Logs the match url, not the request body.
            Log.d("results", data);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, urls, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                JSONObject head;
                // The first key is only logged; an empty response object logs "".
                Iterator<String> iter = response.keys();
                String key = iter.hasNext() ? iter.next() : "";
                Log.d("results", key);
                // Cleared before any parsing, so each reply replaces the earlier goals and info
                // rows instead of adding to them.
                goalsModles.clear();
                infoModles.clear();

                try {
                    // Any missing head key throws a JSONException and jumps to the outer catch,
                    // which skips every view update for this reply.
                    head = response.getJSONObject("head_data");
                    String title = head.getString("title");
                    String team1_img = head.getString("team1_img");
                    String team2_img = head.getString("team2_img");
                    String team1_name = head.getString("team1Name");
                    String team2_name = head.getString("team2Name");
                    String score = head.getString("score");
                    String match_time = head.getString("match_time");
                    String t1_s1 = head.getString("t1_sr1");
                    String t1_s2 = head.getString("t1_sr2");
                    String t1_s3 = head.getString("t1_sr3");
                    String t1_s4 = head.getString("t1_sr4");
                    String t1_s5 = head.getString("t1_sr5");
                    String t2_s1 = head.getString("t2_sr1");
                    String t2_s2 = head.getString("t2_sr2");
                    String t2_s3 = head.getString("t2_sr3");
                    String t2_s4 = head.getString("t2_sr4");
                    String t2_s5 = head.getString("t2_sr5");

                    // The score is split on the dash, e.g. "2-1" gives "2" and "1", and spaces are
                    // kept ("2 - 1" gives "2 " and " 1"). A score with no dash, as before kickoff,
                    // is shown whole on the first side and leaves the second empty.
                    String team1Score = score.split("-")[0];
                    // The -1 limit keeps a trailing empty piece: "3-" gives "3" and "", where
                    // split("-") would give one piece and index 1 would throw.
                    String team2Score = score.contains("-") ? score.split("-", -1)[1] : "";


                    // The image value is a path joined onto Apis.FootballHostDomain; the flag
                    // drawable shows while loading and if the load fails.
                    Glide.with(getContext())
                            .load(Apis.FootballHostDomain + team1_img)
                            .placeholder(getContext().getDrawable(R.drawable.flag))
                            .error(getContext().getDrawable(R.drawable.flag))
                            .into(fragment_my_score_image1);

                    Glide.with(getContext())
                            .load(Apis.FootballHostDomain + team2_img)
                            .placeholder(getContext().getDrawable(R.drawable.flag))
                            .error(getContext().getDrawable(R.drawable.flag))
                            .into(fragment_my_score_image2);


                    // Names go through Html.fromHtml, so markup and entities in the reply are
                    // rendered, not shown as raw text.
                    fragment_my_score_teamName1.setText(Html.fromHtml(team1_name));
                    fragment_my_score_teamName2.setText(Html.fromHtml(team2_name));

                    // Qualified with the outer this because the local score strings shadow the
                    // TextView fields of the same names.
                    FootballScoreFragmentLive.this.team1Score.setText(team1Score);
                    FootballScoreFragmentLive.this.team2Score.setText(team2Score);


                    // HT is tested before FT, so a value holding both shows Half Time; any other
                    // value, e.g. "67", becomes "67 Minute".
                    if (match_time.contains("HT")) {
                        timetxt.setText("Half Time");
                    } else if (match_time.contains("FT")) {
                        timetxt.setText("Finish Time");
                    } else {
                        timetxt.setText(Html.fromHtml(match_time + " Minute"));
                    }

                    // Recent form: losses are shown red, draws grey with black text
                    if (t1_s1.contains("L")) {
                        t1s1.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t1_s2.contains("L")) {
                        t1s2.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t1_s3.contains("L")) {
                        t1s3.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t1_s4.contains("L")) {
                        t1s4.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t1_s5.contains("L")) {
                        t1s5.setBackgroundColor(getContext().getColor(R.color.red));
                    }


                    // The draw checks run after the loss checks, so a value holding both D and L
                    // ends grey with black text.
                    if (t1_s1.contains("D")) {
                        t1s1.setBackgroundColor(getContext().getColor(R.color.shadow));
                        t1s1.setTextColor(getContext().getColor(R.color.black));
                    }


                    if (t1_s2.contains("D")) {
                        t1s2.setTextColor(getContext().getColor(R.color.black));
                        t1s2.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }

                    if (t1_s3.contains("D")) {
                        t1s3.setTextColor(getContext().getColor(R.color.black));
                        t1s3.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }

                    if (t1_s4.contains("D")) {
                        t1s4.setTextColor(getContext().getColor(R.color.black));
                        t1s4.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }

                    if (t1_s5.contains("D")) {
                        t1s5.setTextColor(getContext().getColor(R.color.black));
                        t1s5.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }


                    // Text is set after the colours, and each value still goes through
                    // Html.fromHtml.
                    t1s1.setText(Html.fromHtml(t1_s1));
                    t1s2.setText(Html.fromHtml(t1_s2));
                    t1s3.setText(Html.fromHtml(t1_s3));
                    t1s4.setText(Html.fromHtml(t1_s4));
                    t1s5.setText(Html.fromHtml(t1_s5));


                    if (t2_s1.contains("L")) {
                        t2s1.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t2_s2.contains("L")) {
                        t2s2.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t2_s3.contains("L")) {
                        t2s3.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t2_s4.contains("L")) {
                        t2s4.setBackgroundColor(getContext().getColor(R.color.red));
                    }

                    if (t2_s5.contains("L")) {
                        t2s5.setBackgroundColor(getContext().getColor(R.color.red));
                    }


                    if (t2_s1.contains("D")) {
                        t2s1.setBackgroundColor(getContext().getColor(R.color.shadow));
                        t2s1.setTextColor(getContext().getColor(R.color.black));
                    }


                    if (t2_s2.contains("D")) {
                        t2s2.setTextColor(getContext().getColor(R.color.black));
                        t2s2.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }

                    if (t2_s3.contains("D")) {
                        t2s3.setTextColor(getContext().getColor(R.color.black));
                        t2s3.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }

                    if (t2_s4.contains("D")) {
                        t2s4.setTextColor(getContext().getColor(R.color.black));
                        t2s4.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }

                    if (t2_s5.contains("D")) {
                        t2s5.setTextColor(getContext().getColor(R.color.black));
                        t2s5.setBackgroundColor(getContext().getColor(R.color.shadow));
                    }


                    t2s1.setText(Html.fromHtml(t2_s1));
                    t2s2.setText(Html.fromHtml(t2_s2));
                    t2s3.setText(Html.fromHtml(t2_s3));
                    t2s4.setText(Html.fromHtml(t2_s4));
                    t2s5.setText(Html.fromHtml(t2_s5));


                    try {


                        // A missing goals_dtl array throws, the empty catch swallows it, and the
                        // goals list stays empty while table_head keeps its visibility.
                        JSONArray array = response.getJSONArray("goals_dtl");

                        if (array != null) {

                            // If a row lacks a column, getString throws mid-loop; rows added
                            // before it stay in the list, but the notify and the header below are
                            // skipped.
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject goal = array.getJSONObject(i);
                                String col1 = goal.getString("ftb_goals_col1");
                                String col2 = goal.getString("ftb_goals_col2");
                                String col3 = goal.getString("ftb_goals_col3");
                                String col4 = goal.getString("ftb_goals_col4");

                                goalsModles.add(new GoalsModle(col1, col2, col3, col4));

                            }

                            // One notify after the whole loop, so the table redraws once per
                            // reply.
                            goalTableAdapter.notifyDataSetChanged();
                            table_head.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {

                    }


                    try {


                        // Same handling as the goals block: if matchInfo is missing or a row is
                        // bad, infolay is not shown and the notify is skipped.
                        JSONArray matchInfo = response.getJSONArray("matchInfo");

                        if (matchInfo != null) {

                            for (int i = 0; i < matchInfo.length(); i++) {

                                JSONObject info = matchInfo.getJSONObject(i);
                                String col1 = info.getString("col1");
                                String col2 = info.getString("col2");
                                infoModles.add(new InfoModle(col1, col2));

                            }
                            infoFBAdapter.notifyDataSetChanged();
                            infolay.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {

                    }
                    // Reached even when the goals or info blocks fail, since their exceptions are
                    // caught inside; only a head failure skips this.
                    main_head.setVisibility(View.VISIBLE);
                    subMain.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    fragment_my_score_refresh.setRefreshing(false);


                } catch (JSONException e) {
                    e.printStackTrace();

                    // After a head failure only the swipe spinner stops; progressBar, main_head
                    // and subMain keep their current state.
                    fragment_my_score_refresh.setRefreshing(false);
                    Log.d("results", e.getMessage());


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                fragment_my_score_refresh.setRefreshing(false);
                // The empty-string prefix turns a null message into the text "null".
                Log.d("results", "" + error.getLocalizedMessage());

            }
        }) {
            @Override
            public String getBodyContentType() {
                // Sends the body declared as JSON in UTF-8.
                return "application/json; charset=utf-8";
            }
        };

        // Volley runs the request off the main thread and calls the listeners on the main thread,
        // where they touch the views.
        requestQueue.add(jsonRequest);
    }


    @Override
    public void onPause() {

        // Drops the pending repost, so polling stops while the fragment is paused.
        handler.removeMessages(0);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The poll that onPause removed starts again for a live match, in place of the one that
        // contentView posted.
        if (Live) {
            handler.removeMessages(0);
            refreshing(url);
        }
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }


    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates the
     * fragment.
     */
    private final Handler handler = new Handler();

    // Reloads the match details every five seconds while the match is live
    private void refreshing(final String data) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick sends a new request whether or not the previous reply has come back.
                loadData(data);
                handler.postDelayed(this, 5000);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null token removes every callback and message, which ends any poll still pending.
        handler.removeCallbacksAndMessages(null);

    }
}
