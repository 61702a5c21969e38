/*
 * Binds catalog sections to rows that show a title above a horizontal strip of position cards. On
 * every bind, convert clears the section's LinearLayout and inflates a fresh card for each
 * position, so no card keeps state from an earlier bind. Each card takes its currency from locale
 * and its border and font colors from catalog. Both are set on the adapter from outside. Taps are
 * forwarded to listener with the section, the position, its index and the card's count view.
 */
package com.talvonix.base.ui.catalog.horizontal

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonix.base.LayoutIds
import com.talvonix.base.ViewIds
import com.talvonix.base.ApiConfig
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.util2.formatPrice
import com.talvonix.base.util2.setMargins
import common.view.extensions.dpToPx
import common.view.extensions.hide
import common.view.extensions.show
import common.view.extensions.onClick as singleClick
import java.util.Random

class HorizontalCatalogAdapter : BaseQuickAdapter<CatalogSection, BaseViewHolder>(LayoutIds.itemCatalogSection, null) {

    /**
     * Receives card taps; while it is null, a tap does nothing.
     */
    var listener: OnPositionClickListener? = null
    /**
     * Supplies the currency that is appended to every price. It is read on each bind, so a change
     * appears only on cards bound after it.
     */
    var locale: ConfigurationResponse.Locale? = null
    /**
     * Holds the color strings for borders, names, prices and section titles. Each one is passed to
     * Color.parseColor on every bind.
     */
    var catalog: ConfigurationResponse.Catalog? = null

    interface OnPositionClickListener {
        /**
         * countView is the tapped card's count badge, which lets the handler change the badge
         * without a rebind.
         */
        fun onPositionClick(section: CatalogSection, position: Positions, index: Int, countView: TextView)
    }

    override fun convert(holder: BaseViewHolder, item: CatalogSection) {
        val positionTitleLayout = holder.getView<TextView>(ViewIds.textTitle)
        val horizontalPositionsLayout = holder.getView<LinearLayout>(ViewIds.layoutPositions)

        holder.setText(ViewIds.textTitle, item.name)
        // Drops the cards from the previous bind, because the holder may be reused for another
        // section.
        horizontalPositionsLayout.removeAllViews()

        item.positions?.forEachIndexed { index, position ->
            val positionLayout = LayoutInflater.from(context).inflate(LayoutIds.itemCatalogPosition, horizontalPositionsLayout, false)
            val positionImageView = positionLayout.findViewById<ImageView>(ViewIds.imagePosition)
            val imageViewLabelFromPosition = positionLayout.findViewById<ImageView>(ViewIds.imageLabel)
            val nameArticleCombinedTextView = positionLayout.findViewById<TextView>(ViewIds.textName)
            val priceDiscountTextView = positionLayout.findViewById<TextView>(ViewIds.textOldPrice)
            val priceTextView = positionLayout.findViewById<TextView>(ViewIds.textPrice)
            val positionTextView = positionLayout.findViewById<TextView>(ViewIds.textStiker)
            val positionFrameLayout = positionLayout.findViewById<FrameLayout>(ViewIds.framePosition)
            val multiTextView = positionLayout.findViewById<TextView>(ViewIds.positionCount)
            val labelView = positionLayout.findViewById<RelativeLayout>(ViewIds.containerLabel)
            val labelTextView = positionLayout.findViewById<TextView>(ViewIds.textStiker)
            val labelImageView = positionLayout.findViewById<ImageView>(ViewIds.imageLabel)

            // A count of zero hides the badge. Any other count shows the number, for example 3 as
            // "3".
            if (position.currentMulti != 0) {
                multiTextView.show()
                multiTextView.text = position.currentMulti.toString()
            } else {
                multiTextView.hide()
            }

            // Adds a 1 dp border in the catalog border color to the frame's own background. The
            // cast requires that background to be a GradientDrawable.
            val gradientDrawable = positionFrameLayout?.background as GradientDrawable
            gradientDrawable.setStroke(1.dpToPx(), Color.parseColor(catalog?.border))
            positionFrameLayout.background = gradientDrawable

            nameArticleCombinedTextView.text = position.name

            // A non-zero old price means a discount, and both prices go into one text on the
            // old-price view. Otherwise only the current price is written, and it goes to the
            // price view.
            if (position.oldPrice != 0f) {
                val part1Sub = position.oldPrice.formatPrice()
                val part2Top = position.price.formatPrice()
                val part3Currency = locale?.currency
                // For example, if formatPrice returns "120" and "99" and the currency is "EUR",
                // the text is "120 99 EUR". Characters 0 to 3 are struck through and the rest from
                // 3 is bold. The split is at the first space, so it ends the old price only when
                // the formatted old price contains no space of its own.
                val oldPriceResult = SpannableString("$part1Sub $part2Top $part3Currency")
                // Old price struck through, the rest in bold
                oldPriceResult.setSpan(StrikethroughSpan(), 0, oldPriceResult.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                oldPriceResult.setSpan(StyleSpan(Typeface.BOLD), oldPriceResult.indexOf(" "), oldPriceResult.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceDiscountTextView.text = oldPriceResult
                priceDiscountTextView.show()
            } else {
                // This branch does not touch the old-price view, so its visibility stays as the
                // layout inflates it.
                val part1 = position.price.formatPrice()
                val part2 = locale?.currency
                val resultString = "$part1 $part2"
                val result = SpannableString(resultString)
                result.setSpan(StyleSpan(Typeface.BOLD), 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceTextView.text = result
            }

            // The small image path is joined to the base URL by plain concatenation, so one of the
            // two must supply the separating slash.
            val path = ApiConfig.baseUrl + position.imageSmall
            Glide.with(context).load(path).into(positionImageView)

            // The first card gets 16 dp on both sides and later cards get 16 dp only on the right.
            // This gives 16 dp at each end of the strip and between neighbouring cards.
            if (index == 0) {
                positionLayout.setMargins(16.dpToPx(),0,16.dpToPx(),0,)
            } else {
                positionLayout.setMargins(0, 0, 16.dpToPx(), 0)
            }

            priceDiscountTextView?.setTextColor(Color.parseColor(catalog?.fontColorCost))
            priceTextView?.setTextColor(Color.parseColor(catalog?.fontColorCost))
            nameArticleCombinedTextView?.setTextColor(Color.parseColor(catalog?.fontColorName))
            multiTextView.background
            val random = Random()
            // positionTextView and labelTextView find the same view, and so do the two label image
            // lookups. When a label exists, the label colors set further down replace these.
            positionTextView.setBackgroundColor(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)))
            imageViewLabelFromPosition.setColorFilter(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)))
            // A tap reports the section, the position, the position's index within the section and
            // the badge view.
            positionLayout.singleClick {
                listener?.onPositionClick(item, position, index, multiTextView)
            }

            // A missing label list is treated as an error
            if (position.labelsData?.isNotEmpty()!!) {
                // Only the first label is shown. Its background color and corner color are parsed
                // from the label's color strings, and the corner image is tinted with SRC_IN.
                val label = position.labelsData?.firstOrNull()
                labelTextView.text = label?.name
                labelTextView.setBackgroundColor(Color.parseColor(label?.colors?.background))
                labelImageView?.setColorFilter(
                    Color.parseColor(label?.colors?.backgroundCorner),
                    PorterDuff.Mode.SRC_IN
                )
                labelView.show()
            } else {
                labelView.hide()
            }

            horizontalPositionsLayout?.addView(positionLayout)
        }

        // The title color is applied once per section, after all cards are added.
        positionTitleLayout?.setTextColor(Color.parseColor(catalog?.fontColorTitle))
    }
}
