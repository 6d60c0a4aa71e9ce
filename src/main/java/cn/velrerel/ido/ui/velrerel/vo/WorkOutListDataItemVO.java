/*
 * Declares an empty class with no fields or methods.
 */
package cn.velrerel.ido.ui.velrerel.vo;

public class WorkOutListDataItemVO {

}
