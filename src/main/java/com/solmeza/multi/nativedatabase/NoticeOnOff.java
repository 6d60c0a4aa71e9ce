/*
 * Holds one row of per-channel notification on/off switches keyed by dId, as a plain bean that
 * NoticeOnOffDao builds from and writes to the NOTICE_ON_OFF table. The DAO passes cursor columns
 * to the 14-argument constructor on fresh loads, or to the setters when refreshing an existing
 * object, and reads the getters when binding inserts and updates. Only dId and the thirteen
 * private flags take part in that mapping, and every flag is false until set.
 */
package com.solmeza.multi.nativedatabase;

public class NoticeOnOff {

    /**
     * Primary key of the row; after an insert NoticeOnOffDao overwrites it with the SQLite row id,
     * which equals the bound value because D_ID is the INTEGER PRIMARY KEY.
     */
    private long dId;
    /**
     * Each private flag below maps to one NOT NULL INTEGER column, stored as 1 for true and 0 for
     * false.
     */
    private boolean CallonOff;
    private boolean MsgonOff;
    private boolean EmailonOff;
    private boolean WxonOff;
    private boolean QQonOff;
    private boolean WeiboonOff;
    private boolean FacebookonOff;
    private boolean TwitteronOff;
    private boolean WhatsapponOff;
    private boolean MessengeronOff;
    private boolean InstagramonOff;
    private boolean LinkedinonOff;
    private boolean CalendaronOff;
    /**
     * These public flags have no accessors and are neither bound nor read by NoticeOnOffDao, so
     * their values are kept only on this object in memory.
     */
    public boolean vKontakteOnOff;
    public boolean snapchatOnOff;
    public boolean skype;
    public boolean viberOnOff;
    public boolean kakaoTalkOnOff;
    public boolean outLookOnOff;
    public boolean lineOnOff;
    public boolean gmailOnOff;

    /**
     * Leaves dId at 0 and every flag false until the setters are called.
     */
    public NoticeOnOff(){

    }

    /**
     * Sets only the key, so all thirteen mapped flags start as false and would be stored as 0 if
     * inserted as is.
     */
    public NoticeOnOff(long dId){
        this.dId = dId;
    }

    /**
     * Parameter order matches column order 0 to 13, which NoticeOnOffDao.readEntity relies on when
     * it passes cursor values positionally, so reordering here would silently swap flags.
     */
    public NoticeOnOff(long dId, boolean callonOff, boolean msgonOff, boolean emailonOff, boolean wxonOff, boolean qqonOff, boolean weiboonOff, boolean facebookonOff, boolean twitteronOff, boolean whatsapponOff, boolean messengeronOff, boolean instagramonOff, boolean linkedinonOff, boolean calendaronOff) {
        this.dId = dId;
        CallonOff = callonOff;
        MsgonOff = msgonOff;
        EmailonOff = emailonOff;
        WxonOff = wxonOff;
        QQonOff = qqonOff;
        WeiboonOff = weiboonOff;
        FacebookonOff = facebookonOff;
        TwitteronOff = twitteronOff;
        WhatsapponOff = whatsapponOff;
        MessengeronOff = messengeronOff;
        InstagramonOff = instagramonOff;
        LinkedinonOff = linkedinonOff;
        CalendaronOff = calendaronOff;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getCallonOff() {
        return CallonOff;
    }

    public void setCallonOff(boolean CallonOff) {
        this.CallonOff = CallonOff;
    }

    public boolean getMsgonOff() {
        return MsgonOff;
    }

    public void setMsgonOff(boolean MsgonOff) {
        this.MsgonOff = MsgonOff;
    }

    public boolean getEmailonOff() {
        return EmailonOff;
    }

    public void setEmailonOff(boolean EmailonOff) {
        this.EmailonOff = EmailonOff;
    }

    public boolean getWxonOff() {
        return WxonOff;
    }

    public void setWxonOff(boolean WxonOff) {
        this.WxonOff = WxonOff;
    }

    public boolean getQQonOff() {
        return QQonOff;
    }

    public void setQQonOff(boolean QQonOff) {
        this.QQonOff = QQonOff;
    }

    public boolean getWeiboonOff() {
        return WeiboonOff;
    }

    public void setWeiboonOff(boolean WeiboonOff) {
        this.WeiboonOff = WeiboonOff;
    }

    public boolean getFacebookonOff() {
        return FacebookonOff;
    }

    public void setFacebookonOff(boolean FacebookonOff) {
        this.FacebookonOff = FacebookonOff;
    }

    public boolean getTwitteronOff() {
        return TwitteronOff;
    }

    public void setTwitteronOff(boolean TwitteronOff) {
        this.TwitteronOff = TwitteronOff;
    }

    public boolean getWhatsapponOff() {
        return WhatsapponOff;
    }

    public void setWhatsapponOff(boolean WhatsapponOff) {
        this.WhatsapponOff = WhatsapponOff;
    }

    public boolean getMessengeronOff() {
        return MessengeronOff;
    }

    public void setMessengeronOff(boolean MessengeronOff) {
        this.MessengeronOff = MessengeronOff;
    }

    public boolean getInstagramonOff() {
        return InstagramonOff;
    }

    public void setInstagramonOff(boolean InstagramonOff) {
        this.InstagramonOff = InstagramonOff;
    }

    public boolean getLinkedinonOff() {
        return LinkedinonOff;
    }

    public void setLinkedinonOff(boolean LinkedinonOff) {
        this.LinkedinonOff = LinkedinonOff;
    }

    public boolean getCalendaronOff() {
        return CalendaronOff;
    }

    public void setCalendaronOff(boolean CalendaronOff) {
        this.CalendaronOff = CalendaronOff;
    }
}
