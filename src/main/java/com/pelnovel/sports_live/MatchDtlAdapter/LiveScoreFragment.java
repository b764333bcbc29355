/*
 * Shows one cricket match's scorecard, fetched by POST, and reacts to each new ball with speech, a
 * short run label and an interstitial ad. onCreateView wires the views and picks the ad network
 * from AdsPref. It then calls subContentView, which builds the Volley queue and the adapters and
 * starts either a 5 s poll or a single fetch, depending on KeyLog.isLive; videoLoad then asks a
 * second endpoint whether a stream exists. Each reply to newLiveMatchRefresh refills the recent
 * and commentaries lists, and the adapters call back into the fragment, which compares each value
 * with the last one seen and announces only changes. The isAutoRefreshed, isSwiped and count
 * fields are shared by the poll runnable, the swipe listener and the reply handler, and together
 * decide whether a tick fetches and which widgets change.
 */
package com.pelnovel.sports_live.MatchDtlAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelnovel.sports_live.Activity.DetailsScoreActivity;
import com.pelnovel.sports_live.Activity.YoutubePlayer;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.Constrain.MyAdsLoader;
import com.pelnovel.sports_live.Model.MyScore.CommentariesItems;
import com.pelnovel.sports_live.Model.MyScore.RecentItems;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all score, speech and ad state for the match whose path is in KeyLog.liveUrl; match inputs
 * are read from KeyLog statics and from DetailsScoreActivity, not from fragment arguments.
 */
public class LiveScoreFragment extends Fragment {

    /**
     * One queue per view, created in subContentView and stopped in onDestroyView; videoLoad and
     * newLiveMatchRefresh both post through it, so neither may run before subContentView.
     */
    private RequestQueue requestQueue;
    private TextView textViewStatus, textViewTeamName1, textViewteamScore1, textViewTeamName2, textViewteamScore2,
            textViewstatusNote, textViewWithoutLive, textViewVenue, textViewToss,
            recent, commentaries;
    private ImageView imageView1, imageView2;
    private View mView;
    private RecyclerView recyclerViewRecent, recyclerViewCommentaires;
    private NestedScrollView scrollView;
    private LinearLayout liveStatusView;
    /**
     * True while the latest refresh came from a swipe; each poll tick resets it, and
     * newLiveMatchRefresh then hides the centre progress bar because the swipe spinner already
     * shows.
     */
    boolean isSwiped = false;
    private ProgressBar progressBar;
    private ArrayList<RecentItems> recentItems;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LiveScoreCommentariesAdapter liveScoreCommentariesAdapter;
    private ArrayList<CommentariesItems> commentariesItems;
    private LiveScoreRecentAdapter liveScoreRecentAdapter;
    /**
     * isLive mirrors KeyLog.isLive and is read again inside both adapter callbacks.
     * isAutoRefreshed decides whether a poll tick fetches: a swipe or a non-Live status turns it
     * off, and every reply or failure sets it again.
     */
    private boolean isLive, isAutoRefreshed = false;
    /**
     * Match path appended to KeyLog.base_url420 for both the scorecard and the video request; set
     * from KeyLog.liveUrl in subContentView.
     */
    private String rexUrl;
    /**
     * Counts poll ticks and swipes. Zero means nothing has bumped it yet, which hides the swipe
     * layout until a reply; below 10 the reply also rewrites team names and titles.
     */
    private int count = 0;
    private boolean firstTimer = false;
    /**
     * Carries the self-reposting 5 s poll runnable posted by refreshing.
     */
    final Handler handler = new Handler();


    /**
     * Static, so this reference is shared by every instance of the fragment and is replaced by
     * each newly inflated view.
     */
    public static CardView videocard;
    private TextView teamname, subtxt;
    private ImageView videoclose;
    private LottieAnimationView animationView;
    Button watchBtn;

    // admob ads
    private InterstitialAd mInterstitialAd;
    /**
     * Source of adsName; "admob", "facebook" and "startapp" are the values the code branches on.
     */
    private AdsPref adsPref;
    // admob ads



