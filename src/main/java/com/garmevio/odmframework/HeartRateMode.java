/*
 * Holds a device id and mode in private fields that only toString exposes.
 */
package com.garmevio.odmframework;

public class HeartRateMode {
	
	private long deviceId;
	private int mode;

	@Override
	public String toString() {
		return "HeartRateMode [dId=" + deviceId + ", mode=" + mode + "]";
	}

}
