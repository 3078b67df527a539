/*
 * Stand-in for EasyHttp (com.hjq.http), which no registry serves here. Only the members this app
 * calls, doing real HTTP with OkHttp: see request/HttpRequest.java for how an Api object is sent.
 */
package com.hjq.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field of an Api object sent as an HTTP header named after the field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpHeader {
}
