/*
 * Stores one message that is due in the current minute, with two contacts, and one message due an
 * hour later. It then runs GetMessageDateIntentService once, directly on the test thread. The test
 * expects one text and one sent-box row for each contact of the due message, two notifications,
 * and the due message and its contacts removed, while the later message remains.
 */
package com.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.DalteVo.GetContacts;
import com.DalteVo.GetMessage;
import com.DalteVo.InsertMessage;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.GarveVia.myContats;
import com.misaza.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(AppTestRunner.class)
public class GetMessageDateIntentServiceTest {

    @Test
    public void messageDueThisMinuteIsTextedToEachContactThenDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With five seconds or less left in the minute, the test waits so that storing and sending
        // fall in the same minute. For example, a start at 12:00:57 resumes at 12:01:02.
        if (new Date().getSeconds() > 55) {
            Thread.sleep(5000); // stay inside one minute
        }
        Date now = new Date();
        InsertMessage insert = new InsertMessage(app);
        insert.MessageInsert(new message("Meeting at five", 0, "Work"),
                Arrays.asList(new myContats("Ayse", "555-1001", false, 0, 0),
                        new myContats("Mehmet", "555-1002", false, 0, 0)),
                new datesAndtimes(now, 0));
        // 3600000 ms puts this message one hour after the due one, so this run must leave it
        // alone.
        insert.MessageInsert(new message("Not yet", 0, "Later"),
                Collections.singletonList(new myContats("Zeynep", "555-1003", false, 0, 0)),
                new datesAndtimes(new Date(now.getTime() + 3600000), 0));
        // The first message listed is taken as the due one. Its id is kept so the test can check
        // afterwards that its contact rows are gone.
        int due = new GetMessage(app).getMessages().get(0).getMessage_id();

        GetMessageDateIntentService service = Robolectric.setupService(GetMessageDateIntentService.class);
        service.onHandleIntent(new Intent(app, GetMessageDateIntentService.class));

        List<InsertStatement> sent = shadowOf(app.getContentResolver()).getInsertStatements();
        // Two rows, one for each contact of the due message; the later message adds none.
        assertEquals(2, sent.size());
        assertEquals("content://sms/sent", sent.get(0).getUri().toString());
        assertEquals("555-1001 Meeting at five", sent.get(0).getContentValues().getAsString("address")
                + " " + sent.get(0).getContentValues().getAsString("body"));
        assertEquals("555-1002", sent.get(1).getContentValues().getAsString("address"));
        // The shadow SmsManager keeps only the last text sent, so it shows the second contact.
        assertEquals("555-1002", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager.class)).size());
        List<message> left = new GetMessage(app).getMessages();
        assertEquals(1, left.size());
        assertEquals("Not yet", left.get(0).getMessage());
        // GetContact returns null once the message has no contact rows left.
        assertNull(new GetContacts(app).GetContact(due));
    }
}
