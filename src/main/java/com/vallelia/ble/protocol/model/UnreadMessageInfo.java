/*
 * Empty deprecated Serializable type with no fields beyond its serialVersionUID.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * @description:未读信息
 */
@Deprecated
public class UnreadMessageInfo implements Serializable {
  private static final long serialVersionUID = 1L;
}
