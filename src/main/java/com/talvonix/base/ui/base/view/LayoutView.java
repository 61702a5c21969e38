/*
 * Supplies the layout resource id that BaseActivity.onCreate passes to setContentView.
 */
package com.talvonix.base.ui.base.view;

import moxy.MvpView;

public interface LayoutView extends MvpView {
    int getLayoutResId();
}
