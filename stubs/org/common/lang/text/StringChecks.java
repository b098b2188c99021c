// Stand-in for org.common.lang.text.StringChecks (origin unknown): null-safe text checks.
package org.common.lang.text;

public final class StringChecks {
    /** True when the text has at least one non-whitespace character. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** The text to put in a field: "" for null. */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }
}
