/*
 * Robolectric tests for the network layer's shared rules. They feed envelope objects through
 * ResponseTransformer.handleResult and SchedulersCompat.toEntity and check what comes out, trigger
 * ErrorStrategyImpl and read the toast back through Host.toast, compare SignUtils.getSign with an
 * MD5Util digest built by hand, and run RetryInterceptor against FakeChain, a chain that serves
 * queued status codes and counts its calls. setUp hands the Robolectric application to Utils
 * before each test.
 */
package com.if1001.sdk.function.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.R;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.function.net.error.ErrorStrategyImpl;
import com.if1001.sdk.utils.MD5Util;
import com.if1001.sdk.utils.SignUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.if1001.shuixibao.Host;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The rules every request rests on: the envelope's success codes, the error mapping and its
 * feedback, the request signature and the retry of failed GETs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetRulesTest {

    /**
     * The Robolectric application, used to look up the expected message strings.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    /**
     * Builds a list envelope with the given code, message and items, the shape that handleResult
     * unwraps.
     */
    private static <T> BaseListEntity<T> list(int code, String info, List<T> items) {
        BaseListEntity<T> entity = new BaseListEntity<>();
        entity.setCode(code);
        entity.setInfo(info);
        entity.setContent(items);
        return entity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void handleResultPassesCodes1And200AndTurnsOthersIntoApiException() {
        // Both 1 and 200 count as success, and the stream must emit the content list itself rather
        // than the envelope.
        for (int ok : new int[]{1, 200}) {
            TestObserver<Object> observer = new TestObserver<>();
            // The raw cast lets the generic transformer apply to this Observable's element type;
            // the unchecked warning it causes is suppressed above.
            Observable.just(list(ok, "Success", Arrays.asList("a", "b")))
                    .compose((io.reactivex.ObservableTransformer) ResponseTransformer.handleResult())
                    .subscribe(observer);
            observer.assertValue(Arrays.asList("a", "b"));
        }
        TestObserver<Object> failed = new TestObserver<>();
        Observable.just(list(999, "bad input", new ArrayList<String>()))
                .compose((io.reactivex.ObservableTransformer) ResponseTransformer.handleResult())
                .subscribe(failed);
        // A non-success code must come out as ApiException carrying the code as a string and the
        // envelope's info as its message.
        failed.assertError(e -> e instanceof ApiException && "999".equals(((ApiException) e).getResultCode())
                && "bad input".equals(e.getMessage()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void handleResultMapsTransportErrors() {
        TestObserver<Object> observer = new TestObserver<>();
        // A transport failure such as a refused connection must also come out as ApiException, not
        // as the raw ConnectException.
        Observable.<BaseListEntity>error(new ConnectException("refused"))
                .compose(ResponseTransformer.handleResult())
                .subscribe(observer);
        observer.assertError(e -> e instanceof ApiException);
    }

    /** Lets the io thread and the main looper run until the observer ends. */
    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        // At most 500 rounds of about 10 ms, roughly 5 s, running main-looper posts between
        // sleeps; it stops early once a value or an error arrives, and on timeout returns anyway
        // so the assertion reports what is missing.
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return observer;
    }

    @Test
    public void toEntityEmitsContentOrTheCodesMappedMessage() throws Exception {
        BaseEntity<String> ok = new BaseEntity<>();
        ok.setCode(1);
        ok.setContent("content");
        // Code 1 yields the bare content; await gives the scheduled work time to deliver it.
        await(Observable.just(ok).compose(SchedulersCompat.<String>toEntity()).test()).assertValue("content");

        BaseEntity<String> server = new BaseEntity<>();
        // Code 500 must fail with the app's generic system-error string as the message.
        server.setCode(500);
        await(Observable.just(server).compose(SchedulersCompat.<String>toEntity()).test())
                .assertError(e -> app.getString(R.string.sys_error).equals(e.getMessage()));
    }

    @Test
    public void errorStrategyToastsByKind() {
        // A connection failure maps to the connect-error string; idling the main looper runs any
        // posted work before the toast is read.
        new ErrorStrategyImpl().handleError(new ConnectException(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.if_net_connect_error), Host.toast());

        // An ApiException shows its own message as the toast text.
        new ErrorStrategyImpl().handleError(new ApiException("7", "名称已存在"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("名称已存在", Host.toast());
    }

    @Test
    public void signIsUpperMd5OfSortedPairsAndKey() {
        // Inserted out of key order; the expected string lists keys alphabetically, so the test
        // checks that getSign sorts the pairs, joins them as key=value with &, appends key=secret
        // and upper-cases the MD5.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("uid", 7);
        params.put("token", "t");
        params.put("cid", 3);
        String expected = MD5Util.crypt("cid=3&token=t&uid=7&key=secret").toUpperCase();
        assertEquals(expected, SignUtils.getSign(params, "secret"));
        // An MD5 digest in hex always has 32 characters.
        assertEquals(32, expected.length());
    }

    @Test
    public void retryInterceptorRetriesFailedGetButNotPost() throws Exception {
        RetryInterceptor interceptor = new RetryInterceptor();
        // A GET answered 500 then 200: one retry reaches the 200, so proceed runs twice.
        FakeChain get = new FakeChain("GET", 500, 200);
        assertEquals(200, interceptor.intercept(get).code());
        assertEquals(2, get.calls);

        // A POST with the same codes gets the 500 back after a single call.
        FakeChain post = new FakeChain("POST", 500, 200);
        assertEquals(500, interceptor.intercept(post).code());
        assertEquals(1, post.calls);
    }

    /** A chain that answers with the given status codes in turn. */
    private static class FakeChain implements Interceptor.Chain {
        private final Request request;
        /**
         * Served front to back; once empty, every further call gets 200.
         */
        private final Deque<Integer> codes = new ArrayDeque<>();
        int calls;

        FakeChain(String method, Integer... codes) {
            Request.Builder builder = new Request.Builder().url("http://127.0.0.1/x");
            // GET is the builder's default; any other method gets an empty text body, which makes
            // it a POST.
            this.request = "GET".equals(method) ? builder.build()
                    : builder.post(okhttp3.RequestBody.create(MediaType.get("text/plain"), "")).build();
            this.codes.addAll(Arrays.asList(codes));
        }

        @Override public Request request() { return request; }

        @Override public Response proceed(Request request) throws IOException {
            calls++;
            int code = codes.isEmpty() ? 200 : codes.poll();
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
        }

        /**
         * The remaining members are inert: null, zero timeouts, or the same chain back.
         */
        @Override public Connection connection() { return null; }
        @Override public Call call() { return null; }
        @Override public int connectTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withConnectTimeout(int t, TimeUnit u) { return this; }
        @Override public int readTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withReadTimeout(int t, TimeUnit u) { return this; }
        @Override public int writeTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withWriteTimeout(int t, TimeUnit u) { return this; }
    }
}
