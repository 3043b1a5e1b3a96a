/*
 * Marks whether a load is in progress, has finished or has failed.
 */
package viewholder;

public enum LoadState {
    LOADING,
    COMPLETE,
    ERROR
}
