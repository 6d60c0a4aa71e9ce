/*
 * Lists fourteen mipmap background resource ids in a fixed order, and callers pick one by index,
 * so reordering changes which background each index gets.
 */
package cn.velrerel.ido.util;

import cn.velrerel.ido.R;

public interface BleParameterUtil {
    int[] backgroundIds =  {R.mipmap.iv_run_bg,R.mipmap.iv_riding_bg, R.mipmap.iv_healthy_walk_bg, R.mipmap.iv_bodybuild_bg, R.mipmap.iv_treadmill_bg,R.mipmap.iv_mountain_bg,R.mipmap.iv_on_foot_bg
            ,R.mipmap.iv_dynamic_bicycle_bg,R.mipmap.iv_football_bg,R.mipmap.iv_basketball_bg,R.mipmap.iv_tennis_bg
            ,R.mipmap.iv_badminton_bg,R.mipmap.iv_dance_bg,R.mipmap.iv_yoga_bg};
}
