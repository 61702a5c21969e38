/*
 * Drives the favorites screen and edits stored Positions records in Realm. loadFavorites sends the
 * catalog request through CatalogMapper, which replaces the response with the stored favorites,
 * and then through PositionListMapper, which attaches each favorite's child positions; the list
 * reaches the view on the main thread. addToCart, removeFromCart and setFavoriteState each look up
 * the stored record by the given item's id, change it and save it, and do nothing when no record
 * matches. checkBalance clears the saved gift choice when the first stored balance, less a
 * payment, falls below the gift's value.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

@InjectViewState
public final class FavoritePresenter extends MvpBasePresenter<FavoriteView> {

    /**
     * Adds delta to the stored record's currentMulti and marks it as a new order; parentId is not
     * read. Example: a stored count of 2 with delta 1 becomes 3.
     */
    public final void addToCart(Positions item, int delta, Long parentId) {
        Intrinsics.checkNotNullParameter(item, "item");
        Positions positions = RealmExtensionsKt.queryFirst(new Positions(), new ItemIdQuery(item));
        if (positions != null) {
            positions.setNewOrder(true);
        }
        if (positions != null) {
            positions.setCurrentMulti(positions.getCurrentMulti() + delta);
        }
        if (positions != null)
        RealmExtensionsKt.save(positions);

    }

    // Default-argument bridge: bit 4 of the mask leaves the third argument as null.
    public static void addToCart$default(FavoritePresenter favoritePresenter, Positions positions, int delta, Long parentId, int mask, Object obj) {
        if ((mask & 4) != 0) {
            parentId = null;
        }
        favoritePresenter.addToCart(positions, delta, parentId);
    }

    public final void setFavoriteState(Positions item, boolean favorite, Integer index) {
        Intrinsics.checkNotNullParameter(item, "item");
        Positions positions = RealmExtensionsKt.queryFirst(new Positions(), new FavoriteIdQuery(item));
        if (positions != null) {
            positions.setFavorite(favorite);
        }
        if (positions != null) {
            RealmExtensionsKt.save(positions);
        }
        // Without an index the view is not told anything. With one, only unfavoriting tells the
        // view to drop that row.
        if (index == null) return;
        if (!favorite) {
            FavoriteView view = getView();
            Intrinsics.checkNotNull(index);
            view.notifyRemoved(index.intValue());
        }

    }

    /**
     * Same default-argument bridge as for addToCart: mask bit 4 replaces index with null, so no
     * removal is sent to the view.
     */
    public static void setFavoriteState$default(FavoritePresenter favoritePresenter, Positions positions, boolean favorite, Integer index, int mask, Object obj) {
        if ((mask & 4) != 0) {
            index = null;
        }
        favoritePresenter.setFavoriteState(positions, favorite, index);
    }

    /**
     * Subtracts delta from the stored currentMulti and clears the newOrder mark only when the
     * count lands exactly on 0. For example, 1 minus 1 clears the mark, while 1 minus 2 leaves -1
     * with the mark still set. It returns early when no record matches the id.
     */
    public final void removeFromCart(Positions item, int delta, Long parentId) {
        Intrinsics.checkNotNullParameter(item, "item");
        Positions positions = RealmExtensionsKt.queryFirst(new Positions(), new RemoveIdQuery(item));
        if (positions == null) return;
        if (positions != null) {
            positions.setCurrentMulti(positions.getCurrentMulti() - delta);
        }
        if ((positions != null ? Integer.valueOf(positions.getCurrentMulti()) : null).intValue() == 0 && positions != null) {
            positions.setNewOrder(false);
        }
        if (positions != null) {
            RealmExtensionsKt.save(positions);
        }

    }

    /**
     * Same mask-bit-4 bridge; removeFromCart ignores parentId either way.
     */
    public static void removeFromCart$default(FavoritePresenter favoritePresenter, Positions positions, int delta, Long parentId, int mask, Object obj) {
        favoritePresenter.removeFromCart(positions, delta, (mask & 4) != 0 ? null : parentId);
    }

    // Drops the chosen gift once the balance left after paying falls below the gift's value.
    public final void checkBalance(float paymentSumDelta) {
        GiftPositions gift = getPreferenceHelper().getGiftPositions();
        // With no stored BucketBalance the balance stays 0, so a gift with any positive value is
        // dropped.
        float currentBalance = 0.0f;
        List<BucketBalance> balances = RealmExtensionsKt.queryAll(new BucketBalance());
        if (!balances.isEmpty()) {
            currentBalance = CollectionsKt.first(balances).getBalance() - paymentSumDelta;
        }
        if (gift != null) {
            Float value = gift.getValue();
            // The gift value is truncated toward zero before the comparison. A value of 99.9 gives
            // 99, so a balance of 99.5 keeps the gift. A gift with no value is never dropped.
            Integer threshold = value != null ? (int) value.floatValue() : null;
            if (threshold == null) return;
            Intrinsics.checkNotNull(threshold);
            if (currentBalance < threshold) {
                getPreferenceHelper().setGiftPositions(null);
            }
        }
    }

    // The two-argument forms the screen calls
    public final void addToCart(Positions item, int delta) {
        addToCart(item, delta, null);
    }

    public final void removeFromCart(Positions item, int delta) {
        removeFromCart(item, delta, null);
    }

    public final void setFavoriteState(Positions item, boolean favorite) {
        setFavoriteState(item, favorite, null);
    }

    public final void loadFavorites() {
        // Loading is switched off again in both the success path and the error path below.
        getView().setLoading(true);
        Disposable disposable = getDataManager().getCatalog().flatMap(CatalogMapper.instance).map(PositionListMapper.instance).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<List<? extends Positions>>() {
            @Override
            public final void accept(List<? extends Positions> list) {
                FavoriteView view = FavoritePresenter.this.getView();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                view.showPositions(list);
                FavoritePresenter.this.getView().setLoading(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // On failure the view is given an empty list and the error is only printed.
                FavoritePresenter.this.getView().showPositions(new ArrayList<Positions>());
                FavoritePresenter.this.getView().setLoading(false);
                error.printStackTrace();
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "dataManager.getCatalog()\u2026race()\n                })");
        addSubscription(disposable);

    }
}
