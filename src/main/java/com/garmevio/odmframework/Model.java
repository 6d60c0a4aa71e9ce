package com.garmevio.odmframework;

import java.io.Serializable;

/**
 * 描述：通用模型
 */

public class Model implements Serializable {
}
