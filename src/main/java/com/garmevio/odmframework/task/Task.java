/*
 * Declares an empty class that implements BaseTask and adds nothing to it.
 */
package com.garmevio.odmframework.task;

public class Task implements BaseTask {
}
