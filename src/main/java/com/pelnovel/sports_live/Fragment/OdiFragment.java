/*
 * Shows a list of ranked players fetched with one POST request, keeping only entries whose
 * serial_id falls in a window read from the same reply. onCreateView inflates the layout and calls
 * TopRank, which builds the queue, list and adapter and starts parseJson with the flag "ODI". The
 * reply handler takes the window bounds from the second and third entries of the "index" array,
 * filters the "all-rounder" array through inRange, then shows the list and hides the progress bar.
 * Subclasses can change layout and override inRange to show another format on the same screen.
 */
package com.pelnovel.sports_live.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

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

public class OdiFragment extends Fragment {
    RecyclerView rvRanking;
    private RequestQueue requestQueue_rvRanking;
    ProgressBar prog;
    private List<PlayerRanking> rankingList;
    private RankingAdapter rankingAdapter;
    /**
     * Filled from index entries 1 and 2 during each reply and then parsed as the window bounds.
     */
    String odiSerial, t20Serial;
    // What a subclass changes, with inRange, to list another format with this same screen.
    protected int layout = R.layout.fragment_odi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(layout, container, false);
        rvRanking= view.findViewById(R.id.rvCategory);
        prog= view.findViewById(R.id.prog);
        TopRank();
        return view;
    }

    /**
     * Must run after rvRanking is found; the adapter is attached here, before any data, and
     * refreshed when the reply arrives.
     */
    private void TopRank() {
        requestQueue_rvRanking = Volley.newRequestQueue(getActivity());
        rankingList= new ArrayList<>();
        rankingAdapter= new RankingAdapter(rankingList, getContext());
        rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRanking.setAdapter(rankingAdapter);
        // "ODI" is the only flag passed, and rows are added only when the flag equals it.
        parseJson("ODI");
    }

    private void parseJson(final String flag) {

        // Clears old rows and views so a repeated call does not stack results.
        rankingList.clear();
        rvRanking.removeAllViews();
        rvRanking.removeAllViewsInLayout();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", Apis.api_key);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Apis.allRounder, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // Example: index serial_ids "1", "50", "120" give odiSerial "50" and t20Serial
                    // "120"; entry 0 is read and logged but not used.
                    JSONArray jsonArray = response.getJSONArray("index");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject hit = jsonArray.getJSONObject(i);

                        String serial = hit.getString("serial_id");
                        Log.d("SERIAL_ID_TEAMS", serial);

                        if (i == 1) odiSerial = serial;
                        if (i == 2) t20Serial = serial;
                    }

                    // Both bounds must be numeric strings.
                    int odi = Integer.parseInt(odiSerial);
                    int t20 = Integer.parseInt(t20Serial);

                    JSONArray allRound = response.getJSONArray("all-rounder");
                    for (int i = 0; i < allRound.length(); i++) {
                        JSONObject hit = allRound.getJSONObject(i);

                        // Example with bounds 50 and 120: serial_id 50 and 119 are kept, while 49
                        // and 120 are dropped.
                        int serialId = Integer.parseInt(hit.getString("serial_id"));

                        if (flag.equals("ODI")) {
                            if (inRange(serialId, odi, t20)) {
                                String id = hit.getString("id");
                                String image = hit.getString("image");
                                String country = hit.getString("country");
                                String name = hit.getString("name");
                                String link = hit.getString("link");
                                String rank = hit.getString("rating");

                                // The "rating" field is passed as the rank; argument order is
                                // name, image, country, rating, id, link.
                                rankingList.add(new PlayerRanking(name, image,country, rank, id, link));

                            }
                        }
                    }
                    // One refresh after the whole loop.
                    rankingAdapter.notifyDataSetChanged();
                    prog.setVisibility(View.GONE);
                    rvRanking.setVisibility(View.VISIBLE);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // On malformed JSON the exception message is shown, the progress bar stays
                    // visible, and the list stays hidden.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    rankingAdapter.notifyDataSetChanged();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors end the loading with a message for the error's kind; the list stays
                // hidden.
                error.printStackTrace();
                // Stays null if no case below matches, and string concatenation then shows it as
                // "null".
                String message = null;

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
                prog.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // An empty map adds no headers to the request.
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body sent to the server as UTF-8 JSON.
                return "application/json; charset=utf-8";
            }
        };
        requestQueue_rvRanking.add(jsonObjectRequest);
    }

    /**
     * A half-open window: the lower bound counts as inside, the upper bound does not.
     */
    protected boolean inRange(int serialId, int odi, int t20) {
        return serialId < t20 && serialId >= odi;
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue_rvRanking.cancelAll(request -> true);
        requestQueue_rvRanking.stop();
        super.onDestroyView();
    }
}
