package com.dy.laiwan.money.aop;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;

/**
 * Debug 日志切面：打印方法的参数，执行方法，再打印耗时
 */
public class DebugLogAspect {

    private static final DebugLogAspect INSTANCE = new DebugLogAspect();

    public static DebugLogAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        String tag = debugLog != null ? debugLog.value() : "DebugLog";
        Log.d(tag, "⇢ " + joinPoint.getStaticPart() + Arrays.toString(joinPoint.getArgs()));
        long startNanos = System.nanoTime();
        Object result = joinPoint.proceed();
        Log.d(tag, "⇠ " + joinPoint.getStaticPart() + " [" + (System.nanoTime() - startNanos) / 1000000 + "ms]");
        return result;
    }
}
