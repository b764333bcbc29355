package com.pelnovel.sports_live.Fragment;

import com.pelnovel.sports_live.R;

/**
 * Shows T20 all-rounder rankings: OdiFragment's screen, keeping the rows from the T20 start (index
 * entry 2) on.
 */
public class T20Fragment extends OdiFragment {

    public T20Fragment() {
        layout = R.layout.fragment_t20;
    }

    @Override
    protected boolean inRange(int serialId, int odi, int t20) {
        return serialId >= t20;
    }
}
