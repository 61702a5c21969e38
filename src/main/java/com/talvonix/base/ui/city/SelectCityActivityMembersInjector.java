/*
 * Assigns the adapter and presenter to the activity's fields; each method writes one field and
 * does nothing else.
 */
package com.talvonix.base.ui.city;

public final class SelectCityActivityMembersInjector {
    public static void injectAdapter(SelectCityActivity activity, CityAdapter adapter) {
        activity.mAdapter = adapter;
    }

    public static void injectSelectCityPresenter(SelectCityActivity activity, SelectCityPresenter selectCityPresenter) {
        activity.selectCityPresenter = selectCityPresenter;
    }
}
