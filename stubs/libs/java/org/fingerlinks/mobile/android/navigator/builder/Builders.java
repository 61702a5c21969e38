// Stand-in for org.fingerlinks.mobile.android.navigator.builder.Builders (fingerlinks android-navigation-helper, not served here):
// the builder steps of Navigator, with only the calls the app makes.
package org.fingerlinks.mobile.android.navigator.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface Builders {
    interface Any {
        /** Navigator.with(ctx).build(): where to go. */
        interface G {
            F goTo(Fragment fragment, int container);

            F goTo(Fragment fragment, Bundle bundle, int container);
        }

        /** A fragment transaction being described. */
        interface F {
            F tag(String tag);

            F addToBackStack();

            N replace();

            N add();
        }

        /** A described transaction, ready to run. */
        interface N {
            void commit();
        }

        /** Navigator.with(ctx).utils(): back-stack queries. */
        interface U {
            boolean canGoBack(FragmentManager fragmentManager);

            void goToPreviousBackStack();

            String getActualTag();
        }
    }
}
