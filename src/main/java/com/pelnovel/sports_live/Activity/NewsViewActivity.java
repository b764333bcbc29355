/*
 * Fills the article screen from four intent extras and one request for the body, then swaps the
 * shimmer placeholder for the content. onCreate picks the banner from the network name in AdsPref.
 * subContentView then binds the extras and starts getDesc, whose reply builds the paragraph list.
 * The shimmer runs from onResume to onStop, and onDestroy cancels any request still pending.
 */
package com.pelnovel.sports_live.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.HomeAdapter.DetailsNewsAdapter;
import com.pelnovel.sports_live.Model.DetailsNews;
import com.pelnovel.sports_live.R;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one news item. The cover image, intro and date come from intent extras, and the body
 * paragraphs are fetched by a POST. A shimmer placeholder stays up until the body arrives, or
 * until the request fails.
 */
public class NewsViewActivity extends AppCompatActivity {
    private ImageView coverImage;
    RecyclerView recyleview;
    /**
     * Body paragraphs in reply order; only the success branch of getDesc fills this list.
     */
    private List<DetailsNews> detailsNews;
    private RequestQueue mRequestQueu;
    private DetailsNewsAdapter detailsNewsAdapter;
    /**
     * Values from intent extras. news_url is only sent as the key of the body request and is never
     * shown.
     */
    private String news_url,image,date,intro;
    private TextView newsIntro,dateView;
    ShimmerFrameLayout shimmer_view_container;
    private LinearLayout closebtn;
    NestedScrollView mainview;
    private AdsPref adsPref;
    private String adsName = "";

    //Banner container (startapp and facebook)
    private RelativeLayout bannerads;


    //Facebook network
    private AdView fbadView;

    //Admob network
    private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_view);
        recyleview =findViewById(R.id.recycler_view);
        closebtn= findViewById(R.id.closebtn);
        mainview = findViewById(R.id.mainview);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        // Each shimmer sweep lasts 1000 ms; the animation itself starts in onResume.
        shimmer_view_container.setDuration(1000);


        //Ads
        bannerads = findViewById(R.id.bannerads);
        mAdView  = findViewById(R.id.adView);
        adsPref=new AdsPref(NewsViewActivity.this);
        adsName = adsPref.getString();

        // Only a banner is set up here; unlike MultipleActivity, no full-page ad is loaded for any
        // network.
        if (adsName.equals("startapp")){
            mAdView.setVisibility(View.GONE);

            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

            //show banner
            bannerads.addView(banner, bannerParameters);

        }else if(adsName.equals("admob")){
            mAdView.setVisibility(View.VISIBLE);
            AdmobAdsInt();
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


        }else if (adsName.equals("facebook")){
            mAdView.setVisibility(View.GONE);
            AudienceNetworkAds.initialize(this);
            fbadView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            bannerads.addView(fbadView);
            fbadView.loadAd();



        }


        // mRequestQueu is created inside this call, so onDestroy depends on it having run.
        subContentView();



        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void AdmobAdsInt() {
        MobileAds.initialize(NewsViewActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void subContentView() {
        news_url = getIntent().getStringExtra("news_url");
        image  = getIntent().getStringExtra("image");
        date = getIntent().getStringExtra("date");
        intro  = getIntent().getStringExtra("intro");
        coverImage =  findViewById(R.id.coverImage);
        // Glide shows the gif loader until the image at this URL arrives.
        Glide.with(NewsViewActivity.this).load(this.image).placeholder(R.drawable.gif_loader).into(coverImage);
        newsIntro = findViewById(R.id.newsIntro);
        dateView = findViewById(R.id.dateView);

        newsIntro.setText(intro);
        // Drops the last nine characters of the date extra: a 19-character value keeps its first
        // 10. A value shorter than nine characters makes substring throw.
        String finaldate = date.substring(0,date.length()-9);
        dateView.setText(finaldate);
        // One queue per screen, cancelled and stopped in onDestroy.
        mRequestQueu = Volley.newRequestQueue(NewsViewActivity.this);
        detailsNews=new ArrayList<>();
        getDesc(news_url);



    }



    /**
     * Posts the api key and the article url as a JSON body, and expects a "details" array of
     * objects, each with a "desc" string, one per paragraph.
     */
    private void getDesc(String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", Apis.api_key);
            json.put("url",url);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Apis.dtls_news, json,response -> {
            JSONArray jsonArray;
            try {

                // getJSONArray throws when "details" is missing, and the catch then leaves the
                // shimmer running and the body hidden. An empty array has the same result, because
                // nothing inside the if runs.
                jsonArray=response.getJSONArray("details");
                if (jsonArray!=null && jsonArray.length()>0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A missing "desc" in any item throws and drops the whole list, including
                        // paragraphs already added, since the adapter is built only after the
                        // loop.
                        String desc = jsonArray.getJSONObject(i).getString("desc");

                            detailsNews.add(new DetailsNews(desc));


                    }

                    // With reverse layout the items are laid out from the end of the list to the
                    // start, so adapter position 0 sits lowest on screen.
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setStackFromEnd(true);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    manager.setReverseLayout(true);
                    recyleview.setLayoutManager(manager);
                    detailsNewsAdapter= new DetailsNewsAdapter(detailsNews,NewsViewActivity.this);
                    recyleview.setAdapter(detailsNewsAdapter);
                    detailsNewsAdapter.notifyDataSetChanged();
                    // The content is shown and the shimmer removed only after the adapter is set,
                    // so the body never appears half built.
                    mainview.setVisibility(View.VISIBLE);
                    shimmer_view_container.stopShimmerAnimation();
                    shimmer_view_container.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // The article's cover, intro and date are shown without its body, with a message.
            mainview.setVisibility(View.VISIBLE);
            shimmer_view_container.stopShimmerAnimation();
            shimmer_view_container.setVisibility(View.GONE);
            Toast.makeText(this, "Please try again. Thank you.", Toast.LENGTH_LONG).show();
        }){
            // Declares the POST body as UTF-8 JSON.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        mRequestQueu.add(jsonObjectRequest);
    }



    @Override
    protected void onResume() {
        // The shimmer restarts every time the screen returns to the foreground, even after the
        // body has loaded and the container is gone.
        shimmer_view_container.startShimmerAnimation();
        super.onResume();
    }

    @Override
    protected void onStop() {
        shimmer_view_container.stopShimmerAnimation();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The Facebook banner and the request queue end with this screen.
        if (fbadView != null) {
            fbadView.destroy();
        }
        // Cancelling first means Volley delivers no reply to getDesc's callbacks after the views
        // are gone.
        mRequestQueu.cancelAll(request -> true);
        mRequestQueu.stop();
        super.onDestroy();
    }
}
