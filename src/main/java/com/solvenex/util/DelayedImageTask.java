/*
 * Empty public class with no fields or methods.
 */
package com.solvenex.util;

public class DelayedImageTask {}
