/*
 * Holds two public integer constants whose values differ by one; callers read them statically,
 * with no instance needed.
 */
package app.resource;

public final class StyleResourceIds {

    public static final int FIRST_ID = 0x7F0F011D;
    public static final int SECOND_ID = 0x7F0F011E;
}
