package com.pelnovel.sports_live.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.pelnovel.sports_live.HomeAdapter.ScheduledAdapter;
import com.pelnovel.sports_live.Model.UpcomingMatch;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixtures: live, finished and scheduled matches from Apis.Scheduled in one list, each status in
 * its own row layout (ScheduledAdapter). Live and finished rows open MainActivity on that tab.
 */
public class ScheduledFragment extends Fragment {

    private RecyclerView recycleview;
    /**
     * Shared with scheduledAdapter; cleared and refilled in place on every reply.
     */
    private List<UpcomingMatch> scheduledMatches;
    private ScheduledAdapter scheduledAdapter;
    private RequestQueue requestQueue;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout notfound;

    public ScheduledFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduled, container, false);

        recycleview = view.findViewById(R.id.recycleview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_live);
        notfound = view.findViewById(R.id.notfound);

        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setDuration(1000);

        requestQueue = Volley.newRequestQueue(getContext());
        subContentView();

        return view;
    }

    private void subContentView() {
        scheduledMatches = new ArrayList<>();
        // The adapter inflates rows and starts MainActivity with this context, so it must be the
        // activity's.
        scheduledAdapter = new ScheduledAdapter(scheduledMatches, getContext());

        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(scheduledAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mShimmerViewContainer.startShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.VISIBLE);
                recycleview.setVisibility(View.GONE);
                mScheduledDataGet();
            }
        });

        mScheduledDataGet();
    }

    /**
     * POSTs {"key": api_key} and rebuilds the list from the "scheduled" array of the reply. Each
     * entry has the fields of an upcoming match; its status names the row layout.
     */
    private void mScheduledDataGet() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Apis.Scheduled, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Parsed into a fresh list first, so a bad entry leaves the shown list as it was.
                List<UpcomingMatch> loaded = new ArrayList<>();
                try {
                    JSONArray dataArray = response.getJSONArray("scheduled");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject data = dataArray.getJSONObject(i);

                        String status = data.getString("status");
                        String day = data.getString("day");
                        String venue = data.getString("vanue");
                        String subtitle = data.getString("subtitle");
                        String seriesName = data.getString("series_name");
                        String time = data.getString("time");
                        String localTime = data.getString("localTime");
                        String startAt = data.getString("startat");
                        String image1 = data.getString("image1");
                        String teamName1 = data.getString("teamName1");
                        String image2 = data.getString("image2");
                        String teamName2 = data.getString("teamName2");

                        loaded.add(new UpcomingMatch(status, day, venue, subtitle, seriesName, time, localTime, startAt, image1, teamName1, image2, teamName2));
                    }
                    scheduledMatches.clear();
                    scheduledMatches.addAll(loaded);
                    scheduledAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                showResult();
            }
        });

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Ends the loading state: the list when it holds matches, otherwise notfound.
     */
    private void showResult() {
        swipeRefreshLayout.setRefreshing(false);
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);

        if (scheduledMatches.size() > 0) {
            notfound.setVisibility(View.GONE);
            recycleview.setVisibility(View.VISIBLE);
        } else {
            notfound.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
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
