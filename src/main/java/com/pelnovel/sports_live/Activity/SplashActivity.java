/*
 * Waits for a connection, fetches the live-match list and the ad network name, then opens
 * MainActivity with the live count after a short delay. Fetching starts only from the connectivity
 * receiver, which is registered between onStart and onStop, or from the retry button; both call
 * subContentView. A failed request or an unreadable reply shows the message and the retry button
 * instead. The ad-network fetch runs alongside and only writes AdsPref, which later screens read.
 */
package com.pelnovel.sports_live.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.pelnovel.sports_live.Constrain.AdsPref;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Model.MyMatchs;
import com.pelnovel.sports_live.R;
import com.pelnovel.sports_live.Utility.ComonConnection;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    Handler handler = new Handler();
    /**
     * Delay in milliseconds between a successful reply and opening MainActivity.
     */
    private int delayTime = 500;

    private List<MyMatchs> MatchList = new ArrayList<>();

    /**
     * Live-match count as text, passed to MainActivity; it stays "0" until a reply arrives.
     */
    String live = "0";

    TextView textView2;
    Button error;
    Br br = new Br();
    private AdsPref pref;
    /**
     * One queue for every fetch this screen makes, from the receiver or the retry button.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        error = findViewById(R.id.error);
        textView2 = findViewById(R.id.textView2);
        requestQueue = Volley.newRequestQueue(this);

        // Stops StartApp from showing its own splash ad over this screen.
        StartAppAd.disableSplash();


        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subContentView();
            }

        });

    }
    /**
     * Reads "ads_network" from the ad config and stores it in AdsPref. On a network error, or a
     * reply without that key, this call stores nothing.
     */
    private void GetAdsNetwork() {

        StringRequest postRequest = new StringRequest(Request.Method.GET, "http://ads-config.example/getAds.php",
                response -> {
                    // response
                    try {
                        JSONObject jsonObject=new JSONObject(response);

                       String adsNetwork= jsonObject.getString("ads_network");

                        pref=new AdsPref(SplashActivity.this);
                        pref.putString(adsNetwork);
                        Log.d("adsnetworktype","splash "+adsNetwork);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                },
                error -> {
                    // error

                }
        );

        requestQueue.add(postRequest);
    }
    private void subContentView() {

        // The ad-config fetch is not awaited, so MainActivity may open before it finishes.
        GetAdsNetwork();

        MatchList.clear();
        JSONObject json = new JSONObject();
        try {
            json.put("key", Apis.api_key);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Apis.liveM, json, response -> {
            try {
                // Only the array's size is kept, with a trailing space: three live matches give "3
                // ". A reply without "live" goes to the catch and shows the retry controls.
                live = response.getJSONArray("live").length() + " ";
                RunActivity();


            } catch (JSONException e) {
                e.printStackTrace();
                textView2.setVisibility(View.VISIBLE);
                error.setVisibility(View.VISIBLE);
            }


        }, volleyError -> {

            // Every request failure shows the message and the retry button, whatever its error
            // type.
            volleyError.printStackTrace();
            textView2.setVisibility(View.VISIBLE);
            error.setVisibility(View.VISIBLE);



            if (volleyError instanceof NetworkError) {

            } else if (volleyError instanceof ServerError) {

            } else if (volleyError instanceof AuthFailureError) {

            } else if (volleyError instanceof ParseError) {
            } else if (volleyError instanceof NoConnectionError) {

            } else if (volleyError instanceof TimeoutError) {

            }

        });
        requestQueue.add(jsonObjectRequest);

    }

    private void RunActivity() {
        Runnable launchMain = new Runnable() {
            @Override
            public void run() {
                // Several replies (broadcasts, retries) each schedule a launch: only the first one
                // that runs opens MainActivity, and none runs once this screen is finishing.
                if (isFinishing()) {
                    return;
                }

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("live",live);
                startActivity(intent);
                Animatoo.animateSwipeLeft(SplashActivity.this);

                finish();
            }
        };
        // The launch waits delayTime, 500 ms, on the handler created with this activity.
        handler.postDelayed(launchMain, delayTime);
    }


    @Override
    public void onStart() {
        // The receiver is active only while the screen is started, so no fetch starts from it
        // while the screen is in the background.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(br, filter);
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(br);
        super.onStop();
    }


    /**
     * Starts a fetch and hides the error views when connected, and shows them otherwise. Each
     * connected broadcast starts another fetch, so RunActivity can be reached more than once.
     */
    public class Br extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (ComonConnection.isConnected(context)) {
                subContentView();
                textView2.setVisibility(View.GONE);
                error.setVisibility(View.GONE);

            } else {
                textView2.setVisibility(View.VISIBLE);
                error.setVisibility(View.VISIBLE);
            }
        }
    }
}
