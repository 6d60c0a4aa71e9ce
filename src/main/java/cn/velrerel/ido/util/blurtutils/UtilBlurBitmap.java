/*
 * Empty class with no fields or methods.
 */
package cn.velrerel.ido.util.blurtutils;

public class UtilBlurBitmap {

}
