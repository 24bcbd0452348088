package x2;

/**
 * Stand-in for Material's animation helpers: the linear interpolation the side sheet uses.
 */
public final class a_2 {
    private a_2() {
    }

    /** The value the fraction of the way from start to end, rounded. */
    public static int c(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
