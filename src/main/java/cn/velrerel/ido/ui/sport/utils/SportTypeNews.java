/*
 * Lists the sport record kinds with the same keys, band codes, name strings, list icons and
 * distance flags as SportType, but with their own history and cycler images. Each static lookup
 * scans values() for the constant whose key matches. The fallbacks differ: 0 for resource ids and
 * band codes, -1 for getTypeNameByKey, and RUN for getTypeByKey. The setters change the shared
 * enum constants for the whole process.
 */
package cn.velrerel.ido.ui.sport.utils;

import android.support.annotation.DrawableRes;

import cn.velrerel.ido.R;

/**
 * @Description 运动记录主类型
 */
public enum SportTypeNews {
    /**
     * Arguments in order: key, band code, name string, gray icon, colored icon, history image,
     * gray cycler image, distance flag.
     */
    RUN(0, 2, R.string.run, R.mipmap.ic_run_normal, R.mipmap.ic_run_selected, R.mipmap.sport_run_select,R.mipmap.sport_run_unselect,true),
    CYCLING(1, 3, R.string.bike, R.mipmap.ic_bike_normal, R.mipmap.ic_bike_selected, R.mipmap.sport_bike_select,R.mipmap.sport_bike_unselect,true),
    WALKTHONS(2, 1, R.string.walk, R.mipmap.ic_walkthons_normal, R.mipmap.ic_walkthons_selected, R.mipmap.sport_walk_select,R.mipmap.sport_walk_unselect,true),
    FITNESS(3, 9, R.string.fitness, R.mipmap.ic_fitness_normal, R.mipmap.ic_fitness_selected,R.mipmap.sport_fitness_select,R.mipmap.sport_fitness_unselect,false),
    RUNNINGMACHINE(4, 12, R.string.paobuji, R.mipmap.ic_runningmachine_nomal, R.mipmap.ic_runningmachine_selected,R.mipmap.sport_treadmills_select,R.mipmap.sport_treadmills_unselect,false),
    CLIMBING(5, 6, R.string.dengshan, R.mipmap.ic_climbing_normal, R.mipmap.ic_climbing_selected,R.mipmap.sport_climb_select,R.mipmap.sport_climb_unselect,true),
    ONFOOT(6, 4, R.string.onfoot, R.mipmap.ic_onfoot_normal, R.mipmap.ic_onfoot_selected,R.mipmap.sport_walkoutside_select,R.mipmap.sport_walkoutside_unselect,true),
    SPINNING(7, 10, R.string.spinning, R.mipmap.ic_spinning_normal, R.mipmap.ic_spinning_selected,R.mipmap.sport_spinning_select,R.mipmap.sport_spinning_unselect,false),
    FOOTBALL(8, 22, R.string.football, R.mipmap.ic_football_normal, R.mipmap.ic_football_selected,R.mipmap.sport_football_select,R.mipmap.sport_football_unselect,false),
    BASKETBALL(9, 21, R.string.basketball, R.mipmap.ic_basketball_normal, R.mipmap.ic_basketball_selected,R.mipmap.sport_basktball_select,R.mipmap.sport_basktball_unselect,false),
    TENNIS(10, 24, R.string.tableTennis, R.mipmap.ic_tennis_normal, R.mipmap.ic_tennis_selected,R.mipmap.sport_tenis_select,R.mipmap.sport_tenis_unselect,false),
    BADMINTON(11, 7, R.string.badminton, R.mipmap.ic_badminton_normal, R.mipmap.ic_badminton_selected,R.mipmap.sport_badminton_select,R.mipmap.sport_badminton_unselect,false),
    DANCE(12, 29, R.string.dance, R.mipmap.ic_dance_normal, R.mipmap.ic_dance_selected,R.mipmap.sport_dance_select,R.mipmap.sport_dance_unselect,false),
    YOGA(13, 18, R.string.yoga, R.mipmap.ic_yoga_normal, R.mipmap.ic_yoga_selected,R.mipmap.sport_youga_select,R.mipmap.sport_youga_unselect,false),;


