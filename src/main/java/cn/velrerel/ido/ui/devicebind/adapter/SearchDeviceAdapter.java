/*
 * Shows the Bluetooth devices found by a scan, one row each, with a display name, a short address
 * tag and an icon. A few payment models are matched by name against fixed string resources. Every
 * other name is looked up in the device_model string array, and the index where it matches selects
 * the localized name in device_model_zn and the icon in deviceIcons. Both arrays are read from
 * resources on first use and then cached in fields. Devices in DFU mode get an "(OTAMODE)" suffix
 * after their name.
 */
package cn.velrerel.ido.ui.devicebind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.solmeza.multi.entity.BleDevice;

import java.util.List;

public class SearchDeviceAdapter extends BaseAdapter {
    private Context context;
    private List<BleDevice> devices;
    /**
     * Loaded lazily from R.array.device_model. Its indexes line up with modelNamesZh and with
     * deviceIcons.
     */
    private String[] modelNames;
    private String[] modelNamesZh;
    /**
     * Slot i is the icon for modelNames[i]. Slots 1, 2 and 4 are also reached directly by the
     * fixed-name cases in getDeviceIcon.
     */
    private int[] deviceIcons = new int[]{
            R.mipmap.device_205n_icon,
            R.mipmap.dh132_icon,
            R.mipmap.dh130_ico,
            R.mipmap.pompro_ico,
            R.mipmap.newpompro_ico,
            R.mipmap.dh_115pluscolor_icon,
            R.mipmap.dh_tempo_icon,
            R.mipmap.id115pluscolorhr_icon,
            R.mipmap.dh101hr_icon,
            R.mipmap.id130hr_icon,
            R.mipmap.dh115hr_icon,
            R.mipmap.dh115hr_icon,
            R.mipmap.dh115lite_icon
    };
     /**
      * Holds the result of the getDeviceIcon call made by the current getView and is read back
      * straight afterwards.
      */
     private int icon;

    public SearchDeviceAdapter(Context context, List<BleDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so the adapter can be attached before any scan results
        // exist.
        return null == devices ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_sech_device_layout, null);
            holder = new ViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.device_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.device_name_tv);
            holder.macView = (TextView) convertView.findViewById(R.id.device_mac_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BleDevice device = devices.get(position);

        // All three payment names share one display name. These fixed matches are checked before
        // the array lookup, so they win even if the same name also appears in device_model.
        if (device.mDeviceName.equals(context.getString(R.string.device_DH132HR_Pay)) ||
                device.mDeviceName.equals(context.getString(R.string.device_DH132PAY_HR)) ||
                device.mDeviceName.equals(context.getString(R.string.device_DH132NFC_PAY))) {
            holder.nameView.setText(context.getString(R.string.cool_132_pay) +
                    ((device.mIsInDfuMode) ? "(OTAMODE)" : ""));
        } else if (device.mDeviceName.equals(context.getString(R.string.device_DH130Color_PAY))) {
            holder.nameView.setText(context.getString(R.string.device_DH130Color_Pay_Chinese) +
                    ((device.mIsInDfuMode) ? "(OTAMODE)" : ""));
        }else if (device.mDeviceName.equals(context.getString(R.string.device_dh115plus_hr))){
            holder.nameView.setText(context.getString(R.string.device_dh115_plus_hr_chinese) +
                    ((device.mIsInDfuMode) ? "(OTAMODE)" : ""));
        }
        else {
            // In this branch the suffix is skipped when the localized name already contains "OTA",
            // so the marker is not shown twice.
            String modeName = getLocalizedName(device.mDeviceName);
            holder.nameView.setText(modeName +
                    ((device.mIsInDfuMode && !modeName.contains("OTA")) ? "(OTAMODE)" : ""));
        }

        // Shows only the last five characters of the address with colons removed. For example,
        // "AA:BB:CC:DD:EE:FF" becomes "EE:FF" and then "EEFF". The address must have at least five
        // characters or substring throws.
        holder.macView.setText(device.mDeviceAddress.substring(
                device.mDeviceAddress.length()-5,device.mDeviceAddress.length()).replace(":",""));

        icon = getDeviceIcon(device.mDeviceName);
        // An icon value of 0 means no match was found, and the generic default icon is shown
        // instead.
        holder.iconView.setImageResource((icon != 0) ? icon : R.mipmap.default_device);
        return convertView;
    }

    /**
     * 根据设备名赋予不同的图标
     */
    public int getDeviceIcon(String modelName) {
        // 0 is the no-match result. It stays 0 when a matched index lies beyond the 13 icon slots.
        int icon = 0;
        if (null == modelNames) {
            modelNames = context.getResources().getStringArray(R.array.device_model);
        }

        if (modelName.equals(context.getString(R.string.device_ID205N))) {
            icon = deviceIcons[0];
        } else if (modelName.equals(context.getString(R.string.device_DH132HR_Pay)) ||
                modelName.equals(context.getString(R.string.device_DH132PAY_HR)) ||
                modelName.equals(context.getString(R.string.device_DH132NFC_PAY))) {
            icon = deviceIcons[1];
        } else if (modelName.equals(context.getString(R.string.device_DH130Color_PAY))) {
            icon = deviceIcons[2];
        }else if (modelName.equals(context.getString(R.string.device_dh115plus_hr))){
            icon = deviceIcons[4];
        }
        else if (null != modelNames && modelNames.length > 0) {
            // A name found at index i takes deviceIcons[i]. For example, a match at i = 8 gives
            // the eighth slot after the first, index 8.
            for (int i = 0; i < modelNames.length; i++) {
                if (modelName.equals(modelNames[i])) {
                    if (i < deviceIcons.length) {
                        icon = deviceIcons[i];
                        break;
                    }
                }
            }
        }

        return icon;
    }

    /**
     * 根据设备名赋予不同的语言
     */
    public String getLocalizedName(String modelName) {
        // Both arrays are read once and cached, so later rows only pay for the loop.
        if (null == modelNamesZh) {
             modelNamesZh  = context.getResources().getStringArray(R.array.device_model_zn);
        }
        if (null == modelNames) {
            modelNames = context.getResources().getStringArray(R.array.device_model);
        }
        // The two arrays are treated as parallel. A name equal to modelNames[3] returns
        // modelNamesZh[3], and a name with no match comes back unchanged. device_model_zn must be
        // at least as long as the matched index, or the lookup throws.
        if (null != modelNamesZh && modelNamesZh.length> 0) {
            for (int i = 0; i < modelNames.length; i++) {
                if (modelName.equals(modelNames[i])) {
                    if (i < modelNames.length) {
                        modelName = modelNamesZh[i];
                        break;
                    }
                }
            }
        }
        return modelName;
    }

    class ViewHolder {
        TextView macView;
        TextView nameView;
        ImageView iconView;
    }
}
