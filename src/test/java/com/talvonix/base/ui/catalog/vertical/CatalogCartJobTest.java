/*
 * Walks the first start to the main screen's vertical catalog, then checks cart rules through the
 * catalog rows. These cover the toolbar sum, the Positions and BucketBalance stored in Realm,
 * modifications with their own rows, the gift tied to the cart total and the favourite icon. The
 * public helpers openCatalog, row, stored and modRow serve other tests too; the horizontal catalog
 * test imports stored. Rows are found by their visible text, so a lookup only sees rows that are
 * currently laid out.
 */
package com.talvonix.base.ui.catalog.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.JobTest;
import com.talvonix.base.R;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.google.gson.Gson;
import com.talvonix.base.ui.main.MainActivity;

import com.vicpin.krealmextensions.RealmExtensionsKt;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import net.cachapa.expandablelayout.ExpandableLayout;
import org.junit.Test;

/** Adding positions to the cart from the main screen's catalog: the toolbar sum and the stored cart follow. */
public class CatalogCartJobTest extends JobTest {

    /** First start, the first city, delivery: the main screen with its catalog loaded. */
    public static MainActivity openCatalog() {
        // Delivery is the default mode.
        return openCatalog(false);
    }

    /** First start, the first city, delivery or pickup (at the first spot): the main screen with its catalog loaded. */
    public static MainActivity openCatalog(boolean pickup) {
        Activity cities = firstStart();
        RecyclerView list = cities.findViewById(R.id.rv_cities);
        waitUntil("the city list", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Activity modes = follow(cities);
        View first = modes.findViewById(ViewIds.textTitle1);
        String mode = pickup ? "pickup" : "delivery";
        // The mode screen's two items can come in either order. If the first title is tagged with
        // the wanted mode, item 1 is clicked; otherwise item 2. For pickup with the first tagged
        // "delivery", item 2 is clicked.
        modes.findViewById(mode.equals(first.getTag()) ? ViewIds.modeItem1 : ViewIds.modeItem2).performClick();
        Activity next = follow(modes);
        if (pickup) {
            // Pickup adds a spot-choice screen; the first listed spot is taken, and the activity
            // it starts is followed.
            RecyclerView spots = next.findViewById(ViewIds.rv_address);
            waitUntil("the pickup spots", () -> spots.getChildCount() > 0);
            spots.getChildAt(0).performClick();
            next = follow(next);
        }
        // The cast fails if the flow ends on any screen other than the main screen.
        MainActivity main = (MainActivity) next;
        RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
        // The catalog counts as loaded once the list holds more than two child views.
        waitUntil("the catalog", () -> catalog.getChildCount() > 2);
        return main;
    }

    /** The catalog row showing the position named NAME. */
    public static View row(MainActivity main, String name) {
        RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
        for (int i = 0; i < catalog.getChildCount(); i++) {
            // Rows without this title view yield null and are skipped.
            TextView title = catalog.getChildAt(i).findViewById(R.id.ITEM_CATALOG_DESCRIPTION_UPPER);
            if (title != null && name.contentEquals(title.getText())) return catalog.getChildAt(i);
        }
        // Only rows on screen are searched, so a position scrolled out of view also ends here.
        throw new AssertionError("no row " + name);
    }

    /** The position as the app stores it (Realm). */
    public static Positions stored(long id) {
        // Reads the Realm copy the app writes, so tests check the stored cart and favourites, not
        // only the views.
        return RealmExtensionsKt.queryFirst(new Positions(), q -> {
            q.equalTo("id", id);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void addingFromTheCatalogUpdatesTheToolbarSumAndTheStoredCart() throws Exception {
        MainActivity main = openCatalog();
        screenshot(main, "catalog_1_main");
        // The order tap puts one Pepperoni in the cart and the add tap a second: 2 × 520 gives the
        // 1040 waited for below.
        row(main, "Pepperoni").findViewById(R.id.position_item_order).performClick();
        row(main, "Pepperoni").findViewById(R.id.position_item_order_add).performClick();
        TextView sum = main.findViewById(R.id.text_basket_sum);
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("1040"));
        screenshot(main, "catalog_2_added");

        Positions stored = stored(102);
        assertTrue(stored.isNewOrder());
        assertEquals(2, stored.getCurrentMulti());
        // The stored cart balance must match the toolbar, within 0.01 for float rounding.
        assertEquals(1040f, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance(), 0.01);
    }

    @Test
    public void aScrollStepKeepsTheTabOfTheRowsOnScreen() {
        MainActivity main = openCatalog();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabs);
        // under the list's header only Pizza rows are on screen
        ((RecyclerView) main.findViewById(R.id.recycle_catalog_items)).scrollBy(0, 60);
        // Idling runs the scroll callbacks that update the tab selection.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    /** The modification row (inside the position's row) whose label is (MOD). */
    public static View modRow(MainActivity main, String position, String mod) {
        RecyclerView mods = row(main, position).findViewById(R.id.ITEM_CATALOG_RECYCLERVIEW);
        for (int i = 0; i < mods.getChildCount(); i++) {
            TextView label = mods.getChildAt(i).findViewById(R.id.text_modifier);
            // Labels are shown in parentheses, so the wanted label is wrapped the same way before
            // comparing.
            if (("(" + mod + ")").contentEquals(label.getText())) return mods.getChildAt(i);
        }
        throw new AssertionError("no modification " + mod);
    }

    @Test
    public void aModificationIsAddedByItsOwnRowAndLeavesTheCartAtZero() throws Exception {
        MainActivity main = openCatalog();
        TextView sum = main.findViewById(R.id.text_basket_sum);
        View large = modRow(main, "Margherita", "40 cm");
        // Ordering the 40 cm modification stores count 1 on its own id 1012 and leaves parent 101
        // at 0. The toolbar shows that modification's 650, and its order button hides.
        large.findViewById(R.id.position_item_order).performClick();
        waitUntil("the modification's price in the toolbar", () -> sum.getText().toString().startsWith("650"));
        assertTrue(stored(1012).isNewOrder());
        assertEquals(1, stored(1012).getCurrentMulti());
        assertEquals(0, stored(101).getCurrentMulti());
        assertEquals(View.GONE, large.findViewById(R.id.position_item_order).getVisibility());

        // Removing the only piece takes the modification out of the cart: count 0, not a new
        // order, order button visible again.
        large.findViewById(R.id.position_item_order_remove).performClick();
        waitUntil("an empty toolbar sum", () -> sum.getText().toString().startsWith("0"));
        assertEquals(0, stored(1012).getCurrentMulti());
        assertFalse(stored(1012).isNewOrder());
        assertEquals(View.VISIBLE, large.findViewById(R.id.position_item_order).getVisibility());
    }

    @Test
    public void theChosenGiftGoesWhenTheCartFallsUnderItsThreshold() {
        MainActivity main = openCatalog();
        row(main, "Pepperoni").findViewById(R.id.position_item_order).performClick();
        row(main, "Pepperoni").findViewById(R.id.position_item_order_add).performClick();
        TextView sum = main.findViewById(R.id.text_basket_sum);
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("1040"));
        // A 500-value gift is chosen directly in preferences while the cart stands at 1040.
        GiftPositions brownie = new Gson().fromJson("{\"id\": 501, \"gift_id\": 1, \"name\": \"Brownie\", \"value\": 500}", GiftPositions.class);
        preferences().setGiftPositions(brownie);

        // One Pepperoni removed leaves 520, still not under 500, so the chosen gift stays.
        row(main, "Pepperoni").findViewById(R.id.position_item_order_remove).performClick();
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("520"));
        assertEquals("Brownie", preferences().getGiftPositions().getName());

        // Removing the last Pepperoni drops the cart to 0, under 500, so the chosen gift is
        // cleared and 102 is no longer a new order.
        row(main, "Pepperoni").findViewById(R.id.position_item_order_remove).performClick();
        waitUntil("an empty toolbar sum", () -> sum.getText().toString().startsWith("0"));
        assertNull(preferences().getGiftPositions());
        assertFalse(stored(102).isNewOrder());
    }

    @Test
    public void theFavoriteIconShowsTheNewStateAndARecycledRowShowsItsOwnModifications() {
        MainActivity main = openCatalog();
        ImageView heart = row(main, "Margherita").findViewById(R.id.position_item_favorites);
        heart.performClick();
        assertTrue(stored(101).isFavorite());
        // The resource the drawable was created from shows which heart icon is set after each
        // toggle.
        assertEquals(R.drawable.ic_favorite_on, org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertFalse(stored(101).isFavorite());
        assertEquals(R.drawable.ic_favorite_off, org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());

        // one row holder bound first to a position with six modifications (more than the configured 5), then to one with two
        RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
        VerticalCatalogAdapter adapter = (VerticalCatalogAdapter) catalog.getAdapter();
        // Adapter positions count header views but getData does not, so at starts after the
        // headers and is offset back for every data read. It advances past entries with no
        // position until it reaches Margherita.
        int at = adapter.getHeaderLayoutCount();
        while (adapter.getData().get(at - adapter.getHeaderLayoutCount()).getPositions() == null
                || !"Margherita".equals(adapter.getData().get(at - adapter.getHeaderLayoutCount()).getPositions().getName())) at++;
        // Margherita's two modifications plus two copies of them make six.
        RealmList<Positions> mods = adapter.getData().get(at - adapter.getHeaderLayoutCount()).getPositions().getModifications();
        List<Positions> two = new ArrayList<>(mods);
        mods.addAll(two);
        mods.addAll(two);
        // The same holder is bound twice, as RecyclerView does when it reuses a row for another
        // entry.
        com.chad.library.adapter.base.viewholder.BaseViewHolder holder = adapter.onCreateViewHolder(catalog, adapter.getItemViewType(at));
        adapter.onBindViewHolder(holder, at);
        // With six modifications the list inside the row is hidden.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.ITEM_CATALOG_RECYCLERVIEW).getVisibility());
        mods.clear();
        mods.addAll(two);
        // Rebinding with two shows the list again, and the row is collapsed, so nothing from the
        // earlier binding remains.
        adapter.onBindViewHolder(holder, at);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ITEM_CATALOG_RECYCLERVIEW).getVisibility());
        assertFalse(((ExpandableLayout) holder.itemView.findViewById(R.id.ITEM_CATALOG_EXPANDABLE_LAYOUT)).isExpanded());
    }

    @Test
    public void aConfigurationWithoutPromoStillShowsTheCatalog() throws Exception {
        // Renaming the promo block serves a configuration without it; serveConfig() with no
        // arguments in finally goes back to the unchanged configuration for later tests.
        serveConfig("\"promo\": {", "\"promo_off\": {");
        try {
            openCatalog();
        } finally {
            serveConfig();
        }
    }
}
