package com.talvonix.base

import com.talvonix.base.di.ConfigureModule

/** The backend's base address (Retrofit base URL and image prefix): the same as [ConfigureModule.SERVER_URL]. */
class ApiConfig {
    companion object {
        @JvmStatic
        val baseUrl: String get() = ConfigureModule.SERVER_URL
    }
}
