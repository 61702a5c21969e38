/*
 * Sets the presenter field on the details activity directly, for dependency injection code to
 * call.
 */
package com.talvonix.base.ui.catalog.details;

public final class PositionDetailsActivityInjector {
    public static void injectPresenter(PositionDetailsActivity positionDetailsActivity, PositionDetailsPresenter positionDetailsPresenter) {
        positionDetailsActivity.presenter = positionDetailsPresenter;
    }
}
