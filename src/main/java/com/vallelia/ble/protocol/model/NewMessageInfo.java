package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * new message info
 * 新消息提醒
 */
public class NewMessageInfo implements Serializable {
    /**
     * The TYPE_* codes are not contiguous: 0x0F and 0x18 through 0x1F have no constant, and LINE
     * (0x11) is declared before VKONTAKTE (0x10), so never derive a code from declaration order.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 0x01 SMS
     */
    public static final int TYPE_SMS = 0x01;
    /**
     * 0x02 E-Mail
     */
    public static final int TYPE_EMAIL = 0x02;
    /**
     * 0x03 WeChat
     */
    public static final int TYPE_WX = 0x03;
    /**
     * 0x04 QQ
     */
    public static final int TYPE_QQ = 0x04;
    /**
     * 0x05 Sina Weibo
     */
    public static final int TYPE_WEIBO = 0x05;
    /**
     * 0x06 FACEBOOK
     */
    public static final int TYPE_FACEBOOK = 0x06;
    /**
     * 0x07 Twitter
     */
    public static final int TYPE_TWITTER = 0x07;

    /**
     * 0x08 WhatsAPP
     */
    public static final int TYPE_WHATSAPP = 0x08;
    /**
     * 0x09 Messenger
     */
    public static final int  TYPE_MESSENGER = 0x09;
    /**
     * 0x0A Instagram
     */
    public static final int   TYPE_INSTAGRAM = 0x0A;
    /**
     * 0x0B Linkedin
     */
    public static final int   TYPE_LINKEDIN = 0x0B;
    /**
     * 0x0C Calendar
     */
    public static final int   TYPE_CALENDAR = 0x0C;
    /**
     * 0x0D Skype
     */
    public static final int    TYPE_SKYPE = 0x0D;
    /**
     * 0x0E ALARM
     */
    public static final int    TYPE_ALARM = 0x0E;
    /**
     * 0x11 Line
     */
    public static final int    TYPE_LINE = 0x11;
    /**
     * 0x10 VKontakte
     */
    public static final int    TYPE_VKONTAKTE = 0x10;
    /**
     * 0x12 Viber
     */
    public static final int    TYPE_VIBER = 0x12;

    /**
     * 0x13 KakaoTalk
     */
    public static final int    TYPE_KAKAO_TALK = 0x13;
    /**
     * 0x14 GMAIL
     */
    public static final int    TYPE_GMAIL = 0x14;
    /**
     * 0x15 Outlook
     */
    public static final int    TYPE_OUTLOOK = 0x15;
    /**
     * 0x16 Snapchat
     */
    public static final int    TYPE_SNAPCHAT = 0x16;
    /**
     * 0x17 Telegram
     */
    public static final int    TYPE_TELEGRAM = 0x17;

    /**
     * 0x20 Chatwork
     */
    public static final int    TYPE_CHATWORK = 0x20;
    /**
     * 0x21 Slack
     */
    public static final int    TYPE_SLACK = 0x21;
    /**
     * Message type
     * 消息类型，详见TYPE_*描述
     */
    public int type;

    /**
     * Phone number
     * 来电号码
     */
    public String number;

    /**
     * contacts
     * 联系人名称
     */
    public String name;

    /**
     * content
     * 内容
     */
    public String content;

    /**
     * type starts at 0, which matches no TYPE_* constant, so an instance whose type is never set
     * names no message kind.
     */
    @Override
    public String toString() {
        // Output order is type, name, number, content, unlike field order; null strings print as
        // 'null'.
        return "NewMessageInfo{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
