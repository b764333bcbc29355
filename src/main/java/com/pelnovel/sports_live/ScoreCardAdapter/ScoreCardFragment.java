/*
 * Loads and shows a match scorecard for two teams. onCreateView wires the views, builds one
 * TeamCard per team and a request queue, then starts scoreCardLoad with the refresh spinner on;
 * pulling to refresh calls it again. Each reply is split by position in its innings array and
 * handed to the two TeamCards, which refill their own row lists and adapters, and showCard then
 * picks between the scroll view and the no-data text. A failed request or a reply that can't be
 * read ends on the no-data text, and onDestroyView cancels whatever is still pending.
 */
package com.pelnovel.sports_live.ScoreCardAdapter;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Constrain.KeyLog;
import com.pelnovel.sports_live.Model.MyScore.BowlerItems;
import com.pelnovel.sports_live.Model.MyScore.ScoreCardBatsmanItems;
import com.pelnovel.sports_live.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full scorecard of the match at KeyLog.scrCardUrl, from one POST to Apis.scoreCardDtls. The reply
 * holds an "innings" array: item 0 fills team one's part, item 1 team two's; a team with no innings
 * yet is hidden. Each team's header opens and closes its part.
 */
public class ScoreCardFragment extends Fragment {

    private RequestQueue requestQueue;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView nestedScrollView;
    private TextView textViewNoData;
    /**
     * One card per side; each owns the views, lists and adapters for that side only, so refilling
     * one never touches the other.
     */
    private TeamCard teamOne, teamTwo;

