/*
 * Pairs a blood-pressure day record with a list of item entries; the copy constructor moves the
 * parent's date, maximum, minute offset and sleep average across through the setters.
 */
package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

public class HealthBloodPressedAndItems extends HealthBloodPressed {

   public HealthBloodPressedAndItems(){}

   public HealthBloodPressedAndItems(HealthBloodPressed healthBloodPressed) {
        super();
        setYear(healthBloodPressed.getYear());
        setMonth(healthBloodPressed.getMonth());
        setDay(healthBloodPressed.getDay());
        setMax_bp(healthBloodPressed.getMax_bp());
        setMinute_offset(healthBloodPressed.getMinute_offset());
        setSleep_avg_bp(healthBloodPressed.getSleep_avg_bp());
    }

    /**
     * Neither constructor sets this, so it stays null until a caller assigns a list.
     */
    public ArrayList<HealthBloodPressedItem> items;

    @Override
    public String toString() {
        // Prints only the item list, not the inherited date or pressure values.
        return "HealthBloodPressedAndItems{" +
                "items=" + items +
                '}';
    }
}
