/*
 * Shows one catalog position, fetched by the presenter with the "id" long extra, and lets the user
 * pick a quantity before returning it to the caller. The quantity is held only as the text of
 * text_multi: the minus and plus handlers parse it, change it and rewrite the order button label,
 * and the order button passes it to the presenter. showQuantity returns the count as the
 * "currentMulti" extra with RESULT_OK and finishes. applyConfiguration colours the screen from the
 * stored configuration and keeps the favorites colours, which showFavorite reuses whenever the
 * icon changes.
 */
package com.talvonix.base.ui.catalog.details

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.base.view.BaseActivity
import com.talvonix.base.util2.formatPrice
import com.google.android.material.appbar.AppBarLayout
import moxy.presenter.InjectPresenter
import com.mikepenz.materialize.util.UIUtils
import common.view.extensions.hide
import common.view.extensions.onClick
import common.view.extensions.show
import common.view.extensions.findView
import common.view.extensions.findViewOrNull
import com.talvonix.base.ui.base.view.setupToolbar
import moxy.presenter.ProvidePresenter

class PositionDetailsActivity : BaseActivity(), PositionDetailsView {

    /**
     * Favorites colours from the last applyConfiguration call; while null, the favorite icon keeps
     * its layout tint.
     */
    private var favorites: ConfigurationResponse.Favorites? = null

    @InjectPresenter
    lateinit var presenter: PositionDetailsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun getLayoutResId(): Int
        = LayoutIds.activity_position_details

