/*
 * Holds one catalog position loaded from Realm and keeps it and the stored bucket balance in step
 * as the user edits it. loadPosition must run first, because toggleFavorite and changeQuantity
 * work on the position it stores and then push the result to the view.
 */
package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

@InjectViewState
public final class PositionDetailsPresenter extends MvpBasePresenter<PositionDetailsView> {
    /**
     * Set by loadPosition; null until then, or when no stored row matched the id.
     */
    private Positions positions;

    public final void toggleFavorite() {
        Positions positions = this.positions;
        if (positions != null) {
            Boolean favorite = positions == null ? null : positions.isFavorite();
            Intrinsics.checkNotNull(favorite);
            positions.setFavorite(!favorite);
        }
        Positions positions2 = this.positions;
        if (positions2 != null) {
            RealmExtensionsKt.save(positions2);
        }
        PositionDetailsView view = getView();
        Positions positions3 = this.positions;
        Boolean favorite = positions3 == null ? null : positions3.isFavorite();
        // When no position is loaded, this check throws after the toggle and save have been
        // skipped.
        Intrinsics.checkNotNull(favorite);
        view.showFavorite(favorite);
    }

    public final Positions getPositions() {
        return this.positions;
    }

    public final void loadPosition(Long id) {
        // Takes the first stored position whose id equals the argument.
        Positions positions2 = RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQuery(id));
        this.positions = positions2;
        PositionDetailsView view = getView();
        // The field is assigned before this check, so on no match it stays null and the call
        // throws.
        Intrinsics.checkNotNull(positions2);
        view.showPosition(positions2);
    }

    public final void changeQuantity(int quantity) {
        Positions positions2 = this.positions;
        if (positions2 != null) {
            positions2.setNewOrder(true);
        }
        Positions positions3 = this.positions;
        if (positions3 != null) {
            Integer currentMulti = positions3 == null ? null : positions3.getCurrentMulti();
            Intrinsics.checkNotNull(currentMulti);
            // quantity is a signed step: a current multiple of 3 with quantity -1 becomes 2.
            positions3.setCurrentMulti(Integer.valueOf(currentMulti.intValue() + quantity));
        }
        Positions positions4 = this.positions;
        if (positions4 != null) {
            RealmExtensionsKt.save(positions4);
        }
        // Adds the price of the changed quantity to the stored bucket balance
        BucketBalance bucketBalance = RealmExtensionsKt.queryFirst(new BucketBalance());
        if (bucketBalance != null) {
            float balance = bucketBalance.getBalance();
            Positions positions5 = this.positions;
            Float price = positions5 == null ? null : positions5.getPrice();
            Intrinsics.checkNotNull(price);
            // With price 2.5 and quantity -2, the balance drops by 5.0.
            bucketBalance.setBalance(balance + (price.floatValue() * ((float) quantity)));
        }
        if (bucketBalance != null)
        RealmExtensionsKt.save(bucketBalance);
        // Passes the step as given, not the new multiple.
        getView().showQuantity(quantity);
    }
}
