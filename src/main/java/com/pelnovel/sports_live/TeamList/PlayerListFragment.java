/*
 * Loads two squads and shows one at a time. onCreateView wires two lists over fragment-owned item
 * lists, sets each team button to call showTeam, makes a request queue and starts playerLoad. The
 * reply is read into both item lists through fillTeam, the adapters are notified, the buttons get
 * their team names and showTeam(true) selects team one; an unreadable reply or a request error
 * shows the not-found text instead. showTeam is the one place that decides which list is visible
 * and how the buttons are coloured.
 */
package com.pelnovel.sports_live.TeamList;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.pelnovel.sports_live.Model.MyScore.PlayerItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both squads of the match at KeyLog.PlayerUrl, from one POST to Apis.Playerapi. The reply holds
 * "team1" and "team2", each {shortName, players: [{name}]}; each team's button shows its name and
 * switches to its list.
 */
public class PlayerListFragment extends Fragment {

    private RequestQueue requestQueue;
    private Button teambtn1, teambtn2;
    private RecyclerView rv1, rv2;
    private ProgressBar progress;
    private TextView notfound;
    /**
     * These lists are final and created with the fragment, so they outlive a recreated view; each
     * new view's adapters wrap these same lists.
     */
    private final ArrayList<PlayerItems> team1Items = new ArrayList<>();
    private final ArrayList<PlayerItems> team2Items = new ArrayList<>();
    private PlayerListAdapter team1Adapter, team2Adapter;

    public PlayerListFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_list, container, false);
        teambtn1 = view.findViewById(R.id.teambtn1);
        teambtn2 = view.findViewById(R.id.teambtn2);
        rv1 = view.findViewById(R.id.rv1);
        rv2 = view.findViewById(R.id.rv2);
        progress = view.findViewById(R.id.progress);
        notfound = view.findViewById(R.id.notfound);

        team1Adapter = new PlayerListAdapter(team1Items, getContext());
        team2Adapter = new PlayerListAdapter(team2Items, getContext());
        rv1.setLayoutManager(new LinearLayoutManager(getContext()));
        rv2.setLayoutManager(new LinearLayoutManager(getContext()));
        rv1.setAdapter(team1Adapter);
        rv2.setAdapter(team2Adapter);

        teambtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTeam(true);
            }
        });
        teambtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTeam(false);
            }
        });

        // The queue is created after the adapters and listeners are in place, so the first reply
        // has somewhere to go; onDestroyView stops it, and a later view makes its own.
        requestQueue = Volley.newRequestQueue(getContext());
        playerLoad();

        return view;
    }

    /**
     * Shows one team's list and marks its button as the selected one.
     */
    private void showTeam(boolean first) {
        // The views' own context, since a reply may arrive after this fragment has detached.
        Context context = teambtn1.getContext();
        // Exactly one list is visible: true shows rv1 and false shows rv2.
        rv1.setVisibility(first ? View.VISIBLE : View.GONE);
        rv2.setVisibility(first ? View.GONE : View.VISIBLE);
        // The selected button gets the maincolor background with white text and the other a white
        // background with black text, so calling this with true or false swaps the two looks.
        teambtn1.setBackgroundColor(ContextCompat.getColor(context, first ? R.color.maincolor : R.color.white));
        teambtn1.setTextColor(ContextCompat.getColor(context, first ? R.color.white : R.color.black));
        teambtn2.setBackgroundColor(ContextCompat.getColor(context, first ? R.color.white : R.color.maincolor));
        teambtn2.setTextColor(ContextCompat.getColor(context, first ? R.color.black : R.color.white));
    }

    private void playerLoad() {
        if (getActivity() == null) {
            return;
        }
        // The progress bar is shown for each load and hidden by both the success path and the
        // error path.
        progress.setVisibility(View.VISIBLE);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("url", KeyLog.base_url420 + KeyLog.PlayerUrl);
            jsonBody.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                Apis.Playerapi, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // It is hidden before parsing, so it goes away even when the reply can't
                        // be read.
                        progress.setVisibility(View.GONE);
                        try {
                            JSONObject team1 = response.getJSONObject("team1");
                            // Both team objects are fetched before either list is touched, so a
                            // reply missing team2 leaves both lists as they were and shows the
                            // not-found text.
                            JSONObject team2 = response.getJSONObject("team2");
                            fillTeam(team1, team1Items);
                            fillTeam(team2, team2Items);
                            team1Adapter.notifyDataSetChanged();
                            team2Adapter.notifyDataSetChanged();

                            // If either shortName is missing, the exception skips the button and
                            // visibility updates below and shows the not-found text.
                            teambtn1.setText(team1.getString("shortName"));
                            teambtn2.setText(team2.getString("shortName"));
                            teambtn1.setVisibility(View.VISIBLE);
                            teambtn2.setVisibility(View.VISIBLE);
                            notfound.setVisibility(View.GONE);
                            // A successful load always ends with team one selected.
                            showTeam(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            notfound.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progress.setVisibility(View.GONE);
                notfound.setVisibility(View.VISIBLE);
            }
        });

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Clears the target list, then appends one PlayerItems per entry of the team's players array
     * in reply order; an empty array leaves the list empty, and a missing players array or name
     * throws to onResponse.
     */
    private void fillTeam(JSONObject team, ArrayList<PlayerItems> items) throws JSONException {
        items.clear();
        JSONArray players = team.getJSONArray("players");
        for (int i = 0; i < players.length(); i++) {
            items.add(new PlayerItems(players.getJSONObject(i).getString("name")));
        }
    }

    @Override
    public void onDestroyView() {
        // A reply still pending is dropped with the view, and the queue's threads stop.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        super.onDestroyView();
    }
}
