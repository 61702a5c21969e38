package com.talvonix.base.ui.custom_views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TitledFragmentPagerAdapter extends r_2 {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public CharSequence e(int position) {
        Object obj = titles.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mFragmentTitleList[position]");
        return (CharSequence) obj;
    }

    @Override
    public Fragment p(int position) {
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