    public ScoreCardFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score_card, container, false);
        swipeRefreshLayout = view.findViewById(R.id.fragment_score_card__swipe_refresh);
        nestedScrollView = view.findViewById(R.id.fragment_score_card_nested_scrollview);
        textViewNoData = view.findViewById(R.id.fragment_score_card_no_data);
        // Both cards are built before scoreCardLoad is first called, so a reply never finds either
        // of them null.
        teamOne = new TeamCard(view, true);
        teamTwo = new TeamCard(view, false);

        // A new queue is made for each view, so the queue that onDestroyView stops is never used
        // again.
        requestQueue = Volley.newRequestQueue(getContext());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                scoreCardLoad();
            }
        });
        // The refresh spinner doubles as the first load's progress indicator.
        swipeRefreshLayout.setRefreshing(true);
        scoreCardLoad();

        return view;
    }

    private void scoreCardLoad() {
        if (getActivity() == null) {
            return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            // The body names the match page, built from KeyLog's base and this match's path, plus
            // the API key; a JSONException here is only logged, and the request still goes out
            // with whatever was put.
            jsonBody.put("url", KeyLog.base_url420 + KeyLog.scrCardUrl);
            jsonBody.put("key", Apis.api_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                Apis.scoreCardDtls, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The spinner is stopped before parsing so that it ends even when the
                        // reply turns out to be unreadable.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            // A reply without an innings array throws here, before either card
                            // changes, and lands on the no-data text.
                            JSONArray innings = response.getJSONArray("innings");
                            // Each team reads all its keys before showing any; a missing key or
                            // an empty array takes the no-data path.
                            teamOne.fill(innings.length() > 0 ? innings.getJSONObject(0) : null);
                            // Worked cases: with one innings, team one fills from item 0 and team
                            // two is hidden; with none, both are hidden; items past index 1 are
                            // ignored.
                            teamTwo.fill(innings.length() > 1 ? innings.getJSONObject(1) : null);
                            // The card shows whenever at least one innings came back, even if that
                            // team's rows are empty.
                            showCard(innings.length() > 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showCard(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                // Network and HTTP errors show the no-data text, and the lists keep the last rows
                // they were given.
                showCard(false);
            }
        });

        requestQueue.add(jsonObjectRequest);
    }

    private void showCard(boolean hasData) {
        // The scroll view and the no-data text are always set opposite, so exactly one of them is
        // visible after each load.
        nestedScrollView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        textViewNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    /**
     * One team's header and foldable part, with its batting and bowling rows.
     */
    private class TeamCard {
        final View header;
        final TextView name, score, extra, total, fallOfWickets;
        final ImageView arrow;
        /**
         * layout is the foldable part under the header; the header click and fill both set its
         * visibility, and the arrow follows it.
         */
        final LinearLayout layout, batsmanParent, bowlingParent;
        /**
         * These lists are owned by this card and handed by reference to the adapters below, so
         * fill only refills them and then notifies.
         */
        final ArrayList<ScoreCardBatsmanItems> batsmanItems = new ArrayList<>();
        final ArrayList<BowlerItems> bowlerItems = new ArrayList<>();
        final ScoreCardBatsmanAdapter batsmanAdapter;
        final ScoreCardBowlingAdapter bowlingAdapter;

        TeamCard(View view, boolean one) {
            // Every view is looked up by the team one or team two id according to the flag, so
            // both cards share this code over one layout.
            header = view.findViewById(one ? R.id.fragment_constraintLayoutClickTeamOne : R.id.fragment_constraintLayoutClickTeamTwo);
            name = view.findViewById(one ? R.id.fragment_score_card_batsman_s_name_team_one : R.id.fragment_score_card_batsman_s_name_team_two);
            score = view.findViewById(one ? R.id.fragment_score_batsman_card_score_team_one : R.id.fragment_score_batsman_card_score_team_two);
            arrow = view.findViewById(one ? R.id.fragment_score_card_batsman_arrow_team_one : R.id.fragment_score_card_batsman_arrow_team_two);
            layout = view.findViewById(one ? R.id.fragment_score_card_layout_team_one : R.id.fragment_score_card_layout_team_two);
            batsmanParent = view.findViewById(one ? R.id.fragment_score_card_batsman_parent_team_one : R.id.fragment_score_card_batsman_parent_team_two);
            extra = view.findViewById(one ? R.id.fragment_score_card_extra_batsman_team_one : R.id.fragment_score_card_extra_batsman_team_two);
            total = view.findViewById(one ? R.id.fragment_score_card_total_batsman_team_one : R.id.fragment_score_card_total_batsman_team_two);
            bowlingParent = view.findViewById(one ? R.id.fragment_score_card_bowling_parent_team_one : R.id.fragment_score_card_bowling_parent_team_two);
            fallOfWickets = view.findViewById(one ? R.id.fragment_score_card_bowling_fall_of_wickets_team_one : R.id.fragment_score_card_bowling_fall_of_wickets_team_two);
            RecyclerView recyclerViewBatsman = view.findViewById(one ? R.id.fragment_score_card_recyclerview_batsman_team_one : R.id.fragment_score_card_recyclerview_batsman_team_two);
            RecyclerView recyclerViewBowling = view.findViewById(one ? R.id.fragment_score_card_recyclerview_bowling_team_one : R.id.fragment_score_card_recyclerview_bowling_team_two);

            batsmanAdapter = new ScoreCardBatsmanAdapter(batsmanItems, getContext());
            bowlingAdapter = new ScoreCardBowlingAdapter(bowlerItems, getContext());
            // The lists sit inside the nested scroll view, so they show all rows and don't scroll.
            recyclerViewBatsman.setNestedScrollingEnabled(false);
            recyclerViewBowling.setNestedScrollingEnabled(false);
            recyclerViewBatsman.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewBowling.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewBatsman.setAdapter(batsmanAdapter);
            recyclerViewBowling.setAdapter(bowlingAdapter);

            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Anything other than VISIBLE counts as closed, so a click on a closed part
                    // opens it and turns the arrow to expand_less; a click on an open part does
                    // the reverse.
                    boolean open = layout.getVisibility() != View.VISIBLE;
                    layout.setVisibility(open ? View.VISIBLE : View.GONE);
                    arrow.setImageResource(open ? R.drawable.expand_less : R.drawable.expand_more);
                }
            });
        }

        /**
         * Fills this team's part from one innings object, or hides the team when it is null.
         */
        void fill(JSONObject inning) throws JSONException {
            // Both lists are emptied first so a refresh replaces the rows instead of adding to
            // them.
            batsmanItems.clear();
            bowlerItems.clear();
            if (inning == null) {
                // The adapters are notified even on the empty path, so rows from an earlier reply
                // don't stay on screen.
                batsmanAdapter.notifyDataSetChanged();
                bowlingAdapter.notifyDataSetChanged();
                header.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                return;
            }

            // A missing batting or bowling array, or a missing field in any row, throws out of
            // fill and up to onResponse.
            JSONArray batting = inning.getJSONArray("batting");
            for (int i = 0; i < batting.length(); i++) {
                JSONObject object = batting.getJSONObject(i);
                batsmanItems.add(new ScoreCardBatsmanItems(object.getString("batsmen"), object.getString("how_out"),
                        object.getString("r"), object.getString("b"), object.getString("4s"),
                        object.getString("6s"), object.getString("sr")));
            }

            JSONArray bowling = inning.getJSONArray("bowling");
            for (int i = 0; i < bowling.length(); i++) {
                JSONObject object = bowling.getJSONObject(i);
                bowlerItems.add(new BowlerItems(object.getString("bowlerName"), object.getString("o"),
                        object.getString("m"), object.getString("r"), object.getString("w"),
                        object.getString("econ")));
            }

            String teamName = inning.getString("shortName");
            String teamScore = String.valueOf(Html.fromHtml(inning.getString("teamScore")));
            String extras = inning.getString("extras");
            String teamTotal = inning.getString("total");
            String fow = String.valueOf(Html.fromHtml(inning.getString("fall_of_wickets")));

            batsmanAdapter.notifyDataSetChanged();
            bowlingAdapter.notifyDataSetChanged();
            // A side with no batting or no bowling rows hides that block rather than showing an
            // empty list.
            batsmanParent.setVisibility(batsmanItems.isEmpty() ? View.GONE : View.VISIBLE);
            bowlingParent.setVisibility(bowlerItems.isEmpty() ? View.GONE : View.VISIBLE);

            name.setText(teamName);
            score.setText(teamScore);
            // Example: extras "12" shows as "Extras: 12"; the score and the fall of wickets went
            // through Html.fromHtml above, so markup in them shows as plain text.
            extra.setText("Extras: " + extras);
            total.setText("Total: " + teamTotal);
            fallOfWickets.setText("Fall of wickets: " + fow);
            // A team that was hidden for want of an innings comes back opened.
            if (header.getVisibility() != View.VISIBLE) {
                // Only a card coming back from hidden is reopened; a card already showing keeps
                // the fold state the user chose across refreshes.
                header.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                arrow.setImageResource(R.drawable.expand_less);
            }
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
