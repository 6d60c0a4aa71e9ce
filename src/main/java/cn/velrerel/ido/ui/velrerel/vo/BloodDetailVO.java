/*
 * Holds ten int counters, five for systolic and five for diastolic, together with a LinkedList of
 * BloodDetailItemVO entries. The class has no logic, and nothing checks the counters against each
 * other or against the list size. Each int defaults to 0 and the list defaults to null until set.
 */
package cn.velrerel.ido.ui.velrerel.vo;

import java.util.LinkedList;

/**
 * Fields and accessors map one to one, with no derived values.
 */
public class BloodDetailVO {

    //收缩压正常
    private int sNormal;

    //收缩压低压
    private int sL90;

    //收缩压中压
    private int sG90L119;

    //收缩压高压
    private int sG120L140;

    //收缩压高高压
    private int sG140;

    //舒张压正常
    private int dNormal;

    //舒张压低压
    private int dL60;

    //舒张压中压
    private int dG60L79;

    //舒张压高压
    private int dG80L90;

    //舒张压高高压
    private int dG90;

    /**
     * Declared as LinkedList rather than List, so setList accepts only a LinkedList or a subclass
     * of it.
     */
    private LinkedList<BloodDetailItemVO> list;

    /**
     * Accessor names keep the field's lowercase first letter, as in getsL90, so any code that
     * finds these by name must use these exact spellings.
     */
    public int getsNormal() {
        return sNormal;
    }

    public void setsNormal(int sNormal) {
        this.sNormal = sNormal;
    }

    public int getsL90() {
        return sL90;
    }

    public void setsL90(int sL90) {
        this.sL90 = sL90;
    }

    public int getsG90L119() {
        return sG90L119;
    }

    public void setsG90L119(int sG90L119) {
        this.sG90L119 = sG90L119;
    }

    public int getsG120L140() {
        return sG120L140;
    }

    public void setsG120L140(int sG120L140) {
        this.sG120L140 = sG120L140;
    }

    public int getsG140() {
        return sG140;
    }

    public void setsG140(int sG140) {
        this.sG140 = sG140;
    }

    public int getdNormal() {
        return dNormal;
    }

    public void setdNormal(int dNormal) {
        this.dNormal = dNormal;
    }

    public int getdL60() {
        return dL60;
    }

    public void setdL60(int dL60) {
        this.dL60 = dL60;
    }

    public int getdG60L79() {
        return dG60L79;
    }

    public void setdG60L79(int dG60L79) {
        this.dG60L79 = dG60L79;
    }

    public int getdG80L90() {
        return dG80L90;
    }

    public void setdG80L90(int dG80L90) {
        this.dG80L90 = dG80L90;
    }

    public int getdG90() {
        return dG90;
    }

    public void setdG90(int dG90) {
        this.dG90 = dG90;
    }

    public LinkedList<BloodDetailItemVO> getList() {
        return list;
    }

    public void setList(LinkedList<BloodDetailItemVO> list) {
        this.list = list;
    }
}
