/*
 * Stand-in for the hidden platform interface com.android.internal.util.Predicate (absent from the
 * public android.jar and from Robolectric's android-all), written from its callers in this app.
 */
package com.android.internal.util;

/**
 * A yes/no test on one value. Callers use it both raw and typed (e.g. {@code Predicate<File>}).
 *
 * @param <T> the type of value tested
 */
public interface Predicate<T> {

    /**
     * @return true when {@code t} satisfies this predicate
     */
    boolean apply(T t);
}
