/*
 * Fetches live batting and bowling figures for one match and shows them in two RecyclerView
 * tables, along with the current partnership and run rate. onCreateView inflates the layout, finds
 * the views, creates a Volley queue and calls Load. Load builds empty lists and their adapters,
 * then calls LiveMatchRefresh. That method posts a JSON body naming the source URL and key to
 * Apis.liveScrDtls. It fills the lists from the reply, attaches the adapters and swaps the
 * progress bar for the content. A failed request shows a toast and leaves the screen;
 * onDestroyView cancels anything still pending.
 */
package com.pelnovel.sports_live.MatchDtlAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.Model.MyScore.BatsMenItems;
import com.pelnovel.sports_live.Model.MyScore.BowlerItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableFragment extends Fragment {

    ProgressBar prog;
    LinearLayout container1;
    private RequestQueue requestQueue;
    private String rexUrl;

    RecyclerView recyclerViewBowlering;

    private RecyclerView recyclerViewBatting;
    TextView textViewCurrentPartnership,  textViewCRR;

    LiveScoreBatsmenAdapter liveScoreBatsmenAdapter;
    LiveScoreBowlerAdapter liveScoreBowlerAdapter;
    /**
     * Created in Load and shared by reference with the adapters, so rows added in the response
     * handler show after notifyDataSetChanged.
     */
    ArrayList<BatsMenItems> batsMenItems;
    ArrayList<BowlerItems> bowlerItems;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point_table, container, false);
        prog = view.findViewById(R.id.prog);
        container1 = view.findViewById(R.id.container);

        // Must run before Load, which configures the RecyclerViews assigned here; otherwise they
        // are null.
        FindView(view);

        // A new queue is created each time the view is created, and stopped with it.
        requestQueue = Volley.newRequestQueue(getContext());

        Load();

        return view;
    }

    private void Load() {
        prog.setVisibility(View.VISIBLE);

        // The lists must exist before LiveMatchRefresh, whose first step clears them.
        batsMenItems = new ArrayList<>();
        bowlerItems = new ArrayList<>();

        liveScoreBatsmenAdapter = new LiveScoreBatsmenAdapter(batsMenItems, getContext());
        liveScoreBowlerAdapter = new LiveScoreBowlerAdapter(bowlerItems, getContext());

        recyclerViewBatting.setHasFixedSize(true);
        recyclerViewBowlering.setHasFixedSize(true);

        recyclerViewBatting.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewBowlering.setLayoutManager(new LinearLayoutManager(getContext()));

        LiveMatchRefresh();
    }

    private void FindView(View view) {

        recyclerViewBatting = view.findViewById(R.id.fragment_my_score_batsmen_recyclerview);
        recyclerViewBowlering = view.findViewById(R.id.fragment_my_score_bowlering_recyclerview);

        textViewCurrentPartnership = view.findViewById(R.id.fragment_my_score_current_partnership);
        textViewCRR = view.findViewById(R.id.fragment_my_score_crr);
    }

    private void LiveMatchRefresh(){
        // Clearing first means a repeated call replaces the previous rows rather than appending to
        // them.
        batsMenItems.clear();
        bowlerItems.clear();

        rexUrl = KeyLog.liveUrl;

        String url = KeyLog.base_url420+rexUrl;

        // With no host activity the method returns before sending anything, so the progress bar
        // stays visible and the content stays hidden.
        if(getActivity() == null){
            return;
        }

        // The server receives the target URL and key in the body. If a put throws, the stack trace
        // is printed and the request still goes out with whatever was set.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("url", url);
            jsonBody.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                Apis.liveScrDtls, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Any missing key throws JSONException, which is caught at the end, so
                            // every later step is skipped. For example, if "bowlerling" is absent,
                            // the batting table has already appeared but the progress bar never
                            // hides.
                            JSONArray batting = response.getJSONArray("batting");
                            for(int i=0;i<batting.length();i++){
                                JSONObject object = batting.getJSONObject(i);

                                String batsmen = object.getString("batsmen");
                                String r = object.getString("r");
                                String b = object.getString("b");
                                String fours = object.getString("4s");
                                String sixs = object.getString("6s");
                                String sr = object.getString("sr");

                                batsMenItems.add(new BatsMenItems(batsmen, r, b, fours, sixs, sr));
                            }

                            // An empty batting array still yields one placeholder row named Player
                            // with every figure "0", so the table is never blank.
                            if(batting.length() == 0){
                                batsMenItems.add(new BatsMenItems("Player", "0", "0", "0", "0", "0"));
                            }

                            // The adapter is attached only after the list is filled, then notified
                            // so the rows render.
                            recyclerViewBatting.setAdapter(liveScoreBatsmenAdapter);
                            liveScoreBatsmenAdapter.notifyDataSetChanged();

                            JSONArray bowlerling = response.getJSONArray("bowlerling");
                            for(int i=0;i<bowlerling.length();i++){
                                JSONObject object = bowlerling.getJSONObject(i);

                                String bowlerName = object.getString("bowlerName");
                                String o = object.getString("o");
                                String m = object.getString("m");
                                String r = object.getString("r");
                                String w = object.getString("w");
                                String econ = object.getString("econ");

                                bowlerItems.add(new BowlerItems(bowlerName, o, m, r, w, econ));
                            }

                            // Same placeholder rule as the batting table.
                            if(bowlerling.length() == 0){
                                bowlerItems.add(new BowlerItems("Player", "0", "0", "0", "0", "0"));
                            }

                            recyclerViewBowlering.setAdapter(liveScoreBowlerAdapter);
                            liveScoreBowlerAdapter.notifyDataSetChanged();

                            // Reached only if both arrays parsed. The content becomes visible
                            // before basic_info is read, so a missing basic_info leaves the tables
                            // shown and the two labels unchanged.
                            prog.setVisibility(View.GONE);
                            container1.setVisibility(View.VISIBLE);

                            JSONObject basic_info = response.getJSONObject("basic_info");

                            String current_partnership = basic_info.getString("current_partnership");
                            String crr = basic_info.getString("crr");

                            // When crr is the text "null" or empty, both labels are cleared, even
                            // if a partnership value was present; otherwise both are set verbatim.
                            if(crr.equals("null") || crr.isEmpty() || crr == null){
                                textViewCurrentPartnership.setText("");
                                textViewCRR.setText("");
                            }else {
                                textViewCurrentPartnership.setText(current_partnership);
                                textViewCRR.setText(crr);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Any network or server error ends here. The user sees a toast and, if an activity
                // is still attached, is sent back as if Back were pressed.
                Toast.makeText(getContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }
}
