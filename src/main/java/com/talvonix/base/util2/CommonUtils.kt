/*
 * Holds small helpers shared across screens: SHA-1 hex hashing, price and float formatting, HTML
 * parsing and locale lookup by API level, null-guarded calls, and margin changes. It also sets a
 * TextInputLayout hint colour through reflection and builds a user agent string. The extension
 * overloads at the end forward to the top-level functions.
 */
package com.talvonix.base.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.talvonix.base.util.AppInfo
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Formatter
import java.util.Locale

/**
 * Hashes the UTF-8 bytes and hex-encodes them into 40 lowercase characters; on any exception it
 * prints the trace and returns an empty string.
 */
fun String.sha1(): String{
    return try {
        val md = MessageDigest.getInstance("SHA-1")
        md.reset()
        md.update(toByteArray(Charset.forName("UTF-8")))
        val sha1Hash = md.digest()
        bytesToHex(sha1Hash)
    }catch (e: Exception){
        e.printStackTrace()
        ""
    }


}

/**
 * Parses a float value, handling both dot and comma as decimal separators
 * @return Float value
 * @throws NumberFormatException if the string cannot be parsed as a float
 */
fun String.parseLocalizedFloat(): Float {
    // Replaces every comma with a dot before parsing, so "3,5" gives 3.5.
    return if (contains(",")) {
        replace(",", ".").toFloat()
    } else {
        toFloat()
    }

}

/**
 * Uses the flagged overload from API 24 (N) and the older single-argument one below it; Context is
 * not used.
 */
fun Context.fromHtml(source: String): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(source)
    }
}

@Suppress("DEPRECATION")
fun parseHtmlText(html: String): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else Html.fromHtml(html)

}
/**
 * Reads the device-wide locale from system resources rather than the app's own configuration.
 */
fun getSystemLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        Resources.getSystem().configuration.locale
    }
}

// Shows one decimal place only when the value has a fractional part
fun formatPrice(price: Float): String{
    // In the comma branch, the digits after the comma decide the format: any value above zero
    // gives one decimal place.
    return if(price.toString().contains(",")){
        if (price.toString().substring(price.toString().indexOf(",") + 1,price.toString().length).toInt() >0) String.format("%.1f", price) else price.toInt().toString()
    }else{

        // A whole value drops its decimals (12.0 gives "12"); otherwise one decimal is kept in the
        // default locale (12.5 gives "12.5").
        if (price % 1 != 0f) String.format("%.1f", price) else price.toInt().toString()
    }
}

/**
 * Runs f only for a non-null value; null is silently ignored.
 */
fun <T> ifNotNull(value: T?, f: (T) -> Unit) {
    if (value != null) {
        f(value)
    }
}

/**
 * Each null argument keeps the current margin on that side; views whose layout params are not
 * margin params are left unchanged.
 */
fun View.setMargins(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
) {
    val p = layoutParams as? ViewGroup.MarginLayoutParams
    p?.run {
        setMargins(
                left ?: leftMargin,
                top ?: topMargin,
                right ?: rightMargin,
                bottom ?: bottomMargin,
        )
        // Reassigning the params makes the view pick up the new margins and request a layout.
        this@setMargins.layoutParams = this
    }
}

private fun bytesToHex(bytes: ByteArray): String {
    val result = Formatter()
    for (b in bytes) {
        // The formatter writes each byte, negative ones included, as two lowercase hex digits.
        result.format("%02x", b)
    }
    val returnable = result.toString()
    result.close()
    return returnable
}

fun TextInputLayout.setUpperHintColor(
        @ColorInt color: Int,
) {
    // Any reflection failure is printed and swallowed, so the hint colour may stay unchanged.
    try {
        var field  = javaClass.getDeclaredField("focusedTextColor")
        field.isAccessible = true
        // One empty state set matches every state, so the colour applies in all states.
        val states = arrayOf(intArrayOf())
        val colors = intArrayOf(color)
        val colorList = ColorStateList(states, colors)
        field.set(this, colorList)
        // Calls the private label update so the new colour shows at once.
        val method: Method =
                javaClass.getDeclaredMethod("updateLabelState", Boolean::class.javaPrimitiveType)
        method.isAccessible = true
        method.invoke(this, true)

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Builds the user agent from a fixed prefix plus the OS release and the app version name.
 */
fun getUserAgent(): String {
    return "okhttp/3.12.0 Project/Demo_Shop App/20221128 Android/${Build.VERSION.RELEASE} Version/${AppInfo.getVersionName()}"
}

@JvmName("ifNotNullReceiver")
fun <T> T?.ifNotNull(f: (T) -> Unit) = ifNotNull(this, f)

/**
 * Starts activity T for a result, passing the bundle as extras.
 */
inline fun <reified T : Activity> Fragment.createIntent(bundle: Bundle, requestCode: Int) =
    startActivityForResult(Intent(requireContext(), T::class.java).putExtras(bundle), requestCode)

fun Fragment.startActivityForResult(cls: Class<*>, requestCode: Int) =
    startActivityForResult(Intent(requireContext(), cls), requestCode)

/** [formatPrice] in the extension form the adapters call it by. */
@JvmName("formatPriceOf")
fun Float.formatPrice(): String = formatPrice(this)

@JvmName("setUpperHintColorOf")
fun setUpperHintColor(layout: TextInputLayout, @ColorInt color: Int) = layout.setUpperHintColor(color)

/**
 * Extension form of parseHtmlText for use on a String receiver.
 */
@JvmName("parseHtmlTextOf")
fun String.parseHtmlText(): Spanned = parseHtmlText(this)
