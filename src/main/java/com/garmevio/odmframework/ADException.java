/*
 * Carries an integer error code and an optional description, passing both up to the AGException
 * constructors while keeping its own copies, which the overridden getters and toString return.
 */
package com.garmevio.odmframework;

import com.garmevio.odmframework.device.bean.AGException;

/**
 * 描述：  与代码错误相关的异常处理
 */

public class ADException extends AGException {


    protected int errorCode;

    /**
     * Stays null when built with the code-only or Throwable constructors, so getDescription and
     * toString then show null.
     */
    protected String description;

    public ADException(int errorCode) {
        super(errorCode);
        this.errorCode = errorCode;
    }

    public ADException(int errorCode, String desscription) {
        super(errorCode,desscription);
        this.errorCode = errorCode;
        this.description = desscription;
    }

    /**
     * The detail message goes only to the superclass; this class keeps no copy of it.
     */
    public ADException(int errorCode, String desscription, String detailMessage) {
        super(errorCode,desscription,detailMessage);
        this.errorCode = errorCode;
        this.description = desscription;
    }

    public ADException(int errorCode, Throwable throwable) {
        super(errorCode,throwable);
        this.errorCode = errorCode;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        return "ADException{" +
                "errorCode=" + errorCode +
                ", description='" + description + '\'' +
                '}';
    }
}
