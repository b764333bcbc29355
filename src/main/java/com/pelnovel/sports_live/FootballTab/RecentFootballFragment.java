/*
 * Shows the finished football matches fetched from a server and opens a detail screen for a tapped
 * match. onCreateView binds the views, creates a Volley queue and calls LoadContent, which makes a
 * new list and FbFinishAdapter, starts the shimmer placeholder and calls LoadData; pull-to-refresh
 * repeats that path. LoadData empties the list, posts the request and, on reply, fills the list
 * from the "finishMatch" array, then switches between the list and the notfound panel. There is no
 * polling here: data loads only when the view is created and on refresh.
 */
package com.pelnovel.sports_live.FootballTab;

import android.content.Intent;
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
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelnovel.sports_live.Activity.FootballScoreDtlActivity;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.FootballModle.FbLiveModle;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentFootballFragment extends Fragment {


    private RecyclerView rv_recent_fotball;
    private SwipeRefreshLayout swipe_live;
    private ShimmerFrameLayout mShimmerViewContainer;
    private LinearLayout notfound,head;
    /**
     * Each LoadContent call replaces this list and passes it to the new adapter, so LoadData
     * always fills the list the current adapter shows.
     */
    private List<FbLiveModle> modleList;
    private FbFinishAdapter finishAdapter;
    private TextView itemcount;
    /**
     * Made with the view and stopped with it; every load of this view goes through it.
     */
    private RequestQueue requestQueue;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recent_football, container, false);


        swipe_live = view.findViewById(R.id.swipe_live);
        rv_recent_fotball = view.findViewById(R.id.rv_recent_fotball);
        notfound = view.findViewById(R.id.notfound);
        head = view.findViewById(R.id.head);
        itemcount = view.findViewById(R.id.livecount);



        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setDuration(1000);
        // The queue is created before LoadContent because LoadData adds its request to it.
        requestQueue = Volley.newRequestQueue(getContext());
        LoadContent();

        swipe_live.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoadContent();
            }
        });
        return view;

    }

    private void LoadContent() {
        modleList = new ArrayList<>();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmerAnimation();

        finishAdapter = new FbFinishAdapter(getContext(), modleList, new FbFinishAdapter.Finishdataget() {
            @Override
            public void getFinish(String eventPath) {
                Intent intent = new Intent(getContext(), FootballScoreDtlActivity.class);
                intent.putExtra("url",eventPath);
                // Opens the same detail activity as the live screen, but sets the shared static
                // flag to false before it starts.
                KeyLog.isLive = false;
                startActivity(intent);
                Animatoo.animateSwipeLeft(getContext());
            }
        });

        rv_recent_fotball.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_recent_fotball.setAdapter(finishAdapter);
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
        // The POST body is the JSON object holding the "key" field; Volley delivers both listeners
        // on the main thread, so they update the views directly.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Apis.getRecentFootball, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Logs the first key of the reply, or an empty string when the object has no keys,
                // so keys().next() is only called on a non-empty object.
                Log.d("recent", response.length() > 0 ? response.keys().next() : "");
                try {
                    // A missing "finishMatch" array, or a missing field in any match, throws
                    // JSONException and goes to the catch, which shows notfound and hides the
                    // list.
                    JSONArray finishmatch = response.getJSONArray("finishMatch");
                    for (int i = 0; i < finishmatch.length() ; i++){
                        JSONObject match = finishmatch.getJSONObject(i);
                        String name = match.getString("name");
                        String description =  match.getString("description");
                        String url = match.getString("url");
                        String performer = match.getString("performer");
                        String time = match.getString("time");
                        String team1 = match.getString("team1");
                        String team2 = match.getString("team2");
                        String team1_result = match.getString("team1_result");
                        String team2_result = match.getString("team2_result");
                        modleList.add(new FbLiveModle(name,description,url,performer,time,team1,team2,team1_result,team2_result));
                    }
                    finishAdapter.notifyDataSetChanged();
                    head.setVisibility(View.VISIBLE);
                    // Five finished matches give "Total Finished 5"; head becomes visible even
                    // when the array is empty.
                    itemcount.setText("Total Finished " + modleList.size());
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    swipe_live.setRefreshing(false);
                    if (modleList.size() > 0){
                        notfound.setVisibility(View.GONE);
                        rv_recent_fotball.setVisibility(View.VISIBLE);
                    }
                    else {

                        notfound.setVisibility(View.VISIBLE);
                        rv_recent_fotball.setVisibility(View.GONE);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("recent", e.getMessage());
                    notfound.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    rv_recent_fotball.setVisibility(View.GONE);
                    swipe_live.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors switch to the notfound panel and stop the spinner; head
                // and the count keep what an earlier reply set.
                rv_recent_fotball.setVisibility(View.GONE);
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
        // Only restarts the shimmer animation; no data is reloaded on resume.
        mShimmerViewContainer.startShimmerAnimation();
    }
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        // Also hides the placeholder; onResume restarts the animation without changing its
        // visibility.
        mShimmerViewContainer.setVisibility(View.GONE);
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Only calls super; the request queue is cancelled and stopped in onDestroyView instead.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }
}
