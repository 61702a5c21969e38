/*
 * Login screen where the user enters a phone number: it fills the country code and input mask from
 * configuration, recolours its fields and button from login colour settings, and sends the
 * unmasked number to the presenter. Tapping the button and pressing the keyboard's Done action
 * both go through sendPhoneNumber. When showVerificationScreen is called, it opens the code
 * verification screen with the entered number.
 */
package com.talvonix.base.ui.login.phone

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.login.verification.CodeVerificationFragment
import common.view.extensions.onClick
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.fingerlinks.mobile.android.navigator.Navigator

class PhoneFragment : BaseFragment(), PhoneView {

    @InjectPresenter
    lateinit var phonePresenter: PhonePresenter

    @ProvidePresenter
    fun providePresenter() = phonePresenter

    companion object {

        /**
         * Always sets an empty Bundle, so the fragment never has null arguments.
         */
        fun newInstance(): PhoneFragment {
            return PhoneFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Progress is switched on here and never switched off in this class. rawText gives the typed
     * digits without mask characters.
     */
    private fun sendPhoneNumber() {
        showProgress(true)
        val phoneNumber = requireView().findViewById<MaskedEditText>(R.id.edit_phone_number).rawText
        phonePresenter.checkPhoneNumber(phoneNumber)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_phone
    }

    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)

        // If either the colors or colorsAndroid login block is missing, no styling is applied at
        // all.
        val fontColorConfig = config.commonSettings?.colors?.login
        val fontAndroidColorConfig = config.commonSettings?.colorsAndroid?.login
        // Without the login colours the layout's own colours stay
        if (fontColorConfig == null || fontAndroidColorConfig == null) return

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        requireView().findViewById<AppCompatTextView>(R.id.phone_title).setTextColor(
            Color.parseColor(
            fontColorConfig?.fontColor))
        requireView().findViewById<AppCompatEditText>(R.id.edit_phone_code).setTextColor(
            Color.parseColor(
            fontColorConfig?.fontColor))
        requireView().findViewById<MaskedEditText>(R.id.edit_phone_number).setTextColor(Color.parseColor(
            fontColorConfig?.fontColor))
        // mutate() keeps the tint from spreading to other views that share this background's
        // drawable state. SRC_ATOP colours only the drawable's non-transparent pixels.
        requireView().findViewById<EditText>(R.id.edit_phone_code)
            .background.mutate()
            .setColorFilter(Color.parseColor(fontAndroidColorConfig?.colorBorder), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<EditText>(R.id.edit_phone_number)
            .background.mutate()
            .setColorFilter(Color.parseColor(fontAndroidColorConfig?.colorBorder), PorterDuff.Mode.SRC_ATOP)

        val buttonView = requireView().findViewById<Button>(R.id.btn_send_phone_number)
        buttonView.setTextColor(Color.parseColor(fontColorConfig?.fontColorButtonActive))

        // The cast throws ClassCastException if bg_button is not a GradientDrawable.
        val buttonDrawable = ContextCompat.getDrawable(appContext, R.drawable.bg_button) as GradientDrawable
        buttonDrawable.setColor(Color.parseColor(fontColorConfig?.backgroundButtonActive))

        buttonView.background = buttonDrawable
    }

    override fun showConfiguration(response: ConfigurationResponse?) {
        val locale = response?.commonSettings?.locale
        // If there is no locale, this sets null text, which a TextView shows as empty.
        requireView().findViewById<AppCompatEditText>(R.id.edit_phone_code).setText(locale?.countryCode)
        requireView().findViewById<MaskedEditText>(R.id.edit_phone_number).apply {
            mask = locale?.phoneMask
        }
    }

    /**
     * Only calls the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.btn_send_phone_number).onClick {
            sendPhoneNumber()
        }

        // Returns true only for Done, which consumes the action. Any other action returns false
        // and gets the default handling.
        requireView().findViewById<MaskedEditText>(R.id.edit_phone_number).setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPhoneNumber()
                return@setOnEditorActionListener true
            }
            false
        }

        // Runs after both listeners are attached.
        phonePresenter.showConfiguration()
    }

    override fun showVerificationScreen() {
        // Opens the code verification screen in the content container
        val navigator = Navigator.with(requireActivity()).build()
        // rawText is read again here, so it holds whatever the field contains now. The new screen
        // replaces the content container and is added to the back stack, so Back returns here.
        navigator.goTo(
            CodeVerificationFragment.newInstance(requireView().findViewById<MaskedEditText>(R.id.edit_phone_number).rawText),
            R.id.content
        ).addToBackStack().replace().commit()
    }
}
