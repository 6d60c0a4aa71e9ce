/*
 * Storage paths: an app folder under external storage and a pic subfolder inside it.
 */
package com.garmevio.odmframework;

import android.os.Environment;

public interface Constant {

    String rootDir = Environment.getExternalStorageDirectory().getPath() + "/VelreRelYunDong";

    String picDir = rootDir + "/pic";

    interface Luwy {
    }

}
