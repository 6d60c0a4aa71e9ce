/*
 * Empty public class with no fields or methods.
 */
package com.vallelia.library.monitor;

public class BlockDetectByPrinter {
}
