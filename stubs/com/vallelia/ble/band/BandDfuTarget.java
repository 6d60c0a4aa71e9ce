package com.vallelia.ble.band;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.utils.ConnectConstants;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * STAND-IN for the band's bootloader in DFU mode: the device's side of Nordic's legacy DFU protocol (DFU service
 * 00001530-..., control point 00001531, packet 00001532) that the Nordic DFU library's DfuBaseService speaks. It
 * takes the image sizes, the init packet and the firmware image, acknowledges with packet receipt notifications,
 * validates the received size, and on "activate and reset" takes the new firmware: the band leaves DFU mode with
 * the application version the init packet carries, and its link drops as the band reboots. Runs on
 * {@link BandRadio}'s links.
 */
final class BandDfuTarget {

    static final UUID CONTROL_POINT_UUID = UUID.fromString("00001531-1212-efde-1523-785feabcd123");
    static final UUID PACKET_UUID = UUID.fromString("00001532-1212-efde-1523-785feabcd123");

    private static final int OP_START_DFU = 0x01;
    private static final int OP_INIT_PARAMS = 0x02;
    private static final int OP_RECEIVE_FIRMWARE_IMAGE = 0x03;
    private static final int OP_VALIDATE = 0x04;
    private static final int OP_ACTIVATE_AND_RESET = 0x05;
    private static final int OP_RESET = 0x06;
    private static final int OP_PACKET_RECEIPT_NOTIF_REQ = 0x08;
    private static final int OP_RESPONSE = 0x10;
    private static final int OP_PACKET_RECEIPT_NOTIF = 0x11;
    private static final int SUCCESS = 0x01;
    private static final int INVALID_STATE = 0x02;
    private static final int NOT_SUPPORTED = 0x03;
    private static final int DATA_SIZE_EXCEEDS_LIMIT = 0x04;

    /**
     * The bootloader answers after it has written to flash.
     */
    private static final long FLASH_WRITE_MS = 5;

    /**
     * On "reset" the bootloader restarts without ending the link: the phone learns the link is lost only when the
     * link's supervision timeout runs out (by then Nordic's DfuBaseService has ended the link itself).
     */
    private static final long SUPERVISION_TIMEOUT_MS = 4000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_IMAGE_SIZE = 1;
    private static final int STATE_INIT_PACKET = 2;
    private static final int STATE_IMAGE = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BandRadio.GattLink mLink;
    private int mState = STATE_IDLE;
    private int mImageSize;
    private int mPacketsPerReceipt;
    private int mPacketsSinceReceipt;
    private final ByteArrayOutputStream mInitPacket = new ByteArrayOutputStream();
    private final ByteArrayOutputStream mImage = new ByteArrayOutputStream();

    BandDfuTarget(BandRadio.GattLink link) {
        mLink = link;
    }

    static BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(ConnectConstants.DFU_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic controlPoint = new BluetoothGattCharacteristic(CONTROL_POINT_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        controlPoint.addDescriptor(new BluetoothGattDescriptor(ConnectConstants.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(controlPoint);
        service.addCharacteristic(new BluetoothGattCharacteristic(PACKET_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /**
     * A write from the phone (called on the writing thread; the band's answers go out on the main looper).
     */
    synchronized void onWrite(UUID uuid, byte[] value) {
        if (CONTROL_POINT_UUID.equals(uuid)) {
            onControlPoint(value);
        } else if (PACKET_UUID.equals(uuid)) {
            onPacket(value);
        }
    }

    private void onControlPoint(byte[] value) {
        if (value.length == 0) {
            return;
        }
        switch (value[0] & 0xff) {
            case OP_START_DFU:
                mState = STATE_IMAGE_SIZE;
                break;
            case OP_INIT_PARAMS:
                if (value.length > 1 && value[1] == 0x01) {
                    mState = STATE_IDLE;
                    respond(OP_INIT_PARAMS, SUCCESS);
                } else {
                    mInitPacket.reset();
                    mState = STATE_INIT_PACKET;
                }
                break;
            case OP_PACKET_RECEIPT_NOTIF_REQ:
                mPacketsPerReceipt = value.length > 2 ? (value[1] & 0xff) | ((value[2] & 0xff) << 8) : 0;
                break;
            case OP_RECEIVE_FIRMWARE_IMAGE:
                mImage.reset();
                mPacketsSinceReceipt = 0;
                mState = STATE_IMAGE;
                break;
            case OP_VALIDATE:
                respond(OP_VALIDATE, mImage.size() == mImageSize ? SUCCESS : INVALID_STATE);
                break;
            case OP_ACTIVATE_AND_RESET:
                activate();
                break;
            case OP_RESET:
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLink.drop();
                    }
                }, SUPERVISION_TIMEOUT_MS);
                break;
            default:
                respond(value[0] & 0xff, NOT_SUPPORTED);
                break;
        }
    }

    private void onPacket(byte[] value) {
        if (mState == STATE_IMAGE_SIZE) {
            //softdevice, bootloader, application sizes (little endian); this band takes applications only
            mImageSize = value.length >= 12 ? readInt(value, 8) : readInt(value, 0);
            mState = STATE_IDLE;
            boolean applicationOnly = value.length < 12 || (readInt(value, 0) == 0 && readInt(value, 4) == 0);
            respond(OP_START_DFU, applicationOnly ? SUCCESS : NOT_SUPPORTED);
        } else if (mState == STATE_INIT_PACKET) {
            mInitPacket.write(value, 0, value.length);
        } else if (mState == STATE_IMAGE) {
            mImage.write(value, 0, value.length);
            if (mImage.size() > mImageSize) {
                mState = STATE_IDLE;
                respond(OP_RECEIVE_FIRMWARE_IMAGE, DATA_SIZE_EXCEEDS_LIMIT);
            } else if (mImage.size() == mImageSize) {
                mState = STATE_IDLE;
                respond(OP_RECEIVE_FIRMWARE_IMAGE, SUCCESS);
            } else if (mPacketsPerReceipt > 0 && ++mPacketsSinceReceipt == mPacketsPerReceipt) {
                mPacketsSinceReceipt = 0;
                int received = mImage.size();
                send(new byte[]{OP_PACKET_RECEIPT_NOTIF, (byte) received, (byte) (received >> 8),
                        (byte) (received >> 16), (byte) (received >> 24)});
            }
        }
    }

    /**
     * The new firmware runs: the application version is in the extended init packet (device type, revision,
     * application version, ...).
     */
    private void activate() {
        byte[] init = mInitPacket.toByteArray();
        final int version = init.length >= 8 ? readInt(init, 4) : -1;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StandInBand band = StandInBand.get();
                if (version >= 0) {
                    band.setFirmwareVersion(version);
                }
                band.setInDfuMode(false);
                BandRadio.checkMode();
            }
        });
    }

    private void respond(int opCode, int status) {
        send(new byte[]{OP_RESPONSE, (byte) opCode, (byte) status});
    }

    private void send(final byte[] value) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLink.sendNotification(ConnectConstants.DFU_SERVICE_UUID, CONTROL_POINT_UUID, value);
            }
        }, FLASH_WRITE_MS);
    }

    private static int readInt(byte[] b, int offset) {
        return (b[offset] & 0xff) | ((b[offset + 1] & 0xff) << 8) | ((b[offset + 2] & 0xff) << 16)
                | ((b[offset + 3] & 0xff) << 24);
    }
}
