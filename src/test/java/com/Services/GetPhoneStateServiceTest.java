/*
 * Drives GetPhoneStateService the way a ringing phone would: a PHONE_STATE broadcast reaches the
 * receiver, and the service it starts is then run by hand. The tests cover the order of the rules.
 * Refuse-all ends the call without a reply. A blocked number is ended silently. An auto reply
 * answers only its own contacts. A busy message answers any other caller. If there is no telephony
 * service, nothing is ended. Calls are counted through ShadowPhone, and texts are read from the
 * shadow SmsManager.
 */
package com.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.DalteVo.InsertAutoCallMessage;
import com.DalteVo.InsertBlocked;
import com.DalteVo.InsertMessageAll;
import com.DalteVo.InsertPreference;
import com.GarveVia.message;
import com.GarveVia.myContats;
import com.misaza.AppTestRunner;
import com.misaza.AppTestRunner.ShadowPhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class GetPhoneStateServiceTest {
    Context app;

    @Before
    public void phoneIsIdle() {
        app = RuntimeEnvironment.getApplication();
        // These statics live on the shadow class, not on a test instance, so counts from an
        // earlier test would carry over unless they are reset here.
        ShadowPhone.endedCalls = 0;
        ShadowPhone.missing = false;
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        // Stores the preference row that every test starts from; refuseAllComesFirst later changes
        // it with UpdatePrevention(1).
        new InsertPreference(app).InsertPreference();
    }

    @Test
    public void callerAmongAnAutoReplysContactsIsRefusedAndGetsThatReply() {
        // A reply saved with an empty contact list must match no caller, so only the second reply
        // can answer.
        new InsertAutoCallMessage(app).CallMessageInsert(new message("Saved with no contact", 0, "AutoMessage"),
                Collections.emptyList());
        new InsertAutoCallMessage(app).CallMessageInsert(new message("In a meeting", 0, "AutoMessage"),
                Collections.singletonList(new myContats("Ayse", "555-1234", false, 0, 0)));

        ring("+15551234");

        assertEquals(1, ShadowPhone.endedCalls);
        // The reply goes to 5551234, which is the stored 555-1234 without its dash, not the
        // +15551234 that rang.
        assertEquals("5551234 In a meeting", lastText());
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager.class)).size());
        // This number is in no reply's contacts and there is no busy message, so the call is left
        // alone and the count stays at 1.
        ring("+15559999");
        assertEquals(1, ShadowPhone.endedCalls);
        ring(null);
        assertEquals(1, ShadowPhone.endedCalls);
    }

    @Test
    public void refuseAllComesFirst() {
        // With refuse-all on and a busy message also stored, the call is ended but no text is
        // sent, so refuse-all takes precedence.
        new InsertPreference(app).UpdatePrevention(1);
        new InsertMessageAll(app).insertMessage(new message("Busy", 0, "busy_message"));

        ring("+15559999");

        assertEquals(1, ShadowPhone.endedCalls);
        assertNull(lastText());
    }

    @Test
    public void busyMessageAnswersEveryCallerButABlockedOne() {
        new InsertMessageAll(app).insertMessage(new message("Busy, call later", 0, "busy_message"));
        // The number is stored with a space and still matches the caller +15557777.
        new InsertBlocked(app).InsertBlocked(new myContats("Spam", "555 7777", false, 0, 0));

        ring("+15557777");
        assertEquals(1, ShadowPhone.endedCalls);
        assertNull(lastText());

        ring("+15559999");
        assertEquals(2, ShadowPhone.endedCalls);
        // Unlike the auto reply, the busy reply goes to the caller's number exactly as received.
        assertEquals("+15559999 Busy, call later", lastText());

        // A withheld number is refused and gets no reply.
        ring(null);
        assertEquals(3, ShadowPhone.endedCalls);
        assertEquals("+15559999 Busy, call later", lastText());
    }

    @Test
    public void withNoTelephonyTheCallIsLeftAlone() {
        // getITelephony returns null, so the service cannot end the call even with refuse-all on.
        ShadowPhone.missing = true;
        new InsertPreference(app).UpdatePrevention(1);

        ring("+15559999");
        assertEquals(0, ShadowPhone.endedCalls);
    }

    @Test
    public void blockedNumberAloneIsRefused() {
        new InsertBlocked(app).InsertBlocked(new myContats("Spam", "555-7777", false, 0, 0));

        // With only a blocked list and no busy message, any other caller gets through.
        ring("+15559999");
        assertEquals(0, ShadowPhone.endedCalls);
        ring("+15557777");
        assertEquals(1, ShadowPhone.endedCalls);
        assertNull(lastText());
    }

    /** The phone rings: the PHONE_STATE broadcast reaches IncomingCallReciever, which starts the service. */
    private void ring(String number) {
        // sendBroadcast only queues the intent. Idling the main looper delivers it to the
        // receiver, which starts the service.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the intent it returns, so each ring consumes exactly one
        // start. onHandleIntent then runs synchronously on the test thread, which lets the
        // assertions right after each ring see its effects.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(GetPhoneStateService.class, started).create().get().onHandleIntent(started);
    }

    private static String lastText() {
        TextSmsParams text = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Joins address and text so a single comparison checks both. It is null when nothing has
        // been sent since the @Before clear.
        return text == null ? null : text.getDestinationAddress() + " " + text.getText();
    }
}
