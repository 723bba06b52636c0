/*
 * Stand-in for the in-house `ab` library class ab.utils.CollectionUtils, written from its callers
 * in this app.
 */
package ab.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Small collection helpers.
 */
public final class CollectionUtils {

    /**
     * Makes an array of a given size, for {@link #toArray(Collection, Generator)}.
     */
    public interface Generator<T> {
        T[] generate(int size);
    }

    private CollectionUtils() {
    }

    /**
     * @return true for null or empty
     */
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Keeps, in place, the elements for which {@code predicate.apply} is true and removes the
     * others. A null collection is left alone.
     */
    public static <T> void filter(@Nullable Collection<T> collection,
                                  @NonNull Predicate<? super T> predicate) {
        if (collection == null) {
            return;
        }
        for (Iterator<T> it = collection.iterator(); it.hasNext(); ) {
            if (!predicate.apply(it.next())) {
                it.remove();
            }
        }
    }

    /**
     * @return a new list holding {@code function.apply} of each element, in iteration order;
     * empty for a null collection
     */
    @NonNull
    public static <I, O> List<O> map(@Nullable Collection<I> collection,
                                     @NonNull Function<? super I, ? extends O> function) {
        if (collection == null) {
            return new ArrayList<>();
        }
        List<O> result = new ArrayList<>(collection.size());
        for (I item : collection) {
            result.add(function.apply(item));
        }
        return result;
    }

    /**
     * @return the elements in iteration order, in an array made by {@code generator}; an empty
     * array for a null collection
     */
    @NonNull
    public static <T> T[] toArray(@Nullable Collection<T> collection,
                                  @NonNull Generator<T> generator) {
        if (collection == null) {
            return generator.generate(0);
        }
        return collection.toArray(generator.generate(collection.size()));
    }
}
