package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.CommonUtilsKt;
import com.talvonix.base.util2.ObservableSchedulers;

import java.util.List;

import j.k.a.g;
import moxy.InjectViewState;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

@InjectViewState
public final class PromocodePresenter extends MvpBasePresenter<PromocodeView> {

    public final void showCurrentPromocode() {
        getView().showPromocode(getPreferenceHelper().getSelectedPromo());
    }

    public final void applyPromocode(final String code) {
        i_2.f(code, "code");
        getView().showLoading(true);
        m.a.a.c.c subscription = getDataManager().getPromocode(code)
                .e(ObservableSchedulers.ioToMainTransformer())
                .H(new m.a.a.e.c<Positions>() {
                    @Override
                    public final void a(final Positions positions) {
                        if (positions.getError() == null) {
                            positions.setSelectedPromocode(true);
                            positions.setCurrentMulti(1);
                            positions.setProductId(positions.getId());
                            g.n(positions);
                            final BucketBalance balance = g.k(new BucketBalance(0, 1, null));

                            // Takes the previously selected promocode's amount back out of the balance
                            final class PreviousPromocodeRemover extends j_2 implements l_2<Positions, v> {
                                PreviousPromocodeRemover() {
                                    super(1);
                                }

                                @Override
                                public v d(Positions promocode) {
                                    applyDiscount(promocode);
                                    return v.a;
                                }

                                public final void applyDiscount(Positions promocode) {
                                    i_2.f(promocode, "promocode");
                                    if (balance != null) {
                                        balance.setBalance(balance.getBalance() - promocode.getPrice());
                                    }
                                }
                            }
                            CommonUtilsKt.ifNotNull(getPreferenceHelper().getSelectedPromo(), new PreviousPromocodeRemover());
                            getPreferenceHelper().setSelectedPromo(positions);
                            if (balance != null) {
                                balance.setBalance(balance.getBalance() + positions.getPrice());
                            }
                            g.n(balance);
                            getView().showLoading(false);
                            getView().showPromocode(positions);
                            getView().updateBucket();
                            getView().showDiscount(positions.getPrice());
                        } else {
                            getView().showError(positions.getError());
                            getView().showLoading(false);
                        }
                    }
                }, ApplyErrorHandler.INSTANCE);
        i_2.e(subscription, "dataManager.getPromocode…race()\n                })");
        addSubscription(subscription);
    }

    public final void loadPromocodes() {
        getView().setEmptyState(getPreferenceHelper().getCurrentUser() == null);
        final Positions selectedPromo = getPreferenceHelper().getSelectedPromo();
        m.a.a.c.c subscription = getDataManager().getPromocodes()
                .e(ObservableSchedulers.ioToMainTransformer())
                .H(new m.a.a.e.c<List<Positions>>() {
                    @Override
                    public final void a(final List<Positions> list) {

                        // Shows the selected promocode only if it is still among the loaded ones
                        final class ExistingPromocodeChecker extends j_2 implements l_2<Positions, v> {
                            ExistingPromocodeChecker() {
                                super(1);
                            }

                            @Override
                            public v d(Positions positions) {
                                showIfListed(positions);
                                return v.a;
                            }

                            public final void showIfListed(Positions positions) {
                                i_2.f(positions, "promocode");
                                boolean found = false;
                                for (Positions item : list) {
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
                        CommonUtilsKt.ifNotNull(selectedPromo, new ExistingPromocodeChecker());
                        getView().showPromocodes(list);
                    }
                }, LoadErrorHandler.INSTANCE);
        i_2.e(subscription, "dataManager.getPromocode…race()\n                })");
        addSubscription(subscription);
    }

    public final void showSocialNetwork() {
        ConfigurationResponse response = getPreferenceHelper().getConfiguration();
        if (response != null) {
            ConfigurationResponse.Settings settings = response.getActiveSettings();
            if (settings != null) {
                ConfigurationResponse.SocialNetwork candidate = settings.getSocialNetworks();
                if (candidate != null && candidate.isEnabled()) {
                    PromocodeView view = getView();
                    ConfigurationResponse.SocialNetwork network = null;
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

    public final void removePromocode() {
        Positions positions = getPreferenceHelper().getSelectedPromo();
        final BucketBalance balance = g.k(new BucketBalance(0, 1, null));
        if (balance != null) {
            balance.setBalance(balance.getBalance() - (positions != null ? positions.getPrice() : null));
        }
        g.n(balance);
        getPreferenceHelper().setSelectedPromo(null);
        getView().updateBucket();
        getView().hideKeyboard();
        loadPromocodes();
    }
}
