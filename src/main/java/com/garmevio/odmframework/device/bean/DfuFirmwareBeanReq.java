/*
 * Groups the parameters of a DFU firmware request: age, gender, app version code, firmware id, MAC
 * string, phone brand, an OS code and a version number. It has only the implicit default
 * constructor and is filled through setters; it has no toString and is not Serializable.
 */
package com.garmevio.odmframework.device.bean;

/**
 * <p>
 *
 * @Modify:请求DFU 固件请求对象
 * </p>
 */
public class DfuFirmwareBeanReq {
  private int  age;
  private int  appVersionCode;
  private String  firmwareId;
  private int  gender;
  private String  mac;
  private String  mobileBrand;
  /**
   * os is the only field with an initializer, so a new request carries os = 1 until setOs changes
   * it, while the other ints start at 0 and the strings at null.
   */
  private int  os=1;
  private int  version;

  public int getAge() {
    return age;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public int getAppVersionCode() {
    return appVersionCode;
  }

  public void setAppVersionCode(int appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  public String getFirmwareId() {
    return firmwareId;
  }

  public void setFirmwareId(String firmwareId) {
    this.firmwareId = firmwareId;
  }

  public int getGender() {
    return gender;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public String getMobileBrand() {
    return mobileBrand;
  }

  public void setMobileBrand(String mobileBrand) {
    this.mobileBrand = mobileBrand;
  }

  public int getOs() {
    return os;
  }

  public void setOs(int os) {
    this.os = os;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }
}
