package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.logs.LogTag;
import com.vallelia.ble.logs.LogTool;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the band maker's native protocol library (the .so behind this class, which can't be had).
 * <p>
 * It turns the SDK's commands into 20-byte frames, sends each through DeviceManager.writeBytes, and turns the
 * frames the band notifies back into (type, result) or (type, JSON) for the SDK's result dispatcher. Like the
 * native library it keeps the pending configuration that the config sync pushes, and the sync state.
 * <p>
 * Frame (the stand-in library's and the stand-in band's own format, see {@link Frames}):
 * byte 0 0xDA, byte 1 kind (1: an event with two ints, 2: a part of a JSON message), bytes 2-3 the type,
 * bytes 4-5 the part index, bytes 6-7 the part count, byte 8 the payload length, bytes 9-19 the payload.
 */
public final class SoLibNativeMethodWrapper {

    /** 连接层通知so库的蓝牙事件: 已连接, 已断开 */
    private static final int BLE_EVT_CONNECT = 1;
    private static final int BLE_EVT_DISCONNECT = 2;
    /** 同步配置结束: 手机发给手环的标记, 手环回复同一类型 */
    public static final int SYNC_CONFIG_END = 4;
    /** 同步健康数据: 手机请求(参数0开始, 1停止), 手环回复数据、进度(6)和结束(5) */
    public static final int SYNC_HEALTH_REQUEST = 8;
    public static final int SYNC_HEALTH_PROGRESS = 6;
    public static final int SYNC_HEALTH_COMPLETE = 5;
    /** 同步活动数据: 手机请求(参数0开始, 1停止), 手环回复每条活动(652)和结束(651) */
    public static final int SYNC_ACTIVITY_REQUEST = 14;
    public static final int SYNC_ACTIVITY_COMPLETE = 651;
    public static final int SYNC_GPS_REQUEST = 17;
    public static final int SYNC_GPS_COMPLETE = 653;
    /** 闹钟设置(100)完成后向上层报告闹钟同步完成(3) */
    private static final int SET_ALARM = 100;
    private static final int ALARM_SYNC_COMPLETE = 3;
    /** AGPS文件数据 */
    public static final int AGPS_FILE_DATA = 0x1001;
    /** 同步结果: 0 成功, 1 失败, 2 停止 */
    public static final int SYNC_RESULT_STOPPED = 2;

    private static boolean sCallBackEnabled;
    private static int sMode;
    private static boolean sSyncingConfig;
    private static boolean sConfigFailed;
    private static boolean sSyncingHealth;
    private static boolean sSyncingActivity;
    private static boolean sTranAgpsFile;
    private static int sHealthOffset;
    private static final Map<Integer, byte[]> sPendingConfig = new LinkedHashMap<>();
    private static final Frames.Assembler sAssembler = new Frames.Assembler();

    private SoLibNativeMethodWrapper() {
    }

    // ------------------------------------------------------------------------------ setup

    public static void callBackEnable() {
        sCallBackEnabled = true;
    }

    public static void enableLog(boolean enable, boolean saveToFile, byte[] path) {
        LogTool.p(LogTag.TAG_SO_LIB_ACTION, "enableLog " + enable);
    }

    /**
     * @param mode 1: 已绑定模式, 0: 未绑定模式
     */
    public static void setMode(int mode) {
        sMode = mode;
    }

    public static int getMode() {
        return sMode;
    }

    // ------------------------------------------------------------------------------ commands

    public static int sysEvtSet(int base, int evt) {
        return sysEvtSet(base, evt, 0, 0);
    }

    public static int sysEvtSet(int base, int evt, int para1, int para2) {
        if (evt == BLE_EVT_CONNECT) {
            return 0;
        }
        if (evt == BLE_EVT_DISCONNECT) {
            onDisconnected();
            return 0;
        }
        return send(Frames.KIND_EVT, evt, Frames.ints(para1, para2));
    }

    /**
     * @param json 以0结尾的json
     */
    public static int writeJsonData(byte[] json, int type) {
        return send(Frames.KIND_JSON, type, trimZero(json));
    }

