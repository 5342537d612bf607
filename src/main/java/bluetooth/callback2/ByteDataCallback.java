package bluetooth.callback2;

public interface ByteDataCallback {

    /**
     * 设备开启或关闭通知
     *
     * @param enabled 是否开启通知
     */
    void onEnabled(final boolean enabled);

    /**
     * Receives a raw byte payload; parsing is left to the implementation.
     */
    void onBytes(final byte[] data);

}
