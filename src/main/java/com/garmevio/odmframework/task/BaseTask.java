/*
 * Declares an empty interface with no methods, which Task below implements.
 */
package com.garmevio.odmframework.task;

public interface BaseTask {
}
