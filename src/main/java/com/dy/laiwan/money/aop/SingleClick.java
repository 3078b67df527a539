package com.dy.laiwan.money.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击注解：同一个控件在间隔时间内的第二次点击被丢弃
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /** 快速点击的间隔（毫秒） */
    long value() default 1000;
}
