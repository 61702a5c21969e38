/*
 * Declares an AndroidInjector for SuperdostavkaMessagingService, with a nested Builder acting as
 * the factory that creates those injectors.
 */
package com.talvonix.base.di2;

import com.talvonix.base.data.service.SuperdostavkaMessagingService;

import dagger.android.AndroidInjector;

public interface SuperdostavkaMessagingServiceSubcomponent extends AndroidInjector<SuperdostavkaMessagingService> {

        interface Builder extends AndroidInjector.Factory<SuperdostavkaMessagingService> { }

}
