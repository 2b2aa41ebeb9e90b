/*
 * Holds three public integer constants whose values run in steps of one, read statically without
 * creating any instance.
 */
package app.resource;

public final class ThemeResourceIds {

    public static final int FIRST_ID = 0x7F0B0075;
    public static final int SECOND_ID = 0x7F0B0076;
    public static final int THIRD_ID = 0x7F0B0077;
}
