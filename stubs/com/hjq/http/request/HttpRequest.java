/*
 * Stand-in for EasyHttp (com.hjq.http), which no registry serves here. Only the members this app
 * calls, doing real HTTP with OkHttp: see request/HttpRequest.java for how an Api object is sent.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request. URL = the configured server + getApi() (an {@link IRequestHost}'s host is mapped to
 * the configured server, keeping its path). Every instance field of the Api object whose value is not null is a parameter named
 * after the field (form fields for POST, query for GET); a field marked {@link HttpHeader} is a
 * header instead. A 2xx answer goes to onSucceed(body), anything else to onFail(e), on the main thread.
 */
public final class HttpRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mOwner;
    private final String mMethod;
    private IRequestApi mApi;

    public HttpRequest(LifecycleOwner owner, String method) {
        mOwner = owner;
        mMethod = method;
    }

    public HttpRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    public void request(OnHttpListener<String> listener) {
        Request request;
        try {
            request = build();
        } catch (IllegalAccessException | IllegalArgumentException e) {
            deliver(listener, null, e);
            return;
        }
        EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String body = r.body() != null ? r.body().string() : "";
                    if (r.isSuccessful()) {
                        deliver(listener, body, null);
                    } else {
                        deliver(listener, null, new IOException("HTTP " + r.code() + " " + r.message()));
                    }
                }
            }
        });
    }

    private Request build() throws IllegalAccessException {
        // a host an Api names itself (AdvertBackApi's https://rewards.example/back/) is served here by the configured server, same path
        String host = EasyConfig.getInstance().getServer() + (mApi instanceof IRequestHost ? HttpUrl.get(((IRequestHost) mApi).getHost()).encodedPath().substring(1) : "");
        // "/login/send_code" after a host ending in "/": the JDK's HttpServer refuses "//login/..." (400), so join with one slash
        String api = host.endsWith("/") && mApi.getApi().startsWith("/") ? mApi.getApi().substring(1) : mApi.getApi();
        HttpUrl url = HttpUrl.get(host + api);
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder query = url.newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mApi);
                if (value == null) {
                    continue;
                }
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    builder.header(field.getName(), String.valueOf(value));
                } else if ("GET".equals(mMethod)) {
                    query.addQueryParameter(field.getName(), String.valueOf(value));
                } else {
                    form.add(field.getName(), String.valueOf(value));
                }
            }
        }
        RequestBody body = "GET".equals(mMethod) ? null : form.build();
        return builder.url(query.build()).method(mMethod, body).build();
    }

    private void deliver(OnHttpListener<String> listener, String body, Exception e) {
        MAIN.post(() -> {
            if (mOwner != null && mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (e == null) {
                listener.onSucceed(body);
            } else {
                listener.onFail(e);
            }
        });
    }
}
