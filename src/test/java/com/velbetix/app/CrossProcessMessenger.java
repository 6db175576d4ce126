package com.velbetix.app;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The manifest runs APIBoosterService in its own process (":apibooster"), so on a device each Message's data crosses
 * a binder as a copy made at send time. Robolectric runs both ends in one process; this shadow makes the same copy,
 * so a sender that reuses its IPCMessage for the next push doesn't change one that is still on its way.
 */
@Implements(Messenger.class)
public class CrossProcessMessenger {
    @RealObject
    private Messenger real;

    @Implementation
    protected void send(Message message) throws android.os.RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(message.getData());
            parcel.setDataPosition(0);
            Bundle copy = parcel.readBundle(getClass().getClassLoader());
            message.setData(copy);
        } finally {
            parcel.recycle();
        }
        reflector(MessengerReflector.class, real).send(message);
    }

    @ForType(Messenger.class)
    interface MessengerReflector {
        @Direct
        void send(Message message);
    }
}
