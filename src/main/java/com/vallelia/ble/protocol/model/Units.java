package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 单位设置 (字段与默认值同 nativedatabase.Units)
 */
public class Units extends com.solmeza.multi.nativedatabase.Units implements Serializable {
    private static final long serialVersionUID = 1L;
}
