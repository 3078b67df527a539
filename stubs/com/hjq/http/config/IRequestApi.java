/*
 * Stand-in for EasyHttp (com.hjq.http), which no registry serves here. Only the members this app
 * calls, doing real HTTP with OkHttp: see request/HttpRequest.java for how an Api object is sent.
 */
package com.hjq.http.config;

/** An Api object: its path, appended to the host; its other fields are the request's parameters. */
public interface IRequestApi {

    String getApi();
}
