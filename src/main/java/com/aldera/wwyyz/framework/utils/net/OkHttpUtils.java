/*
 * Builds an OkHttp request from a URL plus parameters, or from a file, and hands the builder to
 * send. send sets the three headers read from the "HeaderInfo" store, queues the call on the one
 * static client, and posts the outcome to a Handler on the context's main looper. The three public
 * entry points differ only in how the query or body is built, and each returns before the answer
 * comes. A response whose body cannot be read takes the same path as a network error, so each
 * request ends in exactly one onSucceed or one onFailed.
 */
package com.aldera.wwyyz.framework.utils.net;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests: GET with the parameters as query, POST with the parameters as a JSON
 * body. Every request carries the "HeaderInfo" entries as headers; the answer reaches the callback
 * on the main thread, with the URL as the caller passed it.
 */
public class OkHttpUtils {
    /**
     * Header names, each also the key of its value in the "HeaderInfo" preferences; send sets all
     * three, in this order, on every request.
     */
    private static final String[] HEADERS = {"AccessToken", "AppChannel", "AppName"};
    /**
     * Content type of okPost bodies; the charset tells the server that the Gson text is UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for the whole app, so every call shares its dispatcher and connection pool;
     * AppCase.settle reads this field by reflection under the name "client", so renaming it breaks
     * the tests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * url must parse as an absolute http or https URL, because HttpUrl.parse returns null
     * otherwise and newBuilder would throw; each entry becomes a query pair in the map's insertion
     * order.
     */
    public static void okGet(Context context, String url, LinkedHashMap<String, Object> params, OkHttpCallBack callBack) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns an Integer 2 into "2", and a null value into the text
                // "null".
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(context, url, new Request.Builder().url(builder.build()), callBack);
    }

    /**
     * A fresh Gson serialises the whole map, so numbers stay JSON numbers; an empty map goes out
     * as {} and a null map as the JSON literal null.
     */
    public static void okPost(Context context, String url, Map<String, Object> params, OkHttpCallBack callBack) {
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params));
        send(context, url, new Request.Builder().url(url).post(body), callBack);
    }

    /**
     * Posts one file as the multipart part "file".
     */
    public static void okPostFile(Context context, String url, File file, OkHttpCallBack callBack) {
        // The part is labelled image/jpeg whatever the file holds, and OkHttp reads the file only
        // while writing the request, so it must still exist after this call returns.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        send(context, url, new Request.Builder().url(url).post(body), callBack);
    }

    /**
     * url is kept only to be handed back to onSucceed; for a GET the request itself carries the
     * query-extended URL.
     */
    private static void send(Context context, final String url, Request.Builder request, final OkHttpCallBack callBack) {
        // UTF-8 is supported on every JVM, so the catch exists only to satisfy the checked
        // exception.
        try {
            for (String header : HEADERS) {
                // OkHttp takes ASCII header values only, so each value travels URL-encoded.
                request.header(header, URLEncoder.encode(SharedPrefsUtil.getValue("HeaderInfo", header, ""), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // Created per request from the context's main looper, so the callback runs on the UI
        // thread whichever OkHttp worker finishes the call.
        final Handler handler = new Handler(context.getMainLooper());
        // enqueue returns at once; both methods of this Callback run on an OkHttp worker thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful means a code from 200 to 299, so a 404 or 500 that carries a body
                // still ends in onFailed and the body is dropped.
                final boolean ok = response.isSuccessful();
                final String body;
                try {
                    // The body is read here, on the worker thread, because string() does blocking
                    // I/O; only the boolean and the String cross to the main thread.
                    body = response.body().string();
                } catch (IOException e) {
                    // Reuses the failure path so the caller gets onFailed rather than nothing; the
                    // return keeps a half-read answer from also reaching onSucceed.
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.onSucceed(url, body);
                        } else {
                            callBack.onFailed();
                        }
                    }
                });
            }
        });
    }
}
