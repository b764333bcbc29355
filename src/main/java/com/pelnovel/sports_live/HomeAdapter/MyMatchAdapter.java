package com.pelnovel.sports_live.HomeAdapter;

import android.content.Context;

import com.pelnovel.sports_live.Model.MyMatchs;

import java.util.List;

/**
 * Home's live cards. They are bound and tapped exactly as the Live tab's rows, so this is
 * LiveMatchAdapter under the name HomeFragment uses; RecyclerViewClickLister is the inherited one.
 */
public class MyMatchAdapter extends LiveMatchAdapter {

    public MyMatchAdapter(List<MyMatchs> myMatchsList, Context context, RecyclerViewClickLister listener) {
        super(myMatchsList, context, listener);
    }
}
