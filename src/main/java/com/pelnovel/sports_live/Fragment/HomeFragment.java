/*
 * Builds a cricket home screen from several sections that each fetch JSON with Volley and fill
 * their own list: live matches, news, upcoming fixtures and recent results. It also shows a custom
 * ad card driven by the server and three banner slots. onCreateView wires the views, creates the
 * request queues and starts every load at once, so replies can arrive in any order. Only the live
 * request controls the loading state: a shimmer covers the content until that request parses or
 * fails, and the isRefresh flag stops a pull from starting a new round before then. Taps on a live
 * or recent row pass the chosen match's URLs to DetailsScoreActivity through static KeyLog fields,
 * not through intent extras.
 */
package com.pelnovel.sports_live.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelnovel.sports_live.Activity.DetailsScoreActivity;
import com.pelnovel.sports_live.Activity.TopRankingSerise;
import com.pelnovel.sports_live.Activity.WomenRankingActivity;
import com.pelnovel.sports_live.Activity.YoutubePlayer;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.HomeAdapter.HomeNewsAdapter;
import com.pelnovel.sports_live.HomeAdapter.HomeRecentMatchAdapter;
import com.pelnovel.sports_live.HomeAdapter.HomeUpcomingAdapter;
import com.pelnovel.sports_live.HomeAdapter.MyMatchAdapter;
import com.pelnovel.sports_live.Model.MyMatchs;
import com.pelnovel.sports_live.Model.NewsItem;
import com.pelnovel.sports_live.Model.RecentMatch;
import com.pelnovel.sports_live.Model.UpcomingMatch;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Cover;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each load method replaces its section's list and, except for fixtures, its adapter, so a reload
 * starts from empty lists and never merges with earlier rows.
 */
public class HomeFragment extends Fragment {

    /**
     * liverecycleview shows live matches, recycleview2 shows news and recycleview3 shows recent
     * results; the fixtures list is held in fexRecyclerView below.
     */
    RecyclerView liverecycleview,recycleview2, recycleview3;
    LinearLayout t20btn,odibtn,testseriesbtn;
    LinearLayout wrankingbtn;

    /**
     * Holds the parsed live rows that myMatchAdapter draws. LoadLive swaps in a new list and a new
     * adapter each time it runs, and the row click handler reads this field at click time rather
     * than capturing it.
     */
    public List<MyMatchs> liveMatchList;
    private MyMatchAdapter myMatchAdapter;
    private RequestQueue requestQueue;


    private RecyclerView fexRecyclerView;
    private List<UpcomingMatch> upcomingMatches;
    private HomeUpcomingAdapter upcomingAdapter;

    /**
     * Recreated empty on every NewsLoad call and shuffled once a reply has been parsed.
     */
    private ArrayList<NewsItem> mNewsItem;
    private HomeNewsAdapter mNewsAdapter;
    private RequestQueue mRequestQueu;
    private List<RecentMatch> recentMatchList;
    private HomeRecentMatchAdapter recentMatchAdapter;
    /**
     * Its own spinner is dismissed as soon as a pull is handled; the shimmer container below
     * serves as the loading indicator instead.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder shown while the live request is pending. Its animation is started in onResume
     * and on each accepted pull, and stopped in onPause or when the live request ends either way.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    public RequestQueue recentRequestQueue;
    private RequestQueue upcomingRequestQueue;

    /**
     * Wraps every section. It is hidden during a refresh and shown again by any outcome of the
     * live request, so news, fixtures and recent results only become visible together with it.
     */
    NestedScrollView scrollable;
    /**
     * Views of the custom ad card filled by CustomAdsLoad. After a parsed reply exactly one of the
     * Lottie view and the image is visible, never both.
     */
    LottieAnimationView animationView;
    TextView ads_title,ads_desc;
    Button ads_click;
    CardView ads_cardlayout;
    ImageView adsimage;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * All view lookups and all four queues are set up before any load starts, because the Volley
     * callbacks write into these view fields and each load adds its request to one of the queues.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        liverecycleview = view.findViewById(R.id.recycleview);
        t20btn = view.findViewById(R.id.t20btn);
        odibtn = view.findViewById(R.id.odibtn);
        testseriesbtn = view.findViewById(R.id.testseriesbtn);

