/*
 * Lists the sport kinds, each tying a numeric key from 0 to 13 to a band code, a name string, four
 * image resources and a distance flag. Each static lookup scans values() for the constant whose
 * key equals its argument. The keys are unique, so the first match is the only match, and each
 * lookup has its own fallback when nothing matches. The setters write into the enum constants
 * themselves, which are single shared instances, so a change is seen everywhere in the process.
 */
package cn.velrerel.ido.ui.sport.utils;

import android.support.annotation.DrawableRes;

import cn.velrerel.ido.R;

/**
 * @Description 运动类型
 */
public enum SportType {
    /**
     * Arguments in order: key, band code, name string, gray icon, colored icon, history image,
     * gray cycler image, distance flag.
     */
    RUN(0, 2, R.string.run, R.mipmap.ic_run_normal, R.mipmap.ic_run_selected, R.mipmap.sport_running,R.mipmap.sport_running_off,true),
    CYCLING(1, 3, R.string.bike, R.mipmap.ic_bike_normal, R.mipmap.ic_bike_selected, R.mipmap.sport_biking,R.mipmap.sport_biking_off,true),
    WALKTHONS(2, 1, R.string.walk, R.mipmap.ic_walkthons_normal, R.mipmap.ic_walkthons_selected, R.mipmap.sport_walking,R.mipmap.sport_walking_off,true),
    FITNESS(3, 9, R.string.fitness, R.mipmap.ic_fitness_normal, R.mipmap.ic_fitness_selected,R.mipmap.sport_fitness,R.mipmap.sport_fitness_off,false),
    RUNNINGMACHINE(4, 12, R.string.paobuji, R.mipmap.ic_runningmachine_nomal, R.mipmap.ic_runningmachine_selected,R.mipmap.sport_running_mechine,R.mipmap.sport_running_mechine_off,false),
    CLIMBING(5, 6, R.string.dengshan, R.mipmap.ic_climbing_normal, R.mipmap.ic_climbing_selected,R.mipmap.sport_climbing,R.mipmap.sport_climbing_off,true),
    ONFOOT(6, 4, R.string.onfoot, R.mipmap.ic_onfoot_normal, R.mipmap.ic_onfoot_selected,R.mipmap.sport_hiking,R.mipmap.sport_hiking_off,true),
    SPINNING(7, 10, R.string.spinning, R.mipmap.ic_spinning_normal, R.mipmap.ic_spinning_selected,R.mipmap.sport_bike,R.mipmap.sport_bike_off,false),
    FOOTBALL(8, 22, R.string.football, R.mipmap.ic_football_normal, R.mipmap.ic_football_selected,R.mipmap.sport_football,R.mipmap.sport_football_off,false),
    BASKETBALL(9, 21, R.string.basketball, R.mipmap.ic_basketball_normal, R.mipmap.ic_basketball_selected,R.mipmap.sport_basketball,R.mipmap.sport_basketbal_offl,false),
    TENNIS(10, 24, R.string.tableTennis, R.mipmap.ic_tennis_normal, R.mipmap.ic_tennis_selected,R.mipmap.sport_tennis,R.mipmap.sport_tennis_off,false),
    BADMINTON(11, 7, R.string.badminton, R.mipmap.ic_badminton_normal, R.mipmap.ic_badminton_selected,R.mipmap.sport_badmition,R.mipmap.sport_badmition_off,false),
    DANCE(12, 29, R.string.dance, R.mipmap.ic_dance_normal, R.mipmap.ic_dance_selected,R.mipmap.sport_dancing,R.mipmap.sport_dancing_off,false),
    YOGA(13, 18, R.string.yoga, R.mipmap.ic_yoga_normal, R.mipmap.ic_yoga_selected,R.mipmap.sport_yoga,R.mipmap.sport_yoga_off,false),;


    private int strRes;
    /**
     * The key that every static lookup compares against; it is unique across the constants.
     */
    private int type;
    private int drawRes;//灰色图drawRes
    private int drawResSelected;//彩色图
    private int drawHistory;//彩色图
    private int drawUnSelectedForCycler;//灰色图
    /**
     * True for RUN, CYCLING, WALKTHONS, CLIMBING and ONFOOT. SportVoiceService speaks only for
     * these sports and RUNNINGMACHINE.
     */
    private boolean isDistance;
    /**
     * Differs from the key; for example, RUN has key 0 and band code 2.
     */
    private int bandCode;

    SportType(int type, int bandCode, int strRes, int drawRes, int drawResSelected,int drawHistory,int drawUnSelectedForCycler, boolean isDistance) {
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

    @DrawableRes
    public static int getHistoryResByType(int type) {
        // A miss returns 0, which is not a valid resource id, so callers should check for it
        // before using the result.
        int res = 0;
        for (SportType st : values()) {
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
        for (SportType st : values()) {
            if (st.getType() == type) {
                res = st.drawUnSelectedForCycler;
                break;
            }
        }
        return res;
    }

    /**
     * Unknown keys fall back to RUN; for example, key 99 yields RUN, so this never returns null.
     */
    public static SportType getTypeByKey(int type) {
        for (SportType st : values()) {
            if (st.getType() == type) {
                return st;
            }
        }
        return RUN;
    }


    /**
     * Returns -1 on a miss, where the other int lookups return 0.
     */
    public static int getTypeNameByKey(int key) {
        for (SportType st : values()) {
            if (st.getType() == key) {
                return st.strRes;
            }
        }
        return -1;
    }

    /**
     * Example: key 4 matches RUNNINGMACHINE and yields band code 12; a miss yields 0.
     */
    public static int getTypeCodeByKey(int key) {
        int res = 0;
        for (SportType s : values()) {
            if (s.getType() == key) {
                res = s.bandCode;
                break;
            }
        }
        return res;
    }

    /**
     * A miss yields false, so an unknown key is treated as not distance based.
     */
    public static boolean isDistanceByKey(int key) {
        boolean res = false;
        for (SportType s : values()) {
            if (s.getType() == key) {
                res = s.isDistance;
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
