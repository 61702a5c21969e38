/*
 * Builds the gift list for GiftView and records or clears the chosen gift in the preferences.
 * showGifts reads the last stored MenuPositionResponse and the level thresholds from the
 * configuration, then groups the gifts under one header per level. selectGift looks a gift up by
 * id in that same stored response, marks it selected with a multiplier of 1 and saves it.
 * clearSelection stores null instead.
 */
package com.talvonix.base.ui.gift;

import android.content.Context;

import com.talvonix.base.ResourceIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.CommonUtilsKt;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import moxy.InjectViewState;

@InjectViewState
public final class GiftPresenter extends MvpBasePresenter<GiftView> {

    /**
     * Read only to format the header strings in showGifts.
     */
    private Context context;

    public GiftPresenter(Context context) {
        this.context = context;
    }

    public void showGifts() {
        MenuPositionResponse response = RealmExtensionsKt.queryLast(new MenuPositionResponse());
        // Throws NullPointerException when no response is stored or it has no gift list.
        RealmList<GiftPositions> gifts = Objects.requireNonNull(response != null ? response.getGiftPositions() : null);
        List<GiftListItem> listItems = new ArrayList<>();
        // Throws NullPointerException when the level list is null.
        List<String> levels = Objects.requireNonNull(getPreferenceHelper().getConfiguration().getSettings().getChefGift().getLevels());
        AppPreferences preferences = getPreferenceHelper();
        ConfigurationResponse config = preferences != null ? preferences.getConfiguration() : null;
        ConfigurationResponse.CommonSettings commonSettings = config != null ? config.getCommonSettings() : null;
        ConfigurationResponse.Locale locale = commonSettings != null ? commonSettings.getLocale() : null;
        // Each level header is followed by the gifts whose value lies between this level and the next one
        for (int i = 0; i < levels.size(); i++) {
            // The header is the gift_from_r string formatted with the raw level string and the
            // locale's currency, which is null when any link in the chain is missing.
            listItems.add(new GiftListItem(true, context.getString(ResourceIds.gift_from_r, levels.get(i), locale != null ? locale.getCurrency() : null)));
            for (GiftPositions gift : gifts) {
                // For every level but the last, a gift belongs in the half-open range from this
                // level up to the next level; the last level takes every gift at or above it. With
                // levels 10 and 20, a gift worth 15 goes under the 10 header and a gift worth 25
                // under the 20 header.
                if (i + 1 <= levels.size() - 1) {
                    if (gift.getValue() >= CommonUtilsKt.parseLocalizedFloat(levels.get(i)) && gift.getValue() < CommonUtilsKt.parseLocalizedFloat(levels.get(i + 1))) {
                        listItems.add(new GiftListItem(gift));
                    }
                } else if (gift.getValue() >= CommonUtilsKt.parseLocalizedFloat(levels.get(i))) {
                    listItems.add(new GiftListItem(gift));
                }
            }
        }
        getView().showGiftItems(listItems);
    }

    public void selectGift(long giftId) {
        MenuPositionResponse response = RealmExtensionsKt.queryLast(new MenuPositionResponse());
        RealmList<GiftPositions> gifts = response != null ? response.getGiftPositions() : null;
        GiftPositions selectedGift = null;
        if (gifts != null) {
            for (GiftPositions gift : gifts) {
                if (gift.getGiftId() == giftId) {
                    selectedGift = gift;
                    break;
                }
            }
            // A stored list without a matching id throws; a missing list leaves selectedGift null,
            // and null is then stored.
            if (selectedGift == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        if (selectedGift != null) {
            selectedGift.setSelectedGift(true);
        }
        if (selectedGift != null) {
            selectedGift.setCurrentMulti(1);
        }
        getPreferenceHelper().setGiftPositions(selectedGift);
    }

    /**
     * giftId is not read; any stored selection is cleared.
     */
    public void clearSelection(long giftId) {
        getPreferenceHelper().setGiftPositions(null);
    }
}
