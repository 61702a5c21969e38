/*
 * A stateless function object over Intent whose invoke returns Unit without doing anything.
 */
package com.talvonix.base.ui.main

import android.content.Intent

internal object IntentConfigurerLambda : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        // Leaves the intent unchanged.
    }
}
