/*
 * Adapts BaseActivity.setupToolbar to named, defaulted arguments. It resolves the title text,
 * hands the base method the toolbar, listener, back flag and title resource, then applies the
 * optional icon, shadow and title visibility on top.
 */
package com.talvonix.base.ui.base.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.talvonix.base.ResourceIds

/** [BaseActivity.setupToolbar] under the named arguments the Kotlin screens call it with. */
fun BaseActivity.setupToolbar(
    toolbar: Toolbar,
    listener: View.OnClickListener? = null,
    showBack: Boolean = false,
    titleRes: Int = ResourceIds.default_title,
    title: Any? = null,
    navigationIcon: Int? = null,
    toolbarShadow: Boolean = false,
    showToolbarTitle: Boolean = true,
    toolbarTitle: String? = null
) {
    // toolbarTitle wins when set. Otherwise an Int title is read as a string resource and a String
    // title is used as it is. Anything else, null included, becomes "".
    val text = toolbarTitle ?: when (title) {
        is Int -> getString(title)
        is String -> title
        else -> ""
    }
    setupToolbar(toolbar, listener, showBack, titleRes, text)
    navigationIcon?.let { toolbar.setNavigationIcon(it) }
    // The shadow is 4dp in pixels: on a density of 2.0 the elevation is 8px. Without the shadow
    // flag it is 0, which removes any elevation the theme set.
    toolbar.elevation = if (toolbarShadow) 4 * resources.displayMetrics.density else 0f
    supportActionBar?.setDisplayShowTitleEnabled(showToolbarTitle)
}
