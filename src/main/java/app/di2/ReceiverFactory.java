/*
 * Makes a new DayEventLoader on each call; ReceiverBinder sets its repos field separately.
 */
package app.di2;

import inject.BindingFactory;

public final class ReceiverFactory implements BindingFactory {
    public static DayEventLoader create() {
        return new DayEventLoader();
    }
}
