/*
 * Callback that tests one value and answers with a boolean.
 */
package util.crash;

public interface ValueFilter {

    boolean apply(Object p0);
}
