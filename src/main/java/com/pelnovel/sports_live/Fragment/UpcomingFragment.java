/*
 * Shows a pull-to-refresh list of upcoming matches fetched from a remote API, and may show a
 * full-page or network ad when the view is created. onCreateView finds the views and builds a
 * Volley queue, then subContentView creates the shared match list and its adapter and sends the
 * first POST; each swipe sends the same POST again. The response handler clears and refills the
 * list, attaches the adapter, hides the shimmer placeholder and shows either the list or the
 * not-found panel. Lifecycle callbacks start and stop the shimmer, and onDestroyView cancels
 * pending requests and stops the queue.
 */
package com.pelnovel.sports_live.Fragment;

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
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.MyAdsLoader;
import com.pelnovel.sports_live.HomeAdapter.UpcomingAdapter;
import com.pelnovel.sports_live.Model.UpcomingMatch;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingFragment extends Fragment {


    private RecyclerView fexRecyclerView;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here changes
     * what the adapter shows once notifyDataSetChanged runs.
     */
    private List<UpcomingMatch> upcomingMatches;

    /**
     * Created in onCreateView and stopped in onDestroyView, so each view gets its own queue.
     */
    private RequestQueue requestQueue;

    private UpcomingAdapter upcomingAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdsPref adsPref;
    /**
     * Read from AdsPref; any value other than "startapp", "admob" or "facebook" means no ad code
     * runs.
     */
    private String adsName="";

    /**
     * Panel shown in place of the list when a successful response holds zero matches.
     */
    private LinearLayout notfound;
    private ShimmerFrameLayout mShimmerViewContainer;
    public UpcomingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view =  inflater.inflate(R.layout.fragment_upcoming, container, false);

        swipeRefreshLayout= view.findViewById(R.id.swipe_live);
        fexRecyclerView = view.findViewById(R.id.fexRecyclerView);

        notfound= view.findViewById(R.id.notfound);

        mShimmerViewContainer =  view.findViewById(R.id.shimmer_view_container);
        // Length of one shimmer sweep, in milliseconds.
        mShimmerViewContainer.setDuration(1000);
        // Must exist before subContentView, because that call sends the first request at once.
        requestQueue = Volley.newRequestQueue(getContext());
        subContentView();


        /*****************
         * ad code start
         *******************/

        adsPref=new AdsPref(getContext());
        adsName=adsPref.getString();

        // The ad loads asynchronously and is shown as soon as it arrives; a failed load does
        // nothing, so the fragment still works without an ad.
        if (adsName.equals("startapp")) {
            StartAppSDK.init(getContext(), getString(R.string.startapp_app_id));
            AdPreferences preferences = new AdPreferences();
            preferences.setHardwareAccelerated(true);
            preferences.setType(Ad.AdType.NON_VIDEO);
            final StartAppAd startAppAd = new StartAppAd(getContext());
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, preferences, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                }
            });


        } else if(adsName.equals("admob")) {
            // This value runs the same StartApp full-page load-and-show steps as the branch above.
            StartAppSDK.init(getContext(), getString(R.string.startapp_app_id));
            AdPreferences preferences = new AdPreferences();
            preferences.setHardwareAccelerated(true);
            preferences.setType(Ad.AdType.NON_VIDEO);
            final StartAppAd startAppAd = new StartAppAd(getContext());
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, preferences, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                }
            });
        }else if (adsName.equals("facebook")) {
            // The network is initialised before MyAdsLoader is asked to show its ad.
            AudienceNetworkAds.initialize(getContext());
            MyAdsLoader.FanAdsShow(getContext());
        }



        return view;
    }

    private void subContentView() {

        // The adapter is built here but attached to the RecyclerView only in the response handler.
        upcomingMatches = new ArrayList<>();
        upcomingAdapter = new UpcomingAdapter(upcomingMatches,getContext());

        // First load; later loads come only from the swipe listener below.
        mFixMatchesDataGet();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Puts back the loading state, shimmer shown and list hidden, until a response or
                // an error ends it.
                mShimmerViewContainer.startShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.VISIBLE);
                fexRecyclerView.setVisibility(View.GONE);
                mFixMatchesDataGet();

            }
        });
    }

    private void mFixMatchesDataGet() {
        // Request body is a single field, {"key": api key}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key",Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Volley runs the POST off the main thread and calls these listeners back on the main
        // thread, so they may touch views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Apis.upcomingM, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A missing "upcoming" array, or a missing field in any entry below, throws
                    // into the catch, which shows the entries added before the failure and ends
                    // the loading.
                    JSONArray dataArray=response.getJSONArray("upcoming");

                    // drop the previous load so a refresh does not duplicate entries
                    upcomingMatches.clear();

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

                        upcomingMatches.add(new UpcomingMatch(status,day,venue,subtitle,seriesName,time,localTime, startAt,image1,teamName1,image2,teamName2));

                    }

                    // Set again on every successful response; each call replaces the previous
                    // layout manager and adapter with equivalent ones.
                    fexRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    fexRecyclerView.setAdapter(upcomingAdapter);

                    upcomingAdapter.notifyDataSetChanged();

                    // Stops the pull spinner and hides the shimmer whether or not any match was
                    // added.
                    swipeRefreshLayout.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);

                    // With zero parsed entries the not-found panel replaces the list; otherwise
                    // the list is shown and the panel hidden.
                    if (upcomingMatches.size() <= 0) {
                        notfound.setVisibility(View.VISIBLE);
                        fexRecyclerView.setVisibility(View.GONE);

                    } else {
                        notfound.setVisibility(View.GONE);
                        fexRecyclerView.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the not-found panel keeps whatever visibility it had, and
                    // the list is shown with the entries added so far.
                    upcomingAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    fexRecyclerView.setVisibility(View.VISIBLE);
                }



            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading ends, the rows already shown come back, and a pull may try again.
                error.printStackTrace();

                if (error instanceof NetworkError | error instanceof ServerError | error instanceof AuthFailureError |
                        error instanceof ParseError | error instanceof NoConnectionError | error instanceof TimeoutError) {
                }
                swipeRefreshLayout.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                fexRecyclerView.setVisibility(View.VISIBLE);
                // The same message is shown for every kind of Volley error.
                Toast.makeText(getContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();


            }
        });


        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the placeholder animation each time the fragment becomes visible, and onPause
        // stops it again.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not keep running while the fragment
        // is paused.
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
