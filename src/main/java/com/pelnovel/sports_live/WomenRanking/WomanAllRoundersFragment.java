package com.pelnovel.sports_live.WomenRanking;

import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Fragment.BatsmanFragment;
import com.pelnovel.sports_live.R;

/**
 * Women's all-rounder rankings: the men's batting screen, with its TEST/ODI/T20 switch, on
 * Apis.womanAllRounder, reading the "all-rounder" array.
 */
public class WomanAllRoundersFragment extends BatsmanFragment {

    public WomanAllRoundersFragment() {
        layout = R.layout.fragment_woman_all_rounders;
        url = Apis.womanAllRounder;
        array = "all-rounder";
    }
}
