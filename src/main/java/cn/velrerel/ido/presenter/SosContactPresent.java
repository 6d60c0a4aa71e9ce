/*
 * Presenter for choosing emergency contacts. It reads phone numbers from the device contacts
 * provider into Contact objects and sends a chosen name and number to the server as a
 * CoolSosPersonBean. The result of that server call goes back to the ISosPerson view.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ISosPerson;
import cn.velrerel.ido.ui.coolplay.activity.CoolSosPersonActivity;
import cn.velrerel.ido.ui.coolplay.vo.Contact;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.CoolSosPersonBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SosContactPresent extends BaseBusinessPresent<CoolSosPersonActivity> {
    /**
     * The activity passed to the constructor; getContacts uses its content resolver.
     */
    private Context context;
    private ISosPerson view;

    public SosContactPresent(CoolSosPersonActivity context, ISosPerson view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Returns one Contact per phone data row, so a person with two valid numbers appears twice.
     * Reading the contacts provider needs the Android contacts permission. A null cursor yields an
     * empty list.
     */
    public List<Contact> getContacts() {
        List<Contact> contacts = new ArrayList<>();
        // 查询联系人数据
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        };
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String rawphone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Spaces are stripped before validation, and the stripped number is what gets
                // stored. A null number becomes empty and is then skipped by the isEmpty check on
                // rawphone.
                String phone = rawphone == null ? "" : rawphone.replace(" ", "");
                DebugLog.printInfo(" debug_log " + " replacePhone " + phone);
                if (!TextUtils.isEmpty(rawphone) && StringUtil.isValidPhoneNumber(phone)) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    name = StringUtil.ellipsize(name);

                    // CONTACT_ID groups rows that belong to the same person, so several Contact
                    // objects can share one id.
                    int contactId = cursor.getInt(cursor.getColumnIndex((ContactsContract.CommonDataKinds.Phone.CONTACT_ID)));

                    Contact contact = new Contact(contactId, phone, name);
                    contacts.add(contact);
                }
            }
            cursor.close();
        }

        return contacts;
    }

    /**
     * Stamps the current time and the logged-in user's id on the bean before sending it. Name and
     * phone are not checked here.
     */
    public void addSosContact(String name, String phone) {
        CoolSosPersonBean coolSosPersonBean = new CoolSosPersonBean();
        coolSosPersonBean.setFirendName(name);
        coolSosPersonBean.setPhone(phone);
        coolSosPersonBean.setEditTime(DateUtil.getNowDateTime());
        coolSosPersonBean.setUserId(getUserInfo().getUserId());
        addSosPerson(coolSosPersonBean);

    }

    /**
     * The server result string is only logged. On success the view is notified through
     * onSosPersonRemoved; on failure the exception message goes to showSosPersonName.
     */
    public void addSosPerson(final CoolSosPersonBean coolSosPersonBean) {
        AngleFitSdk.getInstance().addCoolSosPerson(coolSosPersonBean, new AngleFitCallback<String>() {

            @Override
            public void success(String o) {
                onAdded(o);
            }

            public void onAdded(String s) {
                DebugLog.printInfo(" debug_log " + "addCoolSosPerson " + coolSosPersonBean.toString());
                view.onSosPersonRemoved();
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo(" debug_log " + "addCoolSosPerson " + e.toString());
                view.showSosPersonName(e.getMessage());
            }
        });
    }


}