    /**
     * 只有类型, 没有内容的json请求
     */
    public static int writeJsonData(int type) {
        return send(Frames.KIND_JSON, type, new byte[0]);
    }

    /**
     * 保存一条配置, 在下次同步配置时发送给手环
     */
    public static int setPendingJsonData(byte[] json, int type) {
        synchronized (sPendingConfig) {
            sPendingConfig.remove(type);
            sPendingConfig.put(type, trimZero(json));
        }
        return 0;
    }

    private static int send(int kind, int type, byte[] payload) {
        if (!DeviceManager.isConnected()) {
            LogTool.e(LogTag.TAG_CMD, "not connected, drop cmd " + type);
            return 1;
        }
        LogTool.p(LogTag.TAG_CMD, "send type=" + type + " len=" + payload.length);
        for (byte[] frame : Frames.pack(kind, type, payload)) {
            DeviceManager.writeBytes(frame);
        }
        return 0;
    }

    // ------------------------------------------------------------------------------ sync

    public static int startSyncConfigInfo() {
        if (sSyncingConfig || !DeviceManager.isConnected()) {
            return 1;
        }
        sSyncingConfig = true;
        sConfigFailed = false;
        List<Map.Entry<Integer, byte[]>> pending;
        synchronized (sPendingConfig) {
            pending = new ArrayList<>(sPendingConfig.entrySet());
            sPendingConfig.clear();
        }
        for (Map.Entry<Integer, byte[]> entry : pending) {
            send(Frames.KIND_JSON, entry.getKey(), entry.getValue());
        }
        return send(Frames.KIND_EVT, SYNC_CONFIG_END, Frames.ints(pending.size(), 0));
    }

    public static int stopSyncConfigInfo() {
        if (!sSyncingConfig) {
            return 1;
        }
        sSyncingConfig = false;
        deliverInt(SYNC_CONFIG_END, SYNC_RESULT_STOPPED, 0);
        return 0;
    }

    public static int startSyncHealthData() {
        if (sSyncingHealth || !DeviceManager.isConnected()) {
            return 1;
        }
        sSyncingHealth = true;
        return send(Frames.KIND_EVT, SYNC_HEALTH_REQUEST, Frames.ints(0, sHealthOffset));
    }

    public static int stopSyncHealthData() {
        if (!sSyncingHealth) {
            return 1;
        }
        send(Frames.KIND_EVT, SYNC_HEALTH_REQUEST, Frames.ints(1, 0));
        sSyncingHealth = false;
        deliverInt(SYNC_HEALTH_COMPLETE, SYNC_RESULT_STOPPED, 0);
        return 0;
    }

    public static int startSyncActivityData() {
        if (sSyncingActivity || !DeviceManager.isConnected()) {
            return 1;
        }
        sSyncingActivity = true;
        return send(Frames.KIND_EVT, SYNC_ACTIVITY_REQUEST, Frames.ints(0, 0));
    }

    public static int stopSyncActivityData() {
        if (!sSyncingActivity) {
            return 1;
        }
        send(Frames.KIND_EVT, SYNC_ACTIVITY_REQUEST, Frames.ints(1, 0));
        sSyncingActivity = false;
        deliverInt(SYNC_ACTIVITY_COMPLETE, SYNC_RESULT_STOPPED, 0);
        return 0;
    }

    public static boolean isSyncHealthDataing() {
        return sSyncingHealth;
    }

    public static boolean isSyncConfigInfoing() {
        return sSyncingConfig;
    }

    public static boolean isSyncingActivityData() {
        return sSyncingActivity;
    }

    /**
     * 手环从第index天之前(utcOffset为时区偏移)开始上传
     */
    public static int setSyncHealthOffset(int utcOffset, int index) {
        sHealthOffset = index;
        return 0;
    }

    // ------------------------------------------------------------------------------ calls and notices

    public static int protocolSetCallEvt(byte[] name, byte[] number) {
        return send(Frames.KIND_JSON, 410, Frames.json("name", name, "number", number));
    }

