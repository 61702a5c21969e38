/*
 * Represents a failed network call as an unchecked exception tagged with one of three kinds: HTTP
 * for error responses, NETWORK for I/O failures and UNEXPECTED for anything else. Instances are
 * normally built through the Companion factory, whose three methods fill the constructor
 * differently for each kind. Among those methods, only httpError supplies a response, so
 * getResponse() is non-null only for exceptions built that way.
 */
package com.talvonix.base.util.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class NetworkException extends RuntimeException {


  /**
   * Single shared Factory, the only instance this class creates.
   */
  public static final Factory Companion = new Factory();
  private final Response<?> response;
  private final ErrorKind kind;

  public NetworkException(
          String message,
          String url,
          Response<?> response,
          String body,
          Request rawRequest,
          ErrorKind kind,
          Throwable exception,
          Retrofit retrofit) {
    // Message and cause go to RuntimeException, so getMessage() and getCause() behave as usual;
    // only response and kind are kept for the getters.
    super(message, exception);

    this.response = response;
    this.kind = kind;
  }

  public final ErrorKind getKind() {
    return this.kind;
  }

  public final Response<?> getResponse() {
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
            Response<?> response,
            Request rawRequest,
            Retrofit retrofit)
            throws IOException {
      // Builds the message from the status code and reason phrase, so code 404 with the message
      // Not Found gives 404 Not Found.
      String message = String.valueOf(response.code()) + ' ' + response.message();

      // errorBody() can be null, and then null is passed as the body; otherwise string() reads the
      // whole body, which can throw the IOException declared above.
      final ResponseBody body = response.errorBody();
      return new NetworkException(
              message, url, response, body != null ? body.string() : null, rawRequest, NetworkException.ErrorKind.HTTP, null, retrofit);
    }

    /**
     * An I/O failure has no response or URL; the message is null if the IOException carries none,
     * and the exception itself becomes the cause.
     */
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
