/*
 * Serves a horizontal-menu configuration once for the class, then walks the main screen into
 * HorizontalCatalogFragment, where each catalog row has a section title and a LinearLayout strip
 * of cards. strip and card find views by their visible text. The tests tap a card, use the details
 * screen it opens and hand that screen's result back to the main screen. They then check the
 * toolbar sum, the card's counter and the Realm copy of the position. The last test serves a
 * variant without promo and favourites colours and restores the class configuration in finally.
 */
package com.talvonix.base.ui.catalog.horizontal;

import static com.talvonix.base.ui.catalog.vertical.CatalogCartJobTest.stored;
import static com.talvonix.base.ui.checkout.CheckoutJobTest.opened;
import static com.talvonix.base.ui.checkout.CheckoutJobTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.ui.main.MainActivity;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

/** A configuration whose menu type is horizontal: a strip of cards per section; a card opens the position's details. */
public class HorizontalCatalogJobTest extends MainScreenJobTest {

    @BeforeClass
    public static void horizontalMenu() throws IOException {
        // Runs once before the class; every test here relies on the horizontal menu being served.
        serveConfig("\"menu_type\": \"vertical\"", "\"menu_type\": \"horizontal\"");
    }

    /** The strip of cards of the section titled so, or null while it is not shown. */
    static LinearLayout strip(MainActivity main, String section) {
        // The row is found by its section title and is null until that section is bound, which
        // catalog() polls on.
        View row = rowWith(main.findViewById(R.id.recycle_catalog_items), R.id.textTitle, section);
        return row == null ? null : row.findViewById(R.id.layoutPositions);
    }

    static View card(MainActivity main, String section, String name) {
        LinearLayout strip = strip(main, section);
        // The strip must already be shown; callers reach this only after catalog() has waited for
        // both strips.
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (name.contentEquals(((TextView) strip.getChildAt(i).findViewById(R.id.textName)).getText())) return strip.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }

    static MainActivity catalog() {
        MainActivity main = mainScreen();
        // The fragment check confirms that the served configuration took effect before any card is
        // looked up.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HorizontalCatalogFragment);
        waitUntil("the cards", () -> strip(main, "Pizza") != null && strip(main, "Drinks") != null);
        return main;
    }

    @Test
    public void eachSectionShowsItsCardsOnceAndACardGoesToTheCart() throws Exception {
        MainActivity main = catalog();
        // Two cards per section: each position appears once in its strip.
        assertEquals(2, strip(main, "Pizza").getChildCount());
        assertEquals(2, strip(main, "Drinks").getChildCount());
        screenshot(main, "catalog_3_horizontal");

        card(main, "Drinks", "Lemonade").performClick();
        Activity details = opened(main);
        details.findViewById(R.id.button_order).performClick();
        // The details screen's result is passed back to main, and the toolbar sum is waited on
        // only after that.
        returnResult(main, details);
        TextView sum = main.findViewById(R.id.text_basket_sum);
        // Lemonade adds 150 to an empty cart; startsWith ignores whatever follows the number.
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("150"));
        assertEquals("1", ((TextView) card(main, "Drinks", "Lemonade").findViewById(R.id.positionCount)).getText().toString());

        // a login reloads the catalog: the rows are filled again, each card once
        logIn(main, "9005550707");
        RecyclerView rows = main.findViewById(R.id.recycle_catalog_items);
        // Counts are read only once the reloaded rows are laid out and no adapter updates are
        // pending, so a strip is not counted halfway through refilling.
        waitUntil("the reloaded rows laid out", () -> !rows.isLayoutRequested() && !rows.hasPendingAdapterUpdates());
        // Still two cards each: the reload must not add cards to a strip that already holds them.
        assertEquals(2, strip(main, "Pizza").getChildCount());
        assertEquals(2, strip(main, "Drinks").getChildCount());
    }

    @Test
    public void thePositionDetailsCountGoesToTheCart() throws Exception {
        MainActivity main = catalog();
        card(main, "Pizza", "Pepperoni").performClick();
        Activity details = opened(main);
        TextView count = details.findViewById(R.id.text_multi);
        // Minus at count 1 leaves it at 1; plus, plus, minus then gives 2, and the button shows 2
        // pieces for 1040, that is 520 each.
        details.findViewById(R.id.image_minus).performClick();
        assertEquals("1", count.getText().toString());
        details.findViewById(R.id.image_plus).performClick();
        details.findViewById(R.id.image_plus).performClick();
        details.findViewById(R.id.image_minus).performClick();
        assertEquals("2", count.getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.button_order)).getText().toString().contains("2 шт. за 1040"));
        screenshot(details, "catalog_4_position_details");
        details.findViewById(R.id.button_order).performClick();
        returnResult(main, details);

        TextView sum = main.findViewById(R.id.text_basket_sum);
        // The toolbar shows the same 1040 as the button, and position 102 is stored with count 2
        // and marked as a new order.
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("1040"));
        assertEquals(2, stored(102).getCurrentMulti());
        assertTrue(stored(102).isNewOrder());
    }

    @Test
    public void aDetailsOrderWithNoStoredCartSumStillGoesToTheCart() throws Exception {
        MainActivity main = catalog();
        // the cart as it is after an order is placed: no stored sum
        RealmExtensionsKt.deleteAll(new BucketBalance());
        card(main, "Pizza", "Pepperoni").performClick();
        Activity details = opened(main);
        details.findViewById(R.id.button_order).performClick();
        assertEquals(1, stored(102).getCurrentMulti());
        assertTrue(stored(102).isNewOrder());
    }

    @Test
    public void aConfigurationWithoutPromoOrFavoriteColorsStillShowsTheCardsAndDetails() throws Exception {
        // The extra arguments rename the promo block and remove the favourites colour block from
        // the served configuration.
        serveConfig("\"menu_type\": \"vertical\"", "\"menu_type\": \"horizontal\"",
                "\"promo\": {", "\"promo_off\": {",
                "\"favorites\": {\"color\": \"#212121\", \"color_active\": \"#E53935\", \"color_toolbar\": \"#E53935\"},", "");
        try {
            MainActivity main = catalog();
            card(main, "Pizza", "Pepperoni").performClick();
            Activity details = opened(main);
            details.findViewById(R.id.image_favorite).performClick();
            assertTrue(stored(102).isFavorite());
        } finally {
            // Serving the class configuration again in finally keeps later tests off this reduced
            // one even when an assertion fails.
            horizontalMenu();
        }
    }
}
