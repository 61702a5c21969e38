/*
 * Moxy presenter for the tab screen. It adds nothing to MvpBasePresenter, because the fragment
 * builds its tabs itself.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.ui.base.view.BaseView;

import moxy.InjectViewState;

@InjectViewState
public final class PromocodeAndActionsPresenter extends MvpBasePresenter<BaseView> {
}
