/*
 * Generic interface that declares no methods.
 */
package com.garmevio.odmframework.dao;

public interface BaseDao<T> {

}
