/*
 * Wraps the server's HTTP endpoints for accounts, health records, devices, plans, firmware, SOS
 * contacts and feedback in asynchronous methods on a lazily created singleton. Nearly every method
 * appends a relative path, and sometimes query parameters, to baseUrl, packs its arguments into a
 * form, multipart or JSON body, and passes the request to an inherited helper: postRequestMethod,
 * getRequestMethod, jsonRequestMethod, postJsonRequestMethod or downMethod. Results come back
 * through AngleFitCallback. Some methods hand the caller's callback straight to the helper. Others
 * wrap it to check input first, parse the JSON into beans with Gson or GsonUtil, or deliver
 * through runOnMainThread or a new thread. The shared state is baseUrl and the static instance.
 */
package com.garmevio.odmframework.device.networkdevice;

import android.text.TextUtils;
import android.util.Log;

import com.garmevio.odmframework.Constant;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.BloodPressureBean;
import com.garmevio.odmframework.device.bean.CoolPlayBean;
import com.garmevio.odmframework.device.bean.CoolSosPersonBean;
import com.garmevio.odmframework.device.bean.DeviceBean;
import com.garmevio.odmframework.device.bean.DeviceStatusBean;
import com.garmevio.odmframework.device.bean.DfuFirmwareBeanReq;
import com.garmevio.odmframework.device.bean.VelreRelMainData;
import com.garmevio.odmframework.device.bean.GoalBean;
import com.garmevio.odmframework.device.bean.HeartRateBean;
import com.garmevio.odmframework.device.bean.LastUpdateTimeBean;
import com.garmevio.odmframework.device.bean.PlanCountVo;
import com.garmevio.odmframework.device.bean.QuestionBean;
import com.garmevio.odmframework.device.bean.RecordDfuLogReq;
import com.garmevio.odmframework.device.bean.SleepBean;
import com.garmevio.odmframework.device.bean.SportHistorySummaryBean;
import com.garmevio.odmframework.device.bean.StepBean;
import com.garmevio.odmframework.device.bean.TrainBean;
import com.garmevio.odmframework.device.bean.UserHandleVo;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.garmevio.odmframework.device.bean.VersionResBean;
import com.garmevio.odmframework.device.bean.WeightBean;
import com.garmevio.odmframework.device.bean.WeightDetailBean;
import com.garmevio.odmframework.domain.DfuUpdateStatesDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.vo.ErrorLogReqBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Description: 网络框架层处理服务器的所有请求
 */
public class AngleFitSdk extends AngleFitHttpBase implements Constant {

    /**
     * Root for every endpoint except fileDown's caller-supplied URL. Each method concatenates a
     * relative path such as "user/getCode" directly onto this value and adds no separator. A
     * subclass that changes the field redirects every call.
     */
    protected String baseUrl = AngleFitHttpConstant.API;
    /**
     * Holds the single instance once getInstance has created it. It stays null until the first
     * getInstance call.
     */
    private static AngleFitSdk instance = null;
    /**
     * Form-urlencoded media type. In this class it is used only as the part type of the uploaded
     * file in upLoadLogFileToServer.
     */
    public final static MediaType CONTENT_TYPE_FILE = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * Protected so that callers go through getInstance, while subclasses can still be constructed.
     */
    protected AngleFitSdk() {

    }


    /**
     * Creates the instance on the first call and returns the same object on every later call in
     * the same class loader.
     */
    public static AngleFitSdk getInstance() {
        if (instance == null) {
            instance = new AngleFitSdk();
        }
        return instance;
    }

