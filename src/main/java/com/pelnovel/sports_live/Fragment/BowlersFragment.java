/*
 * Lists bowler rankings under three tabs, Test, ODI and T20, fetching the full ranking again
 * whenever a tab is chosen. onCreateView inflates the layout from the protected layout field and
 * subContentView binds views, creates a Volley queue, hands one list to the RecyclerView adapter,
 * wires the tab buttons and loads Test. parseJson posts the API key to url, uses the first three
 * entries of the response's index array as serial boundaries, and keeps only the bowling rows
 * whose serial falls in the chosen format's range. The list and the boundary fields are shared
 * across calls, and onDestroyView cancels pending requests and stops the queue.
 */
package com.pelnovel.sports_live.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Model.PlayerRanking;
import com.pelnovel.sports_live.R;
import com.pelnovel.sports_live.TopRanking.RankingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BowlersFragment extends Fragment {

    private String api_key;
    public SharedPreferences mCricLivePref;

    private List<PlayerRanking> rankingList;
    private RankingAdapter rankingAdapter;
    private RequestQueue requestQueue;
    private RecyclerView rvRanking;

    private TextView testT, myhT, t20MyT;
    private LinearLayout testBg, odiBg, t20bg;
    /**
     * Filled from the first three index entries of a response; being fields, they keep earlier
     * values when a later index is shorter.
     */
    private String testSerial, odiSerial, t20Serial;
    private ProgressBar gifLoader;
    private TextView errorMy;

    private ConstraintLayout testBtnClick;
    private ConstraintLayout odiBtnClick;
    private ConstraintLayout t20BtnClick;

    private View mView;
    // What a subclass changes to list another ranking with this same screen.
    protected int layout = R.layout.fragment_bowlers;
    /**
     * Read on every parseJson call as the POST target, so a change must happen before onCreateView
     * to reach the first load.
     */
    protected String url = Apis.bowling;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in mView first, since subContentView finds every view through it.
        mView = inflater.inflate(layout, container, false);

        subContentView();

        return mView;
    }

    private void subContentView() {

        gifLoader   = mView.findViewById(R.id.progressBar);
        errorMy     = mView.findViewById(R.id.errorMy);

        testBtnClick = mView.findViewById(R.id.testBtnClick);
        odiBtnClick  = mView.findViewById(R.id.odiBtnClick);
        t20BtnClick  = mView.findViewById(R.id.t20BtnClick);

        testT  = mView.findViewById(R.id.testT);
        myhT   = mView.findViewById(R.id.myhT);
        t20MyT = mView.findViewById(R.id.t20MyT);

        testBg = mView.findViewById(R.id.testBg);
        odiBg  = mView.findViewById(R.id.odiBg);
        t20bg  = mView.findViewById(R.id.t20bg);

        // A queue is built for each created view and stopped in onDestroyView.
        requestQueue = Volley.newRequestQueue(getActivity());
        rankingList = new ArrayList<>();

        rvRanking = mView.findViewById(R.id.rvCategory);
        rankingAdapter = new RankingAdapter(rankingList, getContext());

        rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRanking.setAdapter(rankingAdapter);


        // Each tab button colors its own strip with tabIndecator and the other two black, leaves
        // all labels white, then reloads that format with a new request.
        testBtnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                testBg.setBackgroundColor(getResources().getColor(R.color.tabIndecator));
                testT.setTextColor(getResources().getColor(R.color.white));

                odiBg.setBackgroundColor(getResources().getColor(R.color.black));
                myhT.setTextColor(getResources().getColor(R.color.white));

                t20bg.setBackgroundColor(getResources().getColor(R.color.black));
                t20MyT.setTextColor(getResources().getColor(R.color.white));

                parseJson("TEST");

            }
        });

        odiBtnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                testBg.setBackgroundColor(getResources().getColor(R.color.black));
                testT.setTextColor(getResources().getColor(R.color.white));

                odiBg.setBackgroundColor(getResources().getColor(R.color.tabIndecator));
                myhT.setTextColor(getResources().getColor(R.color.white));

                t20bg.setBackgroundColor(getResources().getColor(R.color.black));
                t20MyT.setTextColor(getResources().getColor(R.color.white));

                parseJson("ODI");

            }
        });

        t20BtnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                testBg.setBackgroundColor(getResources().getColor(R.color.black));
                testT.setTextColor(getResources().getColor(R.color.white));

                odiBg.setBackgroundColor(getResources().getColor(R.color.black));
                myhT.setTextColor(getResources().getColor(R.color.white));

                t20bg.setBackgroundColor(getResources().getColor(R.color.tabIndecator));
                t20MyT.setTextColor(getResources().getColor(R.color.white));

                parseJson("T20");

            }
        });
        // The first load shows Test; its tab highlight is not set here, so the layout decides how
        // it looks at first.
        parseJson("TEST");
    }

    /**
     * FORMAT is compared with equals against "TEST", "ODI" and "T20"; a value other than these
     * leaves the list empty.
     */
    private void parseJson(final String FORMAT) {

        gifLoader.setVisibility(View.VISIBLE);
        errorMy.setVisibility(View.GONE);
        // Emptied in place before each request, and a request still pending is cancelled, so the
        // new format starts from an empty list.
        requestQueue.cancelAll(this);
        rankingList.clear();
        rvRanking.removeAllViews();
        rvRanking.removeAllViewsInLayout();

        JSONObject jobjt = new JSONObject();
        try {
            // The only field in the request body is the API key under "key".
            jobjt.put("key",Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jobjt, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Index entries 0, 1 and 2 mark where the Test, ODI and T20 rows begin; any
                    // further entries have no effect.
                    JSONArray jsonArray = response.getJSONArray("index");
                    for (int i=0; i<jsonArray.length();i++){

                        JSONObject indexObj = jsonArray.getJSONObject(i);
                        String serialId = indexObj.getString("serial_id");

                        if(i==0){
                            testSerial = serialId;
                        }
                        if(i==1){
                            odiSerial = serialId;
                        }
                        if (i==2){
                            t20Serial = serialId;
                        }
                    }

                    // Filtering runs only when both the ODI and T20 boundaries are set; otherwise
                    // no row is added.
                    if (odiSerial!= null && t20Serial!= null){

                        int odiSerialNumber = Integer.parseInt(odiSerial);
                        int t20SerialNumber = Integer.parseInt(t20Serial);

                        // Rows always come from the response's "bowling" array; the url field
                        // changes only where the request goes.
                        JSONArray rankingArray = response.getJSONArray("bowling");
                        for (int i=0; i<rankingArray.length();i++){

                            JSONObject bowlingObj = rankingArray.getJSONObject(i);

                            String serialId = bowlingObj.getString("serial_id");
                            int mainNumberPosition = Integer.parseInt(serialId);


                            // Example: with index serials "1", "8", "15", odiSerialNumber is 8 and
                            // t20SerialNumber 15, so TEST takes serials below 8, ODI takes 8 to
                            // 14, and T20 takes 15 and above.
                            if (FORMAT.equals("TEST") && mainNumberPosition < odiSerialNumber){

                                String id = bowlingObj.getString("id");
                                String image = bowlingObj.getString("image");
                                String country = bowlingObj.getString("country");
                                String name = bowlingObj.getString("name");
                                String link = bowlingObj.getString("link");
                                String rating = bowlingObj.getString("rating");


                                rankingList.add(new PlayerRanking(name, image, country, rating, id, link));
                            }
                            // The lower bound is inclusive and the upper exclusive, so a row whose
                            // serial equals a boundary starts the later format.
                            if (FORMAT.equals("ODI") && mainNumberPosition < t20SerialNumber && mainNumberPosition >= odiSerialNumber){

                                String id = bowlingObj.getString("id");
                                String image = bowlingObj.getString("image");
                                String country = bowlingObj.getString("country");
                                String name = bowlingObj.getString("name");
                                String link = bowlingObj.getString("link");
                                String rating = bowlingObj.getString("rating");


                                rankingList.add(new PlayerRanking(name, image, country, rating, id, link));
                            }

                            if (FORMAT.equals("T20") && mainNumberPosition >= t20SerialNumber){

                                String id = bowlingObj.getString("id");
                                String image = bowlingObj.getString("image");
                                String country = bowlingObj.getString("country");
                                String name = bowlingObj.getString("name");
                                String link = bowlingObj.getString("link");
                                String rating = bowlingObj.getString("rating");


                                rankingList.add(new PlayerRanking(name, image, country, rating, id, link));
                            }


                        }
                        // A single notify after the loop shows the whole filtered list at once.
                        rankingAdapter.notifyDataSetChanged();
                        gifLoader.setVisibility(View.GONE);

                    }


                } catch (JSONException e) {
                    // Any row lacking a key stops the loop there; rows read before it stay in the
                    // list and are shown, with the exception text as a toast.
                    e.printStackTrace();
                    Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    rankingAdapter.notifyDataSetChanged();
                    gifLoader.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                // Stays null when the error matches none of the branches, and errorMy then shows
                // no chosen text.
                String message = null;
                gifLoader.setVisibility(View.GONE);
                errorMy.setVisibility(View.VISIBLE);
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Auth Fail Error!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "API Connection Error or Forbidden !!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }


                // The message appears only in errorMy; no toast is shown here.
                errorMy.setText(message);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns an empty map, so no extra headers are sent; the key is in the body.
                HashMap<String, String> headers = new HashMap<String, String>();

                // Add headers here if needed
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as UTF-8 JSON to match jobjt.
                return "application/json; charset=utf-8";
            }
        };

        // Tagging with this lets cancelAll(this) at the start of the next parseJson discard this
        // request if it is still waiting.
        request.setTag(this);
        requestQueue.add(request);
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }
}
