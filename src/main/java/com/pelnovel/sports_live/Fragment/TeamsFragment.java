/*
 * Shows one of three cricket team rankings (TEST, ODI, T20) in a list, chosen with three tab
 * buttons. onCreateView inflates the layout and subContentView wires up the views, a Volley queue
 * and the adapter, then loads the TEST ranking. Each tab click recolours the tabs and calls
 * parseTeamsRankingType. That method POSTs the API key to url and splits the response's teams
 * array into the three formats, using serial-id boundaries read from its index array. rankingList
 * is the list given to the adapter, so each response refills it in place and then calls
 * notifyDataSetChanged. The queue is cancelled and stopped when the view is destroyed.
 */
package com.pelnovel.sports_live.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.pelnovel.sports_live.Model.TeamRanking;
import com.pelnovel.sports_live.R;
import com.pelnovel.sports_live.TopRanking.TeamRankingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamsFragment extends Fragment {


    private View mView;
    private ProgressBar gifLoader;
    private TextView errorMy;
    private LinearLayout testBg, odiBg, t20bg;
    private ConstraintLayout testBtnClick, odiBtnClick, t20BtnClick;
    private TextView testT, myhT, t20MyT;

    /**
     * Serial-id boundaries from the latest response's index array, kept as strings: entry 0 starts
     * TEST, entry 1 starts ODI and entry 2 starts T20. Each response overwrites them before they
     * are read.
     */
    private String testSerial, odiSerial, t20Serial;

    /**
     * One queue per view, created in subContentView and stopped in onDestroyView; every tab click
     * reuses it, so cancelAll on it can reach a request from an earlier click.
     */
    private RequestQueue requestQueue;
    /**
     * Passed to the adapter at setup; after that the code only clears and refills this same
     * instance and never assigns a new list.
     */
    private List<TeamRanking> rankingList;
    private RecyclerView rvRanking;
    private TeamRankingAdapter rankingAdapter;
    // What a subclass changes to list another ranking with this same screen.
    protected int layout = R.layout.fragment_teams;
    protected String url = Apis.teams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(layout, container, false);
        // subContentView looks every view up in mView, so it must run after the inflate above; it
        // also starts the first load.
        subContentView();
        return mView;
    }


    private void subContentView() {
        gifLoader = mView.findViewById(R.id.progressBar);
        errorMy = mView.findViewById(R.id.errorMy);

        testBtnClick = mView.findViewById(R.id.testBtnClick);
        odiBtnClick = mView.findViewById(R.id.odiBtnClick);
        t20BtnClick = mView.findViewById(R.id.t20BtnClick);

        testT = mView.findViewById(R.id.testT);
        myhT = mView.findViewById(R.id.myhT);
        t20MyT = mView.findViewById(R.id.t20MyT);

        testBg = mView.findViewById(R.id.testBg);
        odiBg = mView.findViewById(R.id.odiBg);
        t20bg = mView.findViewById(R.id.t20bg);


        requestQueue = Volley.newRequestQueue(getActivity());
        rankingList = new ArrayList<>();

        rvRanking = mView.findViewById(R.id.rvCategory);
        rankingAdapter = new TeamRankingAdapter(rankingList);

        rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRanking.setAdapter(rankingAdapter);

        // The three tab listeners differ only in which background gets tabIndecator and which type
        // string is sent. Every label is set to white and the other two backgrounds to black.
        testBtnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testBg.setBackgroundColor(getResources().getColor(R.color.tabIndecator));
                testT.setTextColor(getResources().getColor(R.color.white));

                odiBg.setBackgroundColor(getResources().getColor(R.color.black));
                myhT.setTextColor(getResources().getColor(R.color.white));

                t20bg.setBackgroundColor(getResources().getColor(R.color.black));
                t20MyT.setTextColor(getResources().getColor(R.color.white));

                parseTeamsRankingType("TEST");
            }
        });

        odiBtnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testBg.setBackgroundColor(getResources().getColor(R.color.black));
                testT.setTextColor(getResources().getColor(R.color.white));

                odiBg.setBackgroundColor(getResources().getColor(R.color.tabIndecator));
                myhT.setTextColor(getResources().getColor(R.color.white));

                t20bg.setBackgroundColor(getResources().getColor(R.color.black));
                t20MyT.setTextColor(getResources().getColor(R.color.white));

                parseTeamsRankingType("ODI");
            }
        });

        t20BtnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testBg.setBackgroundColor(getResources().getColor(R.color.black));
                testT.setTextColor(getResources().getColor(R.color.white));

                odiBg.setBackgroundColor(getResources().getColor(R.color.black));
                myhT.setTextColor(getResources().getColor(R.color.white));

                t20bg.setBackgroundColor(getResources().getColor(R.color.tabIndecator));
                t20MyT.setTextColor(getResources().getColor(R.color.white));

                parseTeamsRankingType("T20");
            }
        });

        // The first load asks for TEST without touching the tab colours, which stay as the layout
        // sets them until a tab is clicked.
        parseTeamsRankingType("TEST");


    }

    /**
     * Fetches the whole ranking set again for every tab; type only picks which slice of the teams
     * array is kept. type must be exactly TEST, ODI or T20, otherwise no row is added.
     */
    private void parseTeamsRankingType(final String type) {

        gifLoader.setVisibility(View.VISIBLE);
        errorMy.setVisibility(View.GONE);
        // The list is cleared when the request is sent, not when a response arrives. A request
        // still pending is cancelled, so if two tabs are tapped quickly only the last one's rows
        // show.
        requestQueue.cancelAll(this);
        rankingList.clear();
        // The adapter is not told about the clear until a response calls notifyDataSetChanged, so
        // these calls take the old rows off the screen in the meantime.
        rvRanking.removeAllViews();
        rvRanking.removeAllViewsInLayout();
        // The body carries only the API key, and the same body is sent for every tab.
        JSONObject params = new JSONObject();
        try {
            params.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                try {
                    // index marks where each format starts in teams: entry 0 for TEST, 1 for ODI
                    // and 2 for T20. Entries past the third are logged but not stored.
                    JSONArray array = response.getJSONArray("index");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String serialId = object.getString("serial_id");
                        Log.d("SERIAL_ID_TEAMS",serialId);
                        if (i == 0) {
                            testSerial = serialId;
                        }
                        if (i == 1) {
                            odiSerial = serialId;
                        }
                        if (i == 2) {
                            t20Serial = serialId;
                        }
                    }
                    // Serial ids arrive as strings and are parsed so they can be compared as
                    // numbers below.
                    int testSerialNumber = Integer.parseInt(testSerial);
                    int odiSerialNumber = Integer.parseInt(odiSerial);
                    int t20SerialNumber = Integer.parseInt(t20Serial);

                    JSONArray arrayRanking = response.getJSONArray("teams");

                    for (int i = 0; i < arrayRanking.length(); i++) {
                        JSONObject object = arrayRanking.getJSONObject(i);

                        // Worked example with index serial ids 1, 11 and 21: a team with serial_id
                        // 15 is kept only for ODI (11 <= 15 < 21), 5 only for TEST, and 21 or more
                        // only for T20. Rows are added in array order.
                        int serialId = Integer.parseInt(object.getString("serial_id"));
                        if (type.equals("TEST") && serialId < odiSerialNumber) {
                            String teamName = object.getString("team");
                            // The team's id field is what the adapter receives as the image value,
                            // the first TeamRanking argument.
                            String tImg = object.getString("id");
                            String rating = object.getString("rating");
                            String point = object.getString("point");

                            Log.d("TEST_TEAM_NAME",teamName);

                            rankingList.add(new TeamRanking(tImg, teamName, rating, point));
                        }
                        if (type.equals("ODI") && serialId < t20SerialNumber && serialId >= odiSerialNumber) {
                            String teamName = object.getString("team");
                            String tImg = object.getString("id");
                            String rating = object.getString("rating");
                            String point = object.getString("point");
                            rankingList.add(new TeamRanking(tImg, teamName, rating, point));

                            Log.d("ODI_TEAM_NAME",teamName);
                        }
                        if (type.equals("T20") && serialId >= t20SerialNumber) {
                            String teamName = object.getString("team");
                            String tImg = object.getString("id");
                            String rating = object.getString("rating");
                            String point = object.getString("point");
                            rankingList.add(new TeamRanking(tImg, teamName, rating, point));

                            Log.d("T20_TEAM_NAME",teamName);
                        }

                    }

                    // The adapter is told only after the loop, so all rows appear at once.
                    rankingAdapter.notifyDataSetChanged();
                    gifLoader.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // If a key is missing or a value is bad, any rows added before the failure
                    // still reach the adapter and the loader is hidden; errorMy stays hidden.
                    rankingAdapter.notifyDataSetChanged();
                    gifLoader.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                String message = null;
                // On a request failure, the loader is hidden and errorMy shows a message chosen by
                // the error's Volley type. For any other type, message stays null.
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


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are added; the API key travels only in the JSON body.
                HashMap<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Tagging the request with this fragment lets the cancelAll(this) at the next tab click
        // drop it if it is still pending.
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