        recycleview2 = view.findViewById(R.id.recycleview2);
        recycleview3 = view.findViewById(R.id.recycleview3);
        fexRecyclerView = view.findViewById(R.id.fexRecyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_live);
        scrollable = view.findViewById(R.id.scrollable);
        wrankingbtn = view.findViewById(R.id.wrankingbtn);

        mShimmerViewContainer= view.findViewById(R.id.shimmer_view_container);
        // One shimmer sweep lasts 1000 ms.
        mShimmerViewContainer.setDuration(1000);

        animationView = view.findViewById(R.id.animationView);
        ads_title = view.findViewById(R.id.ads_title);
        ads_desc = view.findViewById(R.id.ads_desc);
        ads_click = view.findViewById(R.id.ads_click);
        ads_cardlayout = view.findViewById(R.id.ads_cardlayout);
        adsimage = view.findViewById(R.id.adsimage);

        //======= Volly request call
        requestQueue = Volley.newRequestQueue(getContext());
        // Each section sends through its own RequestQueue. LoadLive and the custom ad use
        // requestQueue, news uses mRequestQueu, recent uses recentRequestQueue and upcoming uses
        // upcomingRequestQueue.
        mRequestQueu = Volley.newRequestQueue(getContext());
        recentRequestQueue = Volley.newRequestQueue(getContext());
        upcomingRequestQueue = Volley.newRequestQueue(getContext());

        //Ads load
        StartappLoad(view);

        // call method
        LoadLive();
        // The four data loads and the ad request are sent back to back without waiting for one
        // another. OnClickBTN only attaches listeners and needs no data, so its place in this
        // order does not matter.
        NewsLoad();
        UpcomingMC();
        RecentLoad();
        CustomAdsLoad();
        OnClickBTN();

        // Volley delivers replies on the main thread, so this listener and the response handlers
        // never run at the same time and can share isRefresh without locking.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {

