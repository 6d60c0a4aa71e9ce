/*
 * Serializable holder for a music player entry: a display name, a package name and an icon, each
 * read and written through plain accessors.
 */
package cn.velrerel.ido.ui.coolplay.vo;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MusicPlayData implements Serializable {
	/**
	 * A fixed version id that is checked when an instance is deserialized; changing it makes data
	 * serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String playName;
	private String packageName;
	private Drawable playIcon;

	public String getPlayName() {
		return playName;
	}

	public void setPlayName(String playName) {
		this.playName = playName;
	}

	public Drawable getPlayIcon() {
		return playIcon;
	}

	public void setPlayIcon(Drawable playIcon) {
		this.playIcon = playIcon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}


}
