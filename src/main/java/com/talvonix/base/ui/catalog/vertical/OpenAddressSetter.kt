/*
 * Adds a true openAddress flag to the Intent it is given.
 */
package com.talvonix.base.ui.catalog.vertical

import android.content.Intent

object OpenAddressSetter : (Intent) -> Unit { override fun invoke(intent: Intent) { intent.putExtra("openAddress", true) } }
