// Stand-in for the Kotlin Android Extensions synthetic properties of layout/layout_cashback_header.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.layout_cashback_header.view

import com.talvonix.base.R
import android.widget.ImageView
import android.widget.TextView
import android.view.View

/**
 * These extend View, not Activity or Fragment. Call them on the inflated header itself, because
 * findViewById searches only that view and its children.
 */
val View.cashback_not_logged: TextView get() = findViewById(R.id.cashback_not_logged)
val View.cashback_logged: TextView get() = findViewById(R.id.cashback_logged)
val View.containerCashbackLogged: View get() = findViewById(R.id.containerCashbackLogged)
val View.container_cashback_not_logged: View get() = findViewById(R.id.container_cashback_not_logged)
val View.cashbackBackground: View get() = findViewById(R.id.cashbackBackground)
val View.cashbackIcon: ImageView get() = findViewById(R.id.cashbackIcon)
val View.cashbackIconInfo: ImageView get() = findViewById(R.id.cashbackIconInfo)
