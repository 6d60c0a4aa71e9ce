/*
 * Carries a device's anti-lost settings keyed by dId: a mode flag, an rss value, delays, battery
 * status, a disconnect flag with its own delay, and repetitions. Overloaded constructors set only
 * dId, only mode, both of these, or every field, and any field not set stays 0.
 */
package com.solmeza.multi.nativedatabase;

public class AntilostInfos {

	public long dId;
	public int mode; //0 表示未开启断连 1 表示开启断连   需要断连  这个时候UI可以不要展示防丢功能
	public int rss;
	public int anti_delay;
	public int battStatus;
	public int is_disconnect_anti;
	public int anti_disconnect_delay;
	public int repetitions;
	/**
	 * Values for mode that match the comment on that field: 0 for off, 1 for on.
	 */
	public static final int NOTLINK_NO_ANTI = 0x00;
	public static final int NOLINK_NEED_ANTI = 0x01;
	public AntilostInfos(){}
	/**
	 * An int argument such as new AntilostInfos(1) picks the int constructor below and sets mode,
	 * not dId. Pass a long, such as 1L, to set the device id.
	 */
	public AntilostInfos(long dID){
		this.dId = dID;
	}
	public AntilostInfos(int mode){
		this.mode = mode;
	}
	/**
	 * Sets dId and mode only, and the other fields stay 0.
	 */
	public AntilostInfos(long dId, int antiMode){
		this.dId = dId;
		mode = antiMode;
	}
	/**
	 * Fills all eight fields and checks none of the values against a range.
	 */
	public AntilostInfos(long dId, int mode, int rss,
			int anti_delay, int battStatus, int is_disconnect_anti,
			int anti_disconnect_delay, int repetitions) {
		super();
		this.dId = dId;
		this.mode = mode;
		this.rss = rss;
		this.anti_delay = anti_delay;
		this.battStatus = battStatus;
		this.is_disconnect_anti = is_disconnect_anti;
		this.anti_disconnect_delay = anti_disconnect_delay;
		this.repetitions = repetitions;
	}
	public long getDId() {
		return dId;
	}
	public void setDId(long dId) {
		this.dId = dId;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getRss() {
		return rss;
	}
	public void setRss(int rss) {
		this.rss = rss;
	}
	public int getAnti_delay() {
		return anti_delay;
	}
	public void setAnti_delay(int anti_delay) {
		this.anti_delay = anti_delay;
	}
	public int getBattStatus() {
		return battStatus;
	}
	public void setBattStatus(int battStatus) {
		this.battStatus = battStatus;
	}
	public int getIs_disconnect_anti() {
		return is_disconnect_anti;
	}
	public void setIs_disconnect_anti(int is_disconnect_anti) {
		this.is_disconnect_anti = is_disconnect_anti;
	}
	public int getAnti_disconnect_delay() {
		return anti_disconnect_delay;
	}
	public void setAnti_disconnect_delay(int anti_disconnect_delay) {
		this.anti_disconnect_delay = anti_disconnect_delay;
	}
	public int getRepetitions() {
		return repetitions;
	}
	public void setRepetitions(int repetitions) {
		this.repetitions = repetitions;
	}
	@Override
	public String toString() {
		return "AntilostInfos [dId=" + dId + ", mode=" + mode + ", rss=" + rss
				+ ", anti_delay=" + anti_delay + ", battStatus=" + battStatus
				+ ", is_disconnect_anti=" + is_disconnect_anti
				+ ", anti_disconnect_delay=" + anti_disconnect_delay
				+ ", repetitions=" + repetitions + "]";
	}
}
