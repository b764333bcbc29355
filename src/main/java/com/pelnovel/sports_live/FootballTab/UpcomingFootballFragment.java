/*
 * Shows the upcoming football matches fetched from a server. onCreateView binds the views, creates
 * a Volley queue and calls LoadContent, which makes a new list and FbUpAdapter, starts the shimmer
 * placeholder and calls LoadData; pull-to-refresh repeats that path. LoadData empties the list,
 * posts the request and fills the list from the "upcoming" array, where each entry has a "started"
 * field in place of the two results, then switches between the list and the notfound panel. The
 * adapter gets no click callback, and nothing reloads on a timer.
 */
package com.pelnovel.sports_live.FootballTab;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.FootballModle.FBUpModle;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingFootballFragment extends Fragment {

    private RecyclerView rv_up_fotball;
    private SwipeRefreshLayout swipe_live;
    private ShimmerFrameLayout mShimmerViewContainer;
    private LinearLayout notfound,head;
    /**
     * Every LoadContent call replaces this list together with the adapter, so LoadData fills the
     * list the current adapter holds.
     */
    private List<FBUpModle> modleList;
    private FbUpAdapter upAdapter;
    private TextView itemcount;
    /**
     * Made with the view and stopped with it; every load of this view goes through it.
     */
    private RequestQueue requestQueue;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upcoming_football, container, false);

        swipe_live = view.findViewById(R.id.swipe_live);
        rv_up_fotball = view.findViewById(R.id.rv_up_fotball);
        notfound = view.findViewById(R.id.notfound);
        head = view.findViewById(R.id.head);
        itemcount = view.findViewById(R.id.livecount);



        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setDuration(1000);
        // The queue must exist before LoadContent, since LoadData adds its request to it.
        requestQueue = Volley.newRequestQueue(getContext());
        LoadContent();

        swipe_live.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoadContent();
            }
        });

        return  view;
    }

    private void LoadContent() {
        modleList = new ArrayList<>();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmerAnimation();

        // The adapter is built with only the context and the list, so no tap handler is passed in
        // from the fragment.
        upAdapter = new FbUpAdapter(getContext(),modleList);
        rv_up_fotball.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_up_fotball.setAdapter(upAdapter);

        LoadData();


    }

    private void LoadData() {
        // The list is emptied when the request is sent, not when the reply arrives.
        modleList.clear();
        JSONObject params = new JSONObject();
        try {
            params.put("key" , "YOUR_API_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Apis.getUpcomingFootball, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Logs the first key of the reply, or an empty string for an object with no keys,
                // keeping keys().next() off an empty object.
                Log.d("taggg", response.length() > 0 ? response.keys().next() : "");
                try {
                    // A missing "upcoming" array, or any missing field including "started", throws
                    // JSONException and goes to the catch, which shows notfound.
                    JSONArray upcomingmatch = response.getJSONArray("upcoming");
                    for (int i = 0; i < upcomingmatch.length() ; i++){
                        JSONObject match = upcomingmatch.getJSONObject(i);
                        String name = match.getString("name");
                        String description =  match.getString("description");
                        String url = match.getString("url");
                        String performer = match.getString("performer");
                        String time = match.getString("time");
                        String team1 = match.getString("team1");
                        String team2 = match.getString("team2");
                        String started = match.getString("started");

                        modleList.add(new FBUpModle(name,description,url,performer,time,team1,team2,started));
                    }
                    upAdapter.notifyDataSetChanged();
                    head.setVisibility(View.VISIBLE);
                    // Four entries give "Total Upcoming 4"; head is shown even for an empty array,
                    // beside the notfound panel.
                    itemcount.setText("Total Upcoming " + modleList.size());
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    swipe_live.setRefreshing(false);
                    if (modleList.size() > 0){
                        notfound.setVisibility(View.GONE);
                        rv_up_fotball.setVisibility(View.VISIBLE);
                    }

                    else {

                        notfound.setVisibility(View.VISIBLE);
                        rv_up_fotball.setVisibility(View.GONE);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("tagg", e.getMessage());
                    notfound.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    rv_up_fotball.setVisibility(View.GONE);
                    swipe_live.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors switch to notfound and stop the spinner; head and
                    // the count keep what an earlier reply set.
                    rv_up_fotball.setVisibility(View.GONE);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    notfound.setVisibility(View.VISIBLE);
                    swipe_live.setRefreshing(false);
            }
        });
        requestQueue.add(jsonRequest);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resume only restarts the shimmer animation; no reload happens here.
        mShimmerViewContainer.startShimmerAnimation();


    }
    @Override
    public void onPause() {
        // Stops the animation but leaves the placeholder's visibility as it is.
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
