/*
 * Declares a one-method callback that receives an int position when invoked.
 */
package cn.velrerel.donghalibrary.listener;

public interface OnChartScrollSelected {
    void onScrollSelected(int pos);
}
