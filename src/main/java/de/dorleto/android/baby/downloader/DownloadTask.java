/*
 * Downloads one URL to a file as an RxJava OnSubscribe. load() stores the URL and destination, and
 * each subscription runs call(), which blocks on an OkHttp request, writes the body to the file,
 * then emits the URL and completes. A network interceptor wraps the response body in
 * ProgressResponseBody, whose counting source calls a ProgressListener on every read. That
 * listener pushes whole percentages into a BehaviorSubject exposed by getDownloadProgress and
 * completes it at end of stream. Unsubscribing cancels the HTTP call.
 */
package de.dorleto.android.baby.downloader;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class DownloadTask implements Observable.OnSubscribe<String> {

    /**
     * The connect timeout is 15 s and the read timeout 30 s, both given in milliseconds.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 15000;
    private static final int DEFAULT_READ_TIMEOUT = 30000;

    private File destination;
    private String mUrl;
    /**
     * Replays the latest percentage to late subscribers, so a screen that subscribes mid-download
     * sees the current progress at once.
     */
    private final BehaviorSubject<Integer> downLoadProgressSubject = BehaviorSubject.create();

    /**
     * Runs a {@link DownloadTask} for url and stores the result in destination.
     *
     * @param url - the url of the file to be downloaded
     * @param destination - the file to store the download result in
     *
     * @return An observable that emits the url and completes when the file is downloaded
     */
    public Observable<String> load(String url, File destination) {
        // These fields are read when call() runs, not captured here, so load must come before
        // subscribing, and a second load on the same task changes what later subscriptions fetch.
        mUrl = url;
        this.destination = destination;
        Timber.d("runEntry %s", destination.getAbsoluteFile());
        return Observable.create(this);
    }

    private static Throwable getFailureExceptionOnBadStatus(Response resp) {
        return resp.isSuccessful() ? null : new FailedResponseException(resp);
    }

    public Observable<Integer> getDownloadProgress() {
        // Buffers percentages when a subscriber requests them more slowly than reads report them.
        return downLoadProgressSubject.onBackpressureBuffer();
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        final ProgressListener progressListener = new ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Skipped for a zero or negative length. For example, 512 of 2048 bytes gives
                // 100*512/2048 = 25, computed in long before the int cast.
                if (contentLength > 0) {
                    downLoadProgressSubject.onNext((int) (100 * bytesRead / contentLength));
                }
                if(done){
                    downLoadProgressSubject.onCompleted();
                }
            }
        };

        // A new client per subscription, because its interceptor is bound to this subscription's
        // progress listener.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        mOkHttpClient.setReadTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        // A network interceptor, so the body read below is the progress-counting wrapper and not
        // the raw body.
        mOkHttpClient.networkInterceptors().add(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        });

        final Call call = mOkHttpClient.newCall(new Request.Builder().url(getUrl()).get().build());
        // Unsubscribing, as DownloadService does when it replaces or destroys a download, cancels
        // the call, so a blocked execute or read fails with an IOException.
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                call.cancel();
            }
        }));
        try {
            // Blocks the subscribing thread, which is why DownloadService subscribes on the io
            // scheduler.
            final Response resp = call.execute();
            if (resp.isSuccessful()) {
                // Creates missing parent directories; if they can't be made, Okio.sink below fails
                // with an IOException.
                if (!destination.getParentFile().exists())
                    destination.getParentFile().mkdirs();
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(destination));
                    // Pulling the body through the wrapped source drives the progress updates,
                    // ending with a done call that completes the progress subject.
                    sink.writeAll(resp.body().source());
                    sink.close();
                    subscriber.onNext(getUrl());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // Removes the partial file so a failed write leaves no truncated file at
                    // destination.
                    destination.delete();
                    subscriber.onError(e);
                } finally {
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException e) {
                            subscriber.onError(e);
                        }
                    }
                }
            } else {
                // For a status outside 200-299 the body is closed unread to release the
                // connection, and subscribers get a FailedResponseException.
                final Throwable error = getFailureExceptionOnBadStatus(resp);
                resp.body().close();
                if(error != null) {
                    subscriber.onError(error);
                }
            }
        } catch (IOException e) {
            // Connection failures, timeouts and cancellations thrown by execute end up here.
            subscriber.onError(e);
        }
    }

    public String getUrl(){
        return mUrl;
    }

    /**
     * Passes type and length through to the real body and only replaces the source, which counts
     * bytes as they are read.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override public long contentLength() throws IOException {
            return responseBody.contentLength();
        }

        @Override public BufferedSource source() throws IOException {
            // Wrapped once and cached, so repeated source() calls share one running byte count.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // For 2048 bytes read as two 1024-byte chunks, the updates report 50, then
                    // 100, then 100 with done set when read returns -1, which completes the
                    // subject.
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

}
