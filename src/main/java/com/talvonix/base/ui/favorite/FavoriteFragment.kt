/*
 * Shows the user's favorite positions in a list and lets them toggle the favorite flag and change
 * cart quantities row by row, with FavoritePresenter doing the persistence. initViews wires the
 * adapter, starts the first load and subscribes to FavoritesRefreshEvent to reload. After that,
 * the presenter drives the view through setLoading, showPositions, notifyRemoved and
 * onConfigLoaded. Every quantity change updates the row's Positions model and its count text in
 * place, calls the presenter's cart method, and posts a ValueWithFlag carrying the price change on
 * eventBus, with true for additions and false for removals. The PositionActionListener callbacks
 * do the same for modifier actions that the adapter raises.
 */
package com.talvonix.base.ui.favorite

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonix.base.DrawableIds
import com.talvonix.base.LayoutIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.ui.base.view.BaseFragment
import com.talvonix.base.ui.modificators.PositionActionListener
import com.talvonix.base.util.FavoritesRefreshEvent
import com.talvonix.base.util.ValueWithFlag
import com.talvonix.base.util2.ObservableSchedulers
import com.talvonix.base.util2.RxEventBus
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import common.view.extensions.hide
import common.view.extensions.show

class FavoriteFragment : BaseFragment(), FavoriteView, PositionActionListener {

    /**
     * Both lateinit fields must be assigned before initViews runs; otherwise the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: FavoritePositionsAdapter

    lateinit var mRxEventBus: RxEventBus

    @InjectPresenter
    lateinit var presenter: FavoritePresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Shows either the list or the spinner, never both, while the presenter loads.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            hide(requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items))
            show(requireView().findViewById<ProgressBar>(ViewIds.progress_bar))
        } else {
            show(requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items))
            hide(requireView().findViewById<ProgressBar>(ViewIds.progress_bar))
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items).adapter = mAdapter
        mAdapter.modificatorsListener = this
        // The empty view is inflated without a parent so the adapter can attach it; its tv_empty
        // text is set later by showPositions and notifyRemoved.
        mAdapter.setEmptyView(LayoutInflater.from(baseActivity).inflate(LayoutIds.emptyView, null, false))
        // The load starts before the click listeners are attached, so results may arrive while
        // this method is still running.
        presenter.loadFavorites()
        val config = presenter.preferenceHelper.getConfiguration()
        // Favorite colors come from the stored configuration and are read once here, so the tint
        // used on favorite clicks does not follow a later onConfigLoaded.
        val colorFav = config?.commonSettings?.colors?.favorites
        mAdapter.addChildClickViewIds(
            ViewIds.iv_favorite,
            ViewIds.btn_add,
            ViewIds.tv_count,
            ViewIds.btn_minus,
            ViewIds.btn_plus
        )

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val positions = mAdapter.getItem(position)!!
            positions.let {
                // the first multiplier is the quantity step, 1 if none is set
                val multipliers = it.multipliers
                // Example: multipliers [3, 6] gives a step of 3, so each plus or add click moves
                // currentMulti by 3 (0 → 3 → 6); a null or empty list gives a step of 1.
                val step: Int = if (multipliers != null && multipliers.isNotEmpty()) {
                    multipliers.first()!!.toLong().toInt()
                } else {
                    1
                }

                // shift by one when the adapter has a header
                val modPosition: Int = if (mAdapter.headerLayout != null) position + 1 else position

                when (view.id) {
                    ViewIds.iv_favorite -> {
                        // Flips the favorite flag, swaps the heart icon and tints it only when a
                        // color is configured. The updated item is written back to the adapter
                        // data before the presenter is told the new state. Only the un-favorite
                        // call passes the row position.
                        if (it.isFavorite) {
                            (view as ImageView).apply {
                                setImageResource(DrawableIds.ic_like_full)
                                if (colorFav?.color != null)
                                setColorFilter(
                                    Color.parseColor(colorFav?.color),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            positions?.isFavorite = false
                            mAdapter.data[position] = positions
                            presenter.setFavoriteState(positions, false, position)
                        } else {
                            (view as ImageView).apply {
                                setImageResource(DrawableIds.ic_love_received)
                                if (colorFav?.colorActive != null)
                                setColorFilter(
                                    Color.parseColor(colorFav?.colorActive),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            positions?.isFavorite = true
                            mAdapter.data[position] = positions
                            presenter.setFavoriteState(positions, true)
                        }
                    }
                    // First add: bumps the count by one step, marks the item as a new order and
                    // hides the Add button so the plus and minus controls take over. Example:
                    // price 2.5 and step 3 post 7.5 with flag true.
                    ViewIds.btn_add -> {
                        val multi = mAdapter.getViewByPosition(modPosition, ViewIds.tv_count) as TextView
                        positions.currentMulti = positions.currentMulti + step
                        positions.newOrder = true
                        multi.text = positions.currentMulti.toString()
                        mAdapter.data[position] = positions
                        presenter.addToCart(positions, step)
                        eventBus.post(ValueWithFlag(positions.price * step, true))
                        hide(view)
                    }
                    ViewIds.btn_minus -> {
                        val multi = mAdapter.getViewByPosition(modPosition, ViewIds.tv_count) as TextView
                        // Does nothing at zero, so the count cannot go below zero by this path.
                        if (positions.currentMulti != 0) {
                            positions.currentMulti = positions.currentMulti - step
                            multi.text = positions.currentMulti.toString()
                            mAdapter.data[position] = positions
                            presenter.removeFromCart(positions, step)
                            // When the count reaches zero (for example 3 − 3), the row leaves the
                            // new-order state and its Add button, hidden by btn_add, is found
                            // through the layout manager and shown again. If the row is off
                            // screen, findViewByPosition returns null and the button is left as it
                            // is.
                            if (positions.currentMulti == 0) {
                                positions.newOrder = false
                                (requireView().findViewById<RecyclerView>(ViewIds.recycle_catalog_items)
                                    .layoutManager as LinearLayoutManager)
                                    .findViewByPosition(modPosition)
                                    ?.findViewById<Button>(ViewIds.btn_add)?.let { button -> show(button) }
                            }
                            // The price change posted and checked here is price × step, with flag
                            // false for a decrease.
                            eventBus.post(ValueWithFlag(positions.price * step.toFloat(), false))
                            presenter.checkBalance(positions.price * step.toFloat())
                        }
                    }
                    ViewIds.btn_plus -> {
                        val multi = mAdapter.getViewByPosition(modPosition, ViewIds.tv_count) as TextView
                        positions.currentMulti = positions.currentMulti + step
                        positions.newOrder = true
                        multi.text = positions.currentMulti.toString()
                        mAdapter.data[position] = positions
                        presenter.addToCart(positions, step)
                        eventBus.post(ValueWithFlag(positions.price * step, true))
                    }
                }
            }
        }

        // The subscription is kept in disposables. Each refresh event reloads the whole list on
        // the main thread through the io-to-main transformer.
        disposables.add(
            mRxEventBus.observe(FavoritesRefreshEvent::class.java)
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe { presenter.loadFavorites() }
        )
    }

    override fun getLayoutResId(): Int
        = LayoutIds.fragment_favorite

    /**
     * Modifier-level actions coming from the adapter. parentId is passed through to the presenter
     * unchanged, and the same price × multiplier amount goes onto eventBus.
     */
    override fun onIncrease(item: Positions, multiplier: Int, parentId: Long?) {
        presenter.addToCart(item, multiplier, parentId)
        eventBus.post(ValueWithFlag(item.price * multiplier, true))
    }

