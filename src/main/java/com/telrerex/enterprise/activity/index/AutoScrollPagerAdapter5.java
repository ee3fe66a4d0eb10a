/*
 * Feeds a pager that appears endless by reporting a fixed count of 1000 pages and mapping each
 * page back onto the list of maps in a loop.
 */
package com.telrerex.enterprise.activity.index;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class AutoScrollPagerAdapter5 extends FragmentStatePagerAdapter {
    ArrayList<HashMap<String, String>> list;
    private static final String TAG = "OtherActivity5";

    public AutoScrollPagerAdapter5(FragmentManager fm, ArrayList<HashMap<String, String>> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // 求出相对位置
        int size = list.size();
        // Wraps the page index: with 3 entries, position 7 gives 7 % 3 = 1. The list must not be
        // empty, since a size of 0 makes the modulo throw ArithmeticException.
        int relP = position % size;
        Log.v(TAG, "AutoScrollPagerAdapter5 取的位置：" + "argo:" + position + "," + "re:" + relP);
        return FragmentImageDetails.getInstance(list.get(relP));
    }

    @Override
    public int getCount() {
        return 1000;
    }
}
