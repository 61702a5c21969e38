package com.talvonix.base.ui.main;

import android.content.Context;

public final class MainPresenterFactory implements k.b.c<MainPresenter> {

    public static MainPresenter create(Context context) {
        return new MainPresenter(context);
    }
}