    /**
     * Percent-encodes a value for use inside a hand-built query string. A null input returns null
     * unchanged.
     */
    private static String urlEncodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            // URLEncoder produces form encoding, where a space becomes '+'. The replace turns
            // those into %20. A literal plus is already emitted as %2B, so the replace does not
            // touch it. For example, "a b+c" encodes to "a+b%2Bc" and then becomes "a%20b%2Bc".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset the JVM always supports, so this branch returns the raw value
            // only in the unreachable case of a missing charset.
            return value;
        }
    }

    /**
     * 获取手机验证码接口
     *
     * @param phone
     * @param callback
     */
    public void getCheckCode(String phone, AngleFitCallback<String> callback) {
        // Sends the phone number as the single form field "mobile". The caller's callback goes
        // directly to the POST helper with no wrapping.
        String url = baseUrl + "user/getCode";
        FormBody formBody = new FormBody.Builder().add("mobile", phone).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * Posts the phone and the code as "mobile" and "captcha" to the change-password code check.
     * confirmCheckCode posts the same two fields to user/checkCode instead.
     */
    public void checkCode(String phone, String code, AngleFitCallback<String> callback) {
        String url = baseUrl + "user/checkCodeForChangePassword ";
        FormBody formBody = new FormBody.Builder().add("mobile", phone).add("captcha", code).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 获取注册时候短信验证码接口
     *
     * @param phone
     * @param callback
     */
    public void getRegistCheckCode(String phone, AngleFitCallback<String> callback) {
        // Asks for the registration SMS code, using the same one-field "mobile" form as
        // getCheckCode but a different path.
        String url = baseUrl + "user/getCodeForRegister";
        FormBody formBody = new FormBody.Builder().add("mobile", phone).build();
        postRequestMethod(formBody, url, callback);
    }


    /**
     * 获取日历的计划时间列表
     *
     * @param userId
     * @param callback
     */
    public void getCalendarList(String userId, AngleFitCallback<Object> callback) {
        // The only form field is userId. The result type is left as Object, so parsing is up to
        // the caller.
        String url = baseUrl + "plan/getCalendarList";
        FormBody formBody = new FormBody.Builder().add("userId", userId).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * @param userId
     * @param time
     * @param callback
     */
    public void deletCalendar(String userId, String time, String ids, AngleFitCallback<Object> callback) {
        String url = baseUrl + "plan/delete";
        // The form keys do not follow the parameter names: time is sent as "date" and ids as
        // "type".
        FormBody formBody = new FormBody.Builder().add("userId", userId).add("date", time).add("type", ids).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * @param userId
     * @param year
     * @param callback
     */
    public void getCalendarMonthView(String userId, String year, String month, String day, AngleFitCallback<Object> callback) {
        String url = baseUrl + "plan/getCalendarMonthView";
        // Year, month and day travel as strings, exactly as the caller formats them. No padding or
        // validation happens here.
        FormBody formBody = new FormBody.Builder().add("userId", userId).add("year", year).add("month", month).add("day", day).build();
        postRequestMethod(formBody, url, callback);
    }

    public void getPlanByMonth(String userId, String year, String month, AngleFitCallback<Object> callback) {
        // Same form layout as getCalendarMonthView without the "day" field.
        String url = baseUrl + "plan/getPlanByMonth";
        FormBody formBody = new FormBody.Builder().add("userId", userId).add("year", year).add("month", month).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * @param userId
     * @param sportType
     * @param callback
     */
    public void getCountByYearAndType(String userId, String sportType, AngleFitCallback<Object> callback) {
        String url = baseUrl + "sportsHistory/countByYearAndType";
        // Posts userId and sportType as form fields and returns the raw result as Object.
        FormBody formBody = new FormBody.Builder().add("userId", userId).add("sportType", sportType).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 获取手机验证码接口
     *
     * @param phone
     * @param callback
     */
    public void getForgetPasswordCheckCode(String phone, AngleFitCallback<String> callback) {
        // Same one-field "mobile" form as getCheckCode, sent to the change-password code endpoint.
        String url = baseUrl + "user/getCodeForChangePassword";
        FormBody formBody = new FormBody.Builder().add("mobile", phone).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * mobile 手机号码
     * password  密码
     * captcha 短信验证码
     *
     * @param callback
     */
    public void register(String mobile, String password, String captcha, AngleFitCallback<String> callback) {
        String url = baseUrl + "user/register";
        // The three credentials go into the form body as mobile, password and captcha, not into
        // the URL.
        FormBody formBody = new FormBody.Builder().add("mobile", mobile).add("password", password).add("captcha", captcha).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 三方平台登录
     *
     * @param callback
     */
    public void withThirdLogin(String openId, String userId, String image, String thirdPlatform, String showName, AngleFitCallback<String> callback) {
        String url = baseUrl + "user/loginWithThirdPlatform";
        // The form carries openId, thirdPlatform, image and showName. The userId argument is not
        // placed in the request.
        FormBody formBody = new FormBody.Builder().add("openId", openId).add("thirdPlatform", thirdPlatform).add("image", image).add("showName", showName).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 绑定手机号  userId
     *
     * @param callback
     */
    public void bindPhone(String userId, String phone, String smsCode, String pwd, AngleFitCallback<String> callback) {
        // A blank userId stops the call before any request and reports error code -6 with a
        // "userId must not be empty" message, if a callback was given.
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // Phone and code pass through urlEncodeValue before going into the query string, and
        // userId is appended as given. For example, phone "+1 555" becomes "%2B1%20555". The
        // password goes in the form body instead.
        String url = baseUrl + "user/bindUserMobileAndPassword?userId=" + userId + "&mobile=" + urlEncodeValue(phone) + "&captcha=" + urlEncodeValue(smsCode);
        FormBody formBody = new FormBody.Builder().add("password", pwd).build();
        // The wrapper only adds null checks, so a null callback is allowed here and both outcomes
        // are simply dropped.
        postRequestMethod(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (callback != null) {
                    callback.success(json);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * openid  标识ID
     * thirdPlatform  三方平台
     *
     * @param callback
     */
    public void checkThridPlatformIsRegist(String openId, String thirdPlatform, AngleFitCallback<Object> callback) {
        // openId and thirdPlatform travel as unencoded query parameters, and the JSON helper
        // receives a null body.
        String url = baseUrl + "user/verifyWithThirdPlatform?openId=" + openId + "&thirdPlatform=" + thirdPlatform;
        jsonRequestMethod(null, url, new AngleFitCallback<Object>() {
            @Override
            public void success(Object json) {
                if (callback != null) {
                    callback.success(json);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 取消绑定
     *
     * @param userId        用户ID
     * @param thirdPlatform 三方平台
     * @param callback
     */
    public void unBindThrid(String userId, String thirdPlatform, AngleFitCallback<Object> callback) {
        // Same null-body, query-parameter pattern as checkThridPlatformIsRegist, with userId
        // added. The wrapper tolerates a null callback.
        String url = baseUrl + "user/unbindThirdPartyAccount?thirdPlatform=" + thirdPlatform + "&userId=" + userId;
        jsonRequestMethod(null, url, new AngleFitCallback<Object>() {
            @Override
            public void success(Object json) {
                if (callback != null) {
                    callback.success(json);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });

    }

    /**
     * 绑定三方账号
     */
    public void bindThrid(String userId, String openId, String thirdPlatform, AngleFitCallback<Object> callback) {
        // Binds an extra platform account. openId, userId and thirdPlatform are all query
        // parameters and the body is null.
        String url = baseUrl + "user/bindThirdPartyAccount?openId=" + openId + "&userId=" + userId + "&thirdPlatform=" + thirdPlatform;
        jsonRequestMethod(null, url, new AngleFitCallback<Object>() {
            @Override
            public void success(Object json) {
                if (callback != null) {
                    callback.success(json);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 修改密码  密码
     *
     * @param callback
     */
    public void changePassword(String phone, String password, AngleFitCallback<String> callback) {
        // Posts mobile and the new password as form fields. No old password is required on this
        // path, unlike changPassword.
        String url = baseUrl + "user/changePassword";
        FormBody formBody = new FormBody.Builder().add("mobile", phone).add("password", password).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 保存活动心率
     */
    public void saveActiviteHeart(String userId, String items, String userName, String image, AngleFitCallback<String> callback) {
        // This path has no module prefix, unlike most endpoints here. The image argument is sent
        // under the form key "img".
        String url = baseUrl + "SaveUserActivityHeartRate";
        FormBody formBody = new FormBody.Builder().add("userId", userId).add("items", items).add("userName", userName).add("img", image).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 查询活动是否在有效期内
     */
    public void activiteIsInDate(final AngleFitCallback<String> callback) {
        // The wrapper null-checks the callback only on error, so the success path requires a
        // non-null callback.
        String url = baseUrl + "isInDate";
        DebugLog.printInfo(" debug_log  url " + url);
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String s) {
                callback.success(s);
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 查询管理员回复
     */
    public void tweetReply(String userId, String num, final AngleFitCallback<String> callback) {
        // userId and num are appended raw to the query. As in activiteIsInDate, success needs a
        // non-null callback.
        String url = baseUrl + "queryIsAdminReply?userId=" + userId + "&num=" + num;
        DebugLog.printInfo(" debug_log  tweetReply  url " + url);
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String s) {
                callback.success(s);
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 保存用户活动事件
     */
    public void activiteUserEvent(String userId, String uuid, AngleFitCallback<Object> callback) {
        // The uuid argument is sent as the "userName" query parameter.
        String url = baseUrl + "saveUserEnevt?userId=" + userId+"&userName="+uuid;
        DebugLog.printInfo(" debug_log  url " + url);
        getRequestMethod(url, new AngleFitCallback<Object>() {
            @Override
            public void success(Object o) {
                callback.success(o);
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 分享回调
     */
    public void shareAccessCallback(String number, AngleFitCallback<String> callback) {
        // The number argument is sent as the "userId" query parameter.
        String url = baseUrl + "shareAccessCallback?userId="+number;
        DebugLog.printInfo(" debug_log  url " + url);
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String s) {
                callback.success(s);
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 获取常见问题接口
     */
    public void getQuestionNoInter(final AngleFitCallback<List<QuestionBean>> callback) {
        // Posts an empty form. The reply is parsed here into a list of QuestionBean before the
        // caller sees it.
        String url = baseUrl + "faq/getAll";
        postRequestMethod(new FormBody.Builder().build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                try {
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // QuestionBean objects rather than untyped maps. Any parse failure is reported
                    // as error -1 carrying the cause. Both paths require a non-null callback.
                    List<QuestionBean> list = new Gson().fromJson(json, new TypeToken<List<QuestionBean>>() {
                    }.getType());
                    callback.success(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.error(new AGException(-1, e));
                }
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * classify goes into the query string. The user fields are sent as a JSON object body.
     */
    public void updateUserInfo(UserInfoDomain userDomain, int classify, AngleFitCallback<String> callback) {
        String url = baseUrl + "user/update?classify=" + classify;
        showOtherMessage("用户信息对象=" + userDomain.toString());
        // Builds a yyyy-MM-dd birthday with zero-padded month and day. For example, year 1990,
        // month 3 and day 7 give "1990-03-07".
        String birthday = new StringBuffer().append(userDomain.getYear()).append("-").append(String.format("%02d", userDomain.getMonth())).append("-").append(String.format("%02d", userDomain.getDay())).toString();

        JsonObject itemJson = new JsonObject();
        itemJson.addProperty("id", userDomain.getUserId());
        itemJson.addProperty("showName", userDomain.getShowName());
        itemJson.addProperty("height", userDomain.getHeight());
        itemJson.addProperty("weight", userDomain.getWeight());
        itemJson.addProperty("birthday", birthday);
        // Gender code 1 maps to the character 'F'. Every other value, including 0, maps to 'M'.
        itemJson.addProperty("gender", userDomain.getGender() == 1 ? 'F' : 'M');
        // Region is read from preferences under LOCATION_DETAIL_KEY. It defaults to an empty
        // string when nothing is stored.
        itemJson.addProperty("region", SPUtils.get("LOCATION_DETAIL_KEY","").toString());
        // Posts the assembled object as a JSON string. The caller's callback receives the helper's
        // result directly.
        jsonRequestMethod(itemJson.toString(), url, callback);
    }

    /**
     * 用户修改信息
     *
     * @param userBean
     * @param callback
     */
    public void modifyUserInfo(UserInfoBean userBean, AngleFitCallback<UserInfoBean> callback) {
        // userId and password are always added. The remaining fields are added only when they have
        // a value, so blank values are left out of the form entirely.
        String url = baseUrl + "user/modify";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", userBean.getUserId());
        builder.add("password", userBean.getPassword());
        showOtherMessage("用户信息对象=" + userBean.toString());
        // Email, weixin, mobile, showName and birthday are each added only when isEmpty rejects
        // them as blank.
        if (!isEmpty(userBean.getEmail())) {
            builder.add("email", userBean.getEmail());
        }
        if (!isEmpty(userBean.getWeixin())) {
            builder.add("weixin", userBean.getWeixin());
        }
        if (!isEmpty(userBean.getMobile())) {
            builder.add("mobile", userBean.getMobile());
        }
        if (!isEmpty(userBean.getShowName())) {
            builder.add("showName", userBean.getShowName());
        }
        // Height, weight and gender are turned into strings with String.valueOf before the
        // emptiness check.
        if (!isEmpty(String.valueOf(userBean.getHeight()))) {
            builder.add("height", String.valueOf(userBean.getHeight()));
        }
        if (!isEmpty(String.valueOf(userBean.getWeight()))) {
            builder.add("weight", String.valueOf(userBean.getWeight()));
        }
        if (!isEmpty(String.valueOf(userBean.getGender()))) {
            builder.add("gender", String.valueOf(userBean.getGender()));
        }
        if (!isEmpty(userBean.getBirthday())) {
            builder.add("birthday", userBean.getBirthday());
        }
        postRequestMethod(builder.build(), url, callback);
    }

    /**
     * 用户修改头像
     *
     * @param filePath
     * @param callback
     */
    public void upload(String userId, String filePath, int classfy, final AngleFitCallback<String> callback) {
        // Checks run in order: a blank path gives error -3, then a path with no file on disk gives
        // error -5. In both cases no request is sent.
        if (isEmpty(filePath)) {
            if (callback != null) {
                callback.error(new AGException(-3, "文件路径为空"));
            }
            return;
        }
        File file = new File(filePath);
        if (file == null || !file.exists()) {
            if (callback != null) {
                callback.error(new AGException(-5, "文件不存在"));
            }
            return;
        }
        // The multipart form carries userId, the file itself typed with MediaType_PNG under the
        // file's own name, and classify as a string.
        String url = baseUrl + "fileUpload/uploadAvatar";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", userId);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType_PNG, file));
        builder.addFormDataPart("classify", String.valueOf(classfy));
        // Both outcomes are re-posted through runOnMainThread. An empty success body produces no
        // callback at all, neither success nor error.
        postRequestMethod(builder.build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEmpty(json)) {
                            if (callback != null) {
                                callback.success(json);
                            }
                        }
                    }
                });
            }

            @Override
            public void error(final AGException exception) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.error(exception);
                        }
                    }
                });
            }
        });
    }

    /**
     * 用户登录
     *
     * @param phone
     * @param pwd
     * @param callback
     */
    public void logon(final String phone, final String pwd, final AngleFitCallback<UserInfoBean> callback) {
        // Posts the mobile number and password as form fields. The JSON reply is parsed into a
        // UserInfoBean.
        String url = baseUrl + "user/login ";
        FormBody formBody = new FormBody.Builder().add("mobile", phone).add("password", pwd).build();
        postRequestMethod(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                // Stores the password under CURRENT_PWD_KEY as soon as the server reports success.
                // This happens before the hop to the main thread and before the reply is parsed.
                SPUtils.putSecret("CURRENT_PWD_KEY", pwd);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isEmpty(json)) {
                            if (callback != null) {
                                // parseObjectSafely is used here, so the bean handed over may be
                                // null if the reply cannot be parsed. An empty reply skips the
                                // callback entirely.
                                callback.success(GsonUtil.parseObjectSafely(json, UserInfoBean.class));
                            }
                        }
                    }
                });
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 获取最后一次与服务器同步数据的时间
     *
     * @param userId
     * @param callback
     */
    public void getLastRecordDateTime(String userId, String deviceId, final AngleFitCallback<LastUpdateTimeBean> callback) {
        // deviceId is appended only when non-blank. For example, userId "42" with deviceId "D1"
        // gives "...getLastRecordDateTime?userId=42&deviceId=D1", while a blank deviceId leaves
        // only userId.
        String url = baseUrl + "user/getLastRecordDateTime?userId=" + userId;
        if (!isEmpty(deviceId)) {
            url += "&deviceId=" + deviceId;
        }
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (!isEmpty(json)) {
                    if (callback != null) {
                        // Parses with the inherited gson field. An empty reply skips the callback.
                        callback.success(gson.fromJson(json, LastUpdateTimeBean.class));
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 提交手环采集到的心率数据
     *
     * @param beanList
     * @param callback
     */
    public void recordHeartRates(List<HeartRateBean> beanList, AngleFitCallback<String> callback) {
        // The list is serialized first. If the JSON comes out blank, error -6 is reported and
        // nothing is sent.
        String json = GsonUtil.listToJson(beanList);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "heartrate/recordHeartRates";
        jsonRequestMethod(json, url, callback);
    }

    /**
     * 获取服务器上心率数据
     *
     * @param userId
     * @param deviceId
     * @param callback
     */
    public void recoverHeartRates(String userId, String deviceId, String fromDate, String EndDate, AngleFitCallback<List<HeartRateBean>> callback) {
        // fromDate and endDate are each appended only when non-blank. For example, userId "42"
        // with only an end date "E" gives "...?userId=42&endDate=E". The deviceId argument is not
        // added to this URL.
        String url = baseUrl + "heartrate/recoverHeartRates?userId=" + userId;
        if (!isEmpty(fromDate)) {
            url += "&fromDate=" + fromDate;
        }
        if (!isEmpty(EndDate)) {
            url += "&endDate=" + EndDate;
        }
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                // An empty reply gives no callback. Otherwise the array is parsed into
                // HeartRateBean items.
                if (!isEmpty(json)) {
                    if (callback != null) {
                        callback.success(GsonUtil.parseList(json, HeartRateBean.class));
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 提交手环采集到的睡眠数据
     *
     * @param beanList
     * @param callback
     */
    public void recordSleeps(List<SleepBean> beanList, AngleFitCallback<String> callback) {
        // Same guard as recordHeartRates: blank JSON gives error -6 and no request is made.
        String json = GsonUtil.listToJson(beanList);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "sleep/recordSleeps";
        jsonRequestMethod(json, url, callback);
    }

    /**
     * 获取服务器上睡眠数据
     *
     * @param userId   用户ID
     * @param deviceId 设备ID
     * @param callback
     */
    public void recoverSleeps(String userId, String deviceId, String fromDate, String endDate, AngleFitCallback<List<SleepBean>> callback) {
        // Unlike the heart-rate query, deviceId is appended here too, when non-blank, ahead of the
        // optional date bounds.
        String url = baseUrl + "sleep/recoverSleeps?userId=" + userId;
        if (!isEmpty(deviceId)) {
            url += "&deviceId=" + deviceId;
        }
        if (!isEmpty(fromDate)) {
            url += "&fromDate=" + fromDate;
        }
        if (!isEmpty(endDate)) {
            url += "&endDate=" + endDate;
        }
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                // An empty reply produces no callback, the same as for heart rates.
                if (!isEmpty(json)) {
                    if (callback != null) {
                        callback.success(GsonUtil.parseList(json, SleepBean.class));
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 提交手环采集到的计步数据
     *
     * @param beanList
     * @param callback
     */
    public void recordSteps(List<StepBean> beanList, AngleFitCallback<String> callback) {
        // The JSON is logged through showMessage before the emptiness check, so even a rejected
        // payload is printed.
        String json = GsonUtil.listToJson(beanList);
        showMessage(json);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "sport/recordSteps";
        jsonRequestMethod(json, url, callback);
    }

    /**
     * 提交手环采集到的体重数据
     *
     * @param beanList
     * @param callback
     */
    public void recordWeights(List<WeightBean> beanList, AngleFitCallback<String> callback) {
        // Same serialize, log and guard sequence as recordSteps, posted to weight/add.
        String json = GsonUtil.listToJson(beanList);
        showMessage(json);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "weight/add";
        jsonRequestMethod(json, url, callback);
    }


    /**
     * 提交手环采集到的血压
     *
     * @param beanList
     * @param callback
     */
    public void recordBloodPressures(List<BloodPressureBean> beanList, AngleFitCallback<String> callback) {
        // Same serialize, log and guard sequence as recordSteps, posted to bloodPressure/add.
        String json = GsonUtil.listToJson(beanList);
        showMessage(json);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "bloodPressure/add";
        jsonRequestMethod(json, url, callback);
    }

    /**
     * 提交手环配置数据
     *
     * @param itemJson
     * @param callback
     */
    public void updateDeviceConfig(JsonObject itemJson, final AngleFitCallback<String> callback) {
        // itemJson must be non-null because toString is called on it before any check.
        String json = itemJson.toString();
        JsonObject boject = new JsonObject();
        showMessage(json);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "deviceConfig/update";
        jsonRequestMethod(json, url, callback);
    }

    /**
     * 查询手环配置数据
     *
     * @param userId   用户ID
     * @param callback
     */
    public void getDeviceConfig(String userId, AngleFitCallback<String> callback) {
        showMessage(userId);
        // A blank userId gives error -6 before any request is built.
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // The JSON helper is called with a null body and the userId in the query.
        String url = baseUrl + "deviceConfig/getByUserId?userId=" + userId;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                // Writes the raw reply to the server-data log before forwarding it. The callback
                // must be non-null on both paths.
                LogUtil.writeServerDataLog("获取配置信息:" + json);
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * 设置目标
     *
     * @param bean
     * @param callback
     */
    public void setGoal(GoalBean bean, AngleFitCallback<String> callback) {
        // The bean is serialized with GsonUtil.toJsonWithoutHtmlEscape. Blank output gives error
        // -6 before anything is logged or sent.
        String json = GsonUtil.toJsonWithoutHtmlEscape(bean);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        showMessage(json);
        String url = baseUrl + "goalSetting/add";
        jsonRequestMethod(json, url, callback);
    }

    /**
     * 获取目标
     *
     * @param userId   用户ID
     * @param callback
     */
    public void getGoal(String userId, AngleFitCallback<GoalBean> callback) {
        showMessage(userId);
        // Only this guard tolerates a null callback. The wrapper below calls the callback
        // unconditionally.
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "goalSetting/getLastGoal?userId=" + userId;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                // parseObjectSafely may pass null to the caller when the reply cannot be parsed.
                callback.success(GsonUtil.parseObjectSafely(json, GoalBean.class));
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * 查询体重的数据
     *
     * @param userId
     * @param callback
     */
    public void recoverWeights(String userId, AngleFitCallback<WeightDetailBean> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // The weight detail is requested with userId in the query and a null JSON body.
        String url = baseUrl + "weight/detailByUserId?userId=" + userId;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                try {
                    LogUtil.writeServerDataLog("获取体重数据:" + json);
                    Gson gson = new Gson();
                    // The reply is parsed into a WeightDetailBean. Gson's fromJson returns null
                    // for empty input, which is handled next.
                    WeightDetailBean bean = gson.fromJson(json, new TypeToken<WeightDetailBean>() {
                    }.getType());
                    // A null parse result is replaced with an empty bean, so callers always
                    // receive an object on the success path.
                    if(bean == null){
                        bean = new WeightDetailBean();
                    }
                    if (callback != null) {
                        callback.success(bean);
                    }
                } catch (Exception e) {
                    // A parse exception becomes error -1 without the cause attached.
                    if (callback != null) {
                        callback.error(new AGException(-1));
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 换绑手机号码修改前获取验证码的方法
     *
     * @param userId
     * @param mobile
     * @param callback
     */
    public void getCodeForChangeMobile(String userId, String mobile, AngleFitCallback callback) {
        // Takes a raw AngleFitCallback. A blank userId gives error -6. Otherwise userId and mobile
        // are sent unencoded in the query.
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "user/getCodeForChangeMobile?userId=" + userId + "&mobile=" + mobile;
        jsonRequestMethod(null, url, new AngleFitCallback<Object>() {

            @Override
            public void success(Object json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * 修改密码
     *
     * @param mobile
     * @param oldPassword
     * @param newPassword
     * @param callback
     */
    public void changPassword(String mobile, String oldPassword, String newPassword, AngleFitCallback<String> callback) {
        // Only the mobile number is URL-encoded into the query. The old and new passwords go in
        // the form body.
        String url = baseUrl + "user/updatePassword?mobile=" + urlEncodeValue(mobile);
        FormBody formBody = new FormBody.Builder().add("oldPassword", oldPassword).add("newPassword", newPassword).build();
        postRequestMethod(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * 换绑手机号码
     *
     * @param userId
     * @param mobile
     * @param captcha
     * @param callback
     */
    public void changeMobile(String userId, String mobile, String captcha, AngleFitCallback<String> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // userId, mobile and captcha are all unencoded query parameters with a null JSON body. The
        // callback must be non-null once the request is sent.
        String url = baseUrl + "user/changeMobile?userId=" + userId + "&mobile=" + mobile + "&captcha=" + captcha;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * 获取历史计步目标
     *
     * @param userId    用户ID
     * @param startDate 开始时间
     * @param callback
     */
    public void getStepDatasDate(String userId, String startDate, String endDate, AngleFitCallback<String> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // startDate and endDate are appended unconditionally, so a null value is concatenated as
        // the text "null".
        String url = baseUrl + "goalSetting/getGoalByUserIdAndDate?userId=" + userId + "&startDate=" + startDate + "&endDate=" + endDate;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * 历史睡眠目标
     *
     * @param userId
     * @param startDate
     * @param endDate
     * @param callback
     */
    public void getSleepDatasDate(String userId, String startDate, String endDate, AngleFitCallback<String> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // Same query layout as getStepDatasDate, aimed at the sleep-goal endpoint.
        String url = baseUrl + "goalSetting/getGoalSleepByUserIdAndDate?userId=" + userId + "&startDate=" + startDate + "&endDate=" + endDate;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);

            }
        });
    }

    /**
     * 获取历史心率目标
     *
     * @param userId    用户ID
     * @param startDate 开始时间
     * @param callback
     */
    public void gethertDatasDate(String userId, String startDate, String endDate, AngleFitCallback<String> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // Same query layout as getStepDatasDate, aimed at the heart-rate-goal endpoint.
        String url = baseUrl + "goalSetting/getGoalHeartRateByUserIdAndDate?userId=" + userId + "&startDate=" + startDate + "&endDate=" + endDate;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }


    /**
     * 查询血压的数据
     *
     * @param userId
     * @param callback
     */
    public void recoverBloodPressures(String userId, AngleFitCallback<String> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // Returns the blood-pressure detail as a raw string. Only the initial guard tolerates a
        // null callback.
        String url = baseUrl + "bloodPressure/getDetailByUserId?userId=" + userId;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);

            }
        });
    }


    /**
     * 获取主页内容
     *
     * @param userId
     * @param callback
     */
    public void getVelreRelMainData(String userId, AngleFitCallback<VelreRelMainData> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // Fetches the index data and parses it into VelreRelMainData before delivery.
        String url = baseUrl + "velrerel/index?userId=" + userId;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                // Parsing and both callback outcomes run on a newly started thread. The caller's
                // callback therefore fires on that background thread, not the thread that
                // delivered the response.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.writeServerDataLog("获取主页数据:" + json);
                        Gson gson = new Gson();
                        VelreRelMainData data;
                        try {
                            // A parse exception is reported as error -1 with its cause, and
                            // nothing else follows.
                            data = gson.fromJson(json, VelreRelMainData.class);
                        } catch (Exception e) {
                            callback.error(new AGException(-1, e));
                            return;
                        }
                        // Gson returns null for an empty reply. That case is reported as error -1
                        // rather than passed on as success.
                        if (data == null) {
                            callback.error(new AGException(-1));
                            return;
                        }
                        DebugLog.printInfo(data.toString());
                        callback.success(data);
                    }
                }).start();

            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }


    /**
     * 获取主页内容
     *
     * @param userId
     * @param callback
     */
    public void getVelreRelMainDataByRank(String userId, AngleFitCallback<String> callback) {
        showMessage(userId);
        if (isEmpty(userId)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的userId数据不能为空"));
            }
            return;
        }
        // Calls the same index endpoint as getVelreRelMainData but hands back the raw JSON string,
        // unparsed, with null-safe delivery.
        String url = baseUrl + "velrerel/index?userId=" + userId;
        jsonRequestMethod(null, url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                if (callback != null) {
                    callback.success(json);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 获取服务器上的计步数据
     */
    public void recoverSteps(String userId, String deviceId, String fromDate, String endDate, AngleFitCallback<List<StepBean>> callback) {
        // The optional date bounds are appended the same way as in recoverHeartRates. The deviceId
        // argument is not added to the URL.
        String url = baseUrl + "sport/recoverSteps?userId=" + userId;
        if (!isEmpty(fromDate)) {
            url += "&fromDate=" + fromDate;
        }
        if (!isEmpty(endDate)) {
            url += "&endDate=" + endDate;
        }
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (!isEmpty(json)) {
                    if (callback != null) {
                        callback.success(GsonUtil.parseList(json, StepBean.class));
                    }
                } else if (callback != null) {
                    callback.error(new AGException(-1, "返回的数据为空"));
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 提交训练数据
     *
     * @param beanList
     * @param callback
     */
    @Deprecated
    public void recordTrains(List<TrainBean> beanList, AngleFitCallback<Boolean> callback) {
        // Same serialize-and-guard pattern as the other record methods, but the callback is typed
        // Boolean. The method is marked deprecated.
        String json = GsonUtil.listToJson(beanList);
        if (isEmpty(json)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "train/recordTrains";
        jsonRequestMethod(json, url, callback);
    }

    /**
     * 获取服务器上的训练数据
     */
    public void recoverTrains(String userId, String deviceId, String fromDate, String endDate, AngleFitCallback<List<TrainBean>> callback) {
        // Query built like recoverSteps. An empty reply produces no callback, and a non-empty one
        // is parsed into TrainBean items.
        String url = baseUrl + "train/recoverTrains?userId=" + userId;
        if (!isEmpty(fromDate)) {
            url += "&fromDate=" + fromDate;
        }
        if (!isEmpty(endDate)) {
            url += "&endDate=" + endDate;
        }
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (!isEmpty(json)) {
                    if (callback != null) {
                        callback.success(GsonUtil.parseList(json, TrainBean.class));
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 获取多时间段运动目标的完成情况
     */
    public void getLevel(String userId, String type, final AngleFitCallback<String> callback) {
        // type is sent as the "unit" query parameter. The body-less postRequestMethod overload
        // carries only the URL.
        String url = baseUrl + "sportsHistory/getLevel?userId=" + userId;
        url += "&unit=" + type;
        postRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                // The try covers the caller's own success handler. If that handler throws, the
                // same callback then receives error -1 with the exception.
                try {
                    callback.success(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.error(new AGException(-1, e));
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 获取服务器上的训练数据总信息
     */
    public void getTrainTotal(String userId, final AngleFitCallback<String> callback) {
        // The same try wraps the caller's handler here. An empty reply skips the callback
        // entirely.
        String url = baseUrl + "sportsHistory/summary?userId=" + userId;
        postRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (!isEmpty(json)) {
                    if (callback != null) {
                        try {
                            callback.success(json);
                        } catch (Exception e) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 生成运动分享链接的编号
     */
    public void createShareLink(String userId, String content, AngleFitCallback<String> callback) {
        // Only content is URL-encoded, so spaces and reserved characters in it survive as a query
        // value. userId is appended as given.
        postRequestMethod(baseUrl + "sportsHistory/share?userId=" + userId + "&content=" + urlEncodeValue(content), callback);
    }

    /**
     * 根据Id获取数据
     */
    public void getTrainDetailById(String id, final AngleFitCallback<String> callback) {
        // The id goes unencoded into the query. As in getTrainTotal, an empty reply gives no
        // callback, and an exception from the caller's success handler is turned into error -1.
        String url = baseUrl + "sportsHistory/getById?id=" + id;
        postRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (!isEmpty(json)) {
                    if (callback != null) {
                        try {
                            callback.success(json);
                        } catch (Exception e) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * Posts with no body or parameters and follows the same empty-check and try-around-success
     * pattern as getTrainTotal.
     */
    public void getAllDevices(final AngleFitCallback<String> callback) {
        String url = baseUrl + "deviceImage/getAll";
        postRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (!isEmpty(json)) {
                    if (callback != null) {
                        try {
                            callback.success(json);
                        } catch (Exception e) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }


    /**
     * 更新固件升级状态
     */
    public void updateDfuState(DfuUpdateStatesDomain domain, final AngleFitCallback<String> callback) {
        // The domain object is serialized to JSON and posted. The callback goes directly to the
        // helper.
        String url = baseUrl + "firmware/updateFirmwareUpdateStatus";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(domain), url, callback);
    }

    /**
     * 获取最新固件版本
     */
    public void getLastDfu(DfuFirmwareBeanReq device, final AngleFitCallback<String> callback) {
        // The request bean is serialized to JSON and posted to firmware/getLatest.
        String url = baseUrl + "firmware/getLatest";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(device), url, callback);
    }

    /**
     * @param firmwareId
     * @param callback
     */
    public void getLastDfuByDeviceId(String firmwareId, final AngleFitCallback<String> callback) {
        // firmwareId is sent as a form field. A blank reply is dropped silently, with no success
        // or error.
        String url = baseUrl + "firmware/getLatestByFirmwareId";
        FormBody formBody = new FormBody.Builder().add("firmwareId", firmwareId).build();
        postRequestMethod(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String s) {
                if (!isEmpty(s) && callback != null) {
                    callback.success(s);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 日志记录
     *
     * @param requestBody
     * @param path
     * @param callback
     */
    public void uploadDfuRecordStep(RecordDfuLogReq requestBody, String path, final AngleFitCallback<String> callback) {
        // path is appended directly to baseUrl, so the caller supplies the relative endpoint for
        // each log step.
        String url = baseUrl + path;
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(requestBody), url, callback);
    }

    /**
     * 联系人
     *
     * @param coolSosPersonBean
     * @param callback
     */
    public void addCoolSosPerson(CoolSosPersonBean coolSosPersonBean, AngleFitCallback<String> callback) {
        // The contact bean is serialized to JSON and posted to the add endpoint. editCoolSosPerson
        // uses the same body format.
        String url = baseUrl + "userSosFriend/add";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(coolSosPersonBean), url, callback);
    }

    /**
     * 联系人-编辑
     *
     * @param coolSosPersonBean
     * @param callback
     */
    public void editCoolSosPerson(CoolSosPersonBean coolSosPersonBean, AngleFitCallback<String> callback) {
        // Same JSON body as addCoolSosPerson, sent to userSosFriend/edit.
        String url = baseUrl + "userSosFriend/edit";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(coolSosPersonBean), url, callback);
    }

    /**
     * 记录用户登录
     * @param userHandleVo
     * @param callback
     */
    public void userLoginApp(UserHandleVo userHandleVo, AngleFitCallback<String> callback) {
        // The login record bean is serialized to JSON and posted to userHandle/add.
        String url = baseUrl + "userHandle/add";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(userHandleVo), url, callback);
    }


    /**
     * 修改真实姓名
     * @param userId
     * @param realName
     * @param callback
     */
    public void editUserRealName(String userId, String realName, AngleFitCallback<String> callback) {
        // userId and realName are sent as form fields.
        String url = baseUrl + "user/editRealName";
        FormBody formBody = new FormBody.Builder().add("userId", userId).add("realName", realName).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 添加
     * @param deviceBean
     * @param callback
     */
    public void addOneDevice(DeviceBean deviceBean, AngleFitCallback<Boolean> callback) {
        // Posts a single device object. addDevice and setDeviceInfo target the same device/add
        // path.
        String url = baseUrl + "device/add";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(deviceBean), url, callback);
    }

    /**
     * 添加
     * @param deviceBean
     * @param callback
     */
    public void addDevice(List<DeviceBean> deviceBean, AngleFitCallback<?> callback){
        // Posts the whole list as a JSON array to the same device/add path that addOneDevice uses
        // for a single object. The wildcard callback type leaves the result type to the caller.
        String url = baseUrl + "device/add";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(deviceBean), url, callback);
    }

    /**
     * 修改
     * @param deviceBean
     * @param callback
     */
    public void updateDevice(DeviceBean deviceBean, AngleFitCallback<Boolean> callback) {
        // Serializes one device bean and posts it to device/update, with a Boolean-typed callback.
        String url = baseUrl + "device/update";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(deviceBean), url, callback);
    }
    /**
     * 校验验证码接口
     */
    public void confirmCheckCode(String phone, String code, AngleFitCallback<String> callback) {
        // Posts mobile and captcha to user/checkCode, the general counterpart of checkCode.
        String url = baseUrl + "user/checkCode ";
        FormBody formBody = new FormBody.Builder().add("mobile", phone).add("captcha", code).build();
        postRequestMethod(formBody, url, callback);
    }


    /**
     * 记录设备状态
     * @param deviceStatusBean
     * @param callback
     */
    public void recordDeviceStatusInfo(DeviceStatusBean deviceStatusBean, AngleFitCallback<Boolean> callback){
        // The status bean is serialized to JSON and posted to deviceStatus/add.
        String url = baseUrl + "deviceStatus/add";
        jsonRequestMethod(GsonUtil.toJsonWithoutHtmlEscape(deviceStatusBean), url, callback);
    }

    /**
     * Maps a plain-text reply to a Boolean. Only "true" or "false" in any letter case produce a
     * success. An empty or any other reply produces no callback at all.
     */
    public void checkExist(String userId,  AngleFitCallback<Boolean> callback){
        String url = baseUrl + "user/exists?userId=" + userId;
        getRequestMethod(url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                if (!isEmpty(json)) {
                    if (callback != null) {
                        // equalsIgnoreCase accepts forms such as "TRUE" or "False". The reply is
                        // not trimmed, so surrounding whitespace would fail both tests.
                        if(json.equalsIgnoreCase("true")){
                            callback.success(true);
                        }else if(json.equalsIgnoreCase("false")){
                            callback.success(false);
                        }

                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 存储反馈信息
     * @param jsonBody
     * @param callback
     */
    public void setFeedBackInfo(String jsonBody, AngleFitCallback<String> callback) {
        // Takes a ready-made JSON string and wraps it as a UTF-8 application/json body. The
        // multipart overload further down uses the same path.
        String url = baseUrl + "feedback/add";
        postRequestMethod(okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody), url, callback);
    }

    /**
     * @param jsonBody
     * @param callback
     */
    public void setDeviceInfo(String jsonBody, AngleFitCallback<Object> callback) {
        // Raw JSON string body posted to device/add, the same path as addDevice and addOneDevice.
        String url = baseUrl + "device/add";
        postRequestMethod(okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody), url, callback);
    }


    /**
     * 通过设备对应的mac地址code获取设备id
     *
     * @param mac
     * @param callback
     */
    public void getIdByMac(String mac, AngleFitCallback<Object> callback) {
        // The MAC code is sent as the single form field "mac".
        String url = baseUrl + "device/getIdByMac";
        FormBody formBody = new FormBody.Builder().add("mac", mac).build();
        postRequestMethod(formBody, url, callback);
    }


    /**
     * 获取用户的最后一次同步记录
     * @param userId
     * @param callback
     */
    public void getLastOneMAC(String userId, AngleFitCallback<Object> callback) {
        // userId is the only form field. The result is returned untyped as Object.
        String url = baseUrl + "accessLog/getLastOneMac";
        FormBody formBody = new FormBody.Builder().add("userId", userId).build();
        postRequestMethod(formBody, url, callback);
    }

    /**
     * 登录以后上传服务器日志
     *
     * @param jsonBody
     * @param callback
     */
    public void uploadAccessLog(String jsonBody, AngleFitCallback<Object> callback) {
        // Wraps the caller's JSON string as a UTF-8 application/json body.
        String url = baseUrl + "accessLog/add";
        postRequestMethod(okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody), url, callback);
    }

    /**
     * 日历添加日程
     *
     * @param jsonBody
     * @param callback
     */
    public void addCalendar(String jsonBody, AngleFitCallback<String> callback) {
        // Posts one plan as JSON. addCalendarPlanList posts to plan/batchAdd instead.
        String url = baseUrl + "plan/add";
        postRequestMethod(okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody), url, callback);
    }


    /**
     * 日历添加日程列表
     *
     * @param jsonBody
     * @param callback
     */
    public void addCalendarPlanList(String jsonBody, AngleFitCallback<String> callback) {
        // Same JSON wrapping as addCalendar, for a batch of plans.
        String url = baseUrl + "plan/batchAdd";
        postRequestMethod(okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody), url, callback);
    }


    /**
     * 存储反馈信息
     *
     * @param callback
     */
    public void setFeedBackInfo(String userId, String deviceId, String content,
                                String conact, String mobileBrand, String os,
                                String osVersion, ArrayList<String> imagesPath,
                                String logPath, final AngleFitCallback<Boolean> callback) {
        // Builds a multipart form. The conact argument is sent under the field name "contact", and
        // every text field is added even when empty.
        String url = baseUrl + "feedback/add";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", userId);
        builder.addFormDataPart("deviceId", deviceId);
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("contact", conact);
        builder.addFormDataPart("mobileBrand", mobileBrand);
        builder.addFormDataPart("os", os);
        builder.addFormDataPart("osVersion", osVersion);
        // imagesPath must be non-null. Each path becomes a separate part, all named "images" and
        // all typed MediaType_PNG, so the server sees repeated parts with that one name.
        for (int i = 0; i < imagesPath.size(); i++) {
            File file = new File(imagesPath.get(i));
            builder.addFormDataPart("images", file.getName(), okhttp3.RequestBody.create(MediaType_PNG, file));
        }
        // The log file part is added only when logPath is non-empty. It is also typed
        // MediaType_PNG.
        if (!TextUtils.isEmpty(logPath)) {
            File file = new File(logPath);
            builder.addFormDataPart("log", file.getName(), okhttp3.RequestBody.create(MediaType_PNG, file));
        }
        postRequestMethod(builder.build(), url, callback);
    }

    /**
     * 获取总的在线时间
     */
    public void getLoginDays(String userId, final AngleFitCallback<String> callback) {
        // Uses a raw AngleFitCallback, so the result arrives as Object.
        String url = baseUrl + "sport/queryTotalUsedDays?userId=" + userId;
        getRequestMethod(url, new AngleFitCallback() {

            @Override
            public void success(Object o) {
                // The cast assumes the helper delivers a String. Any other type would throw a
                // ClassCastException inside this handler.
                callback.success((String) o);
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });
    }

    /**
     * 获取给定时间区间内的计划
     *
     * @param startTime  开始的时间
     * @param endTime    结束的时间
     * @param userId     对应的用户id
     * @param needCount  needCount 参数
     * @param needExpect needExpect 参数
     */
    public void getPlansByStartDate(String startTime, String endTime, String userId, String needCount, String needExpect, final AngleFitCallback<PlanCountVo> callback) {

        // Form-posts the date range and flags, then parses the reply into a PlanCountVo.
        String url = baseUrl + "plan/getPlansByDate";

        // All five values are strings, and needCount and needExpect are passed through as given.
        // The body holds startDate, endDate, userId, needCount and needExpect.
        FormBody formBody = new FormBody.Builder().add("startDate", startTime).add("endDate", endTime).add("userId", userId).add("needCount", needCount).add("needExpect", needExpect).build();
        postRequestMethod(formBody, url, new AngleFitCallback() {

            @Override
            public void success(Object o) {
                // A null result is forwarded as success(null). Otherwise the object's toString
                // text is parsed, which may also yield null. The callback must be non-null on the
                // success path.
                if (o != null) {
                    DebugLog.info("success: " + o.toString());
                    PlanCountVo planCountVo = GsonUtil.parseObjectSafely(o.toString(), PlanCountVo.class);
                    callback.success(planCountVo);

                } else {
                    callback.success(null);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 获取酷跑策略
     */
    public void getCoolplayStrategy(int pageNum, int pageSize, final AngleFitCallback<CoolPlayBean> callback) {
        // Paging values are converted to strings for the form. A null result is forwarded as
        // success(null), and the callback is null-checked on every path.
        String url = baseUrl + "article/list";
        postRequestMethod(new FormBody.Builder().add("pageNum", String.valueOf(pageNum)).add("pageSize", String.valueOf(pageSize)).build(), url, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                if (o != null) {
                    DebugLog.info("success: " + o.toString());
                    CoolPlayBean coo = GsonUtil.parseObjectSafely(o.toString(), CoolPlayBean.class);
                    if (callback != null) {
                        callback.success(coo);
                    }
                } else {
                    if (callback != null) {
                        callback.success(null);
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 获取联系人
     *
     * @param userId
     * @param callback
     */
    public void getLinkSosByUserId(String userId, final AngleFitCallback<List<CoolSosPersonBean>> callback) {
        // The reply is parsed with GsonUtil.parseList into CoolSosPersonBean items. A null reply
        // would make the toString call in the log line throw.
        String url = baseUrl + "userSosFriend/getAllByUserId";
        postRequestMethod(new FormBody.Builder().add("userId", userId).build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                DebugLog.info("success: " + json.toString());
                Gson g = new Gson();
                List<CoolSosPersonBean> coo = GsonUtil.parseList(json,CoolSosPersonBean.class);
                if (callback != null) {
                    callback.success(coo);
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * 发送SOS短信
     * @param userId
     * @param pointx
     * @param pointy
     * @param address
     * @param clientTime
     * @param callback
     */
    public void sendSosMsg(String userId, String pointx, String pointy, String address, String clientTime, final AngleFitCallback<String> callback) {
        // Sends the coordinates, address and client time as strings in a single form.
        String url = baseUrl + "userSosFriend/sendSOSSMS";
        postRequestMethod(new FormBody.Builder().add("userId", userId).add("pointx", pointx).add("pointy", pointy).add("address", address).add("clientTime", clientTime).build(), url, callback);
    }

    /**
     * @param userId
     * @param callback
     */
    public void getLeves(String userId, int firstDayOfWeek, String date, final AngleFitCallback<String> callback) {
        // firstDayOfWeek is turned into text by concatenating it with an empty string. The wrapper
        // logs failures, and the callback must be non-null.
        String url = baseUrl + "sport/getLevel";
        postRequestMethod(new FormBody.Builder().add("userId", userId).add("firstDayOfWeek", firstDayOfWeek + "").add("date", date).build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                Log.i("loginWithThirdPlatform", "error: " + exception.getMessage());
                callback.error(exception);
            }
        });
    }

    /**
     * 下载文件
     *
     * @param url
     * @param file
     * @param callback
     */
    public void fileDown(String url, File file, final AngleFitCallback<Boolean> callback) {
        // Reports a download failure as success(false), not as error. An empty URL ends the call
        // here with no request.
        if (TextUtils.isEmpty(url)) {
            callback.success(false);
            return;
        }
        // The target file must already exist. Otherwise success(false) is reported and nothing is
        // downloaded.
        if (!file.exists()) {
            callback.success(false);
            return;
        }

        // Builds a plain request on the given absolute URL, not on baseUrl. Transport failures
        // from downMethod reach callback.error.
        Request request = new Request.Builder().url(url).build();
        downMethod(request, new AngleFitCallback<Response>() {
            @Override
            public void success(Response response) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // Copies the body in 2048-byte chunks until read returns -1.
                    byte[] bytes = new byte[2048];
                    int len;
                    inputStream = response.body().byteStream();
                    // total and sum are computed but never read afterwards.
                    final long total = response.body().contentLength();
                    long sum = 0;
                    // Opening the stream without append mode overwrites the existing file from the
                    // start.
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                        sum += len;
                    }
                    fileOutputStream.flush();
                    // true is reported only after every chunk has been written and flushed.
                    callback.success(true);
                } catch (Exception e) {
                    // Any exception during the copy, including a null body, is reported as
                    // success(false), leaving the file possibly partly written.
                    callback.success(false);
                } finally {
                    // Both streams are closed independently, so a failure closing one does not
                    // skip the other. Close errors are ignored.
                    try {
                        if (null != inputStream)
                            inputStream.close();
                    } catch (IOException e2) {
                    }
                    try {
                        if (null != fileOutputStream) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e3) {
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                callback.error(exception);
            }
        });


    }


    /**
     * Posts userId as a form field. An exception in the caller's success handler becomes error -1,
     * without a cause.
     */
    public void getUserSportCount(String userId, final AngleFitCallback<String> callback) {
        String url = baseUrl + "sportsHistory/countDistanceByUserId";
        FormBody formBody = new FormBody.Builder().add("userId", userId).build();
        DebugLog.info("userId " + userId);
        postRequestMethod(formBody, url, new AngleFitCallback<String>() {
            @Override
            public void success(String s) {
                try {
                    DebugLog.info("success: " + s.toString());
                    callback.success(s);

                } catch (Exception e) {
                    if (callback != null) {
                        callback.error(new AGException(-1));
                    }
                }
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }


    /**
     * Builds the JSON body by string concatenation. cmd is inserted unquoted as the value of
     * "datas", so it must already be valid JSON, and userId is placed between quotes.
     */
    public void setSportType(String userId, String cmd, final AngleFitCallback<String> callback) {
        String url = baseUrl + "sportTypeSetting/batchAdd";
        // For example, cmd "[1,2]" with userId "7" gives {"datas":[1,2],"userId" : "7"}.
        String cc = "{\"datas\":" + cmd + ",\"userId\" : \"" + userId + "\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), cc);
        DebugLog.info("userId " + cc);
        // Uses the postJsonRequestMethod helper rather than jsonRequestMethod. The callback must
        // be non-null on both paths.
        postJsonRequestMethod(body, url, new AngleFitCallback<String>() {
            @Override
            public void success(String json) {
                DebugLog.info("setting type success: " + json.toString());
                callback.success(json);
            }

            @Override
            public void error(AGException exception) {
                Log.i("loginWithThirdPlatform", "error: " + exception.getMessage());
                callback.error(exception);
            }
        });
    }

    /**
     * @param userId
     * @param pageNumber 页码
     * @param pageSize   每页条目数
     * @param needHeader 是否需要header
     * @param callback
     */
    public void getSportHistory(String userId, int pageNumber, int pageSize, boolean needHeader, final AngleFitCallback<SportHistorySummaryBean> callback) {
        // Page number, page size and needHeader are sent as text. needHeader becomes "true" or
        // "false".
        String url = baseUrl + "sportsHistory/summary3";
        FormBody body = new FormBody.Builder().add("userId", userId).add("pageNumber", pageNumber + "").add("pageSize", pageSize + "").add("needHeader", needHeader + "").build();
        postRequestMethod(body, url, new AngleFitCallback<String>() {
            @Override
            public void success(String ii) {
                if (ii != null) {
                    DebugLog.info("success: " + ii.toString());
                }
                // Parsing runs even when the reply is null, so the caller may receive a null bean
                // as a success.
                SportHistorySummaryBean sportHistorySummaryBean = GsonUtil.parseObjectSafely(ii, SportHistorySummaryBean.class);
                if (callback != null) {
                    callback.success(sportHistorySummaryBean);
                }
            }

            @Override
            public void error(AGException exception) {
                // Logs the failure only when the exception object is present. Delivery to the
                // callback still happens either way.
                if (exception != null) {
                    DebugLog.info("fail: " + exception.toString());
                }
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * @param text
     * @param callback
     */
    public void saveSportHistory(String text, AngleFitCallback<String> callback) {
        // A blank text gives error -6. Otherwise the caller's JSON string is posted unchanged to
        // sportsHistory/singleAdd.
        showMessage(text);
        if (isEmpty(text)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "sportsHistory/singleAdd";
        jsonRequestMethod(text, url, callback);
    }

    /**
     * Same guard as saveSportHistory, posting to the batch endpoint sportsHistory/batchAdd.
     */
    public void saveMoreSportHistory(String text, AngleFitCallback<String> callback) {
        showMessage(text);
        if (isEmpty(text)) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        String url = baseUrl + "sportsHistory/batchAdd";
        jsonRequestMethod(text, url, callback);
    }


    /**
     * Checks for null or zero length directly instead of calling isEmpty, then reports error -6
     * without sending anything.
     */
    public void uploadDeviceLog(String text, AngleFitCallback<Object> callback) {
        if (text == null || text.length() == 0) {
            if (callback != null) {
                callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }

        // The text is wrapped as a UTF-8 JSON body and sent through postJsonRequestMethod to
        // device/afterBind.
        String url = baseUrl + "device/afterBind";
        postJsonRequestMethod(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text), url, callback);
    }

    /**
     * Sends channel with an "os" field fixed at "0". The parsed VersionResBean, possibly null, is
     * delivered through runOnMainThread.
     */
    public void checkVersion(String channel,final AngleFitCallback<VersionResBean> callback) {
        String url = baseUrl + "version/getLastVersion";
        postRequestMethod(new FormBody.Builder().add("channel", channel).add("os","0").build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.success(GsonUtil.parseObjectSafely(json, VersionResBean.class));
                        }
                    }
                });
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }


    /**
     * logFile must be non-null. It is sent as the single multipart part "file" under its own name.
     */
    public void upLoadLogFileToServer(File logFile, final AngleFitCallback<String> callback) {

        String url = baseUrl + "fileUpload/uploadErrorLog";
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // This file part is typed with CONTENT_TYPE_FILE, unlike the PNG type used for the other
        // uploads.
        RequestBody fileBody = RequestBody.create(CONTENT_TYPE_FILE, logFile);
        builder.addFormDataPart("file", logFile.getName(), fileBody);
        postRequestMethod(builder.build(), url, new AngleFitCallback<String>() {
            @Override
            public void success(final String json) {
                // Only success is moved through runOnMainThread. Errors are delivered directly on
                // the thread that reports them.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.success(json);
                        }
                    }
                });
            }

            @Override
            public void error(AGException exception) {
                if (callback != null) {
                    callback.error(exception);
                }
            }
        });
    }

    /**
     * The bean is serialized with GsonUtil and sent as a UTF-8 JSON body through
     * postJsonRequestMethod.
     */
    public void uploadLogs(ErrorLogReqBean logReqBean ,final AngleFitCallback<String> callback) {
        String url = baseUrl + "accessLog/addErrorLog";
        String json = GsonUtil.toJsonWithoutHtmlEscape(logReqBean);
        postJsonRequestMethod(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json), url,callback);
    }
}
