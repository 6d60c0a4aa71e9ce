/*
 * An abstract SeekBar change listener that adds no members, so concrete subclasses must implement
 * all three callbacks.
 */
package cn.velrerel.ido.ui.view;

import android.widget.SeekBar;

public abstract class ProgressChangedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

}
