/*
 * Callbacks the presenter drives: showCashback gets the stored user and configuration, either of
 * which may be null, and showTransactions gets the fetched transaction list.
 */
package com.talvonix.base.ui.cashback;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.TransactionListResponse;
import com.talvonix.base.data.model.remote.response.UserResponse;
import com.talvonix.base.ui.base.view.BaseView;

public interface CashbackView extends BaseView {
   void showCashback(UserResponse user, ConfigurationResponse config);

   void showTransactions(TransactionListResponse transactionList);
}
