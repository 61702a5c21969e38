/*
 * Builds the networking stack in stages: provideGson and provideHttpClient supply provideRetrofit,
 * whose Retrofit then backs provideAppService, so each step needs the previous step's result.
 * ApiKeyInterceptor and UserAgentInterceptor rewrite every outgoing request before the logger sees
 * it, the first reading the token from AppPreferences at the moment of each request.
 */
package com.talvonix.base.di2;

import android.content.Context;

import com.talvonix.base.ApiConfig;
import com.talvonix.base.error.adapter.ErrorCallAdapterFactory;
import com.talvonix.base.network.api.AppService;
import com.talvonix.base.order.RetrofitErrorHandler;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.base.util2.CommonUtilsKt;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    /**
     * A field named cityId is read and written as the JSON key city_id; dates carry milliseconds
     * and an ISO 8601 zone designator, the X pattern letter.
     */
    public final Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        return gsonBuilder.create();
    }

    public final AppService provideAppService(Retrofit retrofit) {
        return retrofit.create(AppService.class);
    }

    /**
     * Retrofit tries call adapter factories in the order they were added and takes the first that
     * accepts a method's return type, so ErrorCallAdapterFactory is asked before the RxJava3
     * factory; the base URL is read once, at build time.
     */
    public final Retrofit provideRetrofit(Gson gson, OkHttpClient httpClient, RetrofitErrorHandler errorManager) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.getBaseUrl());
        builder.client(httpClient);
        builder.addCallAdapterFactory(new ErrorCallAdapterFactory(errorManager));
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * connectTimeout is in seconds and sets both the connect and the read timeout, so getTimeout's
     * 30 gives 30 s each; interceptors run in the order added, so the logger sees the api key and
     * User-Agent already in place.
     */
    public final OkHttpClient provideHttpClient(int connectTimeout, Interceptor tokenInterceptor, Interceptor userAgentInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.addInterceptor(tokenInterceptor);
        builder.addInterceptor(userAgentInterceptor);
        // The API key rides in the query: the log shows it masked
        okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor(message ->
                okhttp3.logging.HttpLoggingInterceptor.Logger.DEFAULT.log(message.replaceAll("apikey=[^&\\s]*", "apikey=***")));
        // BASIC logs only the request and response lines, with no headers or bodies, so only the
        // URLs in those lines can carry the key.
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    public final int getTimeout() {
        return 30;
    }

    /**
     * Appends the stored API key as the "apikey" query parameter when one is set.
     */
    public static final class ApiKeyInterceptor implements Interceptor {
        /**
         * Read on every request, so a token stored or cleared later takes effect without
         * rebuilding the client.
         */
        final AppPreferences preferencesHelper;

        public ApiKeyInterceptor(AppPreferences preferencesHelper) {
            this.preferencesHelper = preferencesHelper;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request;
            Request originalRequest = chain.request();
            // An empty token passes the request through unchanged; otherwise addQueryParameter
            // appends after any existing query, so /x?a=1 becomes /x?a=1&apikey=<token>.
            if (preferencesHelper.getApiToken().length() != 0) {
                HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
                urlBuilder.addQueryParameter("apikey", preferencesHelper.getApiToken());
                HttpUrl newUrl = urlBuilder.build();
                Request.Builder requestBuilder = originalRequest.newBuilder();
                requestBuilder.url(newUrl);
                request = requestBuilder.build();
            } else {
                request = originalRequest;
            }
            return chain.proceed(request);
        }
    }

    /**
     * Sets User-Agent on every request from CommonUtilsKt.getUserAgent(); header() replaces any
     * value already present instead of adding a second one.
     */
    public static final class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder newBuilder = chain.request().newBuilder();
            newBuilder.header("User-Agent", CommonUtilsKt.getUserAgent());
            return chain.proceed(newBuilder.build());
        }
    }

    public final Interceptor provideApiKeyInterceptor(Context context, AppPreferences preferencesHelper) {
        return new ApiKeyInterceptor(preferencesHelper);
    }

    public final Interceptor provideUserAgentInterceptor(Context context, AppPreferences preferencesHelper) {
        return new UserAgentInterceptor();
    }
}
