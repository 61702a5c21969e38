// Stand-in for the Kotlin Android Extensions synthetic properties of layout/fragment_user_address.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.fragment_user_address

import com.talvonix.base.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.fragment.app.Fragment
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView

/**
 * Each property calls requireView(), so it throws IllegalStateException while the fragment has no
 * view.
 */
val Fragment.recycle_addresses: RecyclerView get() = requireView().findViewById(R.id.recycle_addresses)
val Fragment.fab_add: FloatingActionButton get() = requireView().findViewById(R.id.fab_add)
val Fragment.text_empty: TextView get() = requireView().findViewById(R.id.text_empty)
val Fragment.image_empty: ImageView get() = requireView().findViewById(R.id.image_empty)
