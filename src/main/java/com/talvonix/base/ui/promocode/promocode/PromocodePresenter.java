/*
 * Drives the promocode screen: it loads the available promocodes, applies a typed code through the
 * data manager, removes the current promocode and decides whether to show social networks. The
 * selected promocode is kept in the preference helper, and its price is mirrored into the first
 * stored BucketBalance record. Applying a code therefore subtracts the previous price before
 * adding the new one, and removing a code subtracts its price again. Both requests are composed
 * with ObservableSchedulers.ioToMainTransformer, and each resulting subscription is registered
 * through addSubscription.
 */
package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.CommonUtilsKt;
import com.talvonix.base.util2.ObservableSchedulers;

import java.util.List;

import com.vicpin.krealmextensions.RealmExtensionsKt;
import moxy.InjectViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

@InjectViewState
public final class PromocodePresenter extends MvpBasePresenter<PromocodeView> {

    /**
     * Passes the stored selection straight to the view without checking it for null.
     */
    public final void showCurrentPromocode() {
        getView().showPromocode(getPreferenceHelper().getSelectedPromo());
    }

    public final void applyPromocode(final String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Loading is switched on before the request, and each outcome below switches it off again:
        // a success, a response carrying an error string, or a thrown error.
        getView().showLoading(true);
        io.reactivex.rxjava3.disposables.Disposable subscription = getDataManager().getPromocode(code)
                .compose(ObservableSchedulers.ioToMainTransformer())
                .doOnError(new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    // doOnError runs before the error reaches ApplyErrorHandler. The view is
                    // therefore updated first, and the stack trace is printed afterwards.
                    @Override
                    public final void accept(Throwable error) {
                        // A failed request ends the loading and shows its error, as the server's refusal does
                        getView().showError(error.getMessage());
                        getView().showLoading(false);
                    }
                })
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Positions>() {
                    @Override
                    public final void accept(final Positions positions) {
                        // A response that carries an error string counts as a refusal: nothing is
                        // saved and the balance is left untouched.
                        if (positions.getError() == null) {
                            // Marks the returned position as the selected promocode, sets its
                            // multiplier to 1 and copies its id into productId before it is saved
                            // to Realm.
                            positions.setSelectedPromocode(true);
                            positions.setCurrentMulti(1);
                            positions.setProductId(positions.getId());
                            RealmExtensionsKt.save(positions);
                            // Only the first BucketBalance record is used. If none exists, the
                            // balance steps are skipped, but the promocode is still saved and
                            // selected.
                            final BucketBalance balance = RealmExtensionsKt.queryFirst(new BucketBalance());

                            // Takes the previously selected promocode's amount back out of the balance
                            final class PreviousPromocodeRemover extends Lambda<Unit> implements Function1<Positions, Unit> {
                                PreviousPromocodeRemover() {
                                    super(1);
                                }

                                @Override
                                public Unit invoke(Positions promocode) {
                                    applyDiscount(promocode);
                                    return Unit.INSTANCE;
                                }

                                /**
                                 * Subtracts the previously selected promocode's price. For
                                 * example, a balance of 500 with an old price of 100 becomes 400
                                 * before the new price is added.
                                 */
                                public final void applyDiscount(Positions promocode) {
                                    Intrinsics.checkNotNullParameter(promocode, "promocode");
                                    if (balance != null) {
                                        balance.setBalance(balance.getBalance() - promocode.getPrice());
                                    }
                                }
                            }
                            // The old selection must be read and subtracted before
                            // setSelectedPromo overwrites it; in the reverse order, the new price
                            // would be subtracted instead.
                            CommonUtilsKt.ifNotNull(getPreferenceHelper().getSelectedPromo(), new PreviousPromocodeRemover());
                            getPreferenceHelper().setSelectedPromo(positions);
                            if (balance != null) {
                                // Adds the new price. Switching from a 100 promocode to a 150 one
                                // gives 500 − 100 + 150 = 550, and reapplying the same code leaves
                                // the balance unchanged.
                                balance.setBalance(balance.getBalance() + positions.getPrice());
                            }
                            // The changed balance is written back to Realm only when a record
                            // existed.
                            if (balance != null) RealmExtensionsKt.save(balance);
                            getView().showLoading(false);
                            // After the saves, the view shows the new promocode, refreshes the
                            // bucket and receives the applied price.
                            getView().showPromocode(positions);
                            getView().updateBucket();
                            getView().onPromocodeApplied(positions.getPrice());
                        } else {
                            getView().showError(positions.getError());
                            getView().showLoading(false);
                        }
                    }
                }, ApplyErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.getPromocode…race()\n                })");
        addSubscription(subscription);
    }

    public final void loadPromocodes() {
        // The empty state is shown when no current user is stored, but the request runs in either
        // case.
        getView().setEmptyState(getPreferenceHelper().getCurrentUser() == null);
        // The selection is read once, before the request, so the check below compares the list
        // against its value at call time.
        final Positions selectedPromo = getPreferenceHelper().getSelectedPromo();
        io.reactivex.rxjava3.disposables.Disposable subscription = getDataManager().getPromocodes()
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<List<Positions>>() {
                    @Override
                    public final void accept(final List<Positions> list) {

                        // Shows the selected promocode only if it is still among the loaded ones
                        final class ExistingPromocodeChecker extends Lambda<Unit> implements Function1<Positions, Unit> {
                            ExistingPromocodeChecker() {
                                super(1);
                            }

                            @Override
                            public Unit invoke(Positions positions) {
                                showIfListed(positions);
                                return Unit.INSTANCE;
                            }

                            public final void showIfListed(Positions positions) {
                                Intrinsics.checkNotNullParameter(positions, "promocode");
                                boolean found = false;
                                for (Positions item : list) {
                                    // Matching is by id only. If the list holds ids 3 and 7, a
                                    // stored promocode with id 7 is shown, while one with id 5 is
                                    // not.
                                    if (item.getId() == positions.getId()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (found) {
                                    getView().showPromocode(positions);
                                }
                            }
                        }
                        // The stored selection goes to ifNotNull with the checker, and on every
                        // success the whole list is handed to showPromocodes afterwards.
                        CommonUtilsKt.ifNotNull(selectedPromo, new ExistingPromocodeChecker());
                        getView().showPromocodes(list);
                    }
                }, LoadErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscription, "dataManager.getPromocode…race()\n                })");
        addSubscription(subscription);
    }

    /**
     * The view receives the active settings' social networks only when the configuration, its
     * active settings and the social networks are all present and enabled. In every other case it
     * receives null.
     */
    public final void showSocialNetwork() {
        ConfigurationResponse response = getPreferenceHelper().getConfiguration();
        if (response != null) {
            ConfigurationResponse.Settings settings = response.getActiveSettings();
            if (settings != null) {
                ConfigurationResponse.SocialNetwork candidate = settings.getSocialNetworks();
                if (candidate != null && candidate.isEnabled()) {
                    PromocodeView view = getView();
                    ConfigurationResponse.SocialNetwork network = null;
                    // The configuration is read from preferences a second time, and the value
                    // passed to the view comes from this second read, not from candidate.
                    ConfigurationResponse response2 = getPreferenceHelper().getConfiguration();
                    if (response2 != null) {
                        ConfigurationResponse.Settings settings2 = response2.getActiveSettings();
                        if (settings2 != null) {
                            network = settings2.getSocialNetworks();
                        }
                    }
                    view.showSocialNetwork(network);
                    return;
                }
            }
        }
        getView().showSocialNetwork(null);
    }

    /**
     * Reverses applyPromocode: it subtracts the selected price from the first balance record,
     * saves that record, clears the selection, then refreshes the view and reloads the list.
     */
    public final void removePromocode() {
        Positions positions = getPreferenceHelper().getSelectedPromo();
        final BucketBalance balance = RealmExtensionsKt.queryFirst(new BucketBalance());
        if (balance != null) {
            // With no selection, 0 is subtracted, so a balance of 550 stays 550. With a selected
            // promocode of price 150, it drops to 400.
            balance.setBalance(balance.getBalance() - (positions != null ? positions.getPrice() : 0f));
        }
        if (balance != null) RealmExtensionsKt.save(balance);
        getPreferenceHelper().setSelectedPromo(null);
        getView().updateBucket();
        getView().showPromocodeInput();
        // The reload runs after the selection has been cleared, so the reloaded list shows no
        // selected promocode.
        loadPromocodes();
    }
}
