package com.vallelia.ble;

/**
 * Compile-time constants, so code built against them keeps the values it was compiled with.
 */
public class VersionInfo {

    /**
     * SDK name
     */
    public static final String SDK_NAME = "IDoBLELib";

    /**
     * Version info
     */
    public static final String VERSION_NAME = "1.33.0";

    /**
     * Version date
     */
    public static final String VERSION_TIME = "20190404";

}
