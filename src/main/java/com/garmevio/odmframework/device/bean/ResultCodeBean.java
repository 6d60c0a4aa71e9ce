/*
 * Collects int result codes as static final constants grouped by range: small values for general
 * outcomes, negatives down to -6 for errors, 10000 onward for user errors and 20000 onward for
 * device errors. Because they are compile-time constants, Java copies their values into the code
 * that uses them, so changing a number requires recompiling those callers too.
 */
package com.garmevio.odmframework.device.bean;

/**
 * 返回结果码集合
 */

public class ResultCodeBean {

    /**
     * Differs from SUCCESS, so a check written only against SUCCESS treats a response carrying
     * this code as something else.
     */
    public static final int SUCCESS_DATA = 60003; //操作成功, 并且返回结果数据
    public static final int SUCCESS = 1;          //操作成功
    public static final int FAIL = 0;             //失败
    public static final int UNDETERMINED = 2;     //不确定
    public static final int OTHER_ERROR = -1;     //其他错误
    public static final int ACCESS_SERVER_ERROR = -2;     //访问服务器错误

    /**
     * Codes from -3 to -6 cover file and empty-result cases. Each value is unique, and a new code
     * must not reuse one, since callers compare by value alone.
     */
    public static final int FILE_PATH_EMPTY = -3;
    public static final int FILE_FORMAT_ERROR = -4;//文件格式不正确
    public static final int FILE_NOT_EXISTS = -5;//文件不存在
    public static final int RESULT_JSONDATA_EMPTY = -6; //返回的结果数据为空

    //User:10000 Device:20000
    public static final int USERNAME_EXISTS = 10000;   //用户名已经存在
    public static final int USERNAME_EMPTY  = 10001;   //用户名称不能为空
    public static final int ACCOUNT_NOT_EXIST = 10002; //你输入的用户名或密码错误!
    public static final int LOGON_FAILED = 10003;      //登录失败
    public static final int NEED_USERID_AND_DEVICEID = 10004; //需要用户ID和设备ID
    public static final int NEED_EMAIL_AND_CHECKCODE = 10005; //需要用户的Email邮箱和验证码
    public static final int CHECKCODE_NOT_EXIST = 10006;      //验证码不存在
    public static final int CHECKCODE_ERROR = 10007;          //校验码错误
    public static final int USERID_NOT_NULL = 10008;          //用户ID不能为空
    public static final int PASSWORD_LENGTH_GREATER_THAN_FIVE = 10009; //密码长度必须大于5
    public static final int PASSWORD_USERID_NOT_NULL = 10010;          //密码字段和用户ID字段为不能为空


    public static final int NEED_DEVICEID = 20000;      //需要设备ID
    public static final int DEVICEID_EXISTS = 20001;    //DeviceId已经被注册， DeviceId不能重复
    public static final int DEVICE_ERROR_MESSAGE_NOT_NULL = 20002; //设备id,硬件名称,软件版本,硬件版本不能为空
    public static final int NO_FIND_HARDWARE_CAPABILITY_RECORD = 20003; //没有找到硬件能力记录
    public static final int UPLOAD_FILE_EMPTY = 20004;      //上传的文件为空
    public static final int NEED_IMAGE_FILE = 20005;        //必须是图片文件
}
