/*
 * Injector that fills a CodeVerificationFragment's dependencies, with a factory that creates it
 * from that fragment.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.login.verification.CodeVerificationFragment;

import dagger.android.AndroidInjector;

public interface CodeVerificationFragmentComponent extends AndroidInjector<CodeVerificationFragment> {

    interface Factory extends AndroidInjector.Factory<CodeVerificationFragment> {
    }
}
