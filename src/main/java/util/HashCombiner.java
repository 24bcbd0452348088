package util;

/**
 * Shared steps of the generated equals/hashCode/toString code: one hash step and string appends.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** One hash step: adds the string's hash to the running hash, then multiplies. */
    public static int combine(String value, int hash, int multiplier) {
        // Int arithmetic wraps on overflow, and a null value throws. Example: (1 + 97) * 31 = 3038
        // for "a".
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends value, label, next value and the following label. */
    public static void appendPair(StringBuilder sb, String value, String label, String nextValue, String nextLabel) {
        // StringBuilder appends a null argument as the text "null".
        sb.append(value);
        sb.append(label);
        sb.append(nextValue);
        sb.append(nextLabel);
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String appendLast(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String concat(String first, String second, String third) {
        // A null argument shows as "null" in the result.
        return first + second + third;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
