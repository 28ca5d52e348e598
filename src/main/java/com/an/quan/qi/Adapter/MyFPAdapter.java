/*
 * Supplies a view pager with three fixed pages: ContraceptionFragement, SlimmingFragement and
 * XbfzFragement at positions 0, 1 and 2. getItem creates each one when the pager first needs that
 * position.
 */
package com.an.quan.qi.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.an.quan.qi.Fragement.ContraceptionFragement;
import com.an.quan.qi.Fragement.SlimmingFragement;
import com.an.quan.qi.Fragement.XbfzFragement;

/**
 * The three topic pages of HotActivity, in the order of the "first" values their fragments send.
 */
public class MyFPAdapter extends FragmentPagerAdapter {

    public MyFPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
        case 0:
            return new ContraceptionFragement();
        case 1:
            return new SlimmingFragement();
        // Any position past 1 gets XbfzFragement; a getCount of 3 keeps positions to 0, 1 and 2.
        default:
            return new XbfzFragement();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
