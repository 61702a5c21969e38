package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import j.k.a.g;

import moxy.InjectViewState;

import o.c0.d.i_2;

@InjectViewState
public final class PositionDetailsPresenter extends MvpBasePresenter<PositionDetailsView> {
    private Positions positions;

    public final void toggleFavorite() {
        Positions positions = this.positions;
        if (positions != null) {
            Boolean favorite = positions == null ? null : positions.isFavorite();
            i_2.d(favorite);
            positions.setFavorite(!favorite);
        }
        Positions positions2 = this.positions;
        if (positions2 != null) {
            g.n(positions2);
        }
        PositionDetailsView view = getView();
        Positions positions3 = this.positions;
        Boolean favorite = positions3 == null ? null : positions3.isFavorite();
        i_2.d(favorite);
        view.showFavorite(favorite);
    }

    public final Positions getPositions() {
        return this.positions;
    }

    public final void loadPosition(Long id) {
        Positions positions2 = g.l(new Positions(), new PositionIdQuery(id));
        this.positions = positions2;
        PositionDetailsView view = getView();
        i_2.d(positions2);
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
            i_2.d(currentMulti);
            positions3.setCurrentMulti(Integer.valueOf(currentMulti.intValue() + quantity));
        }
        Positions positions4 = this.positions;
        if (positions4 != null) {
            g.n(positions4);
        }
        // Adds the price of the changed quantity to the stored bucket balance
        BucketBalance bucketBalance = g.k(new BucketBalance(0.0F, 1, null));
        if (bucketBalance != null) {
            float balance = bucketBalance.getBalance();
            Positions positions5 = this.positions;
            Float price = positions5 == null ? null : positions5.getPrice();
            i_2.d(price);
            bucketBalance.setBalance(balance + (price.floatValue() * ((float) quantity)));
        }
        g.n(bucketBalance);
        getView().showQuantity(quantity);
    }
}
