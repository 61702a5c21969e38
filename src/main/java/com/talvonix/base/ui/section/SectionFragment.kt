/*
 * Shows the positions of one section, whose id is read from the fragment arguments and handed to
 * the presenter, which answers through showPositions and notifyRemoved. Taps on favorite, plus,
 * minus and add-to-cart change the product object and write it back into the adapter data. They
 * also forward the change to the presenter and post a ValueWithFlag on rxEventBus: price times
 * quantity, with true for added and false for removed. PositionActionListener callbacks follow the
 * same pattern for changes that come from the modifier flow.
 */
package com.talvonix.base.ui.section

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.modificators.PositionActionListener
import com.talvonix.base.util.ValueWithFlag
import kotlinx.android.synthetic.main.fragment_section.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import common.view.extensions.hide
import common.view.extensions.show

class SectionFragment : BaseFragment(), SectionView,
    PositionActionListener {
    @InjectPresenter
    lateinit var presenter: SectionPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Not created in this class. It must be assigned before initViews runs, or the first access
     * throws.
     */
    lateinit var mAdapter: PositionsAdapter

    companion object Factory {
        /** The companion under the name Java callers reach it by. */
        @JvmField
        val factory: Factory = this

        /**
         * Stores the id under "sectionId", the key initViews reads back.
         */
        fun newInstance(sectionId: Long) = SectionFragment().apply {
            arguments = Bundle().apply {
                putLong("sectionId", sectionId)
            }
        }
    }

    override fun getLayoutResId(): Int
        = LayoutIds.sectionFragment

    override fun initViews(savedInstanceState: Bundle?) {
        recycle_catalog_items.layoutManager = LinearLayoutManager(activity)
        recycle_catalog_items.adapter = mAdapter
        mAdapter.modificatorListener = this
        val emptyView =
            LayoutInflater.from(baseActivity).inflate(LayoutIds.emptyView, null, false)
        mAdapter.setEmptyView(emptyView)
        // The non-null assertion fails only when there are no arguments. A missing key yields 0,
        // which is still passed to loadChildren.
        val i=arguments?.getLong("sectionId", 0)!!
        presenter.loadChildren(i)
        val config=presenter.preferenceHelper.configuration
        // Favorites colors tint the heart icon when it is toggled below.
        val colors= config?.commonSettings?.colors?.favorites

        // Only these five child views produce click callbacks.
        mAdapter.addChildClickViewIds(ViewIds.ivFavorite, ViewIds.tvCount, ViewIds.btnMinus, ViewIds.btnPlus, ViewIds.btnAddToCart)
        mAdapter.setOnItemChildClickListener { _, view, listPosition ->
            val product = mAdapter.getItem(listPosition)!!
            // Quantities move by the first multiplier as an integer, or by 1 when the list is null
            // or empty.
            val step = if (!product.multipliers.isNullOrEmpty()){
                product.multipliers!![0]!!.toInt()
            }else 1

            // the header, when present, shifts the positions of the rows
            val countPosition=if (mAdapter.headerLayout != null) listPosition + 1 else listPosition
            when(view.id){
                ViewIds.ivFavorite->{
                    // The heart is tinted only when the config supplies a color. Unfavoriting
                    // passes listPosition to setChecked, while favoriting does not.
                    if (product.isFavorite){
                        (view as ImageView).setImageResource(DrawableIds.ic_favorite_inactive)
                        if (colors?.color != null)
                        view.setColorFilter(Color.parseColor(colors?.color),
                            android.graphics.PorterDuff.Mode.SRC_IN)
                        product.isFavorite=false
                        mAdapter.data[listPosition]=product
                        presenter.setChecked(product,false,listPosition)
                    }else{
                        (view as ImageView).setImageResource(DrawableIds.ic_favorite_active)
                        if (colors?.colorActive != null)
                        view.setColorFilter(Color.parseColor(colors?.colorActive),
                            android.graphics.PorterDuff.Mode.SRC_IN)
                        product.isFavorite=true
                        mAdapter.data[listPosition]=product
                        presenter.setChecked(product,true)
                    }
                }
                ViewIds.btnAddToCart->{
                    val tvCount=mAdapter.getViewByPosition(countPosition, ViewIds.tvCount) as TextView
                    // Example: currentMulti 0 and step 3 shows 3, sends 3 to the presenter and
                    // posts price*3 with true. Then the add button hides.
                    var count=product.currentMulti
                    count+=step
                    product.newOrder=true
                    tvCount.text=count.toString()
                    product.currentMulti=count
                    mAdapter.data[listPosition]=product
                    presenter.addToCount(product, step)
                    rxEventBus.post(ValueWithFlag(product.price*step, true))
                    view.hide()
                }
                ViewIds.btnMinus->{
                    val tvCount=mAdapter.getViewByPosition(countPosition, ViewIds.tvCount) as TextView
                    var count=product.currentMulti
                    // A zero count ignores the tap. Example: count 3 and step 3 drop to 0, which
                    // clears newOrder and shows the add button again.
                    if (count != 0) {
                        count -= step
                        tvCount.text = count.toString()
                        product.currentMulti = count
                        mAdapter.data[listPosition]=product
                        presenter.subtractFromCount(product, step)
                        if (count==0){
                            product.newOrder=false
                            // findViewByPosition finds only attached rows, so the add button is
                            // restored only on a row that is currently laid out.
                            val llManager = recycle_catalog_items.layoutManager as LinearLayoutManager
                            val viewItem=llManager.findViewByPosition(countPosition)
                            viewItem?.findViewById<Button>(ViewIds.btnAddToCart)?.show()
                        }
                        val count1=step.toFloat()
                        rxEventBus.post(ValueWithFlag(product.price * count1, false))
                        // The balance check gets the same amount that was just posted as removed.
                        presenter.checkBalance((product.price * count1))
                    }
                }
                ViewIds.btnPlus->{
                    val tvCount=mAdapter.getViewByPosition(countPosition, ViewIds.tvCount) as TextView
                    // Same as add-to-cart, except the add button is not hidden.
                    var count=product.currentMulti
                    count+=step
                    product.newOrder=true
                    tvCount.text=count.toString()
                    product.currentMulti=count

                    mAdapter.data[listPosition]=product
                    presenter.addToCount(product, step)
                    rxEventBus.post(ValueWithFlag(product.price * step, true))
                }
            }
        }
    }

    override fun onIncrease(item:Positions, count: Int, id:Long?) {
        // Unlike the row buttons, these callbacks pass an explicit count and id to the presenter,
        // and the bus amount is price times that count.
        presenter.addToCount(item, count,id)
        rxEventBus.post(ValueWithFlag((item.price * count), true))
    }
    override fun onRemove(item: Positions, count: Int, id:Long?) {
        // The balance is checked before the subtraction reaches the presenter.
        presenter.checkBalance(item.price*count.toFloat())
        presenter.subtractFromCount(item, count,id)
        rxEventBus.post(ValueWithFlag((item.price * count), false)
        )
    }

    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)
        val colors = config.commonSettings?.colors?.catalog
        val favoritesColors= config.commonSettings?.colors?.favorites
        // Catalog and favorites colors go to the adapter after the base class handles the config.
        // The empty-list text uses the main head font color.
        mAdapter.setCatalogAndFavorites(colors,favoritesColors)
        val emptyView = mAdapter.emptyLayout
        val tv = emptyView?.findViewById<TextView>(ViewIds.tvEmptyText)
        tv?.setTextColor(Color.parseColor(config.commonSettings?.colors?.main?.fontColorHead))
    }

    override fun onAddItem(item: Positions, count: Int, id:Long?) {
        presenter.addToCount(item, count,id)
        rxEventBus.post(
            ValueWithFlag((item.price * count), true)
        )
    }

    override fun showPositions(positions: List<Positions>) {
        // Replaces the whole list. The empty-section message is set only when the new list is
        // empty.
        mAdapter.setList(positions.toMutableList())
        if (positions.isEmpty()) {
            val emptyView = mAdapter.emptyLayout
            val tv = emptyView?.findViewById<TextView>(ViewIds.tvEmptyText)
            tv?.setText(ResourceIds.emptySection)
        }
    }

    override fun notifyRemoved(index: Int) {
        mAdapter.removeAt(index)
        // The empty-section message is set when the adapter reports exactly one item left after
        // the removal.
        if (mAdapter.itemCount==1) {
            val emptyView = mAdapter.emptyLayout
            val tv = emptyView?.findViewById<TextView>(ViewIds.tvEmptyText)
            tv?.setText(ResourceIds.emptySection)
        }

    }


}
