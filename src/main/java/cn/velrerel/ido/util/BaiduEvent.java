/*
 * Holds two parallel arrays, five event codes and five event names, matched by index; EventId
 * declares no members.
 */
package cn.velrerel.ido.util;

public class BaiduEvent {

    public interface EventId {
    }

    public static final String [] eventCodes = {"A1","A2","A3","A4","A5"};

    public static final String [] eventNames = {"\u4e0dNG\u8d2d\u4e70\u624b\u73af", "\u82b1\u5f0f\u6d4b\u5fc3\u7387\u5206\u4eab", "\u5fc3\u60c5\u66f2\u7ebf\u5206\u4eab", "\u5fc3\u7387\u5f00\u59cb\u6309\u94ae","\u5fc3\u7387\u7ed3\u675f\u6309\u94ae"};

}