    private int strRes;
    /**
     * Unique key that every static lookup compares against.
     */
    private int type;
    private int drawRes;//灰色图drawRes
    private int drawResSelected;//彩色图
    private int drawHistory;//彩色图
    private int drawUnSelectedForCycler;//灰色图
    /**
     * Same flags as SportType; unlike SportType, this enum has no by-key lookup for the flag.
     */
    private boolean isDistance;
    /**
     * Differs from the key; for example, WALKTHONS has key 2 and band code 1.
     */
    private int bandCode;

    SportTypeNews(int type, int bandCode, int strRes, int drawRes, int drawResSelected,int drawHistory,int drawUnSelectedForCycler, boolean isDistance) {
        this.strRes = strRes;
        this.type = type;
        this.drawRes = drawRes;
        this.drawResSelected = drawResSelected;
        this.drawHistory = drawHistory;
        this.isDistance = isDistance;
        this.bandCode = bandCode;
        this.drawUnSelectedForCycler = drawUnSelectedForCycler;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing a key changes what every static lookup matches for this constant, process-wide.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getStrRes() {
        return strRes;
    }

    public void setStrRes(int strRes) {
        this.strRes = strRes;
    }

    public int getDrawRes() {
        return drawRes;
    }

    public void setDrawRes(int drawRes) {
        this.drawRes = drawRes;
    }

    public int getDrawResSelected() {
        return drawResSelected;
    }

    public void setDrawResSelected(int drawResSelected) {
        this.drawResSelected = drawResSelected;
    }

    public boolean isDistance() {
        return isDistance;
    }

    public void setDistance(boolean distance) {
        isDistance = distance;
    }

    public int getBandCode() {
        return bandCode;
    }

    public int getDrawHistory() {
        return drawHistory;
    }

    public void setDrawHistory(int drawHistory) {
        this.drawHistory = drawHistory;
    }

    /**
     * Changes what getTypeCodeByKey returns for this constant's key.
     */
    public void setBandCode(int bandCode) {
        this.bandCode = bandCode;
    }

    /**
     * For a known key it returns the same strRes as getTypeNameByKey, but a miss gives 0 instead
     * of -1. For example, key 7 gives R.string.spinning.
     */
    public static int getResByType(int type) {
        int res = 0;
        for (SportTypeNews st : values()) {
            if (st.getType() == type) {
                res = st.strRes;
                break;
            }
        }
        return res;
    }


    @DrawableRes
    public static int getHistoryResByType(int type) {
        // Example: key 4 gives R.mipmap.sport_treadmills_select; a miss gives 0, which is not a
        // valid resource id.
        int res = 0;
        for (SportTypeNews st : values()) {
            if (st.getType() == type) {
                res = st.drawHistory;
                break;
            }
        }
        return res;
    }

    @DrawableRes
    public static int getSelectedCyclerResByType(int type) {
        // Returns drawUnSelectedForCycler for the matching key, or 0 when no key matches.
        int res = 0;
        for (SportTypeNews st : values()) {
            if (st.getType() == type) {
                res = st.drawUnSelectedForCycler;
                break;
            }
        }
        return res;
    }

    /**
     * Unknown keys fall back to RUN, so this never returns null.
     */
    public static SportTypeNews getTypeByKey(int type) {
        for (SportTypeNews st : values()) {
            if (st.getType() == type) {
                return st;
            }
        }
        return RUN;
    }


    public static int getTypeNameByKey(int key) {
        for (SportTypeNews st : values()) {
            if (st.getType() == key) {
                return st.strRes;
            }
        }
        return -1;
    }

    /**
     * Example: key 12 matches DANCE and yields band code 29; key 14 matches nothing and yields 0.
     */
    public static int getTypeCodeByKey(int key) {
        int res = 0;
        for (SportTypeNews s : values()) {
            if (s.getType() == key) {
                res = s.bandCode;
                break;
            }
        }
        return res;
    }


    public int getDrawUnSelectedForCycler() {
        return drawUnSelectedForCycler;
    }

    public void setDrawUnSelectedForCycler(int drawUnSelectedForCycler) {
        this.drawUnSelectedForCycler = drawUnSelectedForCycler;
    }
}
