// Stand-in for the Kotlin Android Extensions synthetic properties of layout/delivery_type.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.delivery_type

import com.talvonix.base.R
import android.app.Activity
import com.google.android.material.appbar.AppBarLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar

/**
 * toolbar_view is declared in activity_select_city with the same name and receiver. A file that
 * imports both packages gets an ambiguous call, so import only the package for the layout on
 * screen.
 */
val Activity.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)
val Activity.recycle_delivery_type: RecyclerView get() = findViewById(R.id.recycle_delivery_type)
val Activity.toolbar_view: Toolbar get() = findViewById(R.id.toolbar_view)
val Activity.root: LinearLayout get() = findViewById(R.id.root)
