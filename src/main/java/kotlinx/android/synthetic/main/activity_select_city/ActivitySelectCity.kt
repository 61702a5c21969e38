// Stand-in for the Kotlin Android Extensions synthetic properties of layout/activity_select_city.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.activity_select_city

import com.talvonix.base.R
import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar

/**
 * Each access runs findViewById again and nothing is cached. It finds the view only after the
 * activity's layout has been set.
 */
val Activity.toolbar_view: Toolbar get() = findViewById(R.id.toolbar_view)
val Activity.rv_cities: RecyclerView get() = findViewById(R.id.rv_cities)
val Activity.layout_container: LinearLayout get() = findViewById(R.id.layout_container)
