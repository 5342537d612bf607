/*
 * Serialises GATT reads and writes across connected devices. Each device's BluetoothGatt sits in a
 * static map keyed by upper-case address, and requests share one FIFO queue whose head is the
 * operation in flight. enqueue starts a request only when it is the sole entry. The read and write
 * completion callbacks wait 20 ms and call processNext2, which drops the head and starts the next
 * request, skipping any whose device has no stored connection. All GATT callbacks go to the
 * TagGattCallback of the latest connect, and a failed or dropped connection removes that device's
 * requests through cancelRequests.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import api.TagGattCallback;

import util.CalendarCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * Manages the gatt object
 */
final class GattManager {
    /**
     * Gatt objects indexed by MAC address
     */
    private static HashMap<String, BluetoothGatt> gatts = new HashMap<>();

    private static GattManager instance;
    /**
     * A queue for Bluetooth requests.
     * In case of concurrent requests, this queues the requests so that the requests happen
     * in order.
     */
    private final Queue<GattRequest> queue = new LinkedList<>();
    /**
     * Bound to the Looper of the thread that first calls getInstance. Every request's GATT call is
     * posted here, so it runs on that thread.
     */
    private Handler handler;
    /**
     * One listener serves all devices: each connect overwrites it. It is set before connectGatt,
     * so it is non-null when callbacks arrive.
     */
    private TagGattCallback listener;

    private GattManager() {
        handler = new Handler();
    }

    public static GattManager getInstance() {
        if (instance == null) {
            instance = new GattManager();
        }
        return instance;
    }

    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            listener.onConnectionStateChange(gatt, status, newState);

