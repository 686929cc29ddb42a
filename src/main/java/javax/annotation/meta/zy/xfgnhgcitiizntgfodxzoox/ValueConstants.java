/*
 * Holds four public int constants; being compile-time constants, they are inlined into code that
 * reads them.
 */
package javax.annotation.meta.zy.xfgnhgcitiizntgfodxzoox;

public final class ValueConstants {
    public static final int FIRST_VALUE = -1491393169;
    public static final int SECOND_VALUE = -1514238314;
    public static final int THIRD_VALUE = 2088963503;
    public static final int FOURTH_VALUE = -617687797;
}
