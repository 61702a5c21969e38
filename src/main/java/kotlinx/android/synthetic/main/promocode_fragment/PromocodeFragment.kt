// Stand-in for the Kotlin Android Extensions synthetic properties of layout/promocode_fragment.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.promocode_fragment

import com.talvonix.base.R
import android.widget.Button
import androidx.cardview.widget.CardView
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView

/**
 * Every read repeats the search from requireView(), so outside the view's lifetime it throws
 * IllegalStateException instead of returning a stale view.
 */
val Fragment.recycle_promo_positions: RecyclerView get() = requireView().findViewById(R.id.recycle_promo_positions)
val Fragment.recycle_social_network: RecyclerView get() = requireView().findViewById(R.id.recycle_social_network)
val Fragment.btn_aplly: Button get() = requireView().findViewById(R.id.btn_aplly)
val Fragment.btn_reset: Button get() = requireView().findViewById(R.id.btn_reset)
val Fragment.btn_login: Button get() = requireView().findViewById(R.id.btn_login)
val Fragment.ll_root: LinearLayout get() = requireView().findViewById(R.id.ll_root)
/**
 * The view under this id must be an androidx CardView or a subclass for the read to succeed.
 */
val Fragment.cv_promocode: CardView get() = requireView().findViewById(R.id.cv_promocode)
val Fragment.tv_authorize: TextView get() = requireView().findViewById(R.id.tv_authorize)
val Fragment.text_selected_promo: TextView get() = requireView().findViewById(R.id.text_selected_promo)
val Fragment.text_social_networks: TextView get() = requireView().findViewById(R.id.text_social_networks)
/**
 * edit_promocode_number and et_selected_promocode are distinct ids, each with its own wrapper
 * property below. Reading one never touches the other.
 */
val Fragment.edit_promocode_number: EditText get() = requireView().findViewById(R.id.edit_promocode_number)
val Fragment.et_selected_promocode: EditText get() = requireView().findViewById(R.id.et_selected_promocode)
val Fragment.til_promocode: TextInputLayout get() = requireView().findViewById(R.id.til_promocode)
val Fragment.til_selected_code: TextInputLayout get() = requireView().findViewById(R.id.til_selected_code)
/**
 * container_authorized and container_is_not_auth are independent lookups. Any choice of which one
 * to show is made by callers, not here.
 */
val Fragment.container_authorized: LinearLayout get() = requireView().findViewById(R.id.container_authorized)
val Fragment.container_is_not_auth: LinearLayout get() = requireView().findViewById(R.id.container_is_not_auth)
