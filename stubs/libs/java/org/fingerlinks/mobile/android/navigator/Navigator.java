// Stand-in for org.fingerlinks.mobile.android.navigator.Navigator (fingerlinks android-navigation-helper, JCenter only, not served here),
// rebuilt on androidx: with(activity).build().goTo(fragment[, args], container).tag(..).addToBackStack().replace()|add().commit()
// runs one FragmentTransaction on the activity's support FragmentManager (the back-stack entry is named by the tag);
// with(activity).utils() answers canGoBack (more than one back-stack entry), goToPreviousBackStack (pop, or
// NavigatorException when it cannot go back) and getActualTag (name of the top back-stack entry, null when empty).
package org.fingerlinks.mobile.android.navigator;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.fingerlinks.mobile.android.navigator.builder.Builders;

public class Navigator {
    private final Context context;

    private Navigator(Context context) {
        this.context = context;
    }

    public static Navigator with(Context context) {
        if (context == null) {
            throw new NullPointerException("Can not pass null context in to retrieve Navigator instance");
        }
        return new Navigator(context);
    }

    public Builders.Any.G build() {
        return new Request(fragmentManager());
    }

    public Builders.Any.U utils() {
        return new Utils(fragmentManager());
    }

    private FragmentManager fragmentManager() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof FragmentActivity)) {
            throw new NavigatorException("Navigator needs a FragmentActivity, got " + context);
        }
        return ((FragmentActivity) c).getSupportFragmentManager();
    }

    private static final class Request implements Builders.Any.G, Builders.Any.F, Builders.Any.N {
        private final FragmentManager fragmentManager;
        private Fragment fragment;
        private int container;
        private String tag;
        private boolean addToBackStack;
        private boolean replace;

        Request(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public Builders.Any.F goTo(Fragment fragment, int container) {
            return goTo(fragment, null, container);
        }

        @Override
        public Builders.Any.F goTo(Fragment fragment, Bundle bundle, int container) {
            if (bundle != null) fragment.setArguments(bundle);
            this.fragment = fragment;
            this.container = container;
            return this;
        }

        @Override
        public Builders.Any.F tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public Builders.Any.F addToBackStack() {
            this.addToBackStack = true;
            return this;
        }

        @Override
        public Builders.Any.N replace() {
            this.replace = true;
            return this;
        }

        @Override
        public Builders.Any.N add() {
            this.replace = false;
            return this;
        }

        @Override
        public void commit() {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (replace) {
                transaction.replace(container, fragment, tag);
            } else {
                transaction.add(container, fragment, tag);
            }
            if (addToBackStack) transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

    private static final class Utils implements Builders.Any.U {
        private final FragmentManager fragmentManager;

        Utils(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public boolean canGoBack(FragmentManager fragmentManager) {
            return fragmentManager.getBackStackEntryCount() > 1;
        }

        @Override
        public void goToPreviousBackStack() {
            if (!canGoBack(fragmentManager)) throw new NavigatorException("You don't go back to this point");
            fragmentManager.popBackStack();
        }

        @Override
        public String getActualTag() {
            int count = fragmentManager.getBackStackEntryCount();
            return count == 0 ? null : fragmentManager.getBackStackEntryAt(count - 1).getName();
        }
    }
}
