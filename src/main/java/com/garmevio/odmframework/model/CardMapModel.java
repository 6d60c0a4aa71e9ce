package com.garmevio.odmframework.model;

public class CardMapModel<T> {}
