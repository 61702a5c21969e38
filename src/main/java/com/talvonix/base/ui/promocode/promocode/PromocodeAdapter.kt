/*
 * Binds each promo code entry to one list row: it fills the title, code and description, shows the
 * expiry date when there is one, loads the image from the API base address, and lets the header
 * expand or collapse the details. Colors passed to setColors are applied only when they contain a
 * promo code section. The activate and deactivate buttons are also switched inside that same
 * branch, by comparing the row's code with the selected promo stored in preferencesHelper. So
 * preferencesHelper must be assigned before such rows are bound.
 */
package com.talvonix.base.ui.promocode.promocode

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.util.storage.AppPreferences
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import java.text.SimpleDateFormat
import java.util.Locale
import common.view.extensions.onClick
import common.view.extensions.hide
import common.view.extensions.show

class PromocodeAdapter : BaseQuickAdapter<Positions, BaseViewHolder>(LayoutIds.promocodeItem) {
    /**
     * Stays null until setColors is called. While it is null, convert keeps the layout's default
     * colors and leaves the button visibility untouched.
     */
    private var colors: ConfigurationResponse.Colors? = null
    /**
     * Read only inside the colors branch of convert, so an unassigned value fails only once colors
     * with a promo code section are set.
     */
    lateinit var preferencesHelper: AppPreferences

    /**
     * Parses the raw expiry text. Text that does not match this pattern makes parse throw a
     * ParseException while the row is bound.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Keeps only the day, month and year of the parsed expiry and drops the time of day.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    override fun convert(helper: BaseViewHolder, item: Positions) {
        helper
            .setText(ViewIds.tvPromocodeTitle, item.name)
            .setText(ViewIds.tvPromocodeCode, context.getString(ResourceIds.promocodeCode, item.promocode.toString()))
            .setText(ViewIds.tvPromocodeText, item.description)
            .setVisible(ViewIds.promocodeDateLayout, item.expiredAt != null)
        // The date text is written only when an expiry exists; otherwise its layout was hidden
        // just above.
        if (item.expiredAt != null) {
            helper.setText(ViewIds.tvPromocodeDate, context.getString(ResourceIds.promocodeDate,
                dateFormat.format(dateTimeFormat.parse(item.expiredAt!!))))
        }
        Glide.with(context)
            .load(ApiConfig.baseUrl + item.image)
            .into(helper.getView<ImageView>(ViewIds.ivPromocodeImage))
        val collapseLayout=helper.getView<ExpandableRelativeLayout>(ViewIds.expandableLayout)
        val boomIcon=helper.getView<ImageView>(ViewIds.ivExpandArrow)
        val button1=helper.getView<Button>(ViewIds.btnActivatePromocode)
        val button2=helper.getView<Button>(ViewIds.btnDeactivatePromocode)
        // Rows are recycled, so every bind resets the details to collapsed, including rows that
        // were open before they scrolled away.
        collapseLayout.collapse()
        helper.getView<RelativeLayout>(ViewIds.rlPromocodeHeader).onClick {
            // Chooses by the layout's current state. The arrow turns to -180 degrees when the
            // details open and back to 0 when they close, over 350 ms.
            if (collapseLayout.isExpanded){
                collapseLayout.collapse()
                boomIcon.animate().rotation(0f).setDuration(350).start()
            }else{
                collapseLayout.expand()
                boomIcon.animate().rotation(-180f).setDuration(350).start()
            }
        }
        // Every color string here goes through Color.parseColor, which throws on text it cannot
        // parse.
        colors?.promokod?.let {
            helper.getView<TextView>(ViewIds.tvPromocodeTitle).setTextColor(Color.parseColor(it?.promokodTitle))
            helper.getView<TextView>(ViewIds.tvPromocodeCode).setTextColor(Color.parseColor(it?.promokodTextKod))
            helper.getView<TextView>(ViewIds.tvPromocodeDate).setTextColor(Color.parseColor(it?.promokodTextDate))
            helper.getView<TextView>(ViewIds.tvPromocodeText).setTextColor(Color.parseColor(it?.promokodText))

            helper.getView<TextView>(ViewIds.tvPromocodeMore).setTextColor(Color.parseColor(it?.promokodMore))

            helper.getView<CardView>(ViewIds.cvPromocode).setCardBackgroundColor(Color.parseColor(it?.promokodBackground))

            helper.getView<ImageView>(ViewIds.ivPromocodeCodeIcon)?.setColorFilter(Color.parseColor(it?.promokodIconKod), android.graphics.PorterDuff.Mode.SRC_IN)
            helper.getView<ImageView>(ViewIds.ivPromocodeDateIcon)?.setColorFilter(Color.parseColor(it?.promokodIconDate), android.graphics.PorterDuff.Mode.SRC_IN)
            // The expand arrow is tinted with the same color as the "more" label.
            boomIcon.setColorFilter(Color.parseColor(it?.promokodMore), android.graphics.PorterDuff.Mode.SRC_IN)
            // The cast needs the button shape resource to load as a GradientDrawable; any other
            // drawable type throws a ClassCastException.
            button1.background= ContextCompat.getDrawable(context, DrawableIds.buttonShape) as GradientDrawable
            button2.background= ContextCompat.getDrawable(context, DrawableIds.buttonShape) as GradientDrawable
            button1.setTextColor(Color.parseColor(it?.topPromokodFontCollorButton))
            button2.setTextColor(Color.parseColor(it?.topPromokodFontCollorButton))

            // Logged-out users see neither button. Otherwise the row whose code equals the stored
            // selected promo offers deactivation, and every other row offers activation.
            if (preferencesHelper.currentUser== null) {
                button1.hide()
                button2.hide()
            }else {
                if (preferencesHelper.selectedPromo?.promocode == item.promocode) {
                    button1.hide()
                    button2.show()
                }else{
                    button2.hide()
                    button1.show()
                }
            }
        }
    }

    fun setColors(colors: ConfigurationResponse.Colors?) {
        this.colors=colors
    }
}
