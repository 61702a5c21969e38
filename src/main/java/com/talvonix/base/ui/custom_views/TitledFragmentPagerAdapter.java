/*
 * Backs a view pager with fragments and tab titles kept in two parallel lists, so the page count,
 * the page fragment and the tab label for a position all come from the same index. Pages are only
 * ever appended, each fragment together with its title, through addFragment.
 */
package com.talvonix.base.ui.custom_views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept in step with titles: entry i here is the page whose label is entry i of titles.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside 0 to getCount() minus one throws from the list before the null check is
        // reached.
        Object obj = titles.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mFragmentTitleList[position]");
        return (CharSequence) obj;
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mFragmentList[position]");
        return (Fragment) obj;
    }

    public final void addFragment(Fragment fragment, String title) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(title, "title");
        fragments.add(fragment);
        titles.add(title);
    }

    public TitledFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
