package cn.velrerel.ido.ui.coolplay.vo;

/**
 * 通讯录联系人
 */
public class Contact {

    private int contactId;

    private String phone;

    private String name;

    public Contact(int contactId, String phone, String name) {
        this.contactId = contactId;
        this.phone = phone;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
