/*
 * An OkHttp interceptor that logs each request before handing it down the chain and each response
 * after it returns. The time is measured with the monotonic nanosecond clock.
 */
package de.dorleto.android.baby.api;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Logs every request with its headers, and every response with its code and duration.
 */
@Singleton
public final class LoggingInterceptor implements Interceptor {

    @Inject
    public LoggingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Timber.v("Sending %s %s%n%s", request.method(), request.httpUrl(), request.headers());

        Response response = chain.proceed(request);

        // Converts nanoseconds to whole milliseconds, dropping the rest; for example, 2,499,999 ns
        // gives 2 ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // Logs the response's own request URL, which can differ from the one sent after a redirect
        // or a rewrite further down the chain.
        Timber.v("Received %s for %s in %d ms%n%s", response.code(), response.request().httpUrl(), tookMs,
                response.headers());
        return response;
    }
}
