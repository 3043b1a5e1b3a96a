/*
 * Mutable box for one value of type T, starting as null and read or set directly.
 */
package app.util2;

public final class ValueHolder<T> {

    public T value = null;


}
