/*
 * Backs a ViewPager with fragments and tab titles kept in two parallel lists, so the fragment and
 * the title at one index belong to the same page. Pages must be added through addFragmenttab
 * before the pager reads the count, since nothing here tells the pager about later additions.
 */
package com.pelnovel.sports_live.HomeAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomeTabAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private final ArrayList<String> titlelist = new ArrayList<>();


    /**
     * The behavior flag is passed straight to FragmentPagerAdapter, which uses it to decide which
     * page gets the resumed lifecycle state.
     */
    public HomeTabAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    /**
     * Appends to both lists together, which keeps getItem and getPageTitle indices in step.
     */
    public void addFragmenttab(Fragment fragment, String title){
        fragmentArrayList.add(fragment);
        titlelist.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titlelist.get(position);
    }
}
