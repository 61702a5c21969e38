/*
 * View callback that receives the list position of a deleted address.
 */
package com.talvonix.base.ui.checkout.address;

import moxy.MvpView;

public interface CheckoutAddressView extends MvpView {
  void onAddressDeleted(int position);
}
