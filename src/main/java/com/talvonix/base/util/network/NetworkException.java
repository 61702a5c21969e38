package com.talvonix.base.util.network;

import java.io.IOException;

import p.c0;
import p.f0;

import u.t_2;
import u.u_2;

public final class NetworkException extends RuntimeException {


  public static final Factory Companion = new Factory();
  private final t_2<?> response;
  private final ErrorKind kind;

  public NetworkException(
          String message,
          String url,
          t_2<?> response,
          String body,
          c0 rawResponse,
          ErrorKind kind,
          Throwable exception,
          u_2 retrofit) {
    super(message, exception);

    this.response = response;
    this.kind = kind;
  }

  public final ErrorKind getKind() {
    return this.kind;
  }

  public final t_2<?> getResponse() {
    return this.response;
  }

  public static enum ErrorKind {
    NETWORK,
    HTTP,
    UNEXPECTED;

    private ErrorKind() {
    }
  }

  public static final class Factory {
    private Factory() {
    }

    public final NetworkException httpError(
            String url,
            t_2<?> response,
            c0 rawResponse,
            u_2 retrofit)
            throws IOException {
      String message = String.valueOf(response.b()) + ' ' + response.f();

      final f0 body = response.d();
      return new NetworkException(
              message, url, response, body != null ? body.y() : null, rawResponse, NetworkException.ErrorKind.HTTP, null, retrofit);
    }

    public final NetworkException networkError(IOException exception) {
      return new NetworkException(
              exception.getMessage(),
              null,
              null,
              null,
              null,
              NetworkException.ErrorKind.NETWORK,
              exception,
              null);
    }

    public final NetworkException unexpectedError(Throwable exception) {
      return new NetworkException(
              exception.getMessage(),
              null,
              null,
              null,
              null,
              NetworkException.ErrorKind.UNEXPECTED,
              exception, null);
    }
  }
}
