package com.pelnovel.sports_live.WomenRanking;

import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Fragment.TeamsFragment;
import com.pelnovel.sports_live.R;

/**
 * Women's team rankings: the men's teams screen on Apis.womanTeams.
 */
public class WomanTeamsFragment extends TeamsFragment {

    public WomanTeamsFragment() {
        layout = R.layout.fragment_woman_teams;
        url = Apis.womanTeams;
    }
}
