package com.garmevio.odmframework.device.bean;

/**
 * 回调中的错误：错误码、描述，getMessage() 为给用户看的文字
 */
public class AGException extends Exception {

    private int errorCode;

    private String description;

    public AGException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public AGException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public AGException(int errorCode, String description, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
        this.description = description;
    }

    public AGException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
        this.description = throwable == null ? null : throwable.getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AGException{" +
                "errorCode=" + errorCode +
                ", description='" + description + '\'' +
                ", message='" + getMessage() + '\'' +
                '}';
    }
}
