package com.garmevio.odmframework.presenter;

import com.garmevio.odmframework.ODMCard;

/**
 * 基础操作(只处理逻辑不处理UI)
 */
public interface PresenterCard extends ODMCard {
}
