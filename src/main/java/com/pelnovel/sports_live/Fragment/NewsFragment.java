/*
 * Shows a list of news articles fetched with one POST request, with a shimmer placeholder until
 * the reply arrives, and wraps article clicks in interstitial ads from a network chosen by a
 * stored preference string. onCreateView finds the views, builds the request queue, preloads an ad
 * for the chosen network, then calls subContentView, which creates the shared item list and
 * adapter and starts cricketAllNews. The reply fills that list and only then attaches the adapter
 * and swaps the placeholder for the list. A click opens NewsViewActivity, and about one click in
 * three also shows an interstitial first or alongside. onResume and onPause drive the shimmer, and
 * onDestroyView cancels pending requests.
 */
package com.pelnovel.sports_live.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelnovel.sports_live.Activity.NewsViewActivity;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.MyAdsLoader;
import com.pelnovel.sports_live.HomeAdapter.NewsAdapter;
import com.pelnovel.sports_live.HomeAdapter.NewsClick;
import com.pelnovel.sports_live.Model.NewsItem;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {

    private NewsAdapter mNewsAdapter;
    /**
     * Created in subContentView and shared by reference with the adapter; the response handler
     * appends to it in place, so subContentView must run before cricketAllNews.
     */
    private ArrayList<NewsItem> mNewsItem;
    /**
     * Lives as long as the view: built in onCreateView and cancelled and stopped in onDestroyView.
     */
    private RequestQueue mRequestQueu;
    RecyclerView recycleview;
    public ShimmerFrameLayout shimmer_view_container;

    /**
     * The loaded AdMob interstitial, or null when none is ready; set by the load callback and
     * cleared after each show, so a click only shows an ad that is loaded.
     */
    private InterstitialAd mInterstitialAd;
    private AdsPref adsPref;
    /**
     * Read once in onCreateView and compared with "admob", "startapp" and "facebook" both there
     * and on every click; any other value gets no preload and falls to the last click branch.
     */
    private String adsName = "";
    /**
     * Redrawn on each click in the range 0 to 2; only 0 leads to an ad.
     */
    int random_ads;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recycleview = view.findViewById(R.id.recycleview);
        shimmer_view_container= view.findViewById(R.id.shimmer_view_container);
        // Each shimmer sweep takes 1000 ms.
        shimmer_view_container.setDuration(1000);
        mRequestQueu = Volley.newRequestQueue(getContext());

        // loading Ads
        adsPref = new AdsPref(getContext());
        adsName = adsPref.getString();
        // The string picks both the preload done here and the branch taken on every later click.
        if (adsName.equals("admob")) {
            // Initialization is started and the first ad is requested right away, without waiting
            // for the empty completion listener.
            AdmobAdsInt();
            AdmobAdsLoad();
        } else if (adsName.equals("startapp")) {
            StartAppAd.showAd(getContext());
        } else if (adsName.equals("facebook")) {
            // The Facebook interstitial lives in a static field on MyAdsLoader, so one already
            // loaded is reused instead of requested again.
            if (MyAdsLoader.interstitialAd==null
                    || !MyAdsLoader.interstitialAd.isAdLoaded()) {
                MyAdsLoader.FanAdsLoad(getContext());
            }
        }

        // Must come after recycleview is found, since subContentView sets its layout manager and
        // starts the request.
        subContentView();
        return view;
    }

    private void AdmobAdsLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: mInterstitialAd stays as it was until one of the callbacks
        // below runs, and the ad unit id comes from a string resource.
        InterstitialAd.load(getContext(), getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("FadeMove", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("FadeMove", loadAdError.toString());
                        // Clearing on failure sends the next ad click to the fallback branch that
                        // opens the article at once.
                        mInterstitialAd = null;
                    }
                });
    }

    private void AdmobAdsInt() {
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void subContentView() {
        mNewsItem = new ArrayList<>();

        // The callback's four values go into the extras "news_url", "image", "date" and "intro"
        // read by NewsViewActivity.
        mNewsAdapter = new NewsAdapter(getContext(), mNewsItem, new NewsClick() {
            @Override
            public void clickNews(String url, String news_cover, String date, String fullnews) {

                // Example: nextInt(3) returns 0, 1 or 2 with equal chance, so a draw of 0 takes
                // the ad path and a draw of 1 or 2 opens the article directly.
                random_ads = new Random().nextInt(3);
                if (random_ads == 0) {
                    if (adsName.equals("admob")) {
                        if (mInterstitialAd != null) {
                            // In this branch the article is not opened here; it starts only from
                            // the callback, once the ad is dismissed or fails to show.
                            mInterstitialAd.show(getActivity());
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                    Intent news = new Intent(getContext(), NewsViewActivity.class);
                                    news.putExtra("news_url", url);
                                    news.putExtra("image", news_cover);
                                    news.putExtra("date", date);
                                    news.putExtra("intro", fullnews);
                                    getContext().startActivity(news);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);

                                    // When the AdMob ad cannot show, a StartApp ad is shown before
                                    // the article opens.
                                    StartAppAd.showAd(getContext());

                                    Intent news = new Intent(getContext(), NewsViewActivity.class);
                                    news.putExtra("news_url", url);
                                    news.putExtra("image", news_cover);
                                    news.putExtra("date", date);
                                    news.putExtra("intro", fullnews);
                                    getContext().startActivity(news);
                                }
                            });
                            // A shown interstitial is not reused, so the field is cleared and a
                            // new load starts for the next click.
                            mInterstitialAd = null;
                            AdmobAdsLoad();
                        } else {
                            // No AdMob ad is ready: a StartApp ad stands in, a new AdMob load
                            // starts, and the article opens at once.
                            StartAppAd.showAd(getContext());
                            AdmobAdsLoad();

                            Intent news = new Intent(getContext(), NewsViewActivity.class);
                            news.putExtra("news_url", url);
                            news.putExtra("image", news_cover);
                            news.putExtra("date", date);
                            news.putExtra("intro", fullnews);
                            getContext().startActivity(news);
                            Animatoo.animateSlideUp(getContext());
                        }
                    } else if (adsName.equals("startapp")) {
                        StartAppAd.showAd(getContext());

                        Intent news = new Intent(getContext(), NewsViewActivity.class);
                        news.putExtra("news_url", url);
                        news.putExtra("image", news_cover);
                        news.putExtra("date", date);
                        news.putExtra("intro", fullnews);
                        getContext().startActivity(news);
                    } else if (adsName.equals("facebook")) {
                        if (MyAdsLoader.interstitialAd!=null && MyAdsLoader.interstitialAd.isAdLoaded()){
                            // The Facebook ad is shown and the article starts right after it,
                            // without waiting for the ad to close.
                            MyAdsLoader.FanAdsShow(getContext());

                            Intent news = new Intent(getContext(), NewsViewActivity.class);
                            news.putExtra("news_url", url);
                            news.putExtra("image", news_cover);
                            news.putExtra("date", date);
                            news.putExtra("intro", fullnews);
                            getContext().startActivity(news);
                        } else {
                            Intent news = new Intent(getContext(), NewsViewActivity.class);
                            news.putExtra("news_url", url);
                            news.putExtra("image", news_cover);
                            news.putExtra("date", date);
                            news.putExtra("intro", fullnews);
                            getContext().startActivity(news);

                            // With no Facebook ad loaded, the article opens first and a StartApp
                            // ad follows.
                            StartAppAd.showAd(getContext());
                        }
                    }
                    else {
                        // Any unrecognised adsName also starts the article and then shows a
                        // StartApp ad.
                        Intent news = new Intent(getContext(), NewsViewActivity.class);
                        news.putExtra("news_url", url);
                        news.putExtra("image", news_cover);
                        news.putExtra("date", date);
                        news.putExtra("intro", fullnews);
                        getContext().startActivity(news);
                        StartAppAd.showAd(getContext());
                    }

                } else {

                    // The two-in-three path: no ad, just the article with a slide-up transition.
                    Intent news = new Intent(getContext(), NewsViewActivity.class);
                    news.putExtra("news_url", url);
                    news.putExtra("image", news_cover);
                    news.putExtra("date", date);
                    news.putExtra("intro", fullnews);
                    getContext().startActivity(news);
                    Animatoo.animateSlideUp(getContext());
                }
            }
        });

        // The adapter is not attached here; the response handler attaches it once items are in the
        // list.
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        cricketAllNews();
    }

    private void cricketAllNews() {

        JSONObject jsonObject = new JSONObject();

        try {
            // The request body is a single object holding the API key under "key".
            jsonObject.put("key", Apis.api_key);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Volley delivers both listeners on the main thread, so they can touch views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, Apis.newsList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects an "espn_news" array whose entries each hold title, image, pubdate
                    // and guid; a missing field throws, ends the loop, skips the view updates
                    // below, and leaves the shimmer showing.
                    JSONArray jsonArray = response.getJSONArray("espn_news");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject hit = jsonArray.getJSONObject(i);

                        String title = hit.getString("title");
                        String image = hit.getString("image");
                        String pubDate = hit.getString("pubdate");
                        String newsLink = hit.getString("guid");

                        // Argument order is title, image, pubdate, then guid as the link.
                        mNewsItem.add(new NewsItem(title, image, pubDate,newsLink));
                    }
                    // Attaching only after the loop means the list first appears already filled.
                    recycleview.setAdapter(mNewsAdapter);
                    mNewsAdapter.notifyDataSetChanged();
                    shimmer_view_container.stopShimmerAnimation();
                    shimmer_view_container.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors end the placeholder with a message.
                error.printStackTrace();
                shimmer_view_container.stopShimmerAnimation();
                shimmer_view_container.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
            }
        });
        // Nothing is sent until the request is added; the reply may arrive after the user leaves,
        // which onDestroyView covers.
        mRequestQueu.add(jsonObjectRequest);
    }
    @Override
    public void onResume() {
        super.onResume();
        // onCreateView runs before onResume, so the container exists here; the animation stops in
        // onPause or when the reply arrives.
        shimmer_view_container.startShimmerAnimation();
    }
    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not run while the fragment is paused.
        shimmer_view_container.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        mRequestQueu.cancelAll(request -> true);
        mRequestQueu.stop();
        super.onDestroyView();
    }
}
