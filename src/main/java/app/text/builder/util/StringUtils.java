/*
 * One helper that starts a StringBuilder from a given prefix.
 */
package app.text.builder.util;

public final class StringUtils {
    /** A builder that already holds the given start, for toString methods to append to. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
