/*
 * Runs the promocode screen, which has a list of offered promocodes, a field for typing a code,
 * the applied code with a reset button, a login prompt and a grid of social network links.
 * initViews connects both adapters and the buttons to PromocodePresenter, then asks it for
 * promocodes and social networks. The presenter answers through the PromocodeView callbacks, which
 * switch the views between the entry state and the applied state. RxEventBus refresh and
 * bucket-cleared events, a login that returns here, and each onResume make the screen load its
 * data again.
 */
package com.talvonix.base.ui.promocode.promocode

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity
import com.talvonix.base.ui.login.LoginActivity
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.util.BucketClearedEvent
import com.talvonix.base.util.PromocodesRefreshEvent
import com.talvonix.base.util.BucketUpdatedEvent
import com.talvonix.base.util2.ObservableSchedulers
import com.talvonix.base.util2.RxEventBus
import com.talvonix.base.util2.setUpperHintColor
import com.google.android.material.textfield.TextInputLayout
import common.view.extensions.back
import common.view.extensions.hide
import common.view.extensions.onClick as setClickListener
import common.view.extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.promocode_fragment.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PromocodeFragment : BaseFragment(), PromocodeView {

    @InjectPresenter
    lateinit var presenter: PromocodePresenter

    /**
     * Hands Moxy the presenter held in the field instead of building a new one.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    @Inject
    lateinit var adapter: PromocodeAdapter

    @Inject
    lateinit var socialNetworkAdapter: NetworkAdapter

    @Inject
    lateinit var mRxEventBus: RxEventBus


    override fun getLayoutResId(): Int = R.layout.promocode_fragment

    override fun initViews(savedInstanceState: Bundle?) {

        recycle_promo_positions.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PromocodeFragment.adapter
            isNestedScrollingEnabled = false
        }

        recycle_social_network.run {
            // Two columns of social network items.
            layoutManager = GridLayoutManager(activity, 2)
            adapter = this@PromocodeFragment.socialNetworkAdapter
            isNestedScrollingEnabled = false
        }

        socialNetworkAdapter.setOnItemClickListener { _, _, position ->
            val item = socialNetworkAdapter.data[position]
            // Opens the item's url through an ACTION_VIEW intent, so the system chooses which app
            // handles it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
        }

        // Child clicks reach the listener only for view ids registered here, which are the row's
        // apply and reset buttons.
        adapter.addChildClickViewIds(R.id.btn_apply_promocode, R.id.btn_reset)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                // Reset on any row removes the current promocode, whichever position was tapped.
                R.id.btn_reset -> presenter.removePromocode()
                R.id.btn_apply_promocode -> {
                    // Applies that row's code; the !! throws if the item or its promocode is null.
                    presenter.applyPromocode(item?.promocode!!)
                }
            }
        }

        presenter.loadPromocodes()
        presenter.showSocialNetwork()

        btn_aplly.setClickListener {
            // Only an empty field is skipped, so a code made only of spaces is still sent to the
            // presenter.
            if (edit_promocode_number.text.toString().isNotEmpty()) presenter.applyPromocode(
                edit_promocode_number.text.toString()
            )
        }

        btn_reset.setClickListener {
            presenter.removePromocode()
        }

        btn_login.setClickListener {
            val requestCode = loginRequestCode
            val intent = Intent(activity!!, LoginActivity::class.java)
            // loginRequestCode is 1005, so login starts for a result and onActivityResult can
            // reload after it succeeds.
            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
        }

        // When another screen posts PromocodesRefreshEvent, the list and the applied code are both
        // reloaded on the main thread.
        disposables.add(mRxEventBus.observe(PromocodesRefreshEvent::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<PromocodesRefreshEvent>())
            .subscribe {
                presenter.loadPromocodes()
                presenter.showCurrentPromocode()
            })

        // A cleared bucket reloads only the list; the applied code is left as it was.
        disposables.add(mRxEventBus.observe(BucketClearedEvent::class.java)
            .compose(ObservableSchedulers.ioToMainTransformer<BucketClearedEvent>())
            .subscribe {
                presenter.loadPromocodes()

            })
    }

    /**
     * Both adapters get the colour set even when the promokod group is missing. Every later value
     * goes through Color.parseColor, which throws on a null or unparseable string, so one bad
     * entry stops the rest of the recolouring.
     */
    override fun followColorsConfig(config: ConfigurationResponse) {
        super.followColorsConfig(config)
        adapter.setColors(config.commonSettings?.colors)
        socialNetworkAdapter.setColors(config.commonSettings?.colors)
        val promokod = config.commonSettings?.colors?.promokod
        // Without the promocode colours the screen keeps the layout's
        if (promokod == null) return

        ll_root.setBackgroundColor(Color.parseColor(promokod?.background))
        cv_promocode.setCardBackgroundColor(Color.parseColor(promokod?.topBackground))
        tv_authorize.setTextColor(Color.parseColor(promokod?.topLogin))

        // mutate() gives a private copy, so setting its colour does not change other views using
        // gradient_background; the cast throws if the resource is not a GradientDrawable.
        var drawable = ContextCompat.getDrawable(fragmentContext, R.drawable.gradient_background)?.mutate() as GradientDrawable
        drawable.setColor(Color.parseColor(promokod?.topLoginBackgroundButton))
        btn_login.background = drawable
        btn_login.setTextColor(Color.parseColor(promokod?.topLoginFontCollorButton))

        // A second copy is made for the login button's own colour; btn_aplly and btn_reset share
        // this one instance.
        drawable = ContextCompat.getDrawable(fragmentContext, R.drawable.gradient_background)?.mutate() as GradientDrawable
        drawable.setColor(Color.parseColor(promokod?.topPromokodBackgroundButton))

        btn_aplly.background = drawable
        btn_reset.background = drawable

        btn_aplly.setTextColor(Color.parseColor(promokod?.topPromokodFontCollorButton))
        btn_reset.setTextColor(Color.parseColor(promokod?.topPromokodFontCollorButton))

        val color = ColorStateList.valueOf(Color.parseColor(promokod?.topPromokodLine))
        // Tinting the edit text's background recolours its underline.
        ViewCompat.setBackgroundTintList(edit_promocode_number, color)

        til_promocode.setUpperHintColor(Color.parseColor(promokod?.topPromokod))
        edit_promocode_number.setTextColor(Color.parseColor(promokod?.topPromokod))
        et_selected_promocode.setTextColor(Color.parseColor(promokod?.topPromokod))

        // The selected-code label gets its colour through reflection, because it is set below by
        // private field name.
        applyLabelColor(
            Color.parseColor(promokod?.topPromoTitle),
            til_selected_code
        )

        text_selected_promo.setTextColor(Color.parseColor(promokod?.topPromokod))
        text_social_networks.setTextColor(Color.parseColor(promokod?.socialTitle))

    }

    // Sets the floating label colour through TextInputLayout's private fields.
    private fun applyLabelColor(color: Int, layout: TextInputLayout) {
        // mFocusedTextColor is looked up on the layout's runtime class and mDefaultTextColor on
        // TextInputLayout itself. If either lookup or the method call fails, the exception is only
        // printed and the label keeps its old colour.
        try {
            val field = layout::class.java.getDeclaredField("mFocusedTextColor")
            field.isAccessible = true
            // A single empty state set matches every view state, so the label has the same colour
            // whether focused or not.
            val statesArray = arrayOf(IntArray(0))
            val colorArray = intArrayOf(color)
            val myList = ColorStateList(statesArray, colorArray)
            field[layout] = myList
            val fDefaultTextColor = TextInputLayout::class.java.getDeclaredField("mDefaultTextColor")
            fDefaultTextColor.isAccessible = true
            fDefaultTextColor[layout] = myList
            val method = layout::class.java.getDeclaredMethod(
                "updateLabelState",
                java.lang.Boolean.TYPE
            )
            method.isAccessible = true
            // Calling updateLabelState makes the label use the new colours at once.
            method.invoke(layout, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * true shows the not-authorized container in place of the authorized one.
     */
    override fun setEmptyState(value: Boolean) {
        if (value) {
            container_authorized.hide()
            container_is_not_auth.show()
        } else {
            container_is_not_auth.hide()
            container_authorized.show()
        }
    }

    /**
     * A null code means none is applied, so the entry field and apply button come back with empty
     * input. Otherwise any old input error is cleared and the applied code and its name are shown.
     */
    override fun showPromocode(promocode: Positions?) {
        if (promocode == null) {
            til_selected_code.hide()
            btn_reset.hide()
            text_selected_promo.hide()

            til_promocode.show()
            btn_aplly.show()
            edit_promocode_number.setText("")
        } else {
            til_promocode.error = null
            til_promocode.hide()
            btn_aplly.hide()

            til_selected_code.show()
            btn_reset.show()
            text_selected_promo.show()

            et_selected_promocode.setText(promocode.promocode)

            text_selected_promo.text = promocode.name
        }
    }

    /**
     * Same view state as showPromocode(null).
     */
    override fun showPromocodeInput() {
        til_selected_code.hide()
        btn_reset.hide()
        text_selected_promo.hide()

        til_promocode.show()
        btn_aplly.show()
        edit_promocode_number.setText("")
    }

    /**
     * The result value is not read. Inside BonusSpecialsActivity the screen goes back; elsewhere
     * it stays and reloads the list.
     */
    override fun onPromocodeApplied(result: Float) {
        if (activity is BonusSpecialsActivity) {
            back()
        } else {
            presenter.loadPromocodes()

        }
    }

    override fun showPromocodes(positions: List<Positions>) {
        adapter.setList(positions)
    }

    override fun showSocialNetwork(social_network: ConfigurationResponse.SocialNetwork?) {
        if (social_network == null) {
            text_social_networks.hide()
            recycle_social_network.hide()
        } else {
            text_social_networks.text = social_network.text
            // An empty list hides the title too, even though its text was just set.
            if (social_network.list.isEmpty()) {
                text_social_networks.hide()
                recycle_social_network.hide()
            } else {
                // setNewInstance replaces the adapter's data with this list.
                socialNetworkAdapter.setNewInstance(social_network.list)
            }
        }
    }

    override fun showError(message: String?) {
        // The error shows under the entry field; null clears it.
        til_promocode.error = message
    }

    override fun updateBucket() {
        // Lets other screens know the bucket changed after a promocode action.
        rxEventBus.post(BucketUpdatedEvent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the login started here counts. If the host is
        // MainActivity, its user info is refreshed as well.
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            presenter.loadPromocodes()
            (activity as? MainActivity)?.presenter?.updateUserInfo()
        }
    }

    companion object Factory {
        /**
         * The same value is used to start login and to match its result.
         */
        val loginRequestCode = 1005

        fun createFragment(): PromocodeFragment {
            return PromocodeFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // The applied code is fetched on each resume, so a change made elsewhere shows when the
        // user comes back.
        presenter.showCurrentPromocode()
    }
}
