/*
 * Runs the screen where the user types the verification code sent to a phone number, and hands the
 * code to the presenter. initViews wires the button, code field and resend link, starts a
 * 25-second resend countdown, and puts the phone and push token on the presenter. The presenter
 * answers through onCodeAccepted, showCodeError and showCodeSent. onConfigLoaded sets the phone
 * mask and colours, and writes the four colour fields that the text watcher reads each time the
 * button toggles. The call-or-SMS wording chosen in setupTexts also decides which timer pattern
 * onTick uses.
 */
package com.talvonix.base.ui.login.verification

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.util.UserHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.android.synthetic.main.fragment_code_verification.*
import common.view.extensions.hide
import common.view.extensions.onClick as click
import common.view.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CodeVerificationFragment : BaseFragment(), CodeVerificationView {

    @InjectPresenter
    lateinit var codeVerificationPresenter: CodeVerificationPresenter

    @ProvidePresenter
    fun providePresenter() = codeVerificationPresenter

    /**
     * Used only for the delayed focus-and-keyboard runnable; onDestroy clears its queue so the
     * runnable cannot fire after the fragment is gone.
     */
    private val handler = Handler()
    /**
     * Kept so onDestroy can cancel the running countdown; startResendTimer assigns a new timer
     * each time it is called with true.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * All four colours start as white and are parsed with Color.parseColor whenever the button
     * state changes, so they must stay in a form parseColor accepts, such as "#rrggbb";
     * onConfigLoaded replaces them when login colours exist.
     */
    var enabledBackgroundColor = "#ffffff"
    var disabledBackgroundColor = "#ffffff"
    var enabledTextColor = "#ffffff"
    var disabledTextColor = "#ffffff"

    /**
     * Only an explicit true for isCallInsteadSms picks the call wording; a missing config,
     * settings object or flag falls through to the SMS texts.
     */
    private fun setupTexts(){
        val preferenceHelper = codeVerificationPresenter.preferenceHelper
        val config = preferenceHelper.getConfig()

        if(config?.commonSettings?.isCallInsteadSms == true) {
            text_write_sms.text = getString(R.string.text_call)
            text_code_not_come.text = getString(R.string.text_key_dont_come)
            text_time.text = getString(R.string.textSmsAlternativeTimerPattern)
            text_send_code_again.text = getString(R.string.text_call_again)
        }else{
            text_write_sms.text = getString(R.string.textWriteSms)
            text_code_not_come.text = getString(R.string.textSmsDontCome)
            text_time.text = getString(R.string.textSmsTimerPattern)
            text_send_code_again.text = getString(R.string.textSendCodeAgain)
        }
    }

    override fun getLayoutResId(): Int
        = R.layout.fragment_code_verification

    override fun initViews(bundle: Bundle?)
    {
        // The button starts disabled with a flat colour; the text watcher later swaps in the
        // rounded_frame drawable.
        btn_verify_code.isEnabled = false;
        btn_verify_code.setBackgroundColor(Color.parseColor(disabledBackgroundColor));
        btn_verify_code.setTextColor(Color.parseColor(disabledTextColor))
        btn_verify_code.click { verifyCode() }
        // Resending shows progress and asks the presenter for a new code; the countdown restarts
        // only when the presenter calls showCodeSent.
        text_send_code_again.click {
            text_write_sms.setText(R.string.textWriteSms)
            text_code_not_come.setText(R.string.textSmsDontCome)
            text_send_code_again.setText(R.string.textSendCodeAgain)
            showProgress(true)
            codeVerificationPresenter.requestVerificationCode()
        }

        // Runs 350 ms later rather than at once to focus the field and force the soft keyboard
        // open.
        handler.postDelayed(object : Runnable{
            override fun run() {
                edit_sms_code.requestFocus();
                val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInputFromWindow(edit_sms_code.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
            }
        }, 350)

        edit_sms_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Any non-empty text enables the button; each toggle loads rounded_frame and tints
                // it with the matching enabled or disabled colours.
                btn_verify_code.isEnabled = editable.toString().length > 0
                if(btn_verify_code.isEnabled){
                    val drawable = ContextCompat.getDrawable(appContext, R.drawable.rounded_frame) as GradientDrawable
                    drawable.setColor(Color.parseColor(enabledBackgroundColor))
                    btn_verify_code.background = drawable
                    btn_verify_code.setTextColor(Color.parseColor(enabledTextColor))
                }else{
                    val drawable = ContextCompat.getDrawable(appContext, R.drawable.rounded_frame) as GradientDrawable
                    drawable.setColor(Color.parseColor(disabledBackgroundColor))
                    btn_verify_code.background = drawable
                    btn_verify_code.setTextColor(Color.parseColor(disabledTextColor))
                }
                // Exactly four characters submit on their own, so typing "1234" verifies without a
                // tap; shorter codes can still be sent with the button or the Done key.
                if (editable != null && editable.length == 4) {
                    verifyCode()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        edit_sms_code.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is consumed; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verifyCode()
                    return true;
                }
                return false;
            }
        });

        // The countdown starts at once because this screen opens after a code has already been
        // requested.
        startResendTimer(true)

        val bundle = arguments
        // The phone comes from the arguments set by newInstance, with an empty string as the
        // default.
        val phone: String = bundle?.getString(PHONE_ARG_KEY, "")!!
        codeVerificationPresenter.phone = phone

        // The push token arrives asynchronously, so the presenter receives it only when the task
        // succeeds; a failed task leaves pushToken untouched.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String>{
            override fun onComplete(task: Task<String>) {
                if (!task.isSuccessful) return
                val pushToken = task.result
                codeVerificationPresenter.pushToken = pushToken
            }
        });

        setupTexts()
    }

    /**
     * Shared by the button, the Done action and the four-character auto-submit; it sends the field
     * text as typed.
     */
    private fun verifyCode() {
        hideKeyboard()
        showProgress(true)
        codeVerificationPresenter.verifyCode(edit_sms_code.text.toString())
    }

    private fun hideKeyboard() {
        val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edit_sms_code.windowToken, 0)
    }

    /**
     * Posts a UserHolder event on the bus, then closes the host activity with RESULT_OK for its
     * caller.
     */
    override fun onCodeAccepted() {
        hideKeyboard()
        rxEventBus.post(UserHolder())
        text_invalid_code.hide()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Clearing the field fires afterTextChanged, which disables the button and repaints it with
     * the disabled colours.
     */
    override fun showCodeError() {
        text_invalid_code.show()
        edit_sms_code.text = null
    }

    override fun showCodeSent() {
        startResendTimer(true)
    }

    /**
     * The resend link stays hidden while the countdown runs; with start false only the visibility
     * changes are made.
     */
    private fun startResendTimer(start: Boolean) {
        text_send_code_again.visibility = View.GONE
        text_code_not_come.visibility = View.VISIBLE
        text_time.visibility = View.VISIBLE
        if(start)
        {
            // Counts down 25000 ms in 1000 ms steps; onTick shows whole seconds, so 24500 ms left
            // is shown as 24.
            countDownTimer = object : CountDownTimer(25000, 1000) {
                override fun onTick(millisUntilFinished: Long)
                {
                    // The timer pattern follows the call/SMS mode chosen in setupTexts
                    if (text_write_sms.text == getString(R.string.text_call)) {
                        text_time?.text = getString(
                            R.string.textSmsAlternativeTimerPattern,
                            (millisUntilFinished / 1000).toString()
                        )
                    } else {
                        text_time?.text = getString(
                            R.string.textSmsTimerPattern,
                            (millisUntilFinished / 1000).toString()
                        )
                    }
                }

                // When the countdown ends, the waiting texts are hidden and the resend link
                // appears.
                override fun onFinish() {
                    text_code_not_come?.visibility = View.GONE
                    text_time?.visibility = View.GONE
                    text_send_code_again?.visibility = View.VISIBLE
                }
            }.start()
        }
    }

    /**
     * Stops both the countdown and the pending keyboard runnable.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel();
        countDownTimer = null;
        handler.removeCallbacksAndMessages(null)
    }

    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)

        val locale = config.commonSettings?.locale
        // The mask is the country code and phone mask joined by a space, and it is applied before
        // the phone text is set.
        text_phone.setMask("${locale?.countryCode} ${locale?.phoneMask}")
        text_phone.setText(codeVerificationPresenter.phone)

        val colors = config.commonSettings?.colors?.login
        val colorsAndroid = config.commonSettings?.colorsAndroid?.login
        // Without the login colours the layout's own colours stay; a missing button colour keeps the default
        if (colors == null || colorsAndroid == null) return

        // Each server colour that is null keeps the current value, which starts as white.
        enabledBackgroundColor = colors.backgroundButtonActive ?: enabledBackgroundColor
        disabledBackgroundColor = colors.backgroundButton ?: disabledBackgroundColor
        enabledTextColor = colors.fontColorButtonActive ?: enabledTextColor
        disabledTextColor = colors.fontColorButton ?: disabledTextColor

        edit_sms_code.setTextColor(Color.parseColor(colors.fontColor))
        // The button is repainted with the disabled colours here; the watcher switches it to the
        // enabled ones on the next text change.
        btn_verify_code.setTextColor(Color.parseColor(disabledTextColor))
        val drawable =  ContextCompat.getDrawable(appContext, R.drawable.rounded_frame) as GradientDrawable
        drawable.setColor(Color.parseColor(disabledBackgroundColor))
        btn_verify_code.background = drawable
        text_send_code_again.setTextColor(Color.parseColor(colors.fontColorKod))
        text_time.setTextColor(Color.parseColor(colors.fontColorComment))
        text_code_not_come.setTextColor(Color.parseColor(colors.fontColorComment))
        text_invalid_code.setTextColor(Color.parseColor(colorsAndroid?.fontColorErrore))
        text_write_sms.setTextColor(Color.parseColor(colors.fontColorComment))
        text_phone.setTextColor(Color.parseColor(colors.fontColorComment))
        image_screen?.setColorFilter(Color.parseColor(colors.iconColor), PorterDuff.Mode.SRC_IN);

    }

    companion object {
        private val PHONE_ARG_KEY = "key_phone"

        /**
         * Stores the phone under PHONE_ARG_KEY, where initViews reads it back.
         */
        fun newInstance(phone: String): CodeVerificationFragment {
            val fragment = CodeVerificationFragment()
            val bundle = Bundle()
            bundle.putString(PHONE_ARG_KEY, phone)
            fragment.arguments = bundle
            return fragment
        }
    }
}
