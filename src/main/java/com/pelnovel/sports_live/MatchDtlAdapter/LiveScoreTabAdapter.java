/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel lists. addFragmenttab
 * appends to both together, so position i returns the fragment and title from the same call.
 * getCount follows the fragment list.
 */
package com.pelnovel.sports_live.MatchDtlAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LiveScoreTabAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private final ArrayList<String> titlelist = new ArrayList<>();

    public LiveScoreTabAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    /**
     * The order of calls sets the tab order, starting from position 0.
     */
    public void addFragmenttab(Fragment fragment, String title)
    {
        fragmentArrayList.add(fragment);
        titlelist.add(title);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titlelist.get(position);
    }
}