    /**
     * Wires the toolbar, asks the presenter for the position, then attaches the quantity and
     * favorite handlers.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            // On Lollipop and later, pads the app bar down by the status bar height.
            findView<AppBarLayout>(ViewIds.app_bar).setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0)
        setupToolbar(findView(ViewIds.toolbar_view), showBack = true, title = ResourceIds.position_details_title)
        // A missing "id" extra falls back to 0, which is passed to the presenter unchanged.
        presenter.loadPosition(intent.getLongExtra("id",0))
        val locale = preferencesHelper.getConfig()?.commonSettings?.locale
        // Read once here, so both quantity handlers use the currency found when the screen was set
        // up.
        findView<ImageView>(ViewIds.image_minus).onClick {
            var currentCount = findView<TextView>(ViewIds.text_multi).text.toString().toInt()
            // The count never drops below 1; pressing minus at 1 changes neither the count nor the
            // label.
            if(currentCount != 1) {
                currentCount--
                findView<TextView>(ViewIds.text_multi).text = currentCount.toString()

                // The label shows the count times the unit price, formatted by formatPrice; for
                // example, a price of 120.5 and a count of 3 give 361.5, shown as "361.5".
                findView<Button>(ViewIds.button_order).text =
                    "${getString(ResourceIds.button_order_text)} $currentCount шт. за ${formatPrice(currentCount.toFloat() * presenter.getPositions()?.price!!)} ${locale?.currency}"
            }
        }
        findView<ImageView>(ViewIds.image_plus).onClick {
            // Plus has no upper limit; for example, with a price of 100, a count of 2 becomes 3
            // and the label total becomes "300".
            var currentCount = findView<TextView>(ViewIds.text_multi).text.toString().toInt().plus(1)
            findView<TextView>(ViewIds.text_multi).text = currentCount.toString()

            findView<Button>(ViewIds.button_order).text = "${
                getString(ResourceIds.button_order_text)} $currentCount шт. за ${formatPrice(currentCount.toFloat() * presenter.getPositions()?.price!!)} ${locale?.currency}"
        }
        findView<Button>(ViewIds.button_order).onClick {
            // The count is read back from text_multi, so the visible number is what the presenter
            // receives.
            presenter.changeQuantity(findView<TextView>(ViewIds.text_multi).text.toString().toInt())
        }
        findView<AppCompatImageView>(ViewIds.image_favorite).onClick {
            presenter.toggleFavorite()

        }

    }

    /**
     * Calls the base version first, then colours the root, toolbar, order button, quantity
     * controls, texts and favorite icon from the configuration colours.
     */
    override fun applyConfiguration(config: ConfigurationResponse) {
        super.applyConfiguration(config)
        val main = config.commonSettings?.colors?.main
        val catalog = config.commonSettings?.colors?.catalog
        favorites =config.commonSettings?.colors?.favorites
        findView<RelativeLayout>(ViewIds.layout_root).setBackgroundColor(Color.parseColor(main?.background))
        findView<Toolbar>(ViewIds.toolbar_view).apply {
            setBackgroundColor(Color.parseColor(main?.startnavbar))
            setTitleTextColor(Color.parseColor(main?.fontColorHead))
        }
        // The order button background drawable is recoloured with the catalog button colour and
        // then set on the button.
        val drawable = ContextCompat.getDrawable(this, DrawableIds.bg_button_order) as GradientDrawable
        drawable.setColor(Color.parseColor(catalog?.backgroundButton))
        findView<Button>(ViewIds.button_order).apply {
            background = drawable
            setTextColor(Color.parseColor(catalog?.fontColorButton))
        }
        // The minus and plus images are looked up with findViewOrNull, so this tint is skipped
        // where the layout lacks them.
        findViewOrNull<ImageView>(ViewIds.image_minus)?.setColorFilter(Color.parseColor(catalog?.backgroundButtonCheck), PorterDuff.Mode.SRC_IN)
        findViewOrNull<ImageView>(ViewIds.image_plus)?.setColorFilter(Color.parseColor(catalog?.backgroundButtonCheck), PorterDuff.Mode.SRC_IN)
        findView<TextView>(ViewIds.text_multi).setTextColor(Color.parseColor(catalog?.fontColorQuantity))
        findView<TextView>(ViewIds.text_kkal_and_gr).setTextColor(Color.parseColor(catalog?.fontColorInfo))
        findView<TextView>(ViewIds.text_makeup).setTextColor(Color.parseColor(catalog?.fontColorDesc))
        if (favorites != null)
        findView<AppCompatImageView>(ViewIds.image_favorite).setColorFilter(Color.parseColor(favorites?.getColorToolbarOrDefault()), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Fills the screen for a loaded position; the button label is reset to a count of 1 at the
     * position price.
     */
    override fun showPosition(position: Positions) {
        findView<Toolbar>(ViewIds.toolbar_view).title = position.name
        Glide.with(this).load(ApiConfig.baseUrl + position.image).into(findView<AppCompatImageView>(ViewIds.image_position))
        val locale = preferencesHelper.getConfig()?.commonSettings?.locale
        findView<Button>(ViewIds.button_order).text = "${getString(ResourceIds.button_order_text)} 1 шт. за ${formatPrice(position.price)} ${locale?.currency}"
        findView<TextView>(ViewIds.text_makeup).text = position.description
        // The info text is set and shown only when info is non-null; otherwise its visibility
        // stays as the layout defines it.
        if (position.info != null){
            findView<TextView>(ViewIds.text_kkal_and_gr).apply {
                text = position.info
                show()
            }
        }

        // A null isFavorite is treated like false and shows the inactive icon.
        if (position.isFavorite == true) {
            findView<AppCompatImageView>(ViewIds.image_favorite).setImageResource(DrawableIds.ic_favorite_active)
        } else {
            findView<AppCompatImageView>(ViewIds.image_favorite).setImageResource(DrawableIds.ic_favorite_inactive)
        }
        // Only the first label is shown; with no labels, or a null list, the label container is
        // hidden.
        if (position.labelsData != null && !position.labelsData!!.isEmpty()){
            val labels = position.labelsData
            val label = labels?.first()
            findView<TextView>(ViewIds.text_stiker).apply {
                text = label?.name
                setBackgroundColor(Color.parseColor(label?.colors?.background))
            }
            findView<AppCompatImageView>(ViewIds.image_label_corner).setColorFilter(
                Color.parseColor(label?.colors?.backgroundCorner),
                PorterDuff.Mode.SRC_IN
            )

            findView<RelativeLayout>(ViewIds.container_label).show()
        }
        else{
            findView<RelativeLayout>(ViewIds.container_label).hide()
        }
    }

    /**
     * Hands the chosen count back to the starting screen under "currentMulti" and closes this one.
     */
    override fun showQuantity(count: Int) {
        val intent = Intent()
        intent.putExtra("currentMulti",count)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * Swaps the icon for the new state and reapplies the favorites tint when favorites colours
     * were loaded.
     */
    override fun showFavorite(favorite: Boolean) {
        if (favorite) {
            findView<AppCompatImageView>(ViewIds.image_favorite).setImageResource(DrawableIds.ic_favorite_active)
        } else {
            findView<AppCompatImageView>(ViewIds.image_favorite).setImageResource(DrawableIds.ic_favorite_inactive)
        }
        if (favorites != null)
        findView<AppCompatImageView>(ViewIds.image_favorite).setColorFilter(Color.parseColor(favorites?.getColorToolbarOrDefault()), PorterDuff.Mode.SRC_IN)
    }

}
