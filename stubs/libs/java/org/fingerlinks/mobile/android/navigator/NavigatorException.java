// Stand-in for org.fingerlinks.mobile.android.navigator.NavigatorException (fingerlinks android-navigation-helper, JCenter only, not served here).
package org.fingerlinks.mobile.android.navigator;

public class NavigatorException extends RuntimeException {
    public NavigatorException(String detailMessage) {
        super(detailMessage);
    }
}
