package com.talvonix.base.di

/** Server addresses: system properties, by default the replacement backend on this machine. */
object ConfigureModule {
    val SERVER_URL: String get() = System.getProperty("server.url", "http://127.0.0.1:8080/")
    val GOOGLE_URL: String get() = System.getProperty("google.maps.url", SERVER_URL)
    val DADATA_URL: String get() = System.getProperty("dadata.url", SERVER_URL)
}
