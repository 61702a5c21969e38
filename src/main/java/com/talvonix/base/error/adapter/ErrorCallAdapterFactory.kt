/*
 * Delegates each Retrofit return type to the RxJava3 call adapter factory and wraps the adapter it
 * gets back, so every adapted call comes out as an Observable. A Completable result is turned into
 * an Observable, and each item passes through NullToEmptyMapper. Any error is converted by
 * convertError into a NetworkException, posted to the RetrofitErrorHandler, and then re-emitted to
 * the subscriber. ErrorCallAdapter is an inner class so it can reach the factory's error handler.
 */
package com.talvonix.base.error.adapter

import com.talvonix.base.util.network.NetworkException
import com.talvonix.base.order.RetrofitErrorHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

// Wraps the RxJava3 call adapters so that failures are converted and reported to the error manager
class ErrorCallAdapterFactory(
    private val mErrorManager: RetrofitErrorHandler
) : CallAdapter.Factory() {

    /**
     * The RxJava3 factory does the actual adapting; this class only post-processes what its
     * adapters return.
     */
    private val rxCallAdapterFactory = RxJava3CallAdapterFactory.create()

    @Suppress("UNCHECKED_CAST")
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // The result is force-unwrapped, so every service return type must be one the RxJava3
        // factory accepts; the cast lets ErrorCallAdapter treat it as consuming Any.
        return rxCallAdapterFactory.get(returnType, annotations, retrofit)!!.let {
            ErrorCallAdapter<Any>(retrofit, it as CallAdapter<Any, *>, returnType)
        }
    }

    /**
     * Turns a null item into an empty string, so the mapped stream's items are non-null Any.
     */
    object NullToEmptyMapper : Function<Any?, Any> {
        override fun apply(t: Any?): Any {
            return t ?: ""
        }
    }

    inner class ErrorCallAdapter<R>(
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<R, *>,
        returnType: Type
    ) : CallAdapter<R, Any> {

        /**
         * Delegated so Retrofit converts the body to the same type the wrapped RxJava3 adapter
         * expects.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        /**
         * map runs before onErrorResumeNext, so failures from the source and from the mapper both
         * pass through reportError.
         */
        override fun adapt(call: Call<R>): Observable<*> {
            return wrapped.adapt(call)
                .run { toObservable(this) }
                .map(NullToEmptyMapper)
                .onErrorResumeNext { Observable.error(reportError(it)) }
        }

        /**
         * A Completable becomes an Observable that emits nothing and then completes. Any other
         * result is cast to Observable, so only Completable and Observable results get past this
         * step.
         */
        private fun toObservable(o: Any?): Observable<*> {
            return when (o) {
                is Completable -> o.toObservable<Any>()
                else -> o as Observable<*>
            }
        }

        /**
         * The error handler receives each converted failure before the subscriber does.
         */
        private fun reportError(throwable: Throwable): NetworkException {
            val networkException = convertError(throwable)
            mErrorManager.postError(networkException)
            return networkException
        }

        /**
         * An HttpException becomes httpError, built from the request URL, the response, the
         * request and Retrofit. Timeout, connect, socket-timeout and unknown-host failures are
         * wrapped in an IOException that keeps the message and cause, then passed to networkError.
         * Everything else goes to unexpectedError. For example, an UnknownHostException raised
         * while the device is offline ends up as networkError.
         */
        fun convertError(throwable: Throwable): NetworkException {
            return when (throwable) {
                is HttpException -> {
                    val response = throwable.response()
                    NetworkException.Companion.httpError(
                        response?.raw()?.request?.url.toString(),
                        response!!,
                        response.raw().request,
                        retrofit
                    )
                }
                is TimeoutException, is ConnectException, is SocketTimeoutException, is UnknownHostException
                -> {
                    NetworkException.Companion.networkError(
                        IOException(
                            throwable.message,
                            throwable
                        )
                    )
                }
                else -> {
                    NetworkException.Companion.unexpectedError(
                        throwable
                    )
                }
            }
        }
    }
}
