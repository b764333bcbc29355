/*
 * Lists finished matches by POSTing the API key to the recent-matches endpoint through Volley and
 * turning the "recent" array of the reply into RecentMatch rows. onCreateView binds the views and
 * the queue, then subContentView builds the list and its adapter, wires pull-to-refresh and sends
 * the first request. Every reply refills the one shared list in place and switches between the
 * list and the "not found" view, with a shimmer placeholder standing in while a request runs.
 * Tapping a row writes three detail URLs into static KeyLog fields before DetailsScoreActivity
 * opens, and onDestroyView drops any pending request.
 */
package com.pelnovel.sports_live.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelnovel.sports_live.Activity.DetailsScoreActivity;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.HomeAdapter.RecentMatchAdapter;
import com.pelnovel.sports_live.Model.RecentMatch;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinishedFragment extends Fragment {

    /**
     * The same list instance is handed to the adapter, so rows change by editing this list and
     * then notifying the adapter.
     */
    private List<RecentMatch> recentMatchList;
    RecyclerView recycleview;
    private RecentMatchAdapter recentMatchAdapter;
    /**
     * One queue per view, created in onCreateView and stopped in onDestroyView.
     */
    private RequestQueue requestQueue;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout notfound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_finished, container, false);

        recycleview = view.findViewById(R.id.recycleview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_live);
        notfound = view.findViewById(R.id.notfound);

        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setDuration(1000);

        requestQueue = Volley.newRequestQueue(getContext());
        // Must run after the views and the queue are set, since it registers listeners on them and
        // sends the first request at once.
        subContentView();

        return view;
    }

    private void subContentView() {
        recentMatchList = new ArrayList<>();
        // The click position is used as an index into the same list the adapter draws from.
        recentMatchAdapter = new RecentMatchAdapter(recentMatchList, getContext(), new RecentMatchAdapter.RecyclerViewClickLister() {
            @Override
            public void onClick(View v, int position) {
                String link = recentMatchList.get(position).getLink();
                // Row links are scorecard URLs, and each other page comes from replacing every
                // "scorecard" in it, so "a/scorecard/b" gives "a/live/b" and "a/players/b";
                // LiveFragment does the reverse from live links.
                KeyLog.liveUrl = link.replace("scorecard", "live");
                KeyLog.PlayerUrl = link.replace("scorecard", "players");
                KeyLog.scrCardUrl = link;

                // False tells this selection apart from LiveFragment, which stores true; all four
                // KeyLog values are set before the activity starts.
                KeyLog.isLive = false;

                goToDetailsScore();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is sent first and its reply is delivered later on the main thread,
                // so the shimmer shown below is already up when the reply hides it; the refresh
                // spinner stays until a reply or an error clears it.
                mRecentMatchesDataGet();

                mShimmerViewContainer.startShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.VISIBLE);
                recycleview.setVisibility(View.GONE);
            }
        });

        mRecentMatchesDataGet();
    }

    private void goToDetailsScore() {
        startActivity(new Intent(getContext(), DetailsScoreActivity.class));
        Animatoo.animateSwipeLeft(getContext());
    }

    private void mRecentMatchesDataGet() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body holds just the API key under "key".
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                Apis.recentM, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Throws JSONException if the reply has no "recent" array, which jumps to the
                    // catch and skips every view update below.
                    JSONArray jsonArray = response.getJSONArray("recent");
                    // Emptied when a reply arrives, so two replies to overlapping requests (a pull
                    // while one is pending) do not list each match twice.
                    recentMatchList.clear();
                    for (int d = 0; d < jsonArray.length(); d++) {
                        JSONObject rmObj = jsonArray.getJSONObject(d);

                        // Every field is required: getString throws on a missing one, and control
                        // jumps to the catch.
                        String link = rmObj.getString("link");
                        String status = rmObj.getString("status");
                        String day = rmObj.getString("day");
                        String vanue = rmObj.getString("vanue");
                        String subtitle = rmObj.getString("subtitle");
                        String title = rmObj.getString("title");

                        String time = rmObj.getString("time");
                        String rlTime = rmObj.getString("localTime");
                        String startat = rmObj.getString("startat");
                        String image1 = rmObj.getString("image1");
                        String teamName1 = rmObj.getString("teamName1");
                        String teamScore1 = rmObj.getString("teamScore1");
                        String image2 = rmObj.getString("image2");
                        String teamName2 = rmObj.getString("teamName2");
                        String teamScore2 = rmObj.getString("teamScore2");

                        String status_note = rmObj.getString("status_note");

                        // Every "amp;" becomes a line break, so a score like "150/4amp;(20)" shows
                        // as "150/4" over "(20)".
                        String replaceScore1 = teamScore1.replace("amp;", "\n");
                        String replaceScore2 = teamScore2.replace("amp;", "\n");

                        recentMatchList.add(new RecentMatch(link, status, day, vanue, subtitle, title, time, rlTime,
                                startat, image1, teamName1, replaceScore1, image2, teamName2, replaceScore2, status_note));
                    }
                    // The layout manager and adapter are attached on each reply rather than at
                    // creation, so the RecyclerView has no adapter until the first successful
                    // reply.
                    recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recycleview.setAdapter(recentMatchAdapter);

                    recentMatchAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);

                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);

                    // An empty "recent" array shows the "not found" view in place of the list.
                    if (recentMatchList.size() > 0) {
                        notfound.setVisibility(View.GONE);
                        recycleview.setVisibility(View.VISIBLE);
                    } else {
                        notfound.setVisibility(View.VISIBLE);
                        recycleview.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error type leads to the same handling below.
                error.printStackTrace();

                if (error instanceof NetworkError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ParseError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof TimeoutError) {

                }
                // The loading ends, the rows already shown come back, and a pull may try again.
                swipeRefreshLayout.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                recycleview.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(jsonObjectRequest);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the placeholder animation stopped in onPause; whether the shimmer is visible is
        // not changed here.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stops the animation while the fragment is not in front; onResume starts it again.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }
}
