@file:JvmName("ViewUtils")

package common.view.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment

// The app's view helpers, written once; every other helper import of the code points here.

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun markSelected(view: View) {
    view.isSelected = true
}

fun markUnselected(view: View) {
    view.isSelected = false
}

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun getStatusBarHeight(context: Context? = null): Int {
    val resources = context?.resources ?: Resources.getSystem()
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun drawableToBitmap(drawable: Drawable): Bitmap {
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/** Leaves the fragment's screen, as the system back button would. */
fun Fragment.back() = requireActivity().onBackPressed()

/** The activity's view with [id], typed as the caller needs it. */
fun <T : View> Activity.findView(id: Int): T = findViewById(id)

/** The activity's view with [id], or null when the layout has none. */
fun <T : View> Activity.findViewOrNull(id: Int): T? = findViewById(id)

/** The function-style forms, hide(v) / show(v) / isVisible(v), some adapters call. */
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("isViewVisible")
fun isVisible(view: View): Boolean = view.isVisible()