    // commentaris Speak
    TextToSpeech textToSpeech;
    /**
     * Last seen data + commandData string from the commentaries adapter; a new ball is detected
     * when the concatenation differs from it.
     */
    String checkData;
    /**
     * Last recent-row text seen by the recent adapter callback, compared the same way.
     */
    String recentData;
    Boolean isCommentris = true;
    Boolean isFirstCommentry = false;
    /**
     * Latest status_note from a reply, appended to the spoken line in the branch where the ball
     * token contains 6.
     */
    public String Note = " ";
    /**
     * First-call flags: while true, the next callback value only becomes the baseline, and the
     * equality check right after it then matches, so the ball already on screen when the list
     * loads is not announced.
     */
    Boolean dataBolean = true,recentBolean = true;
    // commentaris Speak
    private AdView fbadView;

    public LiveScoreFragment() {
        // Required empty public constructor
    }


    /**
     * Wrapper around the score content; onResume hides it and a parsed reply shows it again once
     * the recent list is filled.
     */
    LinearLayout hidecontent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_my_score, container, false);
        hidecontent=mView.findViewById(R.id.hidecontent);

        videocard = mView.findViewById(R.id.videocard);
        videoclose = mView.findViewById(R.id.videoclose);
        teamname = mView.findViewById(R.id.teamname);
        subtxt = mView.findViewById(R.id.subtxt);
        watchBtn = mView.findViewById(R.id.watchBtn);
        runtxt = mView.findViewById(R.id.runtxt);
        animationView = mView.findViewById(R.id.animationView);

        // Closing only hides the card; within this view, only a later videoLoad reply would show
        // it again, and videoLoad runs once per onCreateView.
        videoclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videocard.setVisibility(View.GONE);
            }
        });

        watchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // videoUrl starts empty and is filled only by a videoLoad reply whose response
                // field contains "true", so until then the button does nothing.
                if (!videoUrl.isEmpty()) {
                    Intent intent = new Intent(getContext(), YoutubePlayer.class);
                    intent.putExtra("url", videoUrl);
                    intent.putExtra("live", "live");
                    startActivity(intent);
                }


            }
        });

        // start ads
        adsPref = new AdsPref(getContext());
        // An empty or unrecognised name falls through both branches, and no interstitial is loaded
        // here.
        adsName = adsPref.getString();
        if (adsName.equals("admob")) {
            AdmobAdsInt();
            // The admob interstitial is preloaded only for a live match, matching the callbacks,
            // which show ads only while KeyLog.isLive is true.
            isLive = KeyLog.isLive;
            if (isLive) {
                AdmobAdsLoad();
            }
        } else if (adsName.equals("facebook")) {
            // Loads the shared Facebook interstitial only when none is held or the held one has
            // not loaded, so recreating the view does not start a second load for a ready ad.
            if (MyAdsLoader.interstitialAd == null || !MyAdsLoader.interstitialAd.isAdLoaded()) {
                Log.d("FanAdsLoad", "fan ads loaded");
                MyAdsLoader.FanAdsLoad(getContext());
            } else {
                Log.d("FanAdsLoad", "fan ads already loaded");
            }
        }
        // ads end

        subContentView();
        // Must follow subContentView, which sets rexUrl and requestQueue that videoLoad uses;
        // progressBar, shown next, is also looked up inside subContentView.
        videoLoad();


        // commentaris speak
        progressBar.setVisibility(View.VISIBLE);
        // The engine starts asynchronously; the language is set to US English only when onInit
        // reports a status other than ERROR.
        textToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });

        //  commentaris speak
        return mView;
    }

    /**
     * Asks Apis.videoapi whether a stream exists for this match, posting the same key and match
     * URL as the scorecard request; a matching reply shows videocard and stores the stream URL
     * that watchBtn opens.
     */
    private void videoLoad() {
        JSONObject object = new JSONObject();

        try {

            String url = KeyLog.base_url420 + rexUrl;
            object.put("key", Apis.api_key);
            object.put("url", url);

        } catch (JSONException e) {
            // A put failure is only logged; the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }


        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, Apis.videoapi, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // contains rather than equals, so any response string with "true" inside it
                    // counts as a stream being available.
                    if (response.getString("response").contains("true")) {
                        videocard.setVisibility(View.VISIBLE);
                        videoUrl = response.getString("video");
                        Log.d("video", "true");
                    } else {
                        Log.d("video", "false");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("video", e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On network failure the card stays hidden and videoUrl keeps its previous value.
                Log.d("video", String.valueOf(error.getMessage()));

            }
        });
        // Sent through the score queue, which ends with the view.
        requestQueue.add(objectRequest);
    }

    /**
     * Requests one admob interstitial; the result lands asynchronously in mInterstitialAd, which
     * each show path nulls after use and refills by calling this again.
     */
    private void AdmobAdsLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("FadeMove", "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("FadeMove", loadAdError.toString());
                        // With the reference cleared, the next wicket or six event takes the
                        // StartAppAd.showAd path instead.
                        mInterstitialAd = null;
                    }
                });
    }

    private void AdmobAdsInt() {
        // Starts the SDK with an empty completion callback; onCreateView calls AdmobAdsLoad right
        // after without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Builds per-view state in a fixed order: rexUrl and the queue first, then the views, then the
     * adapters, which need the recycler views, then either the poll loop or one fetch.
     */
    private void subContentView() {
        liveStatusView = mView.findViewById(R.id.liveStatusView);


        rexUrl = KeyLog.liveUrl;
        requestQueue = Volley.newRequestQueue(getContext());
        findViewById();
        declareArrayListsAndAdapters();
        isLive = KeyLog.isLive;
        // Auto refresh starts on only for a live match; otherwise the single fetch below is the
        // only load from here and pull-to-refresh is disabled.
        isAutoRefreshed = isLive;
        if (isLive) {
            refreshing();
        } else {
            swipeRefreshLayout.setEnabled(false);
            // onResume also calls newLiveMatchRefresh, so a non-live match is fetched again each
            // time the screen resumes.
            newLiveMatchRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears what is queued on both handlers when the fragment is destroyed, and drops any
        // held admob ad reference.
        handler.removeMessages(0);
        run_handler.removeMessages(0);

        if (adsName.equals("admob")) {
            if (mInterstitialAd != null) {
                mInterstitialAd = null;
            }
        }


    }

    /**
     * Starts the poll: the first tick runs after 100 ms, then every 5000 ms. Each tick clears
     * isSwiped, fetches only while isAutoRefreshed holds, and increments count even when it skips
     * the fetch.
     */
    private void refreshing() {
        final Runnable r = new Runnable() {
            public void run() {
                isSwiped = false;
                if (isAutoRefreshed) {
                    newLiveMatchRefresh();
                }
                count++;
                // The tick reposts itself whether or not it fetched, so the loop keeps running
                // until the handler is cleared.
                handler.postDelayed(this, 5000);
            }
        };

        handler.postDelayed(r, 100);


        //swipeRefresh Listener

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe fetches at once and turns auto refresh off, so poll ticks do not send
                // extra requests while the swiped one is pending.
                isSwiped = true;
                count++;
                isAutoRefreshed = false;
                newLiveMatchRefresh();

            }
        });

    }

    /**
     * Creates the two lists and the adapters that share them with newLiveMatchRefresh; the lists
     * are cleared and refilled in place, never replaced, so the adapters keep seeing the same
     * objects. Each adapter gets a callback, handled below, that the fragment uses to detect a new
     * ball.
     */
    private void declareArrayListsAndAdapters() {
        Context mContext = getContext();
        recentItems = new ArrayList<>();
        commentariesItems = new ArrayList<>();
        liveScoreRecentAdapter = new LiveScoreRecentAdapter(recentItems, mContext, new LiveRecent() {
            @Override
            public void recent(String rcent) {

                // Read again on each call, so callbacks stop announcing once KeyLog.isLive turns
                // false.
                isLive = KeyLog.isLive;
                if(isLive){

                    if (recentBolean){
                        recentData = rcent;
                        recentBolean = false;
                    }

                    // Example: baseline "1", next call "w": the texts differ, "w" becomes the new
                    // baseline and the wicket path runs; a further call with "w" matches and is
                    // ignored. Only a lowercase w matches the check below.
                    if (!rcent.equals(recentData)){
                        recentData = rcent;

                        // Any change whose text contains "w" is treated as a wicket: it is spoken
                        // unless muted, an ad is attempted and the run label shows "Out".
                        if (recentData.contains("w")){
                            if (DetailsScoreActivity.isMuteCheck) {
                                textToSpeech.speak("Player is out out out", TextToSpeech.QUEUE_FLUSH, null);
                                textToSpeech.setSpeechRate(1);
                            }

                            if (adsName.equals("admob")) {
                                if (mInterstitialAd != null) {
                                    // Shows the ad, registers a callback whose only added action
                                    // is a StartApp ad when showing fails, then drops the
                                    // reference and requests a fresh ad, so each loaded ad is
                                    // shown at most once.
                                    mInterstitialAd.show(getActivity());
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdClicked() {
                                            super.onAdClicked();
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            StartAppAd.showAd(getContext());
                                        }
                                    });
                                    mInterstitialAd = null;
                                    AdmobAdsLoad();

                                } else {

                                    // No admob ad ready: StartApp shows one instead and another
                                    // admob load is requested.
                                    StartAppAd.showAd(getContext());
                                    mInterstitialAd = null;
                                    AdmobAdsLoad();
                                }

                            }

// facebook
                            else if (adsName.equals("facebook")) {
                                if (MyAdsLoader.interstitialAd != null && MyAdsLoader.interstitialAd.isAdLoaded()) {
                                    // MyAdsLoader holds a shared interstitial; when it is not
                                    // ready, a load is started instead and nothing from Facebook
                                    // shows for this event.
                                    MyAdsLoader.FanAdsShow(getContext());
                                    Log.d("FanAdsLoad", " fan ad show");
                                } else {
                                    Log.d("FanAdsLoad", "fan ads not show");
                                    MyAdsLoader.FanAdsLoad(getContext());

                                }
                            }
// facebook


                            animationView.setVisibility(View.GONE);
                            // The animation gives way to the "Out" label; this path posts no timer
                            // to switch them back.
                            runtxt.setVisibility(View.VISIBLE);
                            runtxt.setText("Out");
                            Log.d("runtxt","out f");
                        }
                    }
                }


            }
        });
        // Handles each commentary callback: the first call stores a baseline, and later calls with
        // a different data + commandData pair count as a new ball, which may be spoken, may show
        // an ad and is put in the run label for 7 s.
        liveScoreCommentariesAdapter = new LiveScoreCommentariesAdapter(commentariesItems, mContext, new CommentarisString() {
            @Override
            public void commentarisdata(String commandData, String run, String data) {

                isLive = KeyLog.isLive;

                if (isLive) {

                    if (dataBolean) {
                        checkData = data + commandData;
                        dataBolean = false;
                    }


                    // Precondition: data holds at least two space-separated tokens. Example: data
                    // "12 4" gives overNo "12" and ballNo "4"; data without a space throws
                    // ArrayIndexOutOfBoundsException at index 1.
                    if (!checkData.equals(data + commandData)) {
                        Log.d("mytest", data);
                        checkData = data + commandData;
                        String overNo = data.split(" ")[0];
                        String ballNo = data.split(" ")[1];

                        // Any "6" in the ball token, as in "6" or "16", selects this branch:
                        // speech with the status note appended and an ad from whichever network
                        // adsName names.
                        if (ballNo.contains("6")) {
                            // Speech plays only while isMuteCheck is true (not muted).
                            if (DetailsScoreActivity.isMuteCheck) {

                                textToSpeech.speak(overNo + " Over " + ballNo + " ball." + commandData + ". " + Note, TextToSpeech.QUEUE_FLUSH, null);
                                textToSpeech.setSpeechRate(1);
                            }
                            if (adsName.equals("admob")) {
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(getActivity());
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdClicked() {
                                            super.onAdClicked();
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            StartAppAd.showAd(getContext());
                                        }
                                    });
                                    mInterstitialAd = null;
                                    AdmobAdsLoad();

                                } else {

                                    StartAppAd.showAd(getContext());
                                    mInterstitialAd = null;
                                    AdmobAdsLoad();
                                }

                            } else if (adsName.equals("startapp")) {
                                StartAppAd.showAd(getContext());
                            }
// facebook
                            else if (adsName.equals("facebook")) {
                                if (MyAdsLoader.interstitialAd != null && MyAdsLoader.interstitialAd.isAdLoaded()) {
                                    MyAdsLoader.FanAdsShow(getContext());
                                    Log.d("FanAdsLoad", " fan ad show");
                                } else {
                                    Log.d("FanAdsLoad", "fan ads not show");
                                    MyAdsLoader.FanAdsLoad(getContext());

                                }
                            }
// facebook
                        } else {

                            // Outside the branch above, the ball is spoken without the note, and
                            // an ad is shown only when run contains "6".
                            if (DetailsScoreActivity.isMuteCheck) {
                                textToSpeech.speak(overNo + " Over " + ballNo + " ball." + commandData, TextToSpeech.QUEUE_FLUSH, null);
                                textToSpeech.setSpeechRate(1);
                            }


                            if (run.contains("6")) {
                                if (adsName.equals("admob")) {
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(getActivity());
                                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdClicked() {
                                                super.onAdClicked();
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                super.onAdFailedToShowFullScreenContent(adError);
                                                StartAppAd.showAd(getContext());
                                            }
                                        });
                                        mInterstitialAd = null;
                                        AdmobAdsLoad();

                                    } else {

                                        StartAppAd.showAd(getContext());
                                        mInterstitialAd = null;
                                        AdmobAdsLoad();
                                    }

                                } else if (adsName.equals("startapp")) {
                                    StartAppAd.showAd(getContext());
                                }

// facebook
                                else if (adsName.equals("facebook")) {
                                    if (MyAdsLoader.interstitialAd != null && MyAdsLoader.interstitialAd.isAdLoaded()) {
                                        MyAdsLoader.FanAdsShow(getContext());
                                        Log.d("FanAdsLoad", " fan ad show");
                                    } else {
                                        Log.d("FanAdsLoad", "fan ads not show");
                                        MyAdsLoader.FanAdsLoad(getContext());

                                    }
                                }

// facebook
                            }

                        }

                        animationView.setVisibility(View.GONE);
                        runtxt.setVisibility(View.VISIBLE);
                        runtxt.setText(run);
                        Log.d("runtxt",run+"f");
                        // After 7000 ms the label hides and the animation returns; the timer goes
                        // on run_handler, not the poll handler.
                        run_handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runtxt.setVisibility(View.GONE);
                                animationView.setVisibility(View.VISIBLE);
                                Log.d("runtxt",run+"s");
                            }
                        },7000);

                    }

                }

            }
        });
        // Fixed size lets RecyclerView skip re-measuring itself when the item count changes;
        // recent is a horizontal strip, commentaries a vertical list.
        recyclerViewRecent.setHasFixedSize(true);
        recyclerViewCommentaires.setHasFixedSize(true);
        recyclerViewRecent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCommentaires.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Looks up every view the refresh uses; mView must be inflated first, which onCreateView does
     * before subContentView calls this.
     */
    private void findViewById() {
        //ImageView
        imageView1 = mView.findViewById(R.id.fragment_my_score_image1);
        imageView2 = mView.findViewById(R.id.fragment_my_score_image2);

        //RecyclerView
        recyclerViewRecent = mView.findViewById(R.id.fragment_my_score_recent_recyclerview);
        recyclerViewCommentaires = mView.findViewById(R.id.fragment_my_score_commentaries_recyclerview);

        //Textview
        textViewStatus = mView.findViewById(R.id.fragment_my_score_status);
        textViewTeamName1 = mView.findViewById(R.id.fragment_my_score_teamName1);
        textViewteamScore1 = mView.findViewById(R.id.fragment_my_score_teamScore1);
        textViewTeamName2 = mView.findViewById(R.id.fragment_my_score_teamName2);
        textViewteamScore2 = mView.findViewById(R.id.fragment_my_score_teamScore2);
        textViewstatusNote = mView.findViewById(R.id.fragment_my_score_status_note);
        textViewVenue = mView.findViewById(R.id.fragment_my_score_venue);
        textViewToss = mView.findViewById(R.id.fragment_my_score_toss);
        textViewWithoutLive = mView.findViewById(R.id.fragment_my_score_series_no_live);
        recent = mView.findViewById(R.id.fragment_my_score_recent_text);
        commentaries = mView.findViewById(R.id.fragment_my_score_commentaries_text);

        //Scroll View
        scrollView = mView.findViewById(R.id.fragment_my_score_main);

        //ProgressBar
        progressBar = mView.findViewById(R.id.progressBar);

        //Swipe Refresh Layout
        swipeRefreshLayout = mView.findViewById(R.id.fragment_my_score_refresh);


    }

    /**
     * Fetches the full scorecard and rebuilds both lists. Both are cleared only when the reply
     * arrives, so a failed request keeps the old commentaries and recent items.
     */
    private void newLiveMatchRefresh() {
        // For a live match count leaves 0 at the first poll tick; for a non-live one it stays 0,
        // so every fetch hides the swipe layout until the reply shows it again.
        if (count == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        // A swipe has its own spinner, so the centre progress bar is hidden.
        if (isSwiped) {
            progressBar.setVisibility(View.GONE);
        }


        String finalUrl = KeyLog.base_url420 + rexUrl;
        // A detached fragment sends no request.
        if (getActivity() == null) {
            return;
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", finalUrl);
            jsonObject.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reply handler: a JSONException partway through leaves the lists holding only what was
        // parsed so far, since they were cleared first; both failure paths turn auto refresh on so
        // the next tick retries.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, Apis.liveScrDtls, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // Notifying right after clearing keeps the adapters in step with the emptied
                    // lists even if parsing then throws.
                    recentItems.clear();
                    commentariesItems.clear();
                    liveScoreRecentAdapter.notifyDataSetChanged();
                    liveScoreCommentariesAdapter.notifyDataSetChanged();

                    JSONObject scoreCard = response.getJSONObject("scorecard");
                    // Html.fromHtml turns markup in these fields into plain text before display.
                    String title = String.valueOf(Html.fromHtml(scoreCard.getString("title")));
                    String status = scoreCard.getString("status");
                    String image1 = scoreCard.getString("image1");
                    String shortName1 = scoreCard.getString("shortName1");
                    String teamScore1 = String.valueOf(Html.fromHtml(scoreCard.getString("teamScore1")));
                    String image2 = scoreCard.getString("image2");
                    String shortName2 = scoreCard.getString("shortName2");
                    String teamScore2 = String.valueOf(Html.fromHtml(scoreCard.getString("teamScore2")));
                    String statusNote = scoreCard.getString("status_note");
                    //set text
                    String series = String.valueOf(Html.fromHtml(scoreCard.getString("seriesName")));

                    // The poll bumps count right after sending, so the first reply usually sees 1;
                    // once about ten ticks have passed, roughly 50 s at 5 s each, names and the
                    // static DetailsScoreActivity titles stop being rewritten.
                    if (count < 10) {
                        textViewTeamName1.setText(shortName1);
                        textViewTeamName2.setText(shortName2);
                        DetailsScoreActivity.title_tv.setText(shortName1 + " VS " + shortName2);
                        DetailsScoreActivity.subtitle.setText("" + series);

                        teamname.setText(shortName1 + " VS " + shortName2);
                        subtxt.setText("" + series);
                    }

                    textViewStatus.setText(status);
                    // Checked again because the reply can arrive after the fragment detaches, and
                    // Glide needs a context.
                    if (getActivity() == null) {
                        return;
                    } else {
                        //set image
                        Glide.with(getContext())
                                .load(image1)
                                .placeholder(R.drawable.flag)
                                .into(imageView1);
                        Glide.with(getContext())
                                .load(image2)
                                .placeholder(R.drawable.flag)
                                .into(imageView2);
                    }


                    textViewteamScore1.setText(teamScore1);
                    textViewteamScore2.setText(teamScore2);
                    textViewstatusNote.setText(statusNote);
                    // Stored for speech; the commentaries callback appends it.
                    Note = statusNote;


                    // Exact match on "Live"; any other status hides the live strip, shows the
                    // status as text and stops poll fetches, so only a swipe or onResume fetches
                    // again.
                    if (status.equals("Live")) {
                        liveStatusView.setVisibility(View.VISIBLE);
                        textViewWithoutLive.setText("");
                    } else {
                        liveStatusView.setVisibility(View.GONE);
                        textViewWithoutLive.setText(status);
                        isAutoRefreshed = false;
                    }

                    // Each entry becomes CommentariesItems(score, ovb, text) in reply order; a
                    // missing key throws and ends parsing here.
                    JSONArray commentrisArray = response.getJSONArray("commentaries_info");
                    for (int i = 0; i < commentrisArray.length(); i++) {
                        JSONObject object = commentrisArray.getJSONObject(i);
                        String dataText = object.getString("score");
                        String ballNumber = object.getString("ovb");
                        String running = object.getString("text");
                        commentariesItems.add(new CommentariesItems(dataText, ballNumber, running));

                    }

                    recyclerViewCommentaires.setAdapter(liveScoreCommentariesAdapter);
                    liveScoreCommentariesAdapter.notifyDataSetChanged();

                    if (commentariesItems.size() == 0) {
                        commentaries.setVisibility(View.GONE);
                    } else {
                        commentaries.setVisibility(View.VISIBLE);
                    }

                    // Each recent_info row is read from key rcnt into one RecentItems.
                    JSONArray recentsArray = response.getJSONArray("recent_info");
                    for (int i = 0; i < recentsArray.length(); i++) {
                        JSONObject object = recentsArray.getJSONObject(i);
                        String row = object.getString("rcnt");
                        recentItems.add(new RecentItems(row));
                        Log.d("datatag",row);
                    }

                    recyclerViewRecent.setAdapter(liveScoreRecentAdapter);
                    liveScoreRecentAdapter.notifyDataSetChanged();
                    // The content shows only after both lists parsed; onResume hid it.
                    hidecontent.setVisibility(View.VISIBLE);
                    if (recentItems.size() == 0) {
                        recent.setVisibility(View.GONE);
                    } else {
                        recent.setVisibility(View.VISIBLE);
                    }

                    JSONObject matchDetails = response.getJSONObject("matchDtls_info");
                    String venue = matchDetails.getString("venue");
                    String toss = matchDetails.getString("toss");
                    textViewVenue.setText("Venue: " + venue);
                    textViewToss.setText(Html.fromHtml(toss));


                    // Stops the swipe spinner, shows the layout hidden while count was 0 and hides
                    // the centre spinner.
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);


                    // Restores auto refresh after a reply, including one started by a swipe,
                    // while the status is still "Live".
                    isAutoRefreshed = status.equals("Live");
                    // isLive comes from KeyLog, so for a non-live screen the strip stays hidden
                    // even when the reply says Live.
                    if (!isLive) {
                        liveStatusView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply keeps poll fetches going so the next tick retries.
                    isAutoRefreshed = true;
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A network failure hides the whole swipe layout, so the scorecard disappears
                // until a later reply succeeds, while the lists behind it keep their items.
                swipeRefreshLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                isAutoRefreshed = true;
            }
        });

        requestQueue.add(objectRequest);
    }


    @Override
    public void onStop() {
        // Clears the label timers and the poll when the screen stops.
        run_handler.removeMessages(0);
        handler.removeMessages(0);
        // Any sentence being spoken stops when the screen is left.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The speech engine and the queue made with this view end with it; a reply still pending
        // is dropped.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden until the reply to the fetch below shows it again, so old content is not
        // displayed while reloading.
        hidecontent.setVisibility(View.GONE);
        newLiveMatchRefresh();
        // onStop removed the 5 s poll; a live match starts it again.
        if (isLive) {
            handler.removeMessages(0);
            refreshing();
        }
    }

    public Boolean videoVisible = false;
    /**
     * Both start empty so the equals checks and the isEmpty check never meet null: adsName before
     * onCreateView reads AdsPref, videoUrl before a video reply.
     */
    private String adsName = "", videoUrl = "";
    /**
     * Shows the last ball's run text or "Out" in place of animationView; the two views swap
     * visibility as a pair.
     */
    private TextView runtxt;
    /**
     * Separate handler for the 7 s label timers, apart from the poll handler.
     */
    private Handler run_handler = new Handler();
}
