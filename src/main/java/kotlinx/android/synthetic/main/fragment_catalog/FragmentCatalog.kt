// Stand-in for the Kotlin Android Extensions synthetic properties of layout/fragment_catalog.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.fragment_catalog

import com.talvonix.base.R
import androidx.fragment.app.Fragment
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import android.view.View

/**
 * These are read through requireView() on every access, so they are valid only while the fragment
 * has a view.
 */
val Fragment.tabs: TabLayout get() = requireView().findViewById(R.id.tabs)
val Fragment.progress_bar: ProgressBar get() = requireView().findViewById(R.id.progress_bar)
val Fragment.text_restaurant: TextView get() = requireView().findViewById(R.id.text_restaurant)
val Fragment.header_horizontal: LinearLayout get() = requireView().findViewById(R.id.header_horizontal)
val Fragment.addressIcon: ImageView get() = requireView().findViewById(R.id.addressIcon)
val Fragment.addressButton: ImageView get() = requireView().findViewById(R.id.addressButton)
val Fragment.divider: View get() = requireView().findViewById(R.id.divider)
val Fragment.main_container: LinearLayout get() = requireView().findViewById(R.id.main_container)
/**
 * fragment_section declares the same property with the same R.id and type. Either import finds the
 * view in whichever layout the fragment inflated.
 */
val Fragment.recycle_catalog_items: RecyclerView get() = requireView().findViewById(R.id.recycle_catalog_items)
