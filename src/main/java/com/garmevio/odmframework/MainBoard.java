package com.garmevio.odmframework;

import android.content.Context;

/**总板，设置为一个项目只有一个实例
 * 可能会动态加载组件或第三方
 */

public interface MainBoard extends ODMCard {

    void release();

    /**
     * In MainBoardImpl this must run before loadConfig, which hands the stored context to the bus.
     */
    void attachContext(Context context);

    /**
     * 加载project文件，为限定的组件绑定映射
     * @see ODMConfig
     * @param config project文件的实体
     */
    void loadConfig(ODMConfig config);

}
