/*
 * Empty public class with no members or behavior.
 */
package com.vallelia.library;

public class TestJava {
}
