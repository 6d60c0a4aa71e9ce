package com.garmevio.odmframework.util;

import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.config.Constants;

/**
 * 
 * @描述: 卡路里计算公式 （运动持续时间的长短以及强度高低可大致体现出运动量的多少）
 * 
 */
public class SportUtil {

	/**
	 * 
	 * @param A
	 *            不同强度传入系数
	 * @param kg
	 *            体重
	 * @param second
	 *            运动总时间
	 * @return
	 */
	public static int getCarloy(int A, float kg, long second) {

		// kg是作为用户 个人体重 然后再根据 运动强度系数 计算
		DebugLog.d("n:" + A + ",kg:" + kg + ",second:" + second);
		// A x 3.5 x kg x minutes / 1000 x 4.92, truncated. For example, A=6, 60 kg and 1800 s give
		// 37.8 x 4.92 = 185.98, so 185. Seconds are divided as float, so partial minutes count.
		int SportCarloy = (int) (A * 3.5 * kg * (second / 60f) / 1000f * 4.92);
		DebugLog.d("计算的卡路里:" + SportCarloy);
		return SportCarloy;
	}

	/**
	 * 
	 * @param sportType
	 *            运动类型 根据类型类获取 运动系数
	 * @param kg
	 *            体重
	 * @param second
	 *            运动时长
	 */
	public static int getSportCarloy(int sportType, float kg, long second) {

		// Intensity comes from getSportTypeStrong, which gives 6 for unlisted types.
		return getCarloy(getSportTypeStrong(sportType), kg, second);
	}

	/**
	 * @param sportType
	 *            运动类型
	 * @param kg
	 *            体重
	 * @param distance
	 *            距离 GPS 记录的距离
	 * @return
	 */
	public static int getSportGpsCarloy(int sportType, float kg,
			double distance) {

		// 根据体重 距离 和 系数 计算
		double sportStrong = 0.8214;
		// Type 2 uses 1.036, type 3 uses 0.6142, and all others use 0.8214. For example, 0.8214 x
		// 60 kg x 5 gives 246.42, truncated to 246.
		switch (sportType) {
		case 2:
			sportStrong = 1.036;
			break;
		case 3:
			sportStrong = 0.6142;
			break;

		default:
			break;
		}
		int SportCarloy = (int) (sportStrong * (kg * distance));
		return SportCarloy;
	}

	/**
	 * @desc 游泳---6
	 * @desc 爬山---8
	 * @desc 羽毛球---7
	 * @desc 健身房---5
	 * @desc 动感单车---5
	 * @desc 椭圆机---4
	 * @desc 跑步机---8
	 * @desc 仰卧起坐---6
	 * @desc 俯卧撑---6
	 * @desc 其他---6
	 * @desc 举重---6
	 * @desc 健美操--6
	 * @desc 瑜伽--6
	 * @desc 跳绳--6
	 * @desc 乒乓球--4
	 * @desc 篮球--7
	 * @desc 足球--8
	 * @desc 排球--4
	 * @desc 网球--7
	 * @desc 高尔夫球--5
	 * @desc 棒球--3
	 * @desc 滑雪--7
	 * @desc 轮滑--7
	 * @desc 跳舞--5
	 */
	public static int getSportTypeStrong(int type) {
		// Checked in order, so the first matching constant decides the value.
		if (type == Constants.SPORT_TYPE_SWIM) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_CLIMB) {
			return 8;
		} else if (type == Constants.SPORT_TYPE_BADMINTON) {
			return 7;
		} else if (type == Constants.SPORT_TYPE_FITNESS) {
			return 5;
		} else if (type == Constants.SPORT_TYPE_DYNAMIC) {
			return 5;
		} else if (type == Constants.SPORT_TYPE_ELLIPOSID) {
			return 4;
		} else if (type == Constants.SPORT_TYPE_TREADMILL) {
			return 8;
		} else if (type == Constants.SPORT_TYPE_SIT_UP) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_PUSHUP) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_OTHER) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_LIFTING) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_AEROBICS) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_YOGA) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_ROPE) {
			return 6;
		} else if (type == Constants.SPORT_TYPE_PINGPONG) {
			return 4;
		} else if (type == Constants.SPORT_TYPE_BASKETBALL) {
			return 7;
		} else if (type == Constants.SPORT_TYPE_SOCKER) {
			return 8;
		} else if (type == Constants.SPORT_TYPE_VOLLEYBALL) {
			return 4;
		} else if (type == Constants.SPORT_TYPE_TENNISBALL) {
			return 7;
		} else if (type == Constants.SPORT_TYPE_GOLF) {
			return 5;
		} else if (type == Constants.SPORT_TYPE_BASEBALL) {
			return 3;
		} else if (type == Constants.SPORT_TYPE_SKI) {
			return 7;
		} else if (type == Constants.SPORT_TYPE_ROLLER) {
			return 7;
		} else if (type == Constants.SPORT_TYPE_DANCING) {
			return 5;
		}
		// Any type not listed falls back to 6.
		return 6;
	}

	/**
	 * Only codes 3 and 7 to 13 count as indoor. The String overload keeps its own separate name
	 * list.
	 */
	public static boolean isIndoor(int sportType) {
		switch (sportType) {
		case 3:

		case 7:

		case 8:

		case 9:

		case 10:

		case 11:

		case 12:

		case 13:

			return true;

		default:
			break;
		}
		return false;
	}

	public static boolean isIndoor(String sportType) {
		// Names must match exactly, and a null argument throws NullPointerException.
		if (sportType.equals("健身"))
			return true;
		if (sportType.equals("足球"))
			return true;
		if (sportType.equals("篮球"))
			return true;
		if (sportType.equals("网球"))
			return true;
		if (sportType.equals("羽毛球"))
			return true;
		if (sportType.equals("跳舞"))
			return true;
		if (sportType.equals("瑜伽"))
			return true;
		return false;
	}

}
