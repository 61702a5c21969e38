/*
 * Fetches the catalog from the data manager and flattens it into header and position rows plus
 * section tab titles. It drives the view's loading, list and error states. Cart counts and
 * favourites are written to the Realm copy of each position, and the gift choice is kept through
 * the preference helper.
 */
package com.talvonix.base.ui.catalog.vertical

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.talvonix.base.data.model.local.BucketBalance
import com.talvonix.base.data.model.remote.response.Labels
import com.talvonix.base.data.model.remote.response.MenuPositionResponse
import com.talvonix.base.data.model.remote.response.Positions
import com.talvonix.base.mvp.presenter.MvpBasePresenter
import com.talvonix.base.util2.ObservableSchedulers
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmList
import moxy.InjectViewState

@InjectViewState
class VerticalCatalogPresenter : MvpBasePresenter<VerticalCatalogView>() {

    /** Loads the whole catalog: a header row per section followed by its positions, and one tab per section. */
    fun loadItems() = loadCatalog(null)

    /** Loads the catalog keeping only the positions that carry the given label. */
    fun loadItemsByLabels(labels: Labels) = loadCatalog(labels)

    /**
     * A response with a non-null error field is turned into an Rx error. Server-reported errors
     * and transport failures then reach the same handler, which stops the loading indicator,
     * empties the list and shows the message.
     */
    private fun loadCatalog(labels: Labels?) {
        getView().showLoading(true)
        addSubscription(getDataManager().getCatalog()
            .flatMap { response: MenuPositionResponse ->
                if (response.error == null) Observable.just(buildItems(response, labels))
                else Observable.error<Pair<List<String>, List<CatalogItem>>>(Throwable(response.error))
            }
            .compose(ObservableSchedulers.ioToMainTransformer())
            .subscribe({ (titles, items) ->
                getView().setSectionTabs(titles)
                getView().showItems(items)
                getView().showLoading(false)
            }, { error ->
                getView().showLoading(false)
                // Clears the rows left from an earlier load so a failed reload shows no stale
                // list.
                getView().showItems(ArrayList())
                getView().showMessage(error.message)
                error.printStackTrace()
            }))
    }

    /**
     * Titles and header rows are built in the same pass, so the i-th tab title matches the i-th
     * header. Sections A (2 matching positions) and B (none) give titles [A] and rows [header A,
     * position, position].
     */
    private fun buildItems(response: MenuPositionResponse, labels: Labels?): Pair<List<String>, List<CatalogItem>> {
        val titles = ArrayList<String>()
        val items = ArrayList<CatalogItem>()
        for (section in response.sections.orEmpty()) {
            // A section with a null name gets an empty title, used for both its tab and its
            // header.
            val name = section.name ?: ""
            val positions = section.positions.orEmpty().filter { labels == null || hasLabel(it, labels) }
            if (positions.isEmpty()) continue
            titles.add(name)
            items.add(CatalogItem(true, name, null, name))
            for (position in positions) {
                // Fills in null modifications from Realm, taking the positions whose parentId
                // equals this position's id. A query with no matches leaves an empty list.
                if (position.modifications == null) {
                    // the modifications stored with the catalog, by parent id
                    position.modifications = RealmList<Positions>().apply {
                        addAll(Positions().query { equalTo("parentId", position.id) })
                    }
                }
                items.add(CatalogItem(false, null, position, name))
            }
        }
        return Pair(titles, items)
    }

    /**
     * A position matches if its own label ids contain the label's id, or if the label lists the
     * position. A null list counts as no match.
     */
    private fun hasLabel(position: Positions, labels: Labels): Boolean =
        position.labels?.contains(labels.id) == true || labels.positions?.any { it.id == position.id } == true

    /**
     * Adds count to the stored copy with the same id and marks it as part of the new order. An id
     * missing from Realm leaves everything unchanged.
     */
    fun addToCart(item: Positions, count: Int, parentId: Long? = null) {
        val current = Positions().queryFirst { equalTo("id", item.id) } ?: return
        current.isNewOrder = true
        current.currentMulti = current.currentMulti + count
        current.save()
    }

    /**
     * isNewOrder is cleared only when the quantity lands exactly on zero.
     */
    fun removeFromCart(item: Positions, count: Int, parentId: Long? = null) {
        val current = Positions().queryFirst { equalTo("id", item.id) } ?: return
        current.currentMulti = current.currentMulti - count
        if (current.currentMulti == 0) current.isNewOrder = false
        current.save()
    }

    /** Drops the selected gift when the cart sum less [total] falls under the gift's threshold. */
    fun decreaseTotal(total: Float) {
        // Balance 1000, total 300 and threshold 800 give 700 < 800, so the gift is cleared. With
        // no gift or no threshold the method returns early, and with no balance row the balance
        // counts as 0.
        val gift = getPreferenceHelper().getGiftPositions() ?: return
        val balance = BucketBalance().queryAll().firstOrNull()?.balance ?: 0f
        val limit = gift.value ?: return
        if (balance - total < limit.toInt()) {
            getPreferenceHelper().setGiftPositions(null)
        }
    }

    fun setFavorite(item: Positions, favorite: Boolean) {
        val current = Positions().queryFirst { equalTo("id", item.id) } ?: return
        current.isFavorite = favorite
        current.save()
    }

    /** The list index of the header row of the section titled [title]. */
    fun findSectionPosition(title: String, data: List<CatalogItem>): Int =
        data.indexOfFirst { it.isHeader && it.header == title }.coerceAtLeast(0)

    /** The index of the tab whose title view shows [title], or -1. */
    fun findTabIndex(title: String, tabs: TabLayout): Int {
        for (i in 0 until tabs.tabCount) {
            // Compares the text of each tab's custom view. A tab whose custom view is missing or
            // is not a TextView never matches.
            if ((tabs.getTabAt(i)?.customView as? TextView)?.text?.toString() == title) return i
        }
        return -1
    }
}
