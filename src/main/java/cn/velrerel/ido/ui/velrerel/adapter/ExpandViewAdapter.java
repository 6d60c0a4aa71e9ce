/*
 * Declares an empty adapter type with no fields or behaviour.
 */
package cn.velrerel.ido.ui.velrerel.adapter;

public class ExpandViewAdapter
{
}
