/*
 * Empty class that declares no fields, methods or constructors.
 */
package cn.velrerel.ido.ui.velrerel.helper;

public class WaveHelper {

}
