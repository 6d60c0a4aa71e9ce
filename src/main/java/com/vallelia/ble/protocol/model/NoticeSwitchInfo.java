package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Notice import Settings .
 * <p>
 * 通知面板开关设置
 *
 * @deprecated
 */
@Deprecated
public class NoticeSwitchInfo implements Serializable {
    /**
     * Declares no fields, so a serialized instance carries no data.
     */
    private static final long serialVersionUID = 1L;
}
