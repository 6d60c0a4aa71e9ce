/*
 * Declares no fields or methods, so it holds no constants.
 */
package cn.velrerel.ido.ui.sport.utils;

public class MathConstants {
}
