/*
 * Launches the app and its two menus under Robolectric. The first launch is expected to set the
 * first-launch flag, schedule a one-minute repeating alarm that starts
 * GetMessageDateIntentService, open the main menu and finish. A second launch must not send the
 * first-launch broadcast again. A database upgrade must leave every table present and empty. Each
 * menu button must be fully visible and must open its own screen.
 */
package com.misaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;

import com.DalteVo.DataBaseHelper;
import com.DalteVo.GetPreference;
import com.Services.GetMessageDateIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchSetsTheAlarmAndOpensTheMenu() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertEquals(1, new GetPreference(main).GetFirstLaunch());
        ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Repeats every 60000 ms, one minute, and its PendingIntent carries an intent for the
        // message service.
        assertEquals(60000, alarm.interval);
        assertEquals(GetMessageDateIntentService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Intent menu = shadowOf(main).getNextStartedActivity();
        assertEquals(Main_Menu_Activity.class.getName(), menu.getComponent().getClassName());
        // MainActivity opens the menu and finishes, so it does not stay on the back stack.
        assertTrue(main.isFinishing());
        System.out.println("Started " + MainActivity.class.getName() + ", which opened " + menu.getComponent().getClassName());

        // Later launches find the preference row and send no second broadcast.
        Robolectric.setupActivity(MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast list covers both launches, so a count of 1 shows that the second launch
        // skipped it.
        assertEquals(1, shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.example.automessage.FIRST_LAUNCH".equals(i.getAction())).count());
    }

    @Test
    public void databaseUpgradeRecreatesEveryTableEmpty() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DataBaseHelper helper = new DataBaseHelper(main);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Calls onUpgrade by hand from the current version to the next, on the database the launch
        // created.
        helper.onUpgrade(db, DataBaseHelper.DATABASE_VERSION, DataBaseHelper.DATABASE_VERSION + 1);

        for (String table : new String[]{"Send_Message", "Contacts", "Preference", "Blocked", "Message_All",
                "Auto_Call_Message", "Auto_Call_Message_Contact"}) {
            // queryNumEntries throws if a table is missing, so this also checks that each table
            // was recreated, not just emptied.
            assertEquals(table, 0, DatabaseUtils.queryNumEntries(db, table));
        }
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        Main_Menu_Activity menu = Robolectric.setupActivity(Main_Menu_Activity.class);
        assertOpens(menu, R.id.newMessageImageButton, New_Message_Activity.class);
        assertOpens(menu, R.id.savedMessageImageButton, Saved_Message_Activity.class);
        assertOpens(menu, R.id.AutoCallImageButton, Auto_Call_Reply_Activity.class);
    }

    @Test
    public void autoCallReplyMenuButtonsOpenTheirScreens() {
        Auto_Call_Reply_Activity menu = Robolectric.setupActivity(Auto_Call_Reply_Activity.class);
        assertOpens(menu, R.id.autoReplyImageButton, Auto_Call_Message_Reply_Activity.class);
        assertOpens(menu, R.id.blockListImageButton, Blocked_Activity.class);
        assertOpens(menu, R.id.disturbImageButton, Do_Not_Disturb_Activity.class);
    }

    /** Presses a button, which must show whole on the screen, and checks the screen it opens. */
    private static void assertOpens(Activity from, int button, Class<? extends Activity> screen) {
        View view = from.findViewById(button);
        Rect shown = new Rect();
        // The visible rectangle must exist and match the view's full size. A button that is
        // clipped or off screen fails here before it is clicked.
        assertTrue(view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                && shown.height() == view.getHeight());
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own button opened.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
