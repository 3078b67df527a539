/*
 * Stand-in for EasyHttp (com.hjq.http), which no registry serves here. Only the members this app
 * calls, doing real HTTP with OkHttp: see request/HttpRequest.java for how an Api object is sent.
 */
package com.hjq.http;

import okhttp3.OkHttpClient;

/** Where requests go: the server host (ending in "/") and the shared OkHttp client. */
public final class EasyConfig {

    private static final EasyConfig INSTANCE = new EasyConfig();

    private final OkHttpClient mClient = new OkHttpClient();
    private String mServer = "";

    public static EasyConfig getInstance() {
        return INSTANCE;
    }

    public EasyConfig setServer(String host) {
        mServer = host;
        return this;
    }

    public String getServer() {
        return mServer;
    }

    public OkHttpClient getClient() {
        return mClient;
    }
}
