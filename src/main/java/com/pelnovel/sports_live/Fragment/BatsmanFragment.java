/*
 * Shows a player ranking split into Test, ODI and T20 tabs, with a fresh server fetch on every tab
 * change. onCreateView inflates the layout held in the protected layout field, then subContentView
 * binds the views, builds one Volley queue and one list that the RecyclerView adapter is given,
 * wires the three tab buttons and loads the Test tab. parseJson posts the API key to url, reads
 * the response's index array to learn where each format's rows begin in the array named by the
 * array field, and refills the list with the rows of the chosen format. The format boundaries and
 * the list are fields shared across calls, and onDestroyView cancels and stops the queue.
 */
package com.pelnovel.sports_live.Fragment;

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

public class BatsmanFragment extends Fragment {

    private List<PlayerRanking> rankingList;
    private RankingAdapter rankingAdapter;
    private RequestQueue requestQueue;
    private RecyclerView rvRanking;

    private TextView testT, myhT, t20MyT;
    private LinearLayout testBg, odiBg, t20bg;
    /**
     * Boundaries taken from the first three index entries; as fields they survive between
     * responses, so a later index with fewer entries leaves the older values in place.
     */
    private String testSerial, odiSerial, t20Serial;
    private ProgressBar gifLoader;
    private TextView errorMy;

    private ConstraintLayout testBtnClick;
    private ConstraintLayout odiBtnClick;
    private ConstraintLayout t20BtnClick;

    private View mView;
    // What a subclass changes to list another ranking with this same screen.
    protected int layout = R.layout.fragment_batsman;
    /**
     * url is the POST target and array the response key whose rows are split by format; both are
     * read on every parseJson call, so they must be set before onCreateView to affect the first
     * load.
     */
    protected String url = Apis.batting, array = "batting";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in mView before subContentView runs, because every view lookup there goes through
        // it.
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

        // One queue per created view; onDestroyView stops it, and a new one is built if the view
        // is created again.
        requestQueue = Volley.newRequestQueue(getActivity());
        rankingList = new ArrayList<>();

        rvRanking = mView.findViewById(R.id.rvCategory);
        rankingAdapter = new RankingAdapter(rankingList, getContext());

        rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRanking.setAdapter(rankingAdapter);



        // Each tab button gives its own strip the tabIndecator color and the other two black,
        // keeps every label white, then reloads; each click posts a new request and filters the
        // whole response again.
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
        // The Test tab is loaded on open without its highlight being set here, so its first look
        // comes from the layout itself.
        parseJson("TEST");
    }

    /**
     * FORMAT must be exactly "TEST", "ODI" or "T20", since the filters compare with equals; any
     * other value adds no rows.
     */
    private void parseJson(final String FORMAT) {

        gifLoader.setVisibility(View.VISIBLE);
        errorMy.setVisibility(View.GONE);
        // Cleared in place before the request, and a request still pending is cancelled, so rows
        // from the previous format do not mix with the new ones.
        requestQueue.cancelAll(this);
        rankingList.clear();
        rvRanking.removeAllViews();
        rvRanking.removeAllViewsInLayout();

        JSONObject jobjt = new JSONObject();
        try {
            // The body carries only the API key under "key".
            jobjt.put("key",Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jobjt, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Entries 0, 1 and 2 of index give the first serial of the Test, ODI and T20
                    // rows; entries after the third are ignored.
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

                    if (testSerial!= null){
                        int testSerialNumber = Integer.parseInt(testSerial);
                    }
                    // Rows are filtered only once both the ODI and T20 boundaries are known; if
                    // either is still null, nothing is added and the list stays empty.
                    if (odiSerial!= null && t20Serial!= null){

                        int odiSerialNumber = Integer.parseInt(odiSerial);
                        int t20SerialNumber = Integer.parseInt(t20Serial);

                        // Example: index serials "1", "11", "21" give odiSerialNumber 11 and
                        // t20SerialNumber 21, so TEST keeps rows with serial below 11, ODI keeps
                        // 11 to 20, and T20 keeps 21 and up.
                        JSONArray rankingArray = response.getJSONArray(array);
                        for (int i=0; i<rankingArray.length();i++){

                            JSONObject battingObj = rankingArray.getJSONObject(i);

                            String serialId = battingObj.getString("serial_id");
                            int mainNumberPosition = Integer.parseInt(serialId);


                            // The three ranges do not overlap, so a row joins at most one format;
                            // when the ODI boundary is not above the T20 one, every row joins
                            // exactly one.
                            if (FORMAT.equals("TEST") && mainNumberPosition < odiSerialNumber){

                                String id = battingObj.getString("id");
                                String image = battingObj.getString("image");
                                String country = battingObj.getString("country");
                                String name = battingObj.getString("name");
                                String link = battingObj.getString("link");
                                String rating = battingObj.getString("rating");


                                rankingList.add(new PlayerRanking(name, image, country, rating, id, link));
                            }
                            if (FORMAT.equals("ODI") && mainNumberPosition < t20SerialNumber && mainNumberPosition >= odiSerialNumber){

                                String id = battingObj.getString("id");
                                String image = battingObj.getString("image");
                                String country = battingObj.getString("country");
                                String name = battingObj.getString("name");
                                String link = battingObj.getString("link");
                                String rating = battingObj.getString("rating");


                                rankingList.add(new PlayerRanking(name, image, country, rating, id, link));
                            }

                            if (FORMAT.equals("T20") && mainNumberPosition >= t20SerialNumber){

                                String id = battingObj.getString("id");
                                String image = battingObj.getString("image");
                                String country = battingObj.getString("country");
                                String name = battingObj.getString("name");
                                String link = battingObj.getString("link");
                                String rating = battingObj.getString("rating");


                                rankingList.add(new PlayerRanking(name, image, country, rating, id, link));
                            }


                        }
                        // Notified once after the whole array has been read, so the RecyclerView
                        // redraws with the complete list.
                        rankingAdapter.notifyDataSetChanged();
                        gifLoader.setVisibility(View.GONE);

                    }


                } catch (JSONException e) {
                    // A missing key in any row ends the loop at that row; rows added before it are
                    // still shown after the notify, and the exception text is toasted.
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

                    // Starts null; an error type that matches none of the branches below keeps it
                    // null, so errorMy is shown with no chosen text.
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


                    errorMy.setText(message);
                    // The same message is also shown briefly as a toast.
                    Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();


            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are added; the key travels in the JSON body instead.
                HashMap<String, String> headers = new HashMap<String, String>();

                // Add headers here if needed
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as UTF-8 JSON, matching the jobjt object sent.
                return "application/json; charset=utf-8";
            }
        };

        // The tag lets cancelAll(this) at the start of the next parseJson drop this request if its
        // reply has not arrived yet.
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
