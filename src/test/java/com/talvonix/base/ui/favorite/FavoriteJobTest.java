/*
 * Checks the favourites flow on the main screen. The catalog row's heart stores a favourite flag
 * on the position in Realm, the Favorites section then lists that position, and its heart there
 * clears the flag again. storedFavorite reads the flag straight from Realm, so each step is
 * checked against storage as well as against the screen. One test repeats the flow with a
 * configuration served without its favourites block. Another binds one adapter holder twice by
 * hand.
 */
package com.talvonix.base.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.main.MainActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;
import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;

/** A position marked in the catalog shows on the favourites screen; unmarking it there removes it. */
public class FavoriteJobTest extends MainScreenJobTest {

    /**
     * Finds the first Positions record with a matching id; the Positions instance only picks the
     * Realm type to query. A missing record counts as not favourite, so an unknown id and an
     * unmarked one both give false.
     */
    private static boolean storedFavorite(long id) {
        Positions stored = RealmExtensionsKt.queryFirst(new Positions(), q -> {
            q.equalTo("id", id);
            // The filter is a Kotlin function type returning Unit, so the Java lambda has to hand
            // back Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        return stored != null && stored.isFavorite();
    }

    @Test
    public void markedInTheCatalogListedInFavoritesUnmarkRemovesIt() throws Exception {
        MainActivity main = mainScreen();
        RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
        waitUntil("Margherita in the catalog", () -> rowWith(catalog, R.id.ITEM_CATALOG_DESCRIPTION_UPPER, "Margherita") != null);
        rowWith(catalog, R.id.ITEM_CATALOG_DESCRIPTION_UPPER, "Margherita").findViewById(R.id.position_item_favorites).performClick();
        // Checked straight after the click with no wait, so the click has to store the flag before
        // it returns.
        assertTrue(storedFavorite(101));
        screenshot(main, "favorite_1_catalog_marked");

        openSection(main, "Favorites");
        // Looked up again after the section switch rather than reusing catalog; here the rows
        // carry the name in nameText instead of the catalog's description field.
        RecyclerView favorites = main.findViewById(R.id.recycle_catalog_items);
        waitUntil("Margherita among the favourites", () -> rowWith(favorites, R.id.nameText, "Margherita") != null);
        // Pepperoni was never marked, so it must not be listed.
        assertNull(rowWith(favorites, R.id.nameText, "Pepperoni"));
        screenshot(main, "favorite_2_list");

        View row = rowWith(favorites, R.id.nameText, "Margherita");
        row.findViewById(R.id.position_item_favorites).performClick();
        waitUntil("Margherita gone from the favourites", () -> rowWith(favorites, R.id.nameText, "Margherita") == null);
        assertFalse(storedFavorite(101));
    }

    @Test
    public void aConfigurationWithoutFavoriteColorsStillMarksAndUnmarks() throws Exception {
        // The served configuration has its favourites block cut out, and the heart must still
        // toggle without it. The finally puts the default configuration back even when an
        // assertion fails.
        serveConfigWithout("\"favorites\": {");
        try {
            MainActivity main = mainScreen();
            RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
            waitUntil("Margherita in the catalog", () -> rowWith(catalog, R.id.ITEM_CATALOG_DESCRIPTION_UPPER, "Margherita") != null);
            rowWith(catalog, R.id.ITEM_CATALOG_DESCRIPTION_UPPER, "Margherita").findViewById(R.id.position_item_favorites).performClick();
            assertTrue(storedFavorite(101));
            openSection(main, "Favorites");
            RecyclerView favorites = main.findViewById(R.id.recycle_catalog_items);
            waitUntil("Margherita among the favourites", () -> rowWith(favorites, R.id.nameText, "Margherita") != null);
            rowWith(favorites, R.id.nameText, "Margherita").findViewById(R.id.position_item_favorites).performClick();
            waitUntil("Margherita gone from the favourites", () -> rowWith(favorites, R.id.nameText, "Margherita") == null);
            assertFalse(storedFavorite(101));
        } finally {
            serveConfig();
        }
    }

    @Test
    public void aRecycledFavoriteRowShowsItsOwnModifications() {
        MainActivity main = mainScreen();
        RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
        waitUntil("Margherita in the catalog", () -> rowWith(catalog, R.id.ITEM_CATALOG_DESCRIPTION_UPPER, "Margherita") != null);
        rowWith(catalog, R.id.ITEM_CATALOG_DESCRIPTION_UPPER, "Margherita").findViewById(R.id.position_item_favorites).performClick();
        openSection(main, "Favorites");
        RecyclerView favorites = main.findViewById(R.id.recycle_catalog_items);
        waitUntil("Margherita among the favourites", () -> rowWith(favorites, R.id.nameText, "Margherita") != null);

        // one row holder bound first to a position with six modifications (more than the configured 5), then to one with two
        FavoritePositionsAdapter adapter = (FavoritePositionsAdapter) favorites.getAdapter();
        // Adapter positions count the header rows first, so the data index is the position minus
        // getHeaderLayoutCount. The loop walks positions until the item at that index is
        // Margherita.
        int at = adapter.getHeaderLayoutCount();
        while (!"Margherita".equals(adapter.getData().get(at - adapter.getHeaderLayoutCount()).getName())) at++;
        RealmList<Positions> mods = adapter.getData().get(at - adapter.getHeaderLayoutCount()).getModifications();
        // The two modifications are copied first, so each addAll reads from a list that is not
        // growing. Appending the copy twice takes the list from 2 to 4 to 6 items.
        List<Positions> two = new ArrayList<>(mods);
        mods.addAll(two);
        mods.addAll(two);
        // The holder is created and bound directly, not through the RecyclerView, so the same
        // holder can be bound twice like a recycled one.
        com.chad.library.adapter.base.viewholder.BaseViewHolder holder = adapter.onCreateViewHolder(favorites, adapter.getItemViewType(at));
        adapter.onBindViewHolder(holder, at);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.modsRecycler).getVisibility());
        mods.clear();
        mods.addAll(two);
        // Rebinding the same holder with only two modifications must show the list again and leave
        // it collapsed, so nothing from the six-item binding carries over.
        adapter.onBindViewHolder(holder, at);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.modsRecycler).getVisibility());
        assertFalse(((ExpandableLayout) holder.itemView.findViewById(R.id.modsExpandable)).isExpanded());
    }
}
