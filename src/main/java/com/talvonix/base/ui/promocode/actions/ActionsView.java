/*
 * View contract for the actions list: BaseView plus showActions, which ActionsPresenter calls with
 * the loaded list.
 */
package com.talvonix.base.ui.promocode.actions;

import com.talvonix.base.data.model.remote.response.Action;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface ActionsView extends BaseView {
   void showActions(List<Action> actions);
}
