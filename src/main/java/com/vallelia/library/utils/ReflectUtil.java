/*
 * Declares an empty utility class with no fields or methods.
 */
package com.vallelia.library.utils;

public class ReflectUtil {
}