                // reload only once the previous live load has completed
                if (isRefresh)
                {

                    // The spinner is dismissed before the reload begins; the shimmer shown a few
                    // lines below covers the content until the live request ends.
                    swipeRefreshLayout.setRefreshing(false);
                    // Emptying the current list and notifying the adapter still attached blanks
                    // the live rows at once, before LoadLive builds a fresh list and adapter.
                    liveMatchList.clear();
                    myMatchAdapter.notifyDataSetChanged();

                    // Only the four data sections are reloaded. CustomAdsLoad is not called again,
                    // so the ad card keeps whatever state the first load gave it.
                    LoadLive();
                    NewsLoad();
                    UpcomingMC();
                    RecentLoad();

                    mShimmerViewContainer.startShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.VISIBLE);
                    scrollable.setVisibility(View.GONE);
                    // Set back to true only by LoadLive's callbacks, so any pull made before the
                    // live reply or error arrives is ignored.
                    isRefresh = false;
                }
                else {
                    // A pull while a live load is pending does nothing except dismiss the spinner.
                    swipeRefreshLayout.setRefreshing(false);

                }

            }
        });


        return view;
    }

    /**
     * Adds one Cover banner to each of three RelativeLayout slots, at wrap-content size and
     * centred horizontally. A slot is made VISIBLE only when its banner receives an ad. The
     * failure, impression and click callbacks do nothing, so a slot whose banner fails keeps the
     * visibility its layout gave it.
     */
    private void StartappLoad(View view) {

        RelativeLayout mainLayout = view.findViewById(R.id.mainLayout);
        RelativeLayout mainLayout2 = view.findViewById(R.id.mainLayout2);
        RelativeLayout mainLayout3 = view.findViewById(R.id.mainLayout3);

        Cover cover = new Cover(getActivity());
        // Each Cover gets its own LayoutParams object; all three are configured the same way.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        Cover cover1 = new Cover(getActivity());
        RelativeLayout.LayoutParams mLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mainLayout.addView(cover,mLayoutParams);
        cover.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                mainLayout.setVisibility( View.VISIBLE );

            }

            @Override
            public void onFailedToReceiveAd(View view) {

            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });
        mainLayout2.addView(cover1,mLayoutParams1);
        cover1.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                mainLayout2.setVisibility( View.VISIBLE );

            }

            @Override
            public void onFailedToReceiveAd(View view) {

            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });

        Cover cover2 = new Cover(getActivity());
        RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mainLayout3.addView(cover2,mLayoutParams2);
        cover2.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                mainLayout3.setVisibility( View.VISIBLE );

            }

            @Override
            public void onFailedToReceiveAd(View view) {

            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * Fetches one JSON object describing the ad card with a GET request. Every field is read with
     * getString, so a reply lacking any of the eight keys throws JSONException. That exception is
     * logged under custom_ads and leaves the card as the layout set it.
     */
    private void CustomAdsLoad() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://adhost.example/getAds.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String title = jsonObject.getString("title");
                    String desc = jsonObject.getString("desc");
                    String btn_link = jsonObject.getString("btn_link");
                    String publish_type = jsonObject.getString("publish_type");
                    String content_type = jsonObject.getString("content_type");
                    String btn_text = jsonObject.getString("btn_text");
                    String lottie_url = jsonObject.getString("lottie_url");
                    String cover_type = jsonObject.getString("cover_type");

                    // cover_type picks the media type. Any value containing IMG, for example "IMG"
                    // or "COVER_IMG", loads lottie_url as a still picture with Glide; any other
                    // value plays the same URL as a Lottie animation.
                    if (cover_type.contains("IMG")){

                        animationView.setVisibility(View.GONE);

                        adsimage.setVisibility( View.VISIBLE );

                        // Title, description and button text are set the same way in both
                        // branches; the leading empty string turns each value into text for
                        // setText.
                        ads_title.setText(""+title);
                        ads_desc.setText(""+desc);
                        ads_click.setText(""+btn_text);
                        Glide.with(getContext()).load(lottie_url).into(adsimage);

                    }
                    else {
                        adsimage.setVisibility( View.GONE );

                        ads_title.setText(""+title);
                        ads_desc.setText(""+desc);
                        ads_click.setText(""+btn_text);
                        animationView.setAnimationFromUrl(""+lottie_url);
                        animationView.setVisibility( View.VISIBLE );

                    }


                    // Only the exact, case-sensitive value ON shows the card and attaches the tap
                    // action. Any other value, including "on", hides the card.
                    if (publish_type.equals("ON")){
                        ads_cardlayout.setVisibility(View.VISIBLE);

                        // The listener captures content_type and btn_link from this reply, so a
                        // tap always uses the values of the response that attached it.
                        ads_click.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Exactly "Youtube" opens the in-app player with the link as the
                                // "url" extra. Every other content type opens the link with
                                // ACTION_VIEW in whichever app handles it.
                                if (content_type.equals("Youtube")){

                                    Intent intent = new Intent(getContext(), YoutubePlayer.class );
                                    intent.putExtra( "url", btn_link);
                                    startActivity( intent );

                                }
                                else {
                                    Intent intent = new Intent( Intent.ACTION_VIEW,
                                            Uri.parse( btn_link ) );
                                    startActivity( intent );
                                }


                            }
                        } );

                    }
                    else {
                        ads_cardlayout.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("custom_ads",""+e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed request is only logged; the card keeps its layout state and nothing is
                // retried.
                Log.d("custom_ads",""+error.getMessage());
            }
        });


        // Sent through the live section's queue, which ends with the view.
        requestQueue.add(stringRequest);

    }

    /**
     * Creates a fresh list and adapter, then POSTs the API key to the live endpoint. The reply's
     * "live" array becomes MyMatchs rows, and the adapter is attached only after the whole array
     * has parsed. Every outcome (parsed, parse failure or Volley error) hides the shimmer, reveals
     * the content and sets isRefresh so another pull may run.
     */
    private void LoadLive() {


        liveMatchList = new ArrayList<>();
        myMatchAdapter = new MyMatchAdapter( liveMatchList, getContext(), new MyMatchAdapter.RecyclerViewClickLister() {
            @Override
            public void onClick(View view, int position) {

                // The tapped row's link gives three URLs by word substitution. replace swaps every
                // occurrence of "live", so a link ending /live/123 yields /players/123 for players
                // and /scorecard/123 for the scorecard.
                String liveUrl = liveMatchList.get(position).getLink();
                KeyLog.PlayerUrl = liveUrl.replace("live","players");
                KeyLog.liveUrl = liveUrl;
                KeyLog.scrCardUrl = liveUrl.replace("live","scorecard");
                // The intent started in goToDetailsScore carries no extras, so these static fields
                // are the only data passed on and must all be set before it starts.
                KeyLog.isLive = true;
                goToDetailsScore();

            }
        } );

        liveMatchList.clear();

       // The body carries only the API key under "key"; the upcoming, recent and news requests
       // build the same body.
       JSONObject   jsonObject = new JSONObject();
        try {
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( Request.Method.POST, Apis.liveM, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // getJSONArray throws when the reply has no "live" array, which sends control
                    // to the catch below with no rows attached.
                    JSONArray jsonArray = response.getJSONArray( "live" );

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject live = jsonArray.getJSONObject( i );

                        String link = live.getString( "link" );
                        String status = live.getString( "status" );
                        String day = live.getString( "day" );
                        String vanue = live.getString( "vanue" );
                        String subtitle = live.getString( "subtitle" );
                        String title = live.getString( "title" );
                        String time = live.getString( "time" );
                        String localTime = live.getString( "localTime" );
                        String startat = live.getString( "startat" );
                        String image1 = live.getString( "image1" );
                        String teamName1 = live.getString( "teamName1" );
                        // Each "amp;" in a score becomes a line break, so "150/4amp;210/6" is
                        // shown as "150/4" above "210/6".
                        String teamScore1 = live.getString( "teamScore1" ).replace( "amp;", "\n" );
                        String image2 = live.getString( "image2" );
                        String teamName2 = live.getString( "teamName2" );
                        String teamScore2 = live.getString( "teamScore2" ).replace( "amp;", "\n" );
                        String status_note = live.getString( "status_note" );

                        // Matches whose note contains "Day Break" are left out; all other matches
                        // are added in reply order.
                        if (!status_note.contains( "Day Break" )) {

                            Log.d( "mydata",status_note );

                            liveMatchList.add( new MyMatchs( link, status, day, vanue, subtitle, title, time, localTime, startat, image1, teamName1, teamScore1, image2, teamName2, teamScore2, status_note ) );
                        }


                    }

                    // The layout manager and adapter are set again on every successful reply,
                    // replacing any adapter attached by an earlier load.
                    liverecycleview.setLayoutManager( new LinearLayoutManager( getActivity() ) );
                    liverecycleview.setAdapter( myMatchAdapter );
                    myMatchAdapter.notifyDataSetChanged();

                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    scrollable.setVisibility(View.VISIBLE);
                    liverecycleview.setVisibility(View.VISIBLE);
                    // Only from this point may a pull start a new round of loads.
                    isRefresh = true;


                } catch (JSONException e) {
                    // A missing key in any element aborts the loop. Rows parsed before it stay in
                    // the list, but setAdapter is skipped, so none of this reply's rows are shown.
                    e.printStackTrace();

                    // The other sections show, and a pull may try again.
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    scrollable.setVisibility(View.VISIBLE);
                    isRefresh = true;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                // After any Volley error the live list is hidden, the other sections show and a pull
                // may try again. The subclass checks above take no action of their own.
                liverecycleview.setVisibility( View.GONE );
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                scrollable.setVisibility(View.VISIBLE);
                isRefresh = true;
            }
        } );

        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Wires the four ranking shortcuts; each one starts its activity and then plays a slide-up
     * transition. The three format buttons share TopRankingSerise and differ only in the "type"
     * extra: t20btn sends 0, odibtn sends 1 and testseriesbtn sends 2.
     */
    private void OnClickBTN() {
        wrankingbtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), WomenRankingActivity.class);
                startActivity( intent );
                Animatoo.animateSlideUp(getContext());

            }
        } );

        t20btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), TopRankingSerise.class);
                intent.putExtra("type",0);
                startActivity( intent );
                Animatoo.animateSlideUp(getContext());

            }
        } );

        odibtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TopRankingSerise.class);
                intent.putExtra("type",1);
                startActivity( intent );
                Animatoo.animateSlideUp(getContext());
            }
        } );

        testseriesbtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TopRankingSerise.class);
                intent.putExtra("type",2);
                startActivity( intent );
                Animatoo.animateSlideUp(getContext());
            }
        } );


    }

    /**
     * Gives the fixtures section a new empty list before requesting, so rows from an earlier load
     * are not kept; the adapter itself is created in the reply handler.
     */
    private void UpcomingMC() {

        upcomingMatches = new ArrayList<>();
        mFixMatchesDataGet();

    }

    private void mFixMatchesDataGet() {

        JSONObject   jsonObject = new JSONObject();
        try {
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest( Request.Method.POST, Apis.upcomingM, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A reply without an "upcoming" array, or any element missing one of the
                    // twelve keys read below, ends in the catch. Because the adapter is built
                    // after the loop, a failed parse leaves whatever adapter the section already
                    // had.
                    JSONArray jsonArray = response.getJSONArray( "upcoming" );
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject upcoming = jsonArray.getJSONObject( i );

                        String status = upcoming.getString( "status" );
                        String day = upcoming.getString( "day" );
                        String vanue = upcoming.getString( "vanue" );
                        String subtitle = upcoming.getString( "subtitle" );
                        String series_name = upcoming.getString( "series_name" );
                        String time = upcoming.getString( "time" );
                        String localTime = upcoming.getString( "localTime" );
                        String startat = upcoming.getString( "startat" );
                        String image1 = upcoming.getString( "image1" );
                        String teamName1 = upcoming.getString( "teamName1" );
                        String image2 = upcoming.getString( "image2" );
                        String teamName2 = upcoming.getString( "teamName2" );

                        upcomingMatches.add( new UpcomingMatch( status, day, vanue, subtitle, series_name, time, localTime, startat, image1, teamName1, image2, teamName2 ) );

                    }

                    // HomeUpcomingAdapter gets no click listener and the entries carry no link, so
                    // fixture rows lead nowhere from this screen.
                    upcomingAdapter = new HomeUpcomingAdapter( upcomingMatches, getContext() );
                    fexRecyclerView.setLayoutManager( new LinearLayoutManager( getActivity() ) );
                    fexRecyclerView.setAdapter( upcomingAdapter );
                    upcomingAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only printed. The section stays empty or keeps its last adapter, and
                // isRefresh is not affected.
                error.printStackTrace();

                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            }
        } );
        upcomingRequestQueue.add(request);

    }

    /**
     * Builds a new list and adapter on each load. The click listener derives the detail URLs from
     * the tapped row's scorecard link.
     */
    private void RecentLoad() {

        recentMatchList = new ArrayList<>();
        // A row of this adapter reads this adapter's list, even once a pull has made a new one.
        final List<RecentMatch> matches = recentMatchList;
        recentMatchAdapter = new HomeRecentMatchAdapter( recentMatchList, getContext(), new HomeRecentMatchAdapter.RecyclerViewClickLister() {
            @Override
            public void onClick(View view, int position) {

                String recentUrl = matches.get(position).getLink();
                // Recent links are scorecard URLs, so the reverse substitution yields the other
                // two; for example /scorecard/123 gives /live/123 and /players/123. isLive false
                // marks the tap as coming from a finished match rather than a live one.
                KeyLog.liveUrl = recentUrl.replace("scorecard","live");
                KeyLog.PlayerUrl = recentUrl.replace("scorecard","players");
                KeyLog.scrCardUrl = recentUrl;
                KeyLog.isLive = false;
                goToDetailsScorerecent();
            }
        } );

        mRecentMatchesDataGet();

    }

    /**
     * Same navigation as goToDetailsScore; both rely on the caller having set the KeyLog fields
     * first.
     */
    private void goToDetailsScorerecent() {
        Intent intent = new Intent(getContext(), DetailsScoreActivity.class);
        startActivity( intent );
        Animatoo.animateSwipeLeft(getContext());
    }

    private void mRecentMatchesDataGet() {

        recentMatchList.clear();
        JSONObject   jsonObject = new JSONObject();
        try {
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest( Request.Method.POST, Apis.recentM, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Each element must carry all sixteen keys read below, or the catch skips
                    // attaching the adapter. Unlike the live list, no status filter is applied
                    // here.
                    JSONArray jsonArray = response.getJSONArray( "recent" );
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject recent = jsonArray.getJSONObject( i );

                        String link = recent.getString( "link" );
                        String status = recent.getString( "status" );
                        String day = recent.getString( "day" );
                        String vanue = recent.getString( "vanue" );
                        String subtitle = recent.getString( "subtitle" );
                        String title = recent.getString( "title" );
                        String time = recent.getString( "time" );
                        String localTime = recent.getString( "localTime" );
                        String startat = recent.getString( "startat" );
                        String image1 = recent.getString( "image1" );
                        String teamName1 = recent.getString( "teamName1" );
                        String teamScore1 = recent.getString( "teamScore1" ).replace( "amp;", "\n" );
                        String image2 = recent.getString( "image2" );
                        String teamName2 = recent.getString( "teamName2" );
                        String teamScore2 = recent.getString( "teamScore2" ).replace( "amp;", "\n" );
                        String status_note = recent.getString( "status_note" );

                        recentMatchList.add( new RecentMatch( link, status, day, vanue, subtitle, title, time, localTime, startat, image1, teamName1, teamScore1, image2, teamName2, teamScore2, status_note ) );

                    }

                    // The rows are shuffled before display, so recent results show in a new random
                    // order after each load. Click positions index this shuffled list, so a tap
                    // still matches the row it hit.
                    Collections.shuffle( recentMatchList );

                    recycleview3.setLayoutManager( new LinearLayoutManager( getActivity() ) );
                    recycleview3.setAdapter( recentMatchAdapter );
                    recentMatchAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            }
        } );
        recentRequestQueue.add(request);

    }

    /**
     * The layout manager is set before the request goes out; the adapter is attached only when the
     * reply arrives.
     */
    private void NewsLoad() {

        mNewsItem = new ArrayList<>();
        recycleview2.setLayoutManager( new LinearLayoutManager( getContext() ) );
        cricketAllNews();

    }

    private void cricketAllNews() {

        JSONObject   jsonObject = new JSONObject();
        try {
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( Request.Method.POST, Apis.newsList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A reply without the news array, or an item missing one of its four keys,
                    // ends in the catch and leaves the previous adapter in place.
                    JSONArray jsonArray = response.getJSONArray( "espn_news" );

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject news = jsonArray.getJSONObject( i );
                        String title = news.getString( "title" );
                        String image = news.getString( "image" );
                        String pubdate = news.getString( "pubdate" );
                        String guid = news.getString( "guid" );

                        mNewsItem.add( new NewsItem( title, image, pubdate, guid ) );

                    }

                    // The shuffle puts news in a random order on every load instead of reply
                    // order.
                    Collections.shuffle( mNewsItem );

                    // A new adapter is made for each reply and replaces the one attached before.
                    mNewsAdapter = new HomeNewsAdapter(getContext(), mNewsItem);
                    recycleview2.setAdapter( mNewsAdapter );
                    mNewsAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only printed; the news section keeps whatever it showed before.
                error.printStackTrace();
            }
        } );

        mRequestQueu.add(jsonObjectRequest);

    }

    /**
     * Opens the details screen with a swipe-left transition. The match is identified only through
     * the KeyLog fields the caller set just before.
     */
    private void goToDetailsScore() {
        Intent intent = new Intent(getContext(), DetailsScoreActivity.class);
        startActivity( intent );
        Animatoo.animateSwipeLeft(getContext());
    }

    /**
     * Starts true, so a pull before the first live response still reloads. A parsed live response
     * or a failed live request sets it back to true, and the refresh listener sets it false.
     */
    private boolean isRefresh = true;

    @Override
    public void onResume() {
        // The shimmer animation restarts every time the fragment resumes, even when its container
        // is already hidden.
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The animation is stopped before super.onPause, so it does not keep running while the
        // fragment is out of the foreground.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Replies still pending are dropped with the view, and the queues' threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        mRequestQueu.cancelAll(request -> true);
        mRequestQueu.stop();
        recentRequestQueue.cancelAll(request -> true);
        recentRequestQueue.stop();
        upcomingRequestQueue.cancelAll(request -> true);
        upcomingRequestQueue.stop();
        super.onDestroyView();
    }
}
