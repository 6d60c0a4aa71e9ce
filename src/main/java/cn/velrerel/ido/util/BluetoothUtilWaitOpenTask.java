/*
 * Polls BleScanTool every 100 ms in the background until Bluetooth reports open or about ten
 * seconds pass, then passes the final state to an OpenBluetoothCallback.
 */
package cn.velrerel.ido.util;

import com.vallelia.library.utils.AsyncTaskUtil;
import com.solmeza.multi.util.BleScanTool;

final class BluetoothUtilWaitOpenTask implements AsyncTaskUtil.IAsyncTaskCallBack {

			BluetoothUtil.OpenBluetoothCallback callback;

			@Override
			public Object runInBackground(String... strings) {

				// 等待蓝牙开启，最多约10秒
				for (long Time = System.currentTimeMillis(); !BleScanTool.getInstance()
						.isBluetoothOpen(); ) {

					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
						continue;
					}

					if (System.currentTimeMillis() - Time > 10000) {
						break;
					}

				}
				return BleScanTool.getInstance().isBluetoothOpen();
			}

			@Override
			public void onResult(Object o) {
				// The callback field must be set before this runs, and the error code passed here
				// is always 0.
				callback.onResult(Boolean.TRUE.equals(o), 0);
			}
		}
