/*
 * Lists all-rounder players' TEST rankings fetched with one POST to Apis.allRounder. onCreateView
 * inflates the layout, finds the list and the progress bar, and calls TopRank. TopRank builds the
 * Volley queue, the list and its RankingAdapter, then calls parseJson with TEST. parseJson keeps
 * only the all-rounder rows whose serial_id is below the second index entry's serial_id, adds them
 * to the adapter's list and shows the list. Failures are shown as a toast, and the queue is
 * cancelled and stopped when the view is destroyed.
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

public class TestSeriesFragment extends Fragment {


    private RequestQueue requestQueue;
    private List<PlayerRanking> rankingList;
    RecyclerView rvRanking;
    private RankingAdapter rankingAdapter;
    ProgressBar prog;
    /**
     * testSerial and odiSerial hold entries 0 and 1 of the latest response's index array.
     */
    String testSerial, odiSerial, t20Serial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);

        // Both views must be found before TopRank runs: it uses rvRanking, and it starts a request
        // whose callbacks use prog.
        rvRanking = view.findViewById(R.id.rvCategory);
        prog = view.findViewById(R.id.prog);
        TopRank();

        return view;
    }

    /**
     * Runs once per view. It makes a new queue and a new list, and onDestroyView stops the queue
     * it made.
     */
    private void TopRank() {
        requestQueue = Volley.newRequestQueue(getActivity());
        rankingList = new ArrayList<>();

        rankingAdapter = new RankingAdapter(rankingList, getContext());

        rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRanking.setAdapter(rankingAdapter);
        // Only TEST is requested here; the type check in parseJson keeps nothing for any other
        // value.
        parseJson("TEST");
    }

    /**
     * Clears the list and the recycler's views before sending; the adapter is notified only when a
     * response or a parse failure arrives.
     */
    private void parseJson(final String type) {
        rankingList.clear();
        rvRanking.removeAllViews();
        rvRanking.removeAllViewsInLayout();
        JSONObject params = new JSONObject();
        try {
            params.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Apis.allRounder, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // index marks where each format starts in all-rounder. Only the first two
                    // entries are stored, and the second is the upper bound for TEST rows.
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

                    }
                    int odiSerialNumber = Integer.parseInt(odiSerial);
                    int testSerialNumber = Integer.parseInt(testSerial);

                    JSONArray arrayRanking = response.getJSONArray("all-rounder");


                    for (int i = 0; i < arrayRanking.length(); i++) {
                        JSONObject object = arrayRanking.getJSONObject(i);


                        int serialId = Integer.parseInt(object.getString("serial_id"));
                        // Worked example with index serial ids 1 and 51: a row with serial_id 50
                        // is kept and one with 51 is dropped.
                        if (type.equals("TEST") && serialId < odiSerialNumber) {
                            String id = object.getString("id");
                            String image = object.getString("image");
                            String country = object.getString("country");
                            String name = object.getString("name");
                            String link = object.getString("link");

                            String rating = object.getString("rating");

                            // Arguments go in as name, image, country, rating, id, link.
                            rankingList.add(new PlayerRanking(name, image, country, rating, id, link));
                        }

                    }

                    rankingAdapter.notifyDataSetChanged();
                    prog.setVisibility(View.GONE);
                    // rvRanking is made visible only on this success path.
                    rvRanking.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The toast shows the parse exception's own message. Rows added before the
                    // failure still reach the adapter through the notify below.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    rankingAdapter.notifyDataSetChanged();

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                String message = null;

                // The toast text is chosen by the error's Volley type; for any other type, message
                // stays null.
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
                // No extra headers are added; the API key goes only in the JSON body.
                HashMap<String, String> params = new HashMap<>();

                return params;
            }


            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // No tag is set and no earlier request is cancelled here. The predicate in onDestroyView
        // cancels every request in the queue, whatever its tag.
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
