/*
 * Stand-in for the in-house `ab` library interface ab.utils.Function, written from its callers in
 * this app.
 */
package ab.utils;

/**
 * Maps one value to another (see {@link CollectionUtils#map}).
 *
 * @param <I> input type
 * @param <O> output type
 */
public interface Function<I, O> {

    O apply(I input);
}
