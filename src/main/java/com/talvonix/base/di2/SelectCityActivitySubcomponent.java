/*
 * Declares an AndroidInjector for SelectCityActivity; its nested Builder is the matching
 * AndroidInjector.Factory.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.city.SelectCityActivity;

import dagger.android.AndroidInjector;

public interface SelectCityActivitySubcomponent extends AndroidInjector<SelectCityActivity> {

        interface Builder extends AndroidInjector.Factory<SelectCityActivity> { }

}
