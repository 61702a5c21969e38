// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_select_address_on_map.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.activity_select_address_on_map

import com.talvonix.base.R
import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView

/**
 * findViewById returns the first match of a depth-first walk of the tree. If an id is repeated,
 * for example in an included layout or a list item, which view comes back depends on the tree's
 * order.
 */
val Activity.layout_top: LinearLayout get() = findViewById(R.id.layout_top)
val Activity.footer: LinearLayout get() = findViewById(R.id.footer)
val Activity.header: LinearLayout get() = findViewById(R.id.header)
val Activity.container_address_info: LinearLayout get() = findViewById(R.id.container_address_info)
val Activity.frameMap: FrameLayout get() = findViewById(R.id.frameMap)
val Activity.toolbar_back: ImageView get() = findViewById(R.id.toolbar_back)
val Activity.til_flat: TextInputLayout get() = findViewById(R.id.til_flat)
val Activity.text_input_layout_comment: TextInputLayout get() = findViewById(R.id.text_input_layout_comment)
val Activity.text_input_layout_floor: TextInputLayout get() = findViewById(R.id.text_input_layout_floor)
val Activity.text_input_layout_entrance: TextInputLayout get() = findViewById(R.id.text_input_layout_entrance)
/**
 * btn_next is also declared in the bucket package, but on a Fragment receiver. Which declaration
 * applies follows from whether the call site's receiver is an Activity or a Fragment.
 */
val Activity.btn_next: Button get() = findViewById(R.id.btn_next)
val Activity.tvMarker: TextView get() = findViewById(R.id.tvMarker)
/**
 * Each of these five edit fields is a fresh tree search on every read. Code that reads them all in
 * one pass walks the tree five times unless it keeps them in locals.
 */
val Activity.edit_street: EditText get() = findViewById(R.id.edit_street)
val Activity.edit_floor: EditText get() = findViewById(R.id.edit_floor)
val Activity.edit_entrance: EditText get() = findViewById(R.id.edit_entrance)
val Activity.edit_flat: EditText get() = findViewById(R.id.edit_flat)
val Activity.edit_comment: EditText get() = findViewById(R.id.edit_comment)
val Activity.recycle_address: RecyclerView get() = findViewById(R.id.recycle_address)
val Activity.fab: FloatingActionButton get() = findViewById(R.id.fab)
val Activity.btnRemoveMarker: ImageView get() = findViewById(R.id.btnRemoveMarker)
