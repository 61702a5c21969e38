/*
 * Callbacks FavoritePresenter uses to show the loading state, the favorites list and the removal
 * of one row.
 */
package com.talvonix.base.ui.favorite;

import com.talvonix.base.data.model.remote.response.Positions;

import java.util.List;

import moxy.MvpView;

public interface FavoriteView extends MvpView {

    void setLoading(boolean loading);

    void notifyRemoved(int index);

    void showPositions(List<? extends Positions> list);
}
