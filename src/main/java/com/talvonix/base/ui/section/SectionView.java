/*
 * Section screen contract: the presenter pushes a filtered position list and reports removed rows
 * by index.
 */
package com.talvonix.base.ui.section;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface SectionView extends BaseView {
    void showPositions(List<? extends Positions> positions);

    void notifyRemoved(int index);
}
