package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * sn info
 * <p>
 * sn信息
 *
 * @deprecated
 */
@Deprecated
public class SNInfo implements Serializable {
    /**
     * Declares no fields, so a serialized instance carries no data.
     */
    private static final long serialVersionUID = 1L;
}
