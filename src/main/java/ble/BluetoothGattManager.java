/*
 * Runs GATT reads and writes for several connected BLE devices one at a time through a single FIFO
 * queue. The public read and write methods look up the service, characteristic and descriptor by
 * UUID on a registered connection, return silently if any lookup fails, and otherwise enqueue a
 * GattRequest. Only the queue head is executed, posted to the handler, and the next request starts
 * only after that head's completion callback or a rejected call, via processNext. Connections are
 * registered only after a successful service discovery, and a failed or dropped connection removes
 * that address's queued requests. The callback forwards every event to the listener given to
 * setCallback, so it must be set before any GATT event arrives.
 */
package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

import app.logging.Logger;

public class BluetoothGattManager {

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static BluetoothGattManager instance;

    /**
     * Maps a device address to its GATT handle; an entry appears only after onServicesDiscovered
     * reports status 0, so requests for a device are not queued before discovery succeeds.
     */
    public HashMap<String, BluetoothGatt> connections = new HashMap<>();

    /**
     * The head is the request in flight; every method that reads or changes this queue is
     * synchronized on the manager.
     */
    private final Queue<GattRequest> requestQueue = new LinkedList<>();
    /**
     * GattRequest.execute posts each actual GATT call here rather than making it on the caller's
     * thread.
     */
    private Handler handler = new Handler();
    private GattEventListener callback;


    public static BluetoothGattManager getInstance() {
        if (instance == null) {
            instance = new BluetoothGattManager();
        }
        return instance;
    }
    private BluetoothGattManager() {

    }

    public enum RequestType {READ_CHARACTERISTIC, READ_DESCRIPTOR, WRITE_CHARACTERISTIC, WRITE_DESCRIPTOR}

    /**
     * One queued operation; the characteristic constructor leaves descriptor null and the
     * descriptor constructor leaves characteristic null, so the type passed must match the
     * constructor used.
     */
    public class GattRequest {

        private String address;

        private final RequestType type;
        private BluetoothGattDescriptor descriptor;
        private BluetoothGattCharacteristic characteristic;

        private byte[] value;

        /**
         * value is used only by WRITE_CHARACTERISTIC and is null for reads.
         */
        public GattRequest(RequestType type, BluetoothGattCharacteristic c, String address, byte[] value) {
            this.type = type;
            this.characteristic = c;
            this.address = address;
            this.value = value;
        }


        /**
         * A descriptor write carries no value here, because writeDescriptor has already set it on
         * the descriptor.
         */
        public GattRequest(RequestType type, BluetoothGattDescriptor descriptor, String address) {
            this.type = type;
            this.descriptor = descriptor;
            this.address = address;
        }

