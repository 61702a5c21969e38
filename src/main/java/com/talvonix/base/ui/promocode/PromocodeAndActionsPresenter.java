package com.talvonix.base.ui.promocode;

import com.talvonix.base.mvp.presenter.MvpBasePresenter;

import moxy.InjectViewState;

@InjectViewState
public final class PromocodeAndActionsPresenter extends MvpBasePresenter<Object> {
}
