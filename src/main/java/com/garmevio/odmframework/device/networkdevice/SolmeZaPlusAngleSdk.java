/*
 * Wraps the app's fitness and social web endpoints (heart rate and sleep detail, goal calendar,
 * counts, follows and fans, homepages, challenges, medals, background image upload) for callers
 * that want typed results. Each public method joins the inherited baseUrl with a path, puts its
 * parameters either in the query string or in a form, JSON or multipart body, and hands the
 * request to an inherited request method (postRequestMethod, postRequestMethodNew or
 * jsonRequestMethod). An anonymous AngleFitCallback<String> receives the raw response text,
 * converts it with Gson where a bean or list is expected, and forwards it to the caller's typed
 * callback. Request errors are passed on as the same AGException. All callers share one eagerly
 * created instance obtained through getInstance.
 */
package com.garmevio.odmframework.device.networkdevice;

import android.util.Log;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.AchivementsBean;
import com.garmevio.odmframework.device.bean.ChallengeDetailBean;
import com.garmevio.odmframework.device.bean.ChallengeHomeBean;
import com.garmevio.odmframework.device.bean.ChallengeRankDetailBean;
import com.garmevio.odmframework.device.bean.FansItemBean;
import com.garmevio.odmframework.device.bean.GoalPercentBean;
import com.garmevio.odmframework.device.bean.HeartRateDetailBean;
import com.garmevio.odmframework.device.bean.LikerBean;
import com.garmevio.odmframework.device.bean.OverChallengeBean;
import com.garmevio.odmframework.device.bean.SleepDetailBean;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SolmeZaPlusAngleSdk extends AngleFitSdk {

    /**
     * Created once when the class loads, so getInstance needs no locking and every caller gets
     * this same object.
     */
    protected static SolmeZaPlusAngleSdk velreRelDao = new SolmeZaPlusAngleSdk();

    /**
     * Private so that the static field is the only instance.
     */
    private SolmeZaPlusAngleSdk() {
    }

    public static SolmeZaPlusAngleSdk getInstance() {
        return velreRelDao;
    }


    /**
     * The parameters travel in the query string and the POST body is an empty form; for example
     * userId "u1", deviceId "d1", isYear true and an empty fromDate and endDate give baseUrl +
     * "heartrate/detail?userId=u1&deviceId=d1&isYear=true".
     */
    public void getHeartRateDetail(String userId, String deviceId, String fromDate, String endDate, boolean isYear, final AngleFitCallback<HeartRateDetailBean> callback) {
        String queryUrl = baseUrl + "heartrate/detail?userId=" + userId + "&deviceId=" + deviceId + "&isYear=" + isYear;
        // An empty date leaves its parameter out entirely instead of sending it with no value.
        if (!isEmpty(fromDate)) {
            queryUrl += ("&fromDate=" + fromDate);
        }
        if (!isEmpty(endDate)) {
            queryUrl += ("&endDate=" + endDate);
        }

        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                // An empty response calls neither success nor error, so the caller hears nothing
                // back in that case.
                if (!isEmpty(ii)) {
                    if (callback != null) {
                        callback.success(GsonUtil.parseObjectSafely(ii, HeartRateDetailBean.class));
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * Builds the same kind of query as getHeartRateDetail, but userDailySleep is sent under the
     * name "type", and the dates are optional in the same way.
     */
    public void getSleepDetail(String userId, String deviceId, String fromDate, String endDate, int userDailySleep, final AngleFitCallback<SleepDetailBean> callback) {
        String queryUrl = baseUrl + "sleep/detail?userId=" + userId + "&deviceId=" + deviceId + "&type=" + userDailySleep;
        if (!isEmpty(fromDate)) {

            queryUrl += ("&fromDate=" + fromDate);
        }
        if (!isEmpty(endDate)) {
            queryUrl += ("&endDate=" + endDate);
        }

        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                if (!isEmpty(ii)) {
                    if (callback != null) {
                        callback.success(GsonUtil.parseObjectSafely(ii, SleepDetailBean.class));
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }


    /**
     * Calendar goals for a user, with optional startDate and endDate parameters; the response is
     * expected to be a JSON array.
     */
    public void getCalendarGoal(String userId, String startDate, String endDate, final AngleFitCallback<List<GoalPercentBean>> callback) {
        String queryUrl = baseUrl + "view/getCalendarData?userId=" + userId;
        if (!isEmpty(startDate)) {
            queryUrl += ("&startDate=" + startDate);
        }
        if (!isEmpty(endDate)) {
            queryUrl += ("&endDate=" + endDate);
        }

        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        // The TypeToken subclass keeps the generic element type, so Gson builds
                        // GoalPercentBean items rather than untyped maps.
                        List<GoalPercentBean> list = gson.fromJson(str, new TypeToken<List<GoalPercentBean>>() {
                        }.getType());
                        callback.success(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.success(new ArrayList<GoalPercentBean>());
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * The count response is passed through as raw text; the caller parses it.
     */
    public void getCountByType(String userId, int type, final AngleFitCallback<String> callback) {
        String queryUrl = baseUrl + "sportsHistory/countByType?userId=" + userId + "&type=" + type;

        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        // Only the caller's own success handler runs inside this try, so an
                        // exception it throws is sent back to the same callback as an AGException
                        // with code -1.
                        callback.success(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * firmwareId is appended only when it is positive, so 0 or -1 leaves it out; for example
     * firmwareId 7 adds "&firmwareId=7".
     */
    public void getTranscripts(String userId, int firstDayOfWeek, int firmwareId, final AngleFitCallback<String> callback) {
        String queryUrl = baseUrl + "transcripts/get?userId=" + userId + "&firstDayOfWeek=" + firstDayOfWeek;
        if (firmwareId > 0) {
            queryUrl += ("&firmwareId=" + firmwareId);
        }
        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        callback.success(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * Unlike the query-string methods, this one posts a JSON object whose five properties come
     * straight from the arguments.
     */
    public void loginWithThirdPlatform(String openId, int thirdPlatform, String image, String country, String city, final AngleFitCallback<UserInfoBean> callback) {
        String url = baseUrl + "user/loginWithThirdPlatform";
        //JSON封装提交参数体 最终是需要转换为String
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("openId", openId);
        jsonObject.addProperty("thirdPlatform", thirdPlatform);
        jsonObject.addProperty("image", image);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("country", country);

        // jsonRequestMethod takes the body already serialized to a string.
        jsonRequestMethod(jsonObject.toString(), url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                // There is no empty check here; the response text goes straight into a fresh Gson
                // and is parsed as a UserInfoBean.
                UserInfoBean user = new Gson().fromJson(ii.toString(), UserInfoBean.class);
                callback.success(user);
            }

            @Override
            public void error(AGException e) {
                Log.i("loginWithThirdPlatform", "error: " + e.getMessage());

                callback.error(e);
            }
        });
    }

    /**
     * Follows friendId on behalf of userId; both ids go in a form body to the ADD_ATTENTION path,
     * and the raw response is forwarded.
     */
    public void addAttentionByFriendId(String userId, String friendId, final AngleFitCallback<String> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.ADD_ATTENTION;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("friendId", friendId)
                .build();
        DebugLog.info("friendId "+friendId);
        postRequestMethodNew(formBody,url,new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                callback.success(ii);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });
    }

    /**
     * Mirror of addAttentionByFriendId, posting the same two fields to the CANCLE_ATTENTION path.
     */
    public void cancelAttentionByFriendId(String userId, String friendId, final AngleFitCallback<String> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.CANCLE_ATTENTION;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("friendId", friendId)
                .build();
        DebugLog.info("friendId "+friendId);
        postRequestMethodNew(formBody,url,new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                callback.success(ii);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });
    }

    /**
     * Fetches the user's own sport profile; userId and firstDayOfWeek form the query, and the
     * response text is returned unparsed.
     */
    public void myHomepageGetId(String userId, int firstDayOfWeek, int timeZone, final AngleFitCallback<String> callback) {
        String queryUrl = baseUrl + "sport/userInfo?userId=" + userId + "&firstDayOfWeek=" + firstDayOfWeek;


        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        callback.success(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * Profile of another user: friendId names the profile being viewed, and userId is sent next to
     * it.
     */
    public void HisHomepageGetId(String userId, String friendId, int firstDayOfWeek, final AngleFitCallback<String> callback) {
        String queryUrl = baseUrl + "/sport/othersUserInfo?userId=" + userId + "&friendId=" + friendId + "&firstDayOfWeek=" + firstDayOfWeek;


        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        callback.success(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }


    /**
     * Returns the user's fans as FansItemBean items parsed from a JSON array.
     */
    public void getFansDates(String userId, AngleFitCallback<List<FansItemBean>> callback) {
        String queryUrl = baseUrl + "attention/myFans?userId=" + userId;


        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        // A new Gson instance is made for each response here, while
                        // getCalendarGoal and the challenge methods use the inherited gson field.
                        Gson gson = new Gson();
                        List<FansItemBean> list = gson.fromJson(str, new TypeToken<List<FansItemBean>>() {
                        }.getType());
                        callback.success(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * Same parsing and error handling as getFansDates, for the fans of friendId; userId is also
     * sent.
     */
    public void getHisFansDates(String userId, String friendId, AngleFitCallback<List<FansItemBean>> callback) {
        String queryUrl = baseUrl + "attention/hisFans?userId=" + userId + "&friendId=" + friendId;


        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        Gson gson = new Gson();
                        List<FansItemBean> list = gson.fromJson(str, new TypeToken<List<FansItemBean>>() {
                        }.getType());
                        callback.success(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }


    /**
     * Users that userId follows; the response is parsed exactly as in getFansDates.
     */
    public void getMyCareAboutDates(String userId, AngleFitCallback<List<FansItemBean>> callback) {
        String queryUrl = baseUrl + "attention/myFollows?userId=" + userId;


        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        Gson gson = new Gson();
                        List<FansItemBean> list = gson.fromJson(str, new TypeToken<List<FansItemBean>>() {
                        }.getType());
                        callback.success(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * Users that friendId follows, with userId sent alongside; parsing and errors match
     * getHisFansDates.
     */
    public void getHisCareAboutDates(String userId, String friendId, AngleFitCallback<List<FansItemBean>> callback) {
        String queryUrl = baseUrl + "attention/hisFollows?userId=" + userId + "&friendId=" + friendId;


        postRequestMethod(new FormBody.Builder().build(), queryUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String str) {
                if (!isEmpty(str)) {
                    try {
                        Gson gson = new Gson();
                        List<FansItemBean> list = gson.fromJson(str, new TypeToken<List<FansItemBean>>() {
                        }.getType());
                        callback.success(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

    /**
     * 成就排行接口
     */
    public void getAchivementArrayList(String userId, final AngleFitCallback<String> callback) {
        // Here userId is sent in the form body rather than the query string, and the response is
        // returned as raw text.
        String url = baseUrl + "medal/achievement";
        postRequestMethod(new FormBody.Builder().add("userId", userId).build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                callback.success(ii);
            }

            @Override
            public void error(AGException e) {
                Log.i("loginWithThirdPlatform", "error: " + e.getMessage());

                callback.error(e);
            }
        });
    }

    /**
     * userId and languageCode go in a form through postRequestMethodNew, and the response is
     * parsed into ChallengeHomeBean with the inherited gson.
     */
    public void getChallengeHomeData(String userId, String languageCode, final AngleFitCallback<ChallengeHomeBean> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.GET_ALL_CHALLENGE;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("languageCode", languageCode)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                // There is no try here, so a parse exception is not caught in this method and no
                // error callback is made for it.
                ChallengeHomeBean challengeHomeBean = gson.fromJson(ii, new TypeToken<ChallengeHomeBean>() {
                }.getType());

                callback.success(challengeHomeBean);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });


    }

    /**
     * Only the challenge id is sent; the response is parsed into ChallengeDetailBean in the same
     * way as in getChallengeHomeData.
     */
    public void getChallengeDetailById(String id, final AngleFitCallback<ChallengeDetailBean> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.GET_CHALLENGE_DETAIL;
        FormBody formBody = new FormBody.Builder()
                .add("id", id)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                ChallengeDetailBean challengeDetailBean = gson.fromJson(ii, new TypeToken<ChallengeDetailBean>() {
                }.getType());

                callback.success(challengeDetailBean);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });


    }

    /**
     * Ranking of userId within challengeId, parsed into ChallengeRankDetailBean.
     */
    public void getMyChallengeDetailById(String userId, String challengeId, final AngleFitCallback<ChallengeRankDetailBean> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.GET_MYCHALLENGE_DETAIL;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("challengeId", challengeId)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                ChallengeRankDetailBean challengeRankDetailBean = gson.fromJson(ii, new TypeToken<ChallengeRankDetailBean>() {
                }.getType());

                callback.success(challengeRankDetailBean);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });


    }

    /**
     * Joins userId to challengeId; the server's text reply is forwarded without parsing.
     */
    public void joinChallenge(String userId, String challengeId, final AngleFitCallback<String> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.JOIN_CHALLENGE_DETAIL;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("challengeId", challengeId)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {

                callback.success(ii);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });


    }
    /**
     * Counterpart to joinChallenge: the same two fields go to the UNJOIN_CHALLENGE_DETAIL path.
     */
    public void unjoinChallenge(String userId, String challengeId, final AngleFitCallback<String> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.UNJOIN_CHALLENGE_DETAIL;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("challengeId", challengeId)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {

                callback.success(ii);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });


    }

    /**
     * Expired challenges for the user in languageCode, parsed into OverChallengeBean with the
     * inherited gson.
     */
    public void getOverChallengeData(String userId, String languageCode, final AngleFitCallback<OverChallengeBean> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.GET_OVER_CHALLENGE_DETAIL;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("languageCode", languageCode)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                OverChallengeBean overChallengeBean = gson.fromJson(ii, new TypeToken<OverChallengeBean>() {
                }.getType());

                callback.success(overChallengeBean);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });

    }

    /**
     * Posts userId, friendId and challengeId together, and the raw reply is forwarded.
     */
    public void challengeLike(String userId, String friendId, String challengeId, final AngleFitCallback<String> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.CHALLENGE_LIKE;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("friendId", friendId)
                .add("challengeId", challengeId)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {

                callback.success(ii);
            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });

    }

    /**
     * Likers for userId in challengeId, returned as a list of LikerBean.
     */
    public void getMyLikers(String userId, String challengeId, final AngleFitCallback<List<LikerBean>> callback) {
        String url = baseUrl + SolmeZaPlusHttpConstant.RANK_LIKERS;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("challengeId", challengeId)
                .build();
        postRequestMethodNew(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                // A parse failure is turned into an error with code -1, and the callback is used
                // without a null check.
                try {
                    List<LikerBean> likeList = new Gson().fromJson(ii, new TypeToken<List<LikerBean>>() {
                    }.getType());
                    callback.success(likeList);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.error(new AGException(-1, e));
                }

            }

            @Override
            public void error(AGException e) {

                callback.error(e);
            }
        });

    }

    /**
     * Sends the file at filePath, together with userId, as a multipart upload. An empty path gives
     * error -3 and a path to a file that doesn't exist gives error -4, and neither case starts a
     * request.
     */
    public void uploadBackground(String userId, String filePath, final AngleFitCallback<String> callback) {
        if (isEmpty(filePath)) {
            if (callback != null) {
                callback.error(new AGException(-3, "文件路径为空"));
            }
            return;
        }
        // Declared final so the anonymous callback below can use it.
        final File localFile = new File(filePath);
        // Only a file that exists on disk is uploaded.
        if (localFile != null && localFile.exists()) {
            String fileUploadUrl = baseUrl + "fileUpload/uploadBackground";
            MultipartBody.Builder builder = new MultipartBody.Builder();
            //设置类型
            builder.setType(MultipartBody.FORM);
            //追加参数
            builder.addFormDataPart("userId", userId);
            // The file part is named "file", takes the file's own name as its filename, and is
            // labelled with the PNG media type from AngleFitHttpBase, whatever the file holds.
            builder.addFormDataPart("file", localFile.getName(), RequestBody.create(AngleFitHttpBase.MediaType_PNG, localFile));

            postRequestMethod(builder.build(), fileUploadUrl, new AngleFitCallback<String>() {
                @Override
                public void success(final String result) {
                    // Both results are posted through runOnMainThread, so the caller's callback
                    // runs there rather than on the thread that delivered the response; result and
                    // e are final so the Runnables can capture them.
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // As in the query methods, an empty upload response calls no callback.
                            if (!isEmpty(result)) {
                                if (callback != null) {
                                    callback.success(result);
                                }
                            }
                        }
                    });
                }

                @Override
                public void error(final AGException e) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.error(e);
                            }
                        }
                    });
                }
            });
        } else {
            if (callback != null) {
                callback.error(new AGException(-4, "文件不存在"));
            }
        }
    }

    /**
     * Medal details for userId, sent as a form field; the JSON array is parsed into an ArrayList
     * of AchivementsBean with a fresh Gson, and a parse exception is not caught here.
     */
    public void getAchivement(String userId, final AngleFitCallback<ArrayList<AchivementsBean>> callback) {
        String url = baseUrl + "medal/userMedalInfos";
        postRequestMethod(new FormBody.Builder().add("userId", userId).build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                DebugLog.info("success: " + ii.toString());
                ArrayList<AchivementsBean> aa = new Gson().fromJson(ii, new TypeToken<ArrayList<AchivementsBean>>() {
                }.getType());
                callback.success(aa);
            }

            @Override
            public void error(AGException e) {
                Log.i("loginWithThirdPlatform", "error: " + e.getMessage());

                callback.error(e);
            }
        });
    }
}
