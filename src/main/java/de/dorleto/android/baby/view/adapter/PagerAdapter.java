/*
 * ViewPager adapter that builds its pages from registered fragment classes. add records the class
 * name, argument bundle and title, then notifies the pager. getItem instantiates a fresh fragment
 * from that record, and getPageTitle returns the stored title. Because this extends
 * FragmentStatePagerAdapter, fragments of pages far from the current one can be destroyed with
 * their state saved and later rebuilt through getItem.
 */
package de.dorleto.android.baby.view.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Holder> holderList = new ArrayList<Holder>();
    Activity mFragmentActivity;
    public PagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        mFragmentActivity = activity;
    }

    @Override
    public int getCount() {
        return holderList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Holder hold = holderList.get(position);
        // A new fragment is built on every call, with the stored bundle passed as its arguments.
        return Fragment.instantiate(mFragmentActivity, hold.cls, hold.bundle);
    }

    public void add(Class<? extends Fragment> fragment, Bundle bundle, String title) {
        Holder holder = new Holder(fragment.getName(), bundle, title);
        holderList.add(holder);
        notifyDataSetChanged();
    }

    public Fragment getFragment(ViewPager viewpager, int position) {
        // Returns the fragment the pager already holds at that position, or one created through
        // getItem if none exists yet.
        return (Fragment) instantiateItem(viewpager, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Holder hold = holderList.get(position);
        return hold.title;
    }

    /**
     * Keeps the fragment class by name because Fragment.instantiate takes a class name.
     */
    static class Holder {

        String cls;
        Bundle bundle;
        String title;

        Holder(String cls, Bundle bundle, String title) {
            this.cls = cls;
            this.bundle = bundle;
            this.title = title;
        }
    }
}