    override fun onAddItem(item: Positions, multiplier: Int, parentId: Long?) {
        presenter.addToCart(item, multiplier, parentId)
        eventBus.post(ValueWithFlag(item.price * multiplier, true))
    }

    /**
     * Unlike btn_minus, the balance check here runs before the item is removed from the cart.
     */
    override fun onRemove(item: Positions, multiplier: Int, parentId: Long?) {
        presenter.checkBalance(item.price * multiplier.toFloat())
        presenter.removeFromCart(item, multiplier, parentId)
        eventBus.post(ValueWithFlag(item.price * multiplier.toFloat(), false))
    }

    override fun notifyRemoved(position: Int) {
        mAdapter.removeAt(position)
        // BaseQuickAdapter reports one item while it displays its empty view, so a count of one
        // after removal is where the empty-favorites text gets set.
        if (mAdapter.itemCount == 1) {
            mAdapter.emptyLayout?.findViewById<TextView>(ViewIds.tv_empty)
                ?.setText(ResourceIds.favorites_empty)
        }
    }

    override fun showPositions(it: List<Positions>) {
        // Passes a copy of the list, so later changes to the presenter's list do not alter the
        // adapter's data.
        mAdapter.setList(it.toList())
        if (it.isEmpty()) {
            mAdapter.emptyLayout?.findViewById<TextView>(ViewIds.tv_empty)
                ?.setText(ResourceIds.favorites_empty)
        }
    }

    /**
     * Applies the loaded color scheme to the adapter rows, the empty-view text and the progress
     * spinner; it runs after the base class has handled the configuration.
     */
    override fun onConfigLoaded(config: ConfigurationResponse) {
        super.onConfigLoaded(config)
        val colorCatalog = config.commonSettings?.colors?.catalog
        val colorFav = config.commonSettings?.colors?.favorites
        mAdapter.setColorScheme(colorCatalog, colorFav)

        mAdapter.emptyLayout?.apply {
            findViewById<TextView>(ViewIds.tv_empty)
                ?.setTextColor(Color.parseColor(config.commonSettings?.colors?.main?.fontColorHead))
        }

        val colors = config.commonSettings?.colors?.main
        requireView().findViewById<ProgressBar>(ViewIds.progress_bar)
            .indeterminateDrawable
            .setColorFilter(Color.parseColor(colors?.progressBar), PorterDuff.Mode.SRC_IN)
    }

    companion object Factory {
        fun newInstance() = FavoriteFragment()
    }
}