            // A successful change to any state other than disconnected keeps the queue. A
            // disconnect or any error status drops every request for the device, including one in
            // flight, and starts the next remaining head.
            if (status == BluetoothGatt.GATT_SUCCESS && newState != BluetoothAdapter.STATE_DISCONNECTED) {
                return;
            }
            cancelRequests(gatt.getDevice().getAddress().toUpperCase());
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            listener.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         int status) {
            listener.onCharacteristicRead(gatt, characteristic, status);

            // Leaves at least 20 ms between one operation completing and the next queued one
            // starting; the other completion callbacks below do the same.
            SystemClock.sleep(20);
            processNext2();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          int status) {
            listener.onCharacteristicWrite(gatt, characteristic, status);

            SystemClock.sleep(20);
            processNext2();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            listener.onCharacteristicChanged(gatt, characteristic);

            // Notifications are not queued requests, so this path only pauses and never advances
            // the queue.
            SystemClock.sleep(20);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            listener.onDescriptorRead(gatt, descriptor, status);

            SystemClock.sleep(20);
            processNext2();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            listener.onDescriptorWrite(gatt, descriptor, status);

            SystemClock.sleep(20);
            processNext2();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            listener.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            listener.onReliableWriteCompleted(gatt, status);
        }
    };

    private void enqueueCharacteristic(RequestType type,
                                       BluetoothGattCharacteristic characteristic, String address, byte[] bytes) {
        final GattRequest request = new GattRequest(type, characteristic, address, bytes);
        enqueue(request);
    }

    private void enqueueDescriptor(RequestType type, BluetoothGattDescriptor descriptor, String address) {
        final GattRequest request = new GattRequest(type, descriptor, address);
        enqueue(request);
    }

    /**
     * 加入队列
     */
    private synchronized void enqueue(GattRequest request) {

        queue.add(request);

        // Size 1 means nothing was in flight, so the new request starts now. Otherwise it waits
        // until processNext2 reaches it.
        if (queue.size() == 1) {
            // Starts immediately if no other request is pending
            GattRequest peek = queue.peek();
            String address = peek.address;
            BluetoothGatt bluetoothGatt = gatts.get(address);

            // With no stored connection, processNext2 polls this very request off the queue,
            // leaving it empty again, so the request is dropped.
            if (bluetoothGatt == null) {

                processNext2();
                return;
            }

            peek.execute(bluetoothGatt);
        }
    }


    /**
     * 开始处理下一条数据
     */
    private synchronized void processNext2() {

        // Must only be called while a finished request is at the head; the poll below removes it.
        if (queue.isEmpty()) {
            throw new RuntimeException("No active request in processNext()");
        }

        queue.poll();
        // Processes the next request, if any
        if (!queue.isEmpty()) {
            GattRequest peek = queue.peek();
            String address = peek.address;
            BluetoothGatt bluetoothGatt = gatts.get(address);

            // Requests for devices no longer in the map are skipped by recursion. Each nested call
            // polls one more entry until a request with a stored connection starts or the queue is
            // empty.
            if (bluetoothGatt == null) {

                processNext2();
                return;
            }
            peek.execute(bluetoothGatt);
        }
    }

    public enum RequestType {
        READ_CHARACTERISTIC,
        READ_DESCRIPTOR,
        WRITE_CHARACTERISTIC,
        WRITE_DESCRIPTOR
    }

    /**
     * One queued operation. Only the characteristic form carries bytes, so a descriptor's value
     * must already be set on it before it is queued.
     */
    public class GattRequest {
        final RequestType type;
        BluetoothGattCharacteristic characteristic;
        BluetoothGattDescriptor descriptor;
        private String address;
        private byte[] value;

        public GattRequest(RequestType type, BluetoothGattCharacteristic characteristic, String address, byte[] value) {
            this.type = type;
            this.characteristic = characteristic;
            this.address = address;
            this.value = value;
        }

        public GattRequest(RequestType type, BluetoothGattDescriptor descriptor, String address) {
            this.type = type;
            this.descriptor = descriptor;
            this.address = address;
        }

        /**
         * Only posts the GATT call and returns. The request stays at the head until a completion
         * callback or cancelRequests removes it.
         */
        public void execute(final BluetoothGatt gatt) {


            handler.post(new Runnable() {
                @Override
                public void run() {
                    String msgComplete = null;

                    switch (type) {
                        case READ_CHARACTERISTIC:

                            if (!gatt.readCharacteristic(characteristic)) {

                                msgComplete = "Characteristic is not valid: "
                                        + characteristic.getUuid().toString();
                            }
                            break;
                        case WRITE_CHARACTERISTIC:

                            // The value is copied onto the characteristic only at execution time,
                            // so queued writes to the same characteristic object each send their
                            // own bytes.
                            characteristic.setValue(value);
                            if (!gatt.writeCharacteristic(characteristic)) {

                                msgComplete = "Characteristic is not valid" +
                                        characteristic.getUuid().toString();
                            }
                            break;
                        case READ_DESCRIPTOR:

                            if (!gatt.readDescriptor(descriptor)) {
                                msgComplete = "Descriptor is not valid";
                            }
                            break;
                        case WRITE_DESCRIPTOR:

                            if (!gatt.writeDescriptor(descriptor)) {
                                msgComplete = "descriptor is not valid";
                            }
                            break;
                        default:
                            break;
                    }
                    // A rejected call is only logged; nothing here polls the queue.
                    if (msgComplete != null) {

                        CalendarCallback.log(msgComplete);
                    }
                }
            });
        }

    }

    /**
     * Connects to the device with the given address and reports its GATT events to the callback.
     */
    public void connect(Context context, String address, TagGattCallback callback) {
        // Upper-casing keeps the map keys in step with disconnect and writeCharacteristic, which
        // upper-case too.
        address = address.toUpperCase();

        this.listener = callback;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);

        BluetoothGatt bluetoothGatt = device.connectGatt(context, false, gattCallback);
        // On API 26 and later, 2M PHY is requested for transmit and receive when the adapter
        // supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (adapter.isLe2MPhySupported()) {
                bluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
            }
        }

        // The handle is stored before the link is up, so requests for this address are already
        // executed while still connecting.
        gatts.put(address, bluetoothGatt);
        CalendarCallback.log("connect-----" + address);
    }

    public void disconnect(String address) {
        address = address.toUpperCase();

        BluetoothGatt bluetoothGatt = gatts.get(address);
        if (bluetoothGatt != null) {
            // Closing releases the handle. Removing the entry makes queued requests for this
            // address get skipped instead of executed.
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            gatts.remove(address);
        }
    }

    /**
     * Write data to a descriptor connecting to a particular service
     */
    public void writeDescriptor(String address, UUID serviceUUID, UUID characteristicUUID,
                                UUID descriptorUUID, byte[] data) {
        // Looks the address up as given, without upper-casing. It returns quietly if the
        // connection, service, characteristic or descriptor is missing.
        BluetoothGatt bluetoothGatt = gatts.get(address);
        if (bluetoothGatt == null) {
            return;
        }
        BluetoothGattService service = bluetoothGatt.getService(serviceUUID);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUUID);
        if (descriptor == null) {
            return;
        }
        // Set before queuing because GattRequest.execute writes the descriptor as it stands.
        descriptor.setValue(data);

        enqueueDescriptor(RequestType.WRITE_DESCRIPTOR, descriptor, address);
    }

    /**
     * Write data to a characteristic connecting to a particular service
     */
    public void writeCharacteristic(String address, UUID serviceUUID, UUID uuid, byte[] data) {
        Log.e("BaseBleManager", "writeCharacteristic " + Arrays.toString(data));
        address = address.toUpperCase();
        BluetoothGatt bluetoothGatt = gatts.get(address);
        if (bluetoothGatt == null) {
            return;
        }
        BluetoothGattService service = bluetoothGatt.getService(serviceUUID);
        if (service == null) {
            return;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        // No-response writes: the remote side does not acknowledge each packet, and the queue
        // still advances from onCharacteristicWrite.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

        enqueueCharacteristic(RequestType.WRITE_CHARACTERISTIC, characteristic, address,
                data);
    }

    // remove queued requests for the given address
    synchronized void cancelRequests(String address) {
        // The head is remembered by identity, to tell afterwards whether the in-flight request was
        // removed.
        GattRequest head = queue.peek();
        Iterator<GattRequest> iterator = queue.iterator();
        while (iterator.hasNext()) {
            GattRequest request = iterator.next();
            if (request.address.equals(address)) {
                iterator.remove();
            }
        }
        // A new request starts only when the head was removed and something remains; a surviving
        // head is still in flight. Example: cancelling A in [A1, B1, A2] leaves [B1], which then
        // executes.
        if (head != null && head != queue.peek() && !queue.isEmpty()) {
            // the active request was removed, so start the new head
            GattRequest peek = queue.peek();
            BluetoothGatt bluetoothGatt = gatts.get(peek.address);
            if (bluetoothGatt == null) {
                processNext2();
                return;
            }
            peek.execute(bluetoothGatt);
        }
    }
}
