/*
 * Stores a BeaconRemoteSource in a DayEventLoader's repos field, replacing any earlier value.
 */
package app.di2;

import app.reception.source.BeaconRemoteSource;

public final class ReceiverBinder {
    public static void bindListener(DayEventLoader instance, BeaconRemoteSource listener) {
        instance.repos = listener;
    }
}
