/*
 * Callbacks the presenter uses to give the activity either the fetched order list or error message
 * text.
 */
package com.talvonix.base.ui.order.list;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;
import com.talvonix.base.ui.base.view.BaseView;

import java.util.List;

public interface ActiveOrdersView extends BaseView {
  void showOrders(List<ActiveOrderResponse> list);

  void showError(String message);
}
