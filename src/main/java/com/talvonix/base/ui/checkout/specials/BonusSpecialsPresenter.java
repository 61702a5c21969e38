/*
 * Presenter for the bonus specials screen, adding nothing to the shared base presenter's
 * behaviour.
 */
package com.talvonix.base.ui.checkout.specials;

import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class BonusSpecialsPresenter extends MvpBasePresenter<BaseView> {
}
