/*
 * Holds the seven Day slots of one week and its index.
 */
package cn.velrerel.ido.ui.view.calendar.view;

public class Week {

    public Day[] days;
    public int weekIndex;

    public Week(int weekIndex)
    {
        // Fixed length of seven; slots start null until filled.
        days = new Day[7];
        this.weekIndex = weekIndex;
    }

}
