/*
 * Declares an empty public class with no fields or methods.
 */
package cn.velrerel.ido.util;

public class LogUtils {
}
