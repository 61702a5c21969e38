/*
 * Starts the app by initialising Realm and then running DaggerApplication's onCreate, which
 * injects with the component that applicationInjector builds.
 */
package com.talvonix.base

import com.talvonix.base.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.realm.Realm

class App : DaggerApplication() {

    override fun onCreate() {
        Realm.init(this)
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = DaggerAppComponent.factory().create(this)
}
