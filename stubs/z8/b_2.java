package z8;

/** Stand-in for OkHttp's internal Util: a = the empty byte array, g = the name its threads carry. */
public final class b_2 {
    public static final byte[] a = new byte[0];
    public static final String g = "OkHttp";
}
