/*
 * Stand-in for Android's hidden telephony interface, declared the way apps declared it to end a
 * call: only endCall(), which GetPhoneStateService calls on the object that
 * TelephonyManager.getITelephony() returns. Android 15's own ITelephony has no endCall().
 */
package com.android.internal.telephony;

import android.os.RemoteException;

public interface ITelephony {

    boolean endCall() throws RemoteException;
}
