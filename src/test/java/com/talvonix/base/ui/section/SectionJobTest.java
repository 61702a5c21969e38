/*
 * Checks an Offers tab backed by a catalog section. sectionPage finds the page fragment for a
 * section id among the Offers fragment's children. The tests add and remove the section's one
 * position with the row's buttons while watching the cart total in the toolbar. The second test
 * also stores a gift with no value before emptying the cart, then marks the position as favourite
 * from the section page.
 */
package com.talvonix.base.ui.section;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.ui.main.MainActivity;

import com.google.gson.Gson;

import org.junit.Test;

/** An offers tab with a section_id: the section's positions, added to the cart from there. */
public class SectionJobTest extends MainScreenJobTest {

    /** The shown page of the offers section for the catalog section with this id, or null. */
    static SectionFragment sectionPage(MainActivity main, long id) {
        // The fragment container holds the Offers fragment, and its pages live in that fragment's
        // child fragment manager.
        Fragment offers = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment page : offers.getChildFragmentManager().getFragments()) {
            // A page counts only once its view exists, so the waits get null until the pager has
            // built the view for section 9.
            if (page instanceof SectionFragment && page.requireArguments().getLong("sectionId") == id && page.getView() != null) {
                return (SectionFragment) page;
            }
        }
        return null;
    }

    @Test
    public void theSectionTabListsItsPositionsAndAddsToTheCart() throws Exception {
        MainActivity main = mainScreen();
        openSection(main, "Offers");
        waitUntil("the combo section's page", () -> sectionPage(main, 9) != null
                && rowWith(sectionPage(main, 9).requireView().findViewById(R.id.recycle_catalog_items), R.id.position_item_name, "Pizza + Lemonade") != null);
        RecyclerView list = sectionPage(main, 9).requireView().findViewById(R.id.recycle_catalog_items);
        // The section holds a single position.
        assertEquals(1, list.getAdapter().getItemCount());
        screenshot(main, "section_1_combos");

        View combo = rowWith(list, R.id.position_item_name, "Pizza + Lemonade");
        combo.findViewById(R.id.position_item_order).performClick();
        TextView sum = main.findViewById(R.id.text_basket_sum);
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("540"));
        // The row is looked up again rather than reusing combo, as the list may rebind its rows
        // after the cart changes. Adding one more takes the sum from 540 to 1080, twice the price.
        rowWith(list, R.id.position_item_name, "Pizza + Lemonade").findViewById(R.id.position_item_order_add).performClick();
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("1080"));
    }

    @Test
    public void aGiftWithoutValueAndTheFavoriteIconOnTheSectionPage() {
        MainActivity main = mainScreen();
        openSection(main, "Offers");
        waitUntil("the combo section's page", () -> sectionPage(main, 9) != null
                && rowWith(sectionPage(main, 9).requireView().findViewById(R.id.recycle_catalog_items), R.id.position_item_name, "Pizza + Lemonade") != null);
        RecyclerView list = sectionPage(main, 9).requireView().findViewById(R.id.recycle_catalog_items);
        rowWith(list, R.id.position_item_name, "Pizza + Lemonade").findViewById(R.id.position_item_order).performClick();
        TextView sum = main.findViewById(R.id.text_basket_sum);
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("540"));
        preferences().setGiftPositions(new Gson().fromJson("{\"id\": 501, \"gift_id\": 1, \"name\": \"Brownie\"}", GiftPositions.class));
        // With a gift stored in preferences, removing the only position must still bring the total
        // down to 0.
        rowWith(list, R.id.position_item_name, "Pizza + Lemonade").findViewById(R.id.position_item_order_remove).performClick();
        waitUntil("an empty toolbar sum", () -> sum.getText().toString().startsWith("0"));

        ImageView heart = rowWith(list, R.id.position_item_name, "Pizza + Lemonade").findViewById(R.id.position_item_favorites);
        heart.performClick();
        // The heart's drawable is checked right after the click; it must come from the active
        // favourite icon.
        assertEquals(R.drawable.ic_favorite_active, org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());
    }
}
