/*
 * Lists sport-type codes as public static ints in a package-private class. The fields are not
 * final, so any reassignment changes the code every reader sees.
 */
package com.vallelia.ble.protocol.model;

class ExchangeDataSportType {

    /**
     * Codes start at 0 and rise by one per field through 29.
     */
    public static int SPORT_TYPE_NULL = 0;

    public static int SPORT_TYPE_WALK = 1;

    public static int SPORT_TYPE_RUN = 2;

    public static int SPORT_TYPE_CYCLING = 3;

    public static int SPORT_TYPE_ONFOOT = 4;

    public static int SPORT_TYPE_SWIM = 5;

    public static int SPORT_TYPE_CLIMB = 6;

    public static int SPORT_TYPE_BADMINTON = 7;

    public static int SPORT_TYPE_OTHER = 8;

    public static int SPORT_TYPE_FITNESS = 9;

    public static int SPORT_TYPE_DYNAMIC = 10;

    public static int SPORT_TYPE_ELLIPOSID = 11;

    public static int SPORT_TYPE_TREADMILL = 12;

    public static int SPORT_TYPE_SIT_UP = 13;

    public static int SPORT_TYPE_PUSHUP = 14;

    public static int SPORT_TYPE_DUMBBELLS = 15;

    public static int SPORT_TYPE_LIFTING = 16;

    public static int SPORT_TYPE_AEROBICS = 17;

    public static int SPORT_TYPE_YOGA = 18;

    public static int SPORT_TYPE_ROPE = 19;

    public static int SPORT_TYPE_PINGPONG = 20;

    public static int SPORT_TYPE_BASKETBALL = 21;

    public static int SPORT_TYPE_SOCKER = 22;

    public static int SPORT_TYPE_VOLLEYBALL = 23;

    public static int SPORT_TYPE_TENNISBALL = 24;

    public static int SPORT_TYPE_GOLF = 25;

    public static int SPORT_TYPE_BASEBALL = 26;

    public static int SPORT_TYPE_SKI = 27;

    public static int SPORT_TYPE_ROLLER = 28;

    public static int SPORT_TYPE_DANCING = 29;

    /**
     * The numbering jumps from 29 to 31; no field holds 30, so a code of 30 matches none of these
     * fields.
     */
    public static int SPORT_TYPE_ROLLER_MACHINE = 31;

    public static int SPORT_TYPE_PILATES = 32;

    public static int SPORT_TYPE_CROSS_TRAIN = 33;

    public static int SPORT_TYPE_CARDIO = 34;

    public static int SPORT_TYPE_ZUMBA = 35;

    public static int SPORT_TYPE_SQUARE_DANCE = 36;

    /**
     * 37 is the highest code declared.
     */
    public static int SPORT_TYPE_PLANK = 37;

}
