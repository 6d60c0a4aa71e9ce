package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 运动目标 (字段同 nativedatabase.Goal)
 */
public class Goal extends com.solmeza.multi.nativedatabase.Goal implements Serializable {
    private static final long serialVersionUID = 1L;
}
