package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 快捷运动模式
 */
public class QuickSportMode implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean sport_type0_walk;
    public boolean sport_type0_run;
    public boolean sport_type0_by_bike;
    public boolean sport_type0_on_foot;
    public boolean sport_type0_swim;
    public boolean sport_type0_mountain_climbing;
    public boolean sport_type0_badminton;
    public boolean sport_type0_other;
    public boolean sport_type1_fitness;
    public boolean sport_type1_spinning;
    public boolean sport_type1_ellipsoid;
    public boolean sport_type1_treadmill;
    public boolean sport_type1_sit_up;
    public boolean sport_type1_push_up;
    public boolean sport_type1_dumbbell;
    public boolean sport_type1_weightlifting;
    public boolean sport_type2_bodybuilding_exercise;
    public boolean sport_type2_yoga;
    public boolean sport_type2_rope_skipping;
    public boolean sport_type2_table_tennis;
    public boolean sport_type2_basketball;
    public boolean sport_type2_footballl;
    public boolean sport_type2_volleyball;
    public boolean sport_type2_tennis;
    public boolean sport_type3_golf;
    public boolean sport_type3_baseball;
    public boolean sport_type3_skiing;
    public boolean sport_type3_roller_skating;
    public boolean sport_type3_dance;

    @Override
    public String toString() {
        return "QuickSportMode{" + "sport_type0_walk=" + sport_type0_walk + ", " + "sport_type0_run=" + sport_type0_run + ", " + "sport_type0_by_bike=" + sport_type0_by_bike + ", " + "sport_type0_on_foot=" + sport_type0_on_foot + ", " + "sport_type0_swim=" + sport_type0_swim + ", " + "sport_type0_mountain_climbing=" + sport_type0_mountain_climbing + ", " + "sport_type0_badminton=" + sport_type0_badminton + ", " + "sport_type0_other=" + sport_type0_other + ", " + "sport_type1_fitness=" + sport_type1_fitness + ", " + "sport_type1_spinning=" + sport_type1_spinning + ", " + "sport_type1_ellipsoid=" + sport_type1_ellipsoid + ", " + "sport_type1_treadmill=" + sport_type1_treadmill + ", " + "sport_type1_sit_up=" + sport_type1_sit_up + ", " + "sport_type1_push_up=" + sport_type1_push_up + ", " + "sport_type1_dumbbell=" + sport_type1_dumbbell + ", " + "sport_type1_weightlifting=" + sport_type1_weightlifting + ", " + "sport_type2_bodybuilding_exercise=" + sport_type2_bodybuilding_exercise + ", " + "sport_type2_yoga=" + sport_type2_yoga + ", " + "sport_type2_rope_skipping=" + sport_type2_rope_skipping + ", " + "sport_type2_table_tennis=" + sport_type2_table_tennis + ", " + "sport_type2_basketball=" + sport_type2_basketball + ", " + "sport_type2_footballl=" + sport_type2_footballl + ", " + "sport_type2_volleyball=" + sport_type2_volleyball + ", " + "sport_type2_tennis=" + sport_type2_tennis + ", " + "sport_type3_golf=" + sport_type3_golf + ", " + "sport_type3_baseball=" + sport_type3_baseball + ", " + "sport_type3_skiing=" + sport_type3_skiing + ", " + "sport_type3_roller_skating=" + sport_type3_roller_skating + ", " + "sport_type3_dance=" + sport_type3_dance + "}";
    }
}
