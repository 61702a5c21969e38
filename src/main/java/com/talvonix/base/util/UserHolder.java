/*
 * Offers two constructors; the no-argument one delegates to the other with a null user.
 */
package com.talvonix.base.util;

import com.talvonix.base.data.model.remote.response.UserResponse;

public final class UserHolder {
  public UserHolder(UserResponse user) {
  }

  public UserHolder() {
    this(null);
  }
}
