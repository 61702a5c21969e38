// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_delivery_order_details.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.activity_delivery_order_details

import com.talvonix.base.R
import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * The receiver is any Activity, not one screen class. These properties therefore compile inside
 * screens that use other layouts too, and there the lookup cannot find these views.
 */
val Activity.toolbar_wrapper: LinearLayout get() = findViewById(R.id.toolbar_wrapper)
val Activity.container_placeholder: FrameLayout get() = findViewById(R.id.container_placeholder)
val Activity.layoutBottom: LinearLayout get() = findViewById(R.id.layoutBottom)
/**
 * This is the same lookup as toolbar_view in the checkout-payment package: same receiver, same id,
 * same type.
 */
val Activity.toolbar_view: Toolbar get() = findViewById(R.id.toolbar_view)
val Activity.text_order_number: TextView get() = findViewById(R.id.text_order_number)
val Activity.text_order_status: TextView get() = findViewById(R.id.text_order_status)
val Activity.text_delivery: TextView get() = findViewById(R.id.text_delivery)
val Activity.text_courier_name: TextView get() = findViewById(R.id.text_courier_name)
val Activity.text_position: TextView get() = findViewById(R.id.text_position)
val Activity.courier_status: TextView get() = findViewById(R.id.courier_status)
/**
 * callBtn and ivCall are separate ids typed Button and ImageView. If a type disagrees with the
 * layout, the read throws ClassCastException.
 */
val Activity.callBtn: Button get() = findViewById(R.id.callBtn)
val Activity.ivCall: ImageView get() = findViewById(R.id.ivCall)
val Activity.courier_car: ImageView get() = findViewById(R.id.courier_car)
