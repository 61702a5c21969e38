/*
 * Lets the user choose how many bonuses to spend and returns that amount to the calling screen as
 * the float extra "entered_bonuses" with RESULT_OK. setupViews fills the counter and hint from the
 * launching intent and adds a text watcher that caps the typed amount at both the user's bonus
 * balance and the maximum shown in the counter. It then asks the presenter to load user info.
 * applyConfiguration recolours views from the configuration wherever a colour is present. The
 * watcher and showUserInfo both read the user and configuration held by the presenter's
 * preferenceHelper.
 */
package com.talvonix.base.ui.checkout.bonus

import com.talvonix.base.ui.base.view.setupToolbar
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import common.view.extensions.getStatusBarHeight
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.UserResponse
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.util2.parseLocalizedFloat
import com.google.android.material.appbar.AppBarLayout
import common.view.extensions.onClick as setOnClick
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BonusPaymentActivity : BaseActivity(), BonusPaymentView {

    @InjectPresenter
    lateinit var presenter: BonusPaymentPresenter

    @ProvidePresenter
    fun providePresenter(): BonusPaymentPresenter = presenter

    companion object {
        /**
         * Intent extra keys read in setupViews; the counter string must have the form
         * "entered/max", such as "0/50", because the watcher parses the number after the slash.
         */
        val bonusDescriptionKey = "bonus_description"
        val currentBonusKey = "current_bonus"
        val bonusCounterKey = "bonus_counter"
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_bonus_payment
    }

    /**
     * Each colour is applied only when its string is non-null; Color.parseColor throws
     * IllegalArgumentException on a malformed value.
     */
    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        val colors = config.commonSettings?.colors?.main
        if (colors?.background != null)
        findViewById<RelativeLayout>(R.id.layoutBonus).setBackgroundColor(Color.parseColor(colors?.background))
        if (colors?.startnavbar != null)
        findViewById<Toolbar>(R.id.toolbar_view).setBackgroundColor(Color.parseColor(colors?.startnavbar))
        if (colors?.fontColorHead != null)
        findViewById<Toolbar>(R.id.toolbar_view).setTitleTextColor(Color.parseColor(colors?.fontColorHead))
        if (colors?.fontColor != null)
        findViewById<EditText>(R.id.edit_bonuses).setTextColor(Color.parseColor(colors?.fontColor))
        if (colors?.fontColor != null)
        findViewById<TextView>(R.id.text_bonus_counter).setTextColor(Color.parseColor(colors?.fontColor))
        var saveColor = config.commonSettings?.colorsAndroid?.save
        if (saveColor?.fontColorButton != null)
        findViewById<Button>(R.id.btn_save).setTextColor(Color.parseColor(saveColor?.fontColorButton))
        // The cast needs save_bonuses_bg to be a GradientDrawable; the drawable is set on the
        // button even when neither save colour is given, and the stroke width of 2 is in pixels.
        val backgroundDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.save_bonuses_bg
        ) as GradientDrawable
        if (saveColor?.backgroundButton != null)
        backgroundDrawable.setColor(Color.parseColor(saveColor?.backgroundButton))
        if (saveColor?.borderButton != null)
        backgroundDrawable.setStroke(2, Color.parseColor(saveColor?.borderButton))
        findViewById<Button>(R.id.btn_save).background = backgroundDrawable
        if (colors?.fontColor != null)
        findViewById<TextView>(R.id.text_bonus_description).setTextColor(Color.parseColor(colors?.fontColor))


    }
    override fun setupViews(savedInstanceState: Bundle?) {
        // Pads the app bar by the status bar height so the toolbar sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<AppBarLayout>(R.id.app_bar_layout).setPadding(
                0,
                getStatusBarHeight(this),
                0,
                0
            )
        }
        findViewById<TextView>(R.id.text_bonus_counter).text = intent.getStringExtra(bonusCounterKey)
        // The hint shows the current bonus as a float string, such as "25.0", and the save button
        // sends it when the field is left empty.
        findViewById<EditText>(R.id.edit_bonuses).hint =
            intent.getFloatExtra(currentBonusKey, 0f).toString()
        findViewById<EditText>(R.id.edit_bonuses).setSelection(
            findViewById<EditText>(R.id.edit_bonuses).text.toString().length
        )
        setupToolbar(findViewById(R.id.toolbar_view), View.OnClickListener { finish() }, true, R.string.use_bonuses)
        findViewById<EditText>(R.id.edit_bonuses).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Keeps the entered amount within the user's balance and the "entered/max" limit shown in the counter
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val bonusCounterText = findViewById<TextView>(R.id.text_bonus_counter).text.toString()
                // Takes the text after the first slash, so "12/50" gives 50; with no slash the
                // whole text is parsed, and text that is not an integer throws
                // NumberFormatException.
                val maxAllowedBonuses = bonusCounterText.subSequence(bonusCounterText.indexOf("/") + 1, findViewById<TextView>(R.id.text_bonus_counter).text.length).toString().toInt()
                if (s == null || s.isEmpty()) {
                    findViewById<TextView>(R.id.text_bonus_counter).text = "0/${maxAllowedBonuses}"
                } else {
                    // toInt throws on input that is not an integer, such as "1.5".
                    val enteredValue = s.toString().toInt()
                    // Checks the balance before the maximum. setText runs onTextChanged again with
                    // the capped value. With a balance of 30 and a maximum of 50, typing 40
                    // becomes "30" and the counter shows "30/50". With a balance of 80, typing 60
                    // passes the balance check and is capped to 50.
                    if (enteredValue > presenter.preferenceHelper.user!!.getBonuses()) {
                        findViewById<EditText>(R.id.edit_bonuses).setText(presenter.preferenceHelper.user!!.getBonuses().toString())
                    } else if (enteredValue > maxAllowedBonuses) {
                        findViewById<EditText>(R.id.edit_bonuses).setText(maxAllowedBonuses.toString())
                    } else {
                        findViewById<TextView>(R.id.text_bonus_counter).text = "${enteredValue}/${maxAllowedBonuses}"
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<Button>(R.id.btn_save).setOnClick{
            val intent = Intent()
            // An empty field falls back to the hint, so saving without typing returns the current
            // bonus; both paths parse with parseLocalizedFloat.
            if (findViewById<EditText>(R.id.edit_bonuses).text.toString().isEmpty()) {
                intent.putExtra("entered_bonuses", findViewById<EditText>(R.id.edit_bonuses).hint.toString().parseLocalizedFloat()
                )
            } else {
                intent.putExtra("entered_bonuses", findViewById<EditText>(R.id.edit_bonuses).text.toString().parseLocalizedFloat())
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        // Runs after the watcher and the save handler are wired.
        presenter.loadUserInfo()
    }

    /**
     * The user argument is not used; the text is formatted from the presenter's stored user
     * bonuses and the active cashback limit.
     */
    override fun showUserInfo(user: UserResponse?) {
        val description = String.format(
            getString(R.string.bucket_pay_boneses_description),
            presenter.preferenceHelper.user?.getBonuses(),
            presenter.preferenceHelper.configuration?.getActiveSettings()?.getCashback()?.getLimit()
        )
        findViewById<TextView>(R.id.text_bonus_description).text = description
    }
}
