/*
 * Declares an empty public class with no fields or methods.
 */
package me.dormerex.leoneevents.utils;

public class MapUtils {
}
