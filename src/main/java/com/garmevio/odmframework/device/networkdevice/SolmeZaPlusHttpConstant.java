/*
 * Endpoint paths relative to the base URL, extending the AngleFitHttpConstant set.
 * SolmeZaPlusAngleSdk joins the follow and challenge paths to baseUrl when it builds its request
 * URLs.
 */
package com.garmevio.odmframework.device.networkdevice;

public class SolmeZaPlusHttpConstant extends AngleFitHttpConstant {


    public static final String GET_ATTENTION_SEARCH_BY_EMAIL = "attention/searchByEmail";
    /**
     * Used by addAttentionByFriendId and cancelAttentionByFriendId, each posting userId and
     * friendId.
     */
    public static final String ADD_ATTENTION = "attention/followed";
    public static final String CANCLE_ATTENTION = "attention/unfollowed";
    /**
     * These six challenge paths back the challenge home, detail, rank, join, unjoin and
     * expired-list calls.
     */
    public static final String GET_ALL_CHALLENGE = "challenge/challengeHome";
    public static final String GET_CHALLENGE_DETAIL = "challenge/challengeDetail";
    public static final String GET_MYCHALLENGE_DETAIL = "challenge/challengeRank";
    public static final String JOIN_CHALLENGE_DETAIL="challenge/join";
    public static final String UNJOIN_CHALLENGE_DETAIL="/challenge/unjoin";
    public static final String GET_OVER_CHALLENGE_DETAIL="challenge/getExpiredList";
    public static final String CHALLENGE_LIKE="challenge/likes";
    public static final String RANK_LIKERS="challenge/rankLiker";
    /*用户获取上一次记录时间接口*/
    public final static String USER_GETLASTRECORDDATETIME_URL= "user/getLastRecordDateTime";
    public final static String UPLOAD_IMAGE= "resource/uploadImage";
}
