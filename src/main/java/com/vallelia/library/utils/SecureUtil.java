/*
 * Declares an empty public class with no fields or methods.
 */
package com.vallelia.library.utils;

public class SecureUtil {

}
