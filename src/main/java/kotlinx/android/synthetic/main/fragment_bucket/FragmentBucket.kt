// Stand-in for the Kotlin Android Extensions synthetic properties of layout/fragment_bucket.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.fragment_bucket

import com.talvonix.base.R
import android.widget.Button
import androidx.fragment.app.Fragment
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView

/**
 * Fragment getters go through requireView(), which throws IllegalStateException when the fragment
 * has no view. That holds before onCreateView has returned one and after onDestroyView. These
 * properties are usable only between those callbacks, so a callback that lands after the view is
 * destroyed fails at the read.
 */
val Fragment.btn_next: Button get() = requireView().findViewById(R.id.btn_next)
val Fragment.recycle_ordering_positions: RecyclerView get() = requireView().findViewById(R.id.recycle_ordering_positions)
val Fragment.recycle_additions: RecyclerView get() = requireView().findViewById(R.id.recycle_additions)
/**
 * The search starts at the fragment's own root view, so it finds only views inside this fragment's
 * layout, never views of the hosting activity.
 */
val Fragment.container_bonus_gift: LinearLayout get() = requireView().findViewById(R.id.container_bonus_gift)
val Fragment.container_bonus_payment: LinearLayout get() = requireView().findViewById(R.id.container_bonus_payment)
val Fragment.container_special_offers: LinearLayout get() = requireView().findViewById(R.id.container_special_offers)
val Fragment.text_total_value_no_bonus: TextView get() = requireView().findViewById(R.id.text_total_value_no_bonus)
val Fragment.text_total_value_wth_bonus: TextView get() = requireView().findViewById(R.id.text_total_value_wth_bonus)
val Fragment.txtCartInfo: TextView get() = requireView().findViewById(R.id.txtCartInfo)
val Fragment.txtErrorBucket: TextView get() = requireView().findViewById(R.id.txtErrorBucket)
val Fragment.text_additions_title: TextView get() = requireView().findViewById(R.id.text_additions_title)
val Fragment.text_bonus_title: TextView get() = requireView().findViewById(R.id.text_bonus_title)
val Fragment.text_gift_title: TextView get() = requireView().findViewById(R.id.text_gift_title)
val Fragment.text_special_offers_title: TextView get() = requireView().findViewById(R.id.text_special_offers_title)
val Fragment.linear_empty_view: LinearLayout get() = requireView().findViewById(R.id.linear_empty_view)
val Fragment.nested_content: NestedScrollView get() = requireView().findViewById(R.id.nested_content)
/**
 * txtAddressInfo, txtTimeInfo and txtTime are typed ImageView. The layout must hold an ImageView
 * or a subclass under each id, or the read throws ClassCastException.
 */
val Fragment.txtAddressInfo: ImageView get() = requireView().findViewById(R.id.txtAddressInfo)
val Fragment.txtTimeInfo: ImageView get() = requireView().findViewById(R.id.txtTimeInfo)
val Fragment.txtTime: ImageView get() = requireView().findViewById(R.id.txtTime)
val Fragment.ivLogo: ImageView get() = requireView().findViewById(R.id.ivLogo)
