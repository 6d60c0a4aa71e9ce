package com.garmevio.odmframework.presenter;

/**
 定位功能
 */
public interface ILocation {
}
