package com.garmevio.odmframework.domain;

/**
 * 手机消息提醒开关（DeviceConfigDomain 的 noticeOnOff 列，json）
 */
public class NoticeDomain {

    public boolean onOff;
    private boolean callonOff;
    private boolean msgonOff;
    private boolean emailonOff;
    private boolean wxonOff;
    private boolean QQonOff;
    private boolean weiboonOff;
    private boolean facebookonOff;
    private boolean twitteronOff;
    private boolean whatsapponOff;
    private boolean messengeronOff;
    private boolean instagramonOff;
    private boolean linkedinonOff;
    private boolean calendaronOff;
    private boolean pokemanonOff;
    private boolean vKontakteOnOff;
    private boolean lineOnOff;
    private boolean viberOnOff;
    private boolean kakaoTalkOnOff;
    private boolean skype;
    private boolean gmailOnOff;
    private boolean outLookOnOff;
    private boolean snapchatOnOff;
    /** 来电提醒延时（秒） */
    public int callDelay;

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public boolean isCallonOff() {
        return callonOff;
    }

    public void setCallonOff(boolean callonOff) {
        this.callonOff = callonOff;
    }

    public boolean isMsgonOff() {
        return msgonOff;
    }

    public void setMsgonOff(boolean msgonOff) {
        this.msgonOff = msgonOff;
    }

    public boolean isEmailonOff() {
        return emailonOff;
    }

    public void setEmailonOff(boolean emailonOff) {
        this.emailonOff = emailonOff;
    }

    public boolean isWxonOff() {
        return wxonOff;
    }

    public void setWxonOff(boolean wxonOff) {
        this.wxonOff = wxonOff;
    }

    public boolean isQQonOff() {
        return QQonOff;
    }

    public void setQQonOff(boolean QQonOff) {
        this.QQonOff = QQonOff;
    }

    public boolean isWeiboonOff() {
        return weiboonOff;
    }

    public void setWeiboonOff(boolean weiboonOff) {
        this.weiboonOff = weiboonOff;
    }

    public boolean isFacebookonOff() {
        return facebookonOff;
    }

    public void setFacebookonOff(boolean facebookonOff) {
        this.facebookonOff = facebookonOff;
    }

    public boolean isTwitteronOff() {
        return twitteronOff;
    }

    public void setTwitteronOff(boolean twitteronOff) {
        this.twitteronOff = twitteronOff;
    }

    public boolean isWhatsapponOff() {
        return whatsapponOff;
    }

    public void setWhatsapponOff(boolean whatsapponOff) {
        this.whatsapponOff = whatsapponOff;
    }

    public boolean isMessengeronOff() {
        return messengeronOff;
    }

    public void setMessengeronOff(boolean messengeronOff) {
        this.messengeronOff = messengeronOff;
    }

    public boolean isInstagramonOff() {
        return instagramonOff;
    }

    public void setInstagramonOff(boolean instagramonOff) {
        this.instagramonOff = instagramonOff;
    }

    public boolean isLinkedinonOff() {
        return linkedinonOff;
    }

    public void setLinkedinonOff(boolean linkedinonOff) {
        this.linkedinonOff = linkedinonOff;
    }

    public boolean isCalendaronOff() {
        return calendaronOff;
    }

    public void setCalendaronOff(boolean calendaronOff) {
        this.calendaronOff = calendaronOff;
    }

    public void setPokemanonOff(boolean pokemanonOff) {
        this.pokemanonOff = pokemanonOff;
    }

    public boolean isvKontakteOnOff() {
        return vKontakteOnOff;
    }

    public void setvKontakteOnOff(boolean vKontakteOnOff) {
        this.vKontakteOnOff = vKontakteOnOff;
    }

    public boolean isLineOnOff() {
        return lineOnOff;
    }

    public void setLineOnOff(boolean lineOnOff) {
        this.lineOnOff = lineOnOff;
    }

    public boolean isViberOnOff() {
        return viberOnOff;
    }

    public void setViberOnOff(boolean viberOnOff) {
        this.viberOnOff = viberOnOff;
    }

    public boolean isKakaoTalkOnOff() {
        return kakaoTalkOnOff;
    }

    public void setKakaoTalkOnOff(boolean kakaoTalkOnOff) {
        this.kakaoTalkOnOff = kakaoTalkOnOff;
    }

    public boolean isSkype() {
        return skype;
    }

    public void setSkype(boolean skype) {
        this.skype = skype;
    }

    public boolean isGmailOnOff() {
        return gmailOnOff;
    }

    public void setGmailOnOff(boolean gmailOnOff) {
        this.gmailOnOff = gmailOnOff;
    }

    public boolean isOutLookOnOff() {
        return outLookOnOff;
    }

    public void setOutLookOnOff(boolean outLookOnOff) {
        this.outLookOnOff = outLookOnOff;
    }

    public boolean isSnapchatOnOff() {
        return snapchatOnOff;
    }

    public void setSnapchatOnOff(boolean snapchatOnOff) {
        this.snapchatOnOff = snapchatOnOff;
    }

    public int getCallDelay() {
        return callDelay;
    }

    public void setCallDelay(int callDelay) {
        this.callDelay = callDelay;
    }

    @Override
    public String toString() {
        return "NoticeDomain{" +
                "onOff=" + onOff +
                ", callonOff=" + callonOff +
                ", msgonOff=" + msgonOff +
                ", emailonOff=" + emailonOff +
                ", wxonOff=" + wxonOff +
                ", QQonOff=" + QQonOff +
                ", weiboonOff=" + weiboonOff +
                ", facebookonOff=" + facebookonOff +
                ", twitteronOff=" + twitteronOff +
                ", whatsapponOff=" + whatsapponOff +
                ", messengeronOff=" + messengeronOff +
                ", instagramonOff=" + instagramonOff +
                ", linkedinonOff=" + linkedinonOff +
                ", calendaronOff=" + calendaronOff +
                ", pokemanonOff=" + pokemanonOff +
                ", vKontakteOnOff=" + vKontakteOnOff +
                ", lineOnOff=" + lineOnOff +
                ", viberOnOff=" + viberOnOff +
                ", kakaoTalkOnOff=" + kakaoTalkOnOff +
                ", skype=" + skype +
                ", gmailOnOff=" + gmailOnOff +
                ", outLookOnOff=" + outLookOnOff +
                ", snapchatOnOff=" + snapchatOnOff +
                ", callDelay=" + callDelay +
                '}';
    }
}
