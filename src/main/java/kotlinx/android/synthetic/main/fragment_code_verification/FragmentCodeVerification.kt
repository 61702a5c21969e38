// Stand-in for the Kotlin Android Extensions synthetic properties of layout/fragment_code_verification.xml (not available with Maven):
// one property per id the call sites use, typed as they use it.

package kotlinx.android.synthetic.main.fragment_code_verification

import com.talvonix.base.R
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.ImageView
import br.com.sapereaude.maskedEditText.MaskedEditText
import android.widget.TextView

/**
 * These use requireView(), so they throw IllegalStateException when the fragment has no view.
 */
val Fragment.text_write_sms: TextView get() = requireView().findViewById(R.id.text_write_sms)
val Fragment.text_code_not_come: TextView get() = requireView().findViewById(R.id.text_code_not_come)
val Fragment.text_time: TextView get() = requireView().findViewById(R.id.text_time)
val Fragment.text_send_code_again: TextView get() = requireView().findViewById(R.id.text_send_code_again)
val Fragment.text_invalid_code: TextView get() = requireView().findViewById(R.id.text_invalid_code)
val Fragment.btn_verify_code: Button get() = requireView().findViewById(R.id.btn_verify_code)
/**
 * The login test finds the code form by this id and types the SMS code into it.
 */
val Fragment.edit_sms_code: EditText get() = requireView().findViewById(R.id.edit_sms_code)
/**
 * This is a MaskedEditText rather than a plain TextView. Code that needs the mask's own methods
 * depends on this type.
 */
val Fragment.text_phone: MaskedEditText get() = requireView().findViewById(R.id.text_phone)
val Fragment.image_screen: ImageView get() = requireView().findViewById(R.id.image_screen)
