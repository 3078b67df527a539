/*
 * Stand-in for EasyHttp (com.hjq.http), which no registry serves here. Only the members this app
 * calls, doing real HTTP with OkHttp: see request/HttpRequest.java for how an Api object is sent.
 */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.HttpRequest;

/** Entry point: {@code EasyHttp.post(owner).api(api).request(listener)}. */
public final class EasyHttp {

    /** A form POST; the answer is dropped once the owner is destroyed. */
    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, "POST");
    }

    /** A GET with the parameters in the query string. */
    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, "GET");
    }
}
