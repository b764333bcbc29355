package com.pelnovel.sports_live.WomenRanking;

import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Fragment.BowlersFragment;
import com.pelnovel.sports_live.R;

/**
 * Women's bowling rankings: the men's bowling screen on Apis.womanBowling.
 */
public class WomanBowlersFragment extends BowlersFragment {

    public WomanBowlersFragment() {
        layout = R.layout.fragment_woman_bowlers;
        url = Apis.womanBowling;
    }
}