        /**
         * Posting to the handler moves the actual GATT call off the callback thread; the request
         * stays at the queue head until its completion callback fires or the call is rejected.
         */
        public void execute(final BluetoothGatt gatt) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean result = true;
                    String msg = null;
                    switch (type) {
                        case READ_CHARACTERISTIC:
                            result = gatt.readCharacteristic(characteristic);
                            if (!result) {
                                    msg = "Characteristic is not valid: "+characteristic.getUuid().toString();
                            }
                            break;
                        case WRITE_CHARACTERISTIC:
                            // The bytes are set on the characteristic only at execution time, so
                            // several queued writes to the same characteristic each send their own
                            // value.
                            characteristic.setValue(value);
                            result = gatt.writeCharacteristic(characteristic);
                            if (!result) {
                                Logger.INSTANCE.log("Characteristic is not valid");
                            }
                            break;
                        case READ_DESCRIPTOR:
                            result = gatt.readDescriptor(descriptor);
                            if (!result) {
                                    msg = "Descriptor is not valid";
                            }
                            break;
                        case WRITE_DESCRIPTOR:
                            result = gatt.writeDescriptor(descriptor);
                            if (!result) {
                                Logger.INSTANCE.log("Characteristic is not valid");
                            }
                            break;
                    }
                    if(msg!=null){
                        Logger.INSTANCE.log(msg);
                    }
                    // A rejected call produces no completion callback, so the queue advances here;
                    // completeIfHead pops only if this request is still the head, so one already
                    // removed by cancelRequests cannot pop an unrelated request.
                    if (!result) {
                        completeIfHead(GattRequest.this);
                    }
                }
            });
        }
    }


    /**
     * The four read and write completion callbacks advance the queue; the other events only
     * forward to the listener.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications are not replies to queued requests, so the queue is left alone.
            callback.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callback.onCharacteristicRead(gatt, characteristic, status);
            // processNext pops the head whatever the status, so a failed read still lets the next
            // request start after this 20 ms pause on the callback thread.
            SystemClock.sleep(20);
            processNext();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callback.onCharacteristicWrite(gatt, characteristic, status);
            SystemClock.sleep(20);
            processNext();
        }


        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState){
            callback.onConnectionStateChange(gatt, status, newState);
            // Any failure status or a disconnect drops this address's pending requests, since their
            // completion callbacks will not arrive; requests for other addresses stay queued.
            if(status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED){
                cancelRequests(gatt.getDevice().getAddress());
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            callback.onDescriptorRead(gatt, descriptor, status);
            SystemClock.sleep(20);
            processNext();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            callback.onDescriptorWrite(gatt, descriptor, status);
            SystemClock.sleep(20);
            processNext();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            callback.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            callback.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            callback.onServicesDiscovered(gatt, status);
            // Status 0 is GATT_SUCCESS; the put is synchronized on the manager because every other
            // method reads connections under that monitor.
            if (status == 0 && gatt != null) {
                synchronized (BluetoothGattManager.this) {
                    connections.put(gatt.getDevice().getAddress(), gatt);
                }
            }
        }
    };

    /**
     * Starts the request only when the queue was empty before the add; otherwise it waits for
     * processNext. For example, with A in flight, adding B makes the size 2, so nothing starts;
     * A's callback then polls A and executes B. A request whose address has no connection is
     * popped at once.
     */
    private synchronized void enqueue(final GattRequest request) {

        Logger.INSTANCE.log("add-----queue.size="+requestQueue.size()+"--gatt.size="+connections.size());
        requestQueue.add(request);
        if(requestQueue.size() == 1){
            GattRequest r = requestQueue.peek();
            String address = r.address;
           BluetoothGatt gatt = null;
            if(connections.containsKey(address)){
                gatt = connections.get(address);
            }
          if(gatt == null){
              processNext();
              return;
          }
          r.execute(gatt);
        }
    }

    /**
     * Removes the finished or failed head and starts the next one; a new head with no connection
     * is discarded by recursing, one level per skipped request, until a runnable head or an empty
     * queue is reached.
     */
    private synchronized void processNext() {

        Logger.INSTANCE.log("processNext-----queue.size="+requestQueue.size()+"--gatt.size="+connections.size());
        if(requestQueue.isEmpty()){
            return;
        }
        requestQueue.poll();

        if(!requestQueue.isEmpty()){
            GattRequest r = requestQueue.peek();
            String address = r.address;
            BluetoothGatt gatt = null;
            if(connections.containsKey(address)){
                gatt = connections.get(address);
            }
            if(gatt == null){
                processNext();
                return;
            }
            r.execute(gatt);
        }
    }



    /**
     * Compares by identity, so only this exact request object counts as the head.
     */
    private synchronized void completeIfHead(GattRequest r) {
        if (requestQueue.peek() == r) {
            processNext();
        }
    }

    /**
     * The head is recorded before removal, because only a removed head means the in-flight
     * operation is gone and the next one must start. For example, [A1, B1, A2] cancelled for A
     * leaves [B1], the head changed, and B1 executes; cancelled for B it leaves [A1, A2] with A1
     * still in flight and nothing restarted.
     */
    private synchronized void cancelRequests(String address) {
        GattRequest head = requestQueue.peek();
        Iterator<GattRequest> iterator = requestQueue.iterator();
        while (iterator.hasNext()) {
            if (address.equals(iterator.next().address)) {
                iterator.remove();
            }
        }
        // The request in flight was dropped, so the new head starts now
        if (head != null && head != requestQueue.peek() && !requestQueue.isEmpty()) {
            GattRequest r = requestQueue.peek();
            BluetoothGatt gatt = connections.get(r.address);
            if (gatt == null) {
                processNext();
                return;
            }
            r.execute(gatt);
        }
    }

    /**
     * Closing removes the connection and drops the queued requests for this address, since a
     * closed handle delivers no completion callback.
     */
    public synchronized void disconnect(String address) {
        BluetoothGatt gatt = null;
        if(connections.containsKey(address)){
            gatt = connections.get(address);
        }
        if(gatt == null){
            return;
        }
        gatt.disconnect();
        gatt.close();
        connections.remove(address);
        // The map entry is removed first, so any later request for this address that processNext
        // reaches is skipped as well.
        cancelRequests(address);
    }

    /**
     * Returns without queueing anything, and with no callback, when the connection, service or
     * characteristic is missing.
     */
    public synchronized void readCharacteristic(String address,
            UUID serviceUUID, UUID characteristicUUID) {
        BluetoothGatt gatt = null;
        if(connections.containsKey(address)){
            gatt = connections.get(address);
        }
        if(gatt == null){
            return;
        }
        BluetoothGattService service = gatt.getService(serviceUUID);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return;
        }
        queueCharacteristicOp(RequestType.READ_CHARACTERISTIC,characteristic, address, null);
    }

    /**
     * Unlike a characteristic write, the value is set on the descriptor now, at enqueue time, not
     * when the request executes.
     */
    public synchronized void writeDescriptor(String address, UUID serviceUUID, UUID characteristicUUID,
            UUID descriptorUUID, byte[] value) {

        BluetoothGatt gatt = null;
        if(connections.containsKey(address)){
            gatt = connections.get(address);
        }
        if(gatt == null){
            return;
        }

        BluetoothGattService service = gatt.getService(serviceUUID);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUUID);
        if (descriptor != null) {
            descriptor.setValue(value);
            queueDescriptorOp(RequestType.WRITE_DESCRIPTOR,descriptor, address);
        }
    }

    /**
     * WRITE_TYPE_DEFAULT asks for a write with response, so onCharacteristicWrite arrives and
     * advances the queue.
     */
    public synchronized void writeCharacteristic(String address, UUID serviceUUID, UUID characteristicUUID, byte[] value) {
        BluetoothGatt gatt = null;
        if(connections.containsKey(address)){
            gatt = connections.get(address);
        }
        if(gatt == null){
            return;
        }
        BluetoothGattService service = gatt.getService(serviceUUID);
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return;
        }
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        queueCharacteristicOp(RequestType.WRITE_CHARACTERISTIC,characteristic, address, value);
    }

    /**
     * Skips the connection and UUID lookups; the caller supplies the characteristic and address
     * directly.
     */
    public void queueCharacteristicOp(RequestType type,
            final BluetoothGattCharacteristic c, String address, byte[] value) {
        enqueue(new GattRequest(type, c, address, value));
    }

    public void queueDescriptorOp(RequestType type,
            final BluetoothGattDescriptor d, String address) {
        enqueue(new GattRequest(type, d, address));
    }

    /**
     * Replaces the single listener that receives every forwarded GATT event.
     */
    public void setCallback(GattEventListener callback) {
        this.callback = callback;
    }
}
