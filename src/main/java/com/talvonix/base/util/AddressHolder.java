/*
 * Wraps one user Addresses value that is set in the constructor and read back through a getter.
 */
package com.talvonix.base.util;

import com.talvonix.base.data.model.remote.response.UserResponse;

public final class AddressHolder {
  private UserResponse.Addresses addresses;

  public AddressHolder(UserResponse.Addresses addresses) {
    this.addresses = addresses;
  }

  public final UserResponse.Addresses getAddresses() {
    return addresses;
  }
}
