package com.android.internal.util;

/** Fresco 0.8.1 needs this framework interface, which android-all 15 no longer has. */
public interface Predicate<T> {
    boolean apply(T t);
}
