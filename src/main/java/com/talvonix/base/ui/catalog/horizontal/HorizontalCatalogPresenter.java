package com.talvonix.base.ui.catalog.horizontal;

import android.widget.TextView;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.realm.d0;

import j.k.a.g;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

@InjectViewState
public final class HorizontalCatalogPresenter extends MvpBasePresenter<HorizontalCatalogView> {
    private Positions position;
    private TextView titleView;

    public final void loadCatalog() {
        getView().showLoading2(true);
        m.a.a.c.c subscription = getDataManager().getCatalog().r(SectionsMapper.instance).e(ObservableSchedulers.INSTANCE.ioToMainTransformer()).H(new m.a.a.e.c<List<CatalogSection>>() {
            @Override
            public final void a(List<CatalogSection> list) {
                HorizontalCatalogView view = HorizontalCatalogPresenter.this.getView();
                i_2.e(list, "it");
                view.showCatalog(list);
                HorizontalCatalogPresenter.this.getView().showLoading2(false);
            }
        }, new m.a.a.e.c<Throwable>() {
            @Override
            public final void a(Throwable error) {
                HorizontalCatalogPresenter.this.getView().showLoading2(false);
                HorizontalCatalogPresenter.this.getView().showCatalog(new ArrayList<>());
                HorizontalCatalogPresenter.this.getView().showMessage(error.getMessage());
                error.printStackTrace();
            }
        });
        i_2.e(subscription, "dataManager.getCatalog()\u2026race()\n                })");
        addSubscription(subscription);
    }

    public final Positions getPosition() {
        return this.position;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setPosition(Positions positions) {
        this.position = positions;
    }

    public final void setTitleView(TextView textView) {
        this.titleView = textView;
    }

    // Realm query filter that matches the id of the current position
    private final class PositionIdQuery extends j_2 implements l_2<d0<Positions>, v> {
        @Override
        public v d(d0<Positions> query) {
            setIdFilter(query);
            return v.a;
        }

        public final void setIdFilter(d0<Positions> query) {
            i_2.f(query, "$receiver");
            Positions position = HorizontalCatalogPresenter.this.getPosition();
            query.d("id", position == null ? null : Long.valueOf(position.getId()));
        }

        PositionIdQuery() {
            super(1);
        }
    }

    public final void loadPositionById() {
        this.position = g.l(new Positions(), new PositionIdQuery());
    }
}
