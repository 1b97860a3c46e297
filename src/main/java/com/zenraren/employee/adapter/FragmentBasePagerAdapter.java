/*
 * Pager adapter for four fixed pages. getItem creates each page's fragment by index, and the
 * overridden lifecycle methods only defer to FragmentPagerAdapter.
 */
package com.zenraren.employee.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zenraren.employee.ui.fragment.ContactsFragment;
import com.zenraren.employee.ui.fragment.HomeFragmentSecond;
import com.zenraren.employee.ui.fragment.MeFragment;
import com.zenraren.employee.ui.fragment.MessageFragment;

import java.util.List;

public class FragmentBasePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentBasePagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter first looks up an existing fragment by tag in the FragmentManager
        // and calls getItem only when none is found, so getItem runs once per position while that
        // fragment stays in the manager.
        return super.instantiateItem(container, position);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Index 0, and any value outside 1..3, falls to the default home page. A new instance is
        // returned on each call.
        switch (i) {
            case 1:
                return ContactsFragment.newInstance();
            case 2:
                return MessageFragment.newInstance();
            case 3:
                return MeFragment.newInstance();
            default:
                return HomeFragmentSecond.newInstance();
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem's switch, where indexes 0 to 3 map to the four pages.
        return 4;
    }
}
