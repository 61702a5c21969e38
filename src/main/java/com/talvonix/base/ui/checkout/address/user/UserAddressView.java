/*
 * Lets the presenter remove a row by adapter position after a successful delete.
 */
package com.talvonix.base.ui.checkout.address.user;

import com.talvonix.base.ui.base.view.BaseView;

public interface UserAddressView extends BaseView {
    void removeAddressItem(int position);
}
