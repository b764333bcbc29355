/*
 * Shows the live football matches fetched from a server and opens a detail screen for a tapped
 * match. onCreateView binds the views, creates a Volley queue and calls LoadContent, which builds
 * a fresh list and adapter, starts the shimmer placeholder and calls LoadData; the pull-to-refresh
 * gesture takes the same path. LoadData posts a request whose reply refills the list in place and
 * switches between the list and the notfound panel. onResume also reloads and starts a handler
 * loop that calls LoadData every 5 seconds, so every load fills the list and adapter built by the
 * latest LoadContent.
 */
package com.pelnovel.sports_live.FootballTab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.FootballModle.FbLiveModle;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFootballFragment extends Fragment {

    private RecyclerView rv_live_fotball;
    private SwipeRefreshLayout swipe_live;
    private ShimmerFrameLayout mShimmerViewContainer;
    private LinearLayout notfound,head;
    private FbLiveAdapter liveAdapter;
    /**
     * Each LoadContent call replaces this list and hands it to the new adapter; LoadData fills
     * that same object, so the list and adapter must stay paired.
     */
    private List<FbLiveModle> liveModleList;
    /**
     * Made with the view and stopped with it; every load of this view goes through it.
     */
    private RequestQueue requestQueue;
    /**
     * Handler() binds to the looper of the thread that builds the fragment, and the polling
     * runnable in refreshing runs on that thread.
     */
    final Handler handler = new Handler();

    private TextView livecount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_football, container, false);

        swipe_live = view.findViewById(R.id.swipe_live);
        rv_live_fotball = view.findViewById(R.id.rv_live_fotball);
        notfound = view.findViewById(R.id.notfound);
        head = view.findViewById(R.id.head);
        livecount = view.findViewById(R.id.livecount);


        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setDuration(1000);
        // The queue must exist before LoadContent, because LoadData adds its request to it.
        requestQueue = Volley.newRequestQueue(getContext());
        LoadContent();

        swipe_live.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh rebuilds the list and adapter, not just the data; whichever
                // listener the request reaches turns the spinner off.
                LoadContent();
            }
        });
        return  view;
    }

    /**
     * The runnable reposts itself after each run, so the first LoadData comes 5 seconds after this
     * call and then one follows every 5 seconds. It calls LoadData rather than LoadContent, so the
     * adapter stays in place and the shimmer is not shown again.
     */
    private void refreshing() {
        handler.postDelayed(new Runnable() {
            public void run() {
                LoadData();
                handler.postDelayed(this, 5000);
            }
        }, 5000);
    }

    private void LoadContent() {
        // A new list needs the new adapter built below, since any earlier adapter still points at
        // the previous list.
        liveModleList = new ArrayList<>();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmerAnimation();

        liveAdapter = new FbLiveAdapter(getContext(), liveModleList, new FbLiveAdapter.GetLivedata() {
            @Override
            public void getdata(String eventPath) {
                Intent intent = new Intent(getContext(), FootballScoreDtlActivity.class);
                intent.putExtra("url", eventPath);
                // Sets the shared static flag to true before the activity starts; the
                // recent-matches screen sets it to false on the same path.
                KeyLog.isLive = true;
                startActivity(intent);
                Animatoo.animateSwipeLeft(getContext());
            }
        });

        rv_live_fotball.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_live_fotball.setAdapter(liveAdapter);


        LoadData();
    }

    private void LoadData() {
        JSONObject params = new JSONObject();
        try {
            params.put("key", "YOUR_API_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley calls both listeners on the main thread, so they can update the views directly.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, "https://sportsonline.example/football/index.php",params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The list is cleared when the reply arrives, not when the request is sent, so
                // during polling the previous rows stay on screen until new ones replace them.
                liveModleList.clear();
                try {
                    // A missing "LiveMatch" array, or a missing field in any match, throws
                    // JSONException and lands in the catch below, which shows notfound in place of
                    // the list.
                    JSONArray livematch = response.getJSONArray("LiveMatch");
                    for (int i = 0; i < livematch.length() ; i++){
                        JSONObject match = livematch.getJSONObject(i);
                        String name = match.getString("name");
                        String description =  match.getString("description");
                        String url = match.getString("url");
                        String performer = match.getString("performer");
                        String time = match.getString("time");
                        String team1 = match.getString("team1");
                        String team2 = match.getString("team2");
                        String team1_result = match.getString("team1_result");
                        String team2_result = match.getString("team2_result");
                        liveModleList.add(new FbLiveModle(name,description,url,performer,time,team1,team2,team1_result,team2_result));
                    }
                    liveAdapter.notifyDataSetChanged();
                    head.setVisibility(View.VISIBLE);
                    // With three matches this reads "Total Live 3"; an empty array gives "Total
                    // Live 0" beside the notfound panel, because head is made visible in both
                    // cases.
                    livecount.setText("Total Live " + liveModleList.size());
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    swipe_live.setRefreshing(false);
                    if (liveModleList.size() > 0){
                        notfound.setVisibility(View.GONE);
                        rv_live_fotball.setVisibility(View.VISIBLE);
                    }
                    else {
                        notfound.setVisibility(View.VISIBLE);
                        rv_live_fotball.setVisibility(View.GONE);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("tagg", e.getMessage());
                    notfound.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    rv_live_fotball.setVisibility(View.GONE);
                    swipe_live.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors hide the list and show notfound; head and the count keep
                // whatever an earlier reply set.
                rv_live_fotball.setVisibility(View.GONE);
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
        // Reloads every time the fragment resumes. Because onCreateView also loads, the first
        // display sends two requests. From then on the list reloads every 5 seconds until onPause.
        LoadContent();
        refreshing();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        handler.removeMessages(0);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }
}
