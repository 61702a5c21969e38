package com.talvonix.base.ui.login.verification;

import com.talvonix.base.data.model.remote.response.ErrorResponse;

final class NoOpErrorResponseConsumer<T> implements m.a.a.e.c<ErrorResponse> {
  public static final NoOpErrorResponseConsumer instance = new NoOpErrorResponseConsumer();

  @Override
  public final void a(ErrorResponse it) {
  }
}
