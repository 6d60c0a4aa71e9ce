/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.garmevio.odmframework.test;

public class TestJava {
}
