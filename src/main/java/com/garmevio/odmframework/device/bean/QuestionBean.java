/*
 * Holds one question entry with an id, a visible flag, a question, a title and content in public
 * fields, with no accessors or constructor.
 */
package com.garmevio.odmframework.device.bean;

public class QuestionBean {
  public  String id;
  public boolean visible;
  public  String question;
  public  String title;
  public  String content;
}
