/*
 * Stand-in for EasyHttp (com.hjq.http), which no registry serves here. Only the members this app
 * calls, doing real HTTP with OkHttp: see request/HttpRequest.java for how an Api object is sent.
 */
package com.hjq.http.listener;

/** The answer of a request, delivered on the main thread. */
public interface OnHttpListener<T> {

    /** A 2xx answer: its body. */
    void onSucceed(T result);

    /** A non-2xx answer or a failed connection. */
    void onFail(Exception e);
}
