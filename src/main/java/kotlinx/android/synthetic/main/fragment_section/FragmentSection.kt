// Stand-in for the Kotlin Android Extensions synthetic properties of layout/fragment_section.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.fragment_section

import com.talvonix.base.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The id and type are the same as in fragment_catalog, and each read looks the view up again
 * through requireView().
 */
val Fragment.recycle_catalog_items: RecyclerView get() = requireView().findViewById(R.id.recycle_catalog_items)
