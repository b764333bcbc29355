/*
 * Holds tab pages for a ViewPager as two parallel lists, fragments and titles, kept in step by
 * addFragmenttab; position i is the i-th page added and its title. The page count comes from the
 * fragment list.
 */
package com.pelnovel.sports_live.FootballTab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FootballTabAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private final ArrayList<String> titlelist = new ArrayList<>();

    public FootballTabAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        // Counts fragments only; the title list stays the same length because entries are added
        // only in pairs.
        return fragmentArrayList.size();
    }


    /**
     * Adds the fragment and its title at the same index, so the call order sets the tab order.
     */
    public void addFragmenttab(Fragment fragment, String title) {
        fragmentArrayList.add(fragment);
        titlelist.add(title);

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titlelist.get(position);
    }
}
