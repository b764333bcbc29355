/*
 * Supplies the tabs of a ViewPager from two parallel lists, one of fragments and one of titles,
 * which addFragmenttab fills in step.
 */
package com.pelnovel.sports_live.FootballTab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FbScoreTab extends FragmentPagerAdapter {
    private  final ArrayList<Fragment> fragmentArrayList=new ArrayList<>();
    private  final ArrayList<String> titlelist=new ArrayList<>();
    public FbScoreTab(@NonNull FragmentManager fm, int behavior) {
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
     * Adding to both lists at once keeps their indexes aligned, so position 2 gives the third
     * fragment added and its title.
     */
    public void addFragmenttab(Fragment fragment, String title){
        fragmentArrayList.add(fragment);
        titlelist.add(title);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titlelist.get(position);
    }
}
