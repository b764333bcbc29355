package com.pelnovel.sports_live.WomenRanking;

import com.pelnovel.sports_live.Constrain.Apis;
import com.pelnovel.sports_live.Fragment.BatsmanFragment;
import com.pelnovel.sports_live.R;

/**
 * Women's batting rankings: the men's batting screen on Apis.womanBatting.
 */
public class WomanBatsmanFragment extends BatsmanFragment {

    public WomanBatsmanFragment() {
        layout = R.layout.fragment_woman_batsman;
        url = Apis.womanBatting;
    }
}
