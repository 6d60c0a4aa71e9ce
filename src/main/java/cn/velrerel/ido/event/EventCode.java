/*
 * Declares an empty class with no fields, constructors or methods.
 */
package cn.velrerel.ido.event;

public class EventCode {
}