    public static int protocolStopCallEvt() {
        return send(Frames.KIND_EVT, 412, Frames.ints(0, 0));
    }

    public static int protocolSetNoticeEvt(int type, byte[] name, byte[] number, byte[] content) {
        byte[] json = Frames.json("name", name, "number", number, "content", content);
        String withType = "{\"type\":" + type + "," + new String(json, Frames.UTF_8).substring(1);
        return send(Frames.KIND_JSON, 411, withType.getBytes(Frames.UTF_8));
    }

    // ------------------------------------------------------------------------------ gps

    public static int startSyncGpsData() {
        return send(Frames.KIND_EVT, SYNC_GPS_REQUEST, Frames.ints(0, 0));
    }

    public static int startTranAgpsFile() {
        sTranAgpsFile = true;
        return 0;
    }

    public static int continueTranAgpsFile() {
        return sTranAgpsFile ? 0 : 1;
    }

    public static int stopTranAgpsFile() {
        sTranAgpsFile = false;
        return 0;
    }

    public static boolean isStartTranAgpsFile() {
        return sTranAgpsFile;
    }

    public static int setTranAgpsFileBuff(byte[] buff, int len) {
        if (!sTranAgpsFile) {
            return 1;
        }
        byte[] data = new byte[len];
        System.arraycopy(buff, 0, data, 0, len);
        return send(Frames.KIND_JSON, AGPS_FILE_DATA, data);
    }

    public static int setTranAgpsFilePRN(int index) {
        return sTranAgpsFile ? 0 : 1;
    }

    public static int tranAgpsFileSendOneDataComplete() {
        return 0;
    }

    /**
     * 连接断开: 进行中的同步以失败结束, 未收完的数据丢弃
     */
    private static void onDisconnected() {
        sAssembler.reset();
        if (sSyncingConfig) {
            sSyncingConfig = false;
            deliverInt(SYNC_CONFIG_END, 1, 0);
        }
        if (sSyncingHealth) {
            sSyncingHealth = false;
            deliverInt(SYNC_HEALTH_COMPLETE, 1, 0);
        }
        if (sSyncingActivity) {
            sSyncingActivity = false;
            deliverInt(SYNC_ACTIVITY_COMPLETE, 1, 0);
        }
    }

    // ------------------------------------------------------------------------------ input

    /**
     * 手环通知的一包数据(20字节)
     */
    public static void receiveDataFromDevice(byte[] data) {
        Frames.Message message = sAssembler.add(data);
        if (message == null || !sCallBackEnabled) {
            return;
        }
        if (message.kind == Frames.KIND_EVT) {
            onEvent(message.type, message.int1(), message.int2());
        } else {
            byte[] json = message.payload;
            ProtocolResultDispatcher.handleJsonResult(message.type, json, json.length);
        }
    }

    private static void onEvent(int type, int result, int extra) {
        if (type == SYNC_CONFIG_END && sSyncingConfig) {
            sSyncingConfig = false;
            deliverInt(type, sConfigFailed ? 1 : result, extra);
            return;
        }
        if (sSyncingConfig && type != SYNC_CONFIG_END && isConfigReply(type)) {
            //同步配置中, 每一项设置的回复由so库处理
            if (result != 0) {
                sConfigFailed = true;
            }
            return;
        }
        if (type == SYNC_HEALTH_COMPLETE) {
            if (!sSyncingHealth) {
                return;
            }
            sSyncingHealth = false;
        } else if (type == SYNC_ACTIVITY_COMPLETE) {
            if (!sSyncingActivity) {
                return;
            }
            sSyncingActivity = false;
        } else if (type == SET_ALARM) {
            type = ALARM_SYNC_COMPLETE;
        }
        deliverInt(type, result, extra);
    }

    private static boolean isConfigReply(int type) {
        return type == SET_ALARM || SettingHandler.is0x03SettingType(type) || OtherProtocolHandler.isOtherProtocolType(type)
                || AppSendDataHandler.is0x0AAppSendDataType(type);
    }

    private static void deliverInt(int type, int result, int extra) {
        ProtocolResultDispatcher.handleIntResult(type, result, extra);
    }

