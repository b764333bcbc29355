/*
 * Lists matches in progress by POSTing the API key to the live-matches endpoint through Volley and
 * turning the "live" array of the reply into MyMatchs rows. The adapter is attached once in
 * subContentView; afterwards each fetch empties the shared list, and the reply refills it,
 * notifies the adapter and shows either the list or a "not found" view. A fetch runs when the view
 * is created, on every onResume and on a swipe, which the isRefresh flag blocks from the moment of
 * a swipe until some reply or failure arrives. Tapping a row stores three detail URLs and a live
 * flag in static KeyLog fields before DetailsScoreActivity opens.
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
import com.pelnovel.sports_live.HomeAdapter.LiveMatchAdapter;
import com.pelnovel.sports_live.Model.MyMatchs;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFragment extends Fragment {

    /**
     * Shared with the adapter by reference, so each change here needs notifyDataSetChanged before
     * the rows redraw.
     */
    private List<MyMatchs> MatchList;
    RecyclerView recycleviewlive;
    private LiveMatchAdapter myMatchAdapter;
    /**
     * Created per view in onCreateView and stopped in onDestroyView.
     */
    private RequestQueue liverequestQueue;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * This is true when a swipe may start a request. A swipe sets it to false, and any response
     * or failure sets it back to true.
     */
    private boolean isRefresh = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout notfound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);

        recycleviewlive = view.findViewById(R.id.recycleview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_live);
        notfound = view.findViewById(R.id.notfound);

        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.setDuration(1000);

        liverequestQueue = Volley.newRequestQueue(getContext());
        subContentView();

        return view;
    }

    private void subContentView() {
        MatchList = new ArrayList<>();
        // The click position indexes the same list the adapter draws from.
        myMatchAdapter = new LiveMatchAdapter(MatchList, getContext(), new LiveMatchAdapter.RecyclerViewClickLister() {
            @Override
            public void onClick(View v, int position) {
                String link = MatchList.get(position).getLink();
                // Row links are live URLs, and replacing every "live" gives the other pages, so
                // "a/live/b" yields "a/players/b" and "a/scorecard/b", the reverse of
                // FinishedFragment; any other "live" in the link is replaced too.
                KeyLog.PlayerUrl = link.replace("live", "players");
                KeyLog.liveUrl = link;
                KeyLog.scrCardUrl = link.replace("live", "scorecard");

                // True marks the selection as in progress, where FinishedFragment stores false.
                KeyLog.isLive = true;

                goToDetailsScore();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: a first swipe sets isRefresh to false and starts a request; a second
                // swipe before the reply only hides the spinner; once a reply or error sets
                // isRefresh back to true, a swipe fetches again.
                if (isRefresh) {
                    // The spinner is hidden at once in both branches, leaving the shimmer as the
                    // only loading sign.
                    swipeRefreshLayout.setRefreshing(false);

                    MatchList.clear();

                    // Notifies right after clearing, so the adapter holds no rows that are gone
                    // from the list.
                    myMatchAdapter.notifyDataSetChanged();
                    mLiveMatchesDataGet();

                    recycleviewlive.setVisibility(View.GONE);
                    mShimmerViewContainer.startShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.VISIBLE);

                    isRefresh = false;
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });

        // Attached before the first fetch, so the adapter is in place when the reply notifies it.
        recycleviewlive.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleviewlive.setAdapter(myMatchAdapter);

        // This first fetch overlaps the one onResume sends right after creation.
        mLiveMatchesDataGet();

    }

    private void goToDetailsScore() {
        startActivity(new Intent(getContext(), DetailsScoreActivity.class));
        Animatoo.animateSwipeLeft(getContext());
    }

    private void mLiveMatchesDataGet() {
        MatchList.clear();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST
                , Apis.liveM, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply without a "live" array, or an entry missing any field read below,
                    // goes straight to the catch.
                    JSONArray jsonArray = response.getJSONArray("live");

                    // Overlapping requests must not append their results twice
                    MatchList.clear();

                    for (int d = 0; d < jsonArray.length(); d++) {
                        JSONObject liveObj = jsonArray.getJSONObject(d);

                        String link = liveObj.getString("link");
                        String status = liveObj.getString("status");
                        String day = liveObj.getString("day");
                        String vanue = liveObj.getString("vanue");
                        String subtitle = liveObj.getString("subtitle");
                        String title = liveObj.getString("title");

                        String time = liveObj.getString("time");
                        String rlTime = liveObj.getString("localTime");
                        String startat = liveObj.getString("startat");
                        String image1 = liveObj.getString("image1");
                        String teamName1 = liveObj.getString("teamName1");
                        String teamScore1 = liveObj.getString("teamScore1");
                        String image2 = liveObj.getString("image2");
                        String teamName2 = liveObj.getString("teamName2");
                        String teamScore2 = liveObj.getString("teamScore2");

                        String status_note = liveObj.getString("status_note");

                        // Every "amp;" becomes a line break, so "150/4amp;(20)" shows as "150/4"
                        // over "(20)".
                        String replaceScore1 = teamScore1.replace("amp;", "\n");
                        String replaceScore2 = teamScore2.replace("amp;", "\n");

                        MatchList.add(new MyMatchs(link, status, day, vanue, subtitle, title, time, rlTime,
                                startat, image1, teamName1, replaceScore1, image2, teamName2, replaceScore2, status_note));
                    }
                    myMatchAdapter.notifyDataSetChanged();

                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    recycleviewlive.setVisibility(View.VISIBLE);
                    // Re-enables swipes whichever request this reply answers, swiped or not.
                    isRefresh = true;

                    // The list shown above is hidden again here when it is empty, so an empty
                    // "live" array leaves only the "not found" view.
                    if (MatchList.size() > 0) {
                        notfound.setVisibility(View.GONE);
                        recycleviewlive.setVisibility(View.VISIBLE);
                    } else {
                        notfound.setVisibility(View.VISIBLE);
                        recycleviewlive.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    // On a parse failure the shimmer is hidden and the list stays hidden; a swipe
                    // may try again.
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    isRefresh = true;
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

                // The list is hidden on any request error, the loading ends with a message, and a
                // swipe may try again.
                recycleviewlive.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                isRefresh = true;
                Toast.makeText(getContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
            }
        });
        liverequestQueue.add(jsonObjectRequest);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches on every return to the foreground, not only the first, so coming back from the
        // details screen reloads the live scores; the list stays hidden behind the shimmer until
        // the reply.
        mLiveMatchesDataGet();

        mShimmerViewContainer.startShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        recycleviewlive.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // Pairs with the startShimmerAnimation call in onResume.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Only defers to the base class; the queue was already stopped in onDestroyView.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        liverequestQueue.cancelAll(request -> true);
        liverequestQueue.stop();
        super.onDestroyView();
    }
}
