/*
 * Carries a single NetworkException, fixed at construction, so an error can be passed around as a
 * value.
 */
package com.talvonix.base.util;

import com.talvonix.base.util.network.NetworkException;

public final class ErrorWrapper {
  private final NetworkException error;

  public ErrorWrapper(NetworkException error) {
    this.error = error;
  }

  public final NetworkException getError() {
    return error;
  }
}