    private static byte[] trimZero(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        int len = data.length;
        while (len > 0 && data[len - 1] == 0) {
            len--;
        }
        byte[] result = new byte[len];
        System.arraycopy(data, 0, result, 0, len);
        return result;
    }

    /**
     * The frame format shared by this stand-in library and the stand-in band.
     */
    public static final class Frames {
        public static final java.nio.charset.Charset UTF_8 = java.nio.charset.Charset.forName("UTF-8");
        public static final int FRAME_LENGTH = 20;
        public static final int MAGIC = 0xDA;
        public static final int KIND_EVT = 1;
        public static final int KIND_JSON = 2;
        private static final int HEAD = 9;
        private static final int BODY = FRAME_LENGTH - HEAD;

        private Frames() {
        }

        public static byte[] ints(int a, int b) {
            return new byte[]{(byte) (a >> 24), (byte) (a >> 16), (byte) (a >> 8), (byte) a,
                    (byte) (b >> 24), (byte) (b >> 16), (byte) (b >> 8), (byte) b};
        }

        static int readInt(byte[] data, int offset) {
            if (data.length < offset + 4) {
                return 0;
            }
            return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                    | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
        }

        /**
         * {"k1":"v1",...} 的json, 值为utf-8字节
         */
        static byte[] json(Object... keyValues) {
            com.google.gson.JsonObject object = new com.google.gson.JsonObject();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                byte[] value = (byte[]) keyValues[i + 1];
                object.addProperty((String) keyValues[i], value == null ? "" : new String(value, UTF_8));
            }
            return object.toString().getBytes(UTF_8);
        }

        public static List<byte[]> pack(int kind, int type, byte[] payload) {
            List<byte[]> frames = new ArrayList<>();
            int count = Math.max(1, (payload.length + BODY - 1) / BODY);
            for (int i = 0; i < count; i++) {
                byte[] frame = new byte[FRAME_LENGTH];
                int len = Math.min(BODY, payload.length - i * BODY);
                frame[0] = (byte) MAGIC;
                frame[1] = (byte) kind;
                frame[2] = (byte) (type >> 8);
                frame[3] = (byte) type;
                frame[4] = (byte) (i >> 8);
                frame[5] = (byte) i;
                frame[6] = (byte) (count >> 8);
                frame[7] = (byte) count;
                frame[8] = (byte) len;
                System.arraycopy(payload, i * BODY, frame, HEAD, len);
                frames.add(frame);
            }
            return frames;
        }

        /**
         * A complete message: its kind, type and payload.
         */
        public static final class Message {
            public final int kind;
            public final int type;
            public final byte[] payload;

            Message(int kind, int type, byte[] payload) {
                this.kind = kind;
                this.type = type;
                this.payload = payload;
            }

            public int int1() {
                return readInt(payload, 0);
            }

            public int int2() {
                return readInt(payload, 4);
            }

            public String text() {
                return new String(payload, UTF_8);
            }
        }

        /**
         * Joins the parts of a message; a frame that is not ours, or out of order, drops what was gathered.
         */
        public static final class Assembler {
            private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            private int next = 0;

            public synchronized void reset() {
                buffer = new ByteArrayOutputStream();
                next = 0;
            }

            public synchronized Message add(byte[] frame) {
                if (frame == null || frame.length < HEAD || (frame[0] & 0xFF) != MAGIC) {
                    return null;
                }
                int kind = frame[1];
                int type = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
                int index = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
                int count = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
                int len = Math.min(frame[8] & 0xFF, frame.length - HEAD);
                if (index == 0) {
                    buffer = new ByteArrayOutputStream();
                    next = 0;
                } else if (index != next) {
                    buffer = new ByteArrayOutputStream();
                    next = 0;
                    return null;
                }
                buffer.write(frame, HEAD, len);
                next = index + 1;
                if (next < count) {
                    return null;
                }
                byte[] payload = buffer.toByteArray();
                buffer = new ByteArrayOutputStream();
                next = 0;
                return new Message(kind, type, payload);
            }
        }
    }
}
