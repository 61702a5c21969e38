// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_checkout_payment_money.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.activity_checkout_payment_money

import com.talvonix.base.R
import android.app.Activity
import com.google.android.material.appbar.AppBarLayout
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Each property is a getter with no backing field, so every read searches the activity's current
 * view tree for the id again. The views are found only after the activity has set a content view
 * that contains this layout.
 */
val Activity.app_bar_layout: AppBarLayout get() = findViewById(R.id.app_bar_layout)
/**
 * The select-city and delivery-type packages declare the same name on the same receiver, and all
 * of them look up R.id.toolbar_view as a Toolbar. A file that imports two of them by name gets an
 * ambiguous call.
 */
val Activity.toolbar_view: Toolbar get() = findViewById(R.id.toolbar_view)
val Activity.text_description: TextView get() = findViewById(R.id.text_description)
val Activity.text_without_change: TextView get() = findViewById(R.id.text_without_change)
val Activity.text_with_change: TextView get() = findViewById(R.id.text_with_change)
val Activity.relative_without_change: RelativeLayout get() = findViewById(R.id.relative_without_change)
val Activity.relative_with_change: RelativeLayout get() = findViewById(R.id.relative_with_change)
val Activity.relative_edit_wrapper: RelativeLayout get() = findViewById(R.id.relative_edit_wrapper)
val Activity.relative_root: RelativeLayout get() = findViewById(R.id.relative_root)
/**
 * The generic lookup takes its cast from the declared type, so if the view under this id is not an
 * EditText, reading the property throws ClassCastException.
 */
val Activity.edit_money: EditText get() = findViewById(R.id.edit_money)
val Activity.text_input_layout_money: TextInputLayout get() = findViewById(R.id.text_input_layout_money)
val Activity.btn_save: Button get() = findViewById(R.id.btn_save)
