/*
 * Declares an empty public class with no fields or methods.
 */
package cn.velrerel.ido;

public class BR {
}
