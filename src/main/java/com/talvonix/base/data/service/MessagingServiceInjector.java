/*
 * Injects a repository into a messaging service by assigning it straight to the service's
 * dataManager field.
 */
package com.talvonix.base.data.service;

import com.talvonix.base.order.AppRepository;

public final class MessagingServiceInjector {
    public static void injectHandler(final SuperdostavkaMessagingService messagingService,
                                     AppRepository appRepository) {
        messagingService.dataManager = appRepository;
    }
}
