package cn.velrerel.ido.ui.devicebind.vo;

/**
 * 绑定过的手环信息(保存在 SP 并上传到服务器，Gson 序列化)
 */
public class AddDeviceVo {
    private String showName;
    private String name;
    private int type;//设备类型
    private String macAddress;
    private int firmwareVersion;
    private String deviceId;

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setFirmwareVersion(int firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
