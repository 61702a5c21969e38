/*
 * Leaves the Intent untouched when invoked, adding no extras to it.
 */
package com.talvonix.base.ui.catalog.vertical

import android.content.Intent

object NoOpIntentSetterB : (Intent) -> Unit { override fun invoke(intent: Intent) {} }
