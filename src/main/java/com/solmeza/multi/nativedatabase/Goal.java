/*
 * Holds a daily step target and sleep-time target as public fields, printed with the label
 * GoalSet.
 */
package com.solmeza.multi.nativedatabase;

public class Goal {

    public int sport_step;
    public int sleep_time;
    @Override
    public String toString() {
        return "GoalSet [sport_step=" + sport_step + ", sleep_time="
                + sleep_time + "]";
    }
}
