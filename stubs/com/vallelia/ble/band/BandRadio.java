package com.vallelia.ble.band;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vallelia.ble.bluetooth.utils.ConnectConstants;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * STAND-IN for the band's radio: its BLE advertising and its GATT server side. The band itself (its state and its
 * answers) is {@link StandInBand}; this class puts it on the air of the phone the app runs on.
 *
 * Here the phone is Robolectric, whose Bluetooth shadows carry the whole GATT exchange of the app's real client code
 * (ScanManager's LE scan, BytesDataConnect's connectGatt, discoverServices, setCharacteristicNotification with the
 * descriptor write, writeCharacteristic): this class only fills the far end the shadows leave empty.
 * - Advertising: the band's scan result (its MAC, its name, its device id in the manufacturer data, the 0af0 service;
 *   in DFU mode the Nordic DFU service and the name "DfuTarg") sits in the phone's LE scanner, so every scan finds
 *   it; a connected band does not advertise.
 * - GATT server: each connectGatt to the band's MAC gets the band's services (0af0 with its write and notify
 *   characteristics; in DFU mode the legacy DFU service played by {@link BandDfuTarget}), is connected a moment
 *   later, hands every frame the app writes to {@link StandInBand#receive(byte[])} and carries the frames the band
 *   sends ({@link StandInBand.Link}) back as notifications. Entering DFU mode (command 400) drops the link the way
 *   the band's reboot into its bootloader does.
 * {@link #off()} takes the band out of range. Robolectric is reached by reflection (it is not on the app's class
 * path); outside Robolectric {@link #on()} does nothing. All radio events run on the main looper.
 *
 * {@link #on()} is the one piece both the app's start (the Robolectric host program) and the tests call; it is
 * safe to call again within one Robolectric environment.
 */
public final class BandRadio {

    private static final String DFU_NAME = "DfuTarg";
    private static final int RSSI = -56;
    private static final long PACKET_INTERVAL_MS = 1;
    /**
     * The band's ATT MTU (the default; its chip takes no more)
     */
    private static final int BAND_MTU = 23;
    private static long sNextPacketAt;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static BluetoothDevice sDevice;
    private static Object sScannerShadow;
    private static final List<GattLink> sLinks = new ArrayList<>();
    private static boolean sInDfuMode;
    private static boolean sOff;

    private BandRadio() {
    }

    /**
     * Puts the band on the air: advertising, and ready to accept GATT connections. Call once the phone exists
     * (after the Application is created); calling again in the same environment only brings an out-of-range band
     * back and refreshes its advertisement.
     */
    public static synchronized void on() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        StandInBand band = StandInBand.get();
        BluetoothDevice device = adapter.getRemoteDevice(band.getMac());
        if (device == sDevice) {
            //already on the air here: back in range, advertising what the band is now
            sOff = false;
            if (sLinks.isEmpty()) {
                sInDfuMode = band.isInDfuMode();
            }
            advertise();
            return;
        }
        try {
            Object deviceShadow = shadowOf(device);
            call(deviceShadow, "setName", band.getName());
            Class<?> interceptor = Class.forName(
                    "org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor",
                    true, BandRadio.class.getClassLoader());
            Object proxy = Proxy.newProxyInstance(BandRadio.class.getClassLoader(), new Class<?>[]{interceptor},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object p, Method method, Object[] args) throws Throwable {
                            if ("onNewGattConnection".equals(method.getName())) {
                                onNewGattConnection((BluetoothGatt) args[0]);
                            }
                            return null;
                        }
                    });
            call(deviceShadow, "setGattConnectionInterceptor", proxy);
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            sScannerShadow = scanner == null ? null : shadowOf(scanner);
        } catch (ClassNotFoundException e) {
            return; // not on Robolectric: a real band is on the air by itself
        } catch (Exception e) {
            throw new IllegalStateException("can't put the stand-in band on Robolectric's Bluetooth", e);
        }
        sDevice = device;
        sOff = false;
        sLinks.clear();
        sInDfuMode = band.isInDfuMode();
        advertise();
    }

    /**
     * Takes the band off the air (out of range, switched off): its links drop, it no longer advertises and
     * connection attempts go unanswered until {@link #on()}.
     */
    public static synchronized void off() {
        if (sDevice == null) {
            return;
        }
        sOff = true;
        for (GattLink link : new ArrayList<>(sLinks)) {
            link.drop();
        }
        advertise();
    }

    /*
    ========================================advertising========================================
     */

    /**
     * Puts the band's current advertisement in the phone's scanner (none while a link is up).
     */
    static void advertise() {
        if (sScannerShadow == null) {
            return;
        }
        try {
            Field results = sScannerShadow.getClass().getDeclaredField("scanResults");
            results.setAccessible(true);
            ((Collection<?>) results.get(sScannerShadow)).clear();
            if (sOff || !sLinks.isEmpty()) {
                return;
            }
            ScanRecord record = ScanRecord.parseFromBytes(advertisingData());
            call(sScannerShadow, "addScanResult",
                    new ScanResult(sDevice, record, RSSI, SystemClock.elapsedRealtimeNanos()));
        } catch (Exception e) {
            throw new IllegalStateException("can't advertise the stand-in band", e);
        }
    }

    private static byte[] advertisingData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3); // flags: LE general discoverable, no BR/EDR
        byte[] name = (sInDfuMode ? DFU_NAME : StandInBand.get().getName()).getBytes(Charset.forName("UTF-8"));
        out.write(name.length + 1);
        out.write(0x09); // complete local name
        out.write(name, 0, name.length);
        if (sInDfuMode) {
            out.write(17);
            out.write(0x07); // complete list of 128-bit service uuids
            byte[] uuid = uuidBytes(ConnectConstants.DFU_SERVICE_UUID);
            out.write(uuid, 0, uuid.length);
        } else {
            out.write(new byte[]{3, 0x03, (byte) 0xf0, 0x0a}, 0, 4); // complete list of 16-bit uuids: 0af0
        }
        //scan response: manufacturer specific data (company id 0xffff, none assigned), the device id (little endian)
        int deviceId = StandInBand.get().getDeviceId();
        out.write(new byte[]{5, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) deviceId, (byte) (deviceId >> 8)}, 0, 6);
        return out.toByteArray();
    }

    private static byte[] uuidBytes(UUID uuid) {
        byte[] b = new byte[16];
        long lsb = uuid.getLeastSignificantBits();
        long msb = uuid.getMostSignificantBits();
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (lsb >>> (8 * i));
            b[8 + i] = (byte) (msb >>> (8 * i));
        }
        return b;
    }

    /*
    ========================================gatt========================================
     */

    private static void onNewGattConnection(final BluetoothGatt gatt) throws Exception {
        if (sOff) {
            return; // nobody answers
        }
        final Object gattShadow = shadowOf(gatt);
        final GattLink link = new GattLink(gatt, gattShadow, (BluetoothGattCallback) call(gattShadow, "getGattCallback"));
        if (sInDfuMode) {
            BluetoothGattService service = BandDfuTarget.service();
            call(gattShadow, "addDiscoverableService", service);
            call(gattShadow, "allowCharacteristicNotification", service.getCharacteristic(BandDfuTarget.CONTROL_POINT_UUID));
            link.dfuTarget = new BandDfuTarget(link);
        } else {
            BluetoothGattService service = new BluetoothGattService(ConnectConstants.SERVICE_UUID,
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(writeCharacteristic(ConnectConstants.NORMAL_WRITE_UUID));
            service.addCharacteristic(notifyCharacteristic(ConnectConstants.NORMAL_NOTIFY_UUID));
            service.addCharacteristic(writeCharacteristic(ConnectConstants.HEALTH_WRITE_UUID));
            service.addCharacteristic(notifyCharacteristic(ConnectConstants.HEALTH_NOTIFY_UUID));
            call(gattShadow, "addDiscoverableService", service);
            call(gattShadow, "allowCharacteristicNotification", service.getCharacteristic(ConnectConstants.NORMAL_NOTIFY_UUID));
            call(gattShadow, "allowCharacteristicNotification", service.getCharacteristic(ConnectConstants.HEALTH_NOTIFY_UUID));
        }
        call(gattShadow, "setGattCallback", link.bandSide);
        //the band answers the connection request a moment later
        later(new Runnable() {
            @Override
            public void run() {
                link.connect();
            }
        });
    }

    static BluetoothGattCharacteristic writeCharacteristic(UUID uuid) {
        return new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    static BluetoothGattCharacteristic notifyCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(ConnectConstants.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    /**
     * After each frame: a band that went into DFU mode reboots into its bootloader (all links drop, it advertises
     * the DFU service); one that left it (firmware activated) comes back as the normal band.
     */
    static void checkMode() {
        boolean inDfuMode = StandInBand.get().isInDfuMode();
        if (inDfuMode == sInDfuMode) {
            return;
        }
        sInDfuMode = inDfuMode;
        //the band reboots once its last answers are out
        later(new Runnable() {
            public void run() {
                for (GattLink link : new ArrayList<>(sLinks)) {
                    link.drop();
                }
                advertise();
            }
        });
    }

    /**
     * One GATT connection from the phone to the band.
     */
    static final class GattLink {
        final BluetoothGatt gatt;
        final Object gattShadow;
        final BluetoothGattCallback appSide;
        BandDfuTarget dfuTarget;
        private boolean connected;

        GattLink(BluetoothGatt gatt, Object gattShadow, BluetoothGattCallback appSide) {
            this.gatt = gatt;
            this.gattShadow = gattShadow;
            this.appSide = appSide;
        }

        void connect() {
            if (connected || sDevice == null || sOff) {
                return;
            }
            connected = true;
            sLinks.add(this);
            if (dfuTarget == null) {
                StandInBand.get().setLink(new StandInBand.Link() {
                    @Override
                    public void notify(final byte[] frame) {
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                sendNotification(ConnectConstants.SERVICE_UUID, ConnectConstants.NORMAL_NOTIFY_UUID, frame);
                            }
                        });
                    }
                });
            }
            advertise();
            try {
                call(gattShadow, "notifyConnection", sDevice.getAddress());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The band ends the link (reboot).
         */
        void drop() {
            if (!connected) {
                return;
            }
            try {
                call(gattShadow, "notifyDisconnection", sDevice.getAddress());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            closed();
        }

        private void closed() {
            if (!connected) {
                return;
            }
            connected = false;
            sLinks.remove(this);
            advertise();
        }

        void sendNotification(UUID serviceUuid, UUID characteristicUuid, byte[] value) {
            if (!connected) {
                return;
            }
            BluetoothGattService service = gatt.getService(serviceUuid);
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(characteristicUuid);
            if (characteristic == null) {
                return;
            }
            characteristic.setValue(value);
            appSide.onCharacteristicChanged(gatt, characteristic);
        }

        /**
         * What the phone does on this link reaches the band here before it reaches the phone's own callback. The
         * shadows answer inside the phone's call; a radio answers later, so every answer is posted.
         */
        final BluetoothGattCallback bandSide = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    closed();
                }
                later(new Runnable() {
                    public void run() {
                        appSide.onConnectionStateChange(g, status, newState);
                    }
                });
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt g, final int status) {
                later(new Runnable() {
                    public void run() {
                        appSide.onServicesDiscovered(g, status);
                    }
                });
            }

            @Override
            public void onDescriptorWrite(final BluetoothGatt g, final BluetoothGattDescriptor descriptor, final int status) {
                later(new Runnable() {
                    public void run() {
                        appSide.onDescriptorWrite(g, descriptor, status);
                    }
                });
            }

            @Override
            public void onDescriptorRead(final BluetoothGatt g, final BluetoothGattDescriptor descriptor, final int status) {
                later(new Runnable() {
                    public void run() {
                        appSide.onDescriptorRead(g, descriptor, status);
                    }
                });
            }

            @Override
            public void onCharacteristicRead(final BluetoothGatt g, final BluetoothGattCharacteristic characteristic, final int status) {
                later(new Runnable() {
                    public void run() {
                        appSide.onCharacteristicRead(g, characteristic, status);
                    }
                });
            }

            @Override
            public void onMtuChanged(final BluetoothGatt g, final int mtu, final int status) {
                later(new Runnable() {
                    public void run() {
                        appSide.onMtuChanged(g, Math.min(mtu, BAND_MTU), status);
                    }
                });
            }

            @Override
            public void onCharacteristicWrite(final BluetoothGatt g, final BluetoothGattCharacteristic characteristic, final int status) {
                final byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
                final UUID uuid = characteristic.getUuid();
                Runnable transmit = new Runnable() {
                    public void run() {
                        appSide.onCharacteristicWrite(g, characteristic, status);
                        if (!connected) {
                            return;
                        }
                        if (dfuTarget != null) {
                            dfuTarget.onWrite(uuid, value);
                        } else if (ConnectConstants.NORMAL_WRITE_UUID.equals(uuid) || ConnectConstants.HEALTH_WRITE_UUID.equals(uuid)) {
                            StandInBand.get().receive(value);
                            checkMode();
                        }
                    }
                };
                if (characteristic.getWriteType() == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) {
                    //writes without response leave one after another at the link's pace
                    long at = Math.max(SystemClock.uptimeMillis(), sNextPacketAt) + PACKET_INTERVAL_MS;
                    sNextPacketAt = at;
                    sHandler.postAtTime(afterCaller(transmit), at);
                } else {
                    later(transmit);
                }
            }
        };
    }

    private static void later(Runnable runnable) {
        sHandler.post(afterCaller(runnable));
    }

    /**
     * A radio's answer reaches the phone after the phone's call has returned: when the call came from another thread
     * than the main one, the answer waits until that thread has gone on to wait for it (or half a second).
     */
    private static Runnable afterCaller(final Runnable answer) {
        final Thread caller = Thread.currentThread();
        if (caller == Looper.getMainLooper().getThread()) {
            return answer;
        }
        return new Runnable() {
            public void run() {
                long until = System.currentTimeMillis() + 500;
                while (caller.getState() == Thread.State.RUNNABLE && System.currentTimeMillis() < until) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                answer.run();
            }
        };
    }

    /*
    ========================================robolectric========================================
     */

    private static Object shadowOf(Object instance) throws Exception {
        Class<?> shadow = Class.forName("org.robolectric.shadow.api.Shadow", true, BandRadio.class.getClassLoader());
        return shadow.getMethod("extract", Object.class).invoke(null, instance);
    }

    static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }
}
