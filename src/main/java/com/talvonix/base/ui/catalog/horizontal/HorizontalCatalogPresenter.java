/*
 * Loads the catalog menu as named sections and drives the horizontal catalog view's loading state
 * around that request. It also keeps a current position and a count TextView that callers set and
 * read, and can reload that position from Realm by its id.
 */
package com.talvonix.base.ui.catalog.horizontal;

import android.widget.TextView;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;

import io.realm.RealmQuery;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

@InjectViewState
public final class HorizontalCatalogPresenter extends MvpBasePresenter<HorizontalCatalogView> {
    private Positions position;
    private TextView countView;

    public final void loadCatalog() {
        // Loading is switched on before the request, and both result paths switch it off again.
        getView().setLoading(true);
        // SectionsMapper turns a response carrying an error into a stream error, so that case
        // reaches the error consumer below rather than the success one.
        io.reactivex.rxjava3.disposables.Disposable subscription = getDataManager().getCatalog().flatMap(SectionsMapper.instance).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new io.reactivex.rxjava3.functions.Consumer<List<CatalogSection>>() {
            @Override
            public final void accept(List<CatalogSection> list) {
                HorizontalCatalogView view = HorizontalCatalogPresenter.this.getView();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                view.showCatalog(list);
                HorizontalCatalogPresenter.this.getView().setLoading(false);
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                HorizontalCatalogPresenter.this.getView().setLoading(false);
                // An empty list clears any sections shown before, so the view is not left with old
                // content after a failure.
                HorizontalCatalogPresenter.this.getView().showCatalog(new ArrayList<>());
                HorizontalCatalogPresenter.this.getView().showMessage(error.getMessage());
                error.printStackTrace();
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.getCatalog()\u2026race()\n                })");
        addSubscription(subscription);
    }

    public final Positions getPosition() {
        return this.position;
    }

    public final TextView getCountView() {
        return this.countView;
    }

    public final void setPosition(Positions positions) {
        this.position = positions;
    }

    public final void setCountView(TextView textView) {
        this.countView = textView;
    }

    // Realm query filter that matches the id of the current position
    private final class PositionIdQuery extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
        @Override
        public Unit invoke(RealmQuery<Positions> query) {
            setIdFilter(query);
            return Unit.INSTANCE;
        }

        public final void setIdFilter(RealmQuery<Positions> query) {
            Intrinsics.checkNotNullParameter(query, "$receiver");
            // The position is read when Realm runs the filter, not when the filter is built, so it
            // always uses the current field; a null position compares the id with null.
            Positions position = HorizontalCatalogPresenter.this.getPosition();
            query.equalTo("id", position == null ? null : Long.valueOf(position.getId()));
        }

        PositionIdQuery() {
            super(1);
        }
    }

    public final void loadPositionById() {
        // Replaces the held position with the first stored row sharing its id, or with null when
        // none matches.
        this.position = RealmExtensionsKt.queryFirst(new Positions(), new PositionIdQuery());
    }
}
