/*
 * Shared stateless success consumer that ignores the ErrorResponse it gets, even one whose error
 * is set; sendPushToken uses it.
 */
package com.talvonix.base.ui.login.verification;

import io.reactivex.rxjava3.functions.Consumer;

import com.talvonix.base.data.model.remote.response.ErrorResponse;

final class NoOpErrorResponseConsumer implements Consumer<ErrorResponse> {
  public static final NoOpErrorResponseConsumer instance = new NoOpErrorResponseConsumer();

  @Override
  public final void accept(ErrorResponse it) {
  }
}
