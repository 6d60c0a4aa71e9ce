package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Phone system information.
 * <p>
 * 手机系统信息
 *
 * @deprecated
 */
@Deprecated
public class PhoneSystemInfo implements Serializable {
    /**
     * Declares no fields, so a serialized instance carries no data.
     */
    private static final long serialVersionUID = 1L;
}
