/*
 * Runs tests under Robolectric with two changes. The ITelephony interface is left to the parent
 * class loader, so ShadowPhone can return an object of it whose endCall only counts calls.
 * Activity.showDialog(int, Bundle) runs the real framework code, so the screens' Bundle-based
 * onCreateDialog and onPrepareDialog are called the way a device calls them.
 */
package com.misaza;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Runs the app under Robolectric with the project's ITelephony (Android 15's own has no
 * endCall()), so GetPhoneStateService can end calls on a stand-in phone. The shadows below are
 * named in robolectric.properties.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquireClass leaves ITelephony to the parent class loader. The app code and the
        // lambda in ShadowPhone therefore share one interface type.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(ITelephony.class).build();
    }

    /** Gives TelephonyManager.getITelephony() the stand-in phone, or none while missing is set. */
    @Implements(TelephonyManager.class)
    public static class ShadowPhone extends ShadowTelephonyManager {
        public static int endedCalls;
        public static boolean missing;

        @Implementation
        protected static ITelephony getITelephony() {
            // A lambda can only implement ITelephony if the interface here has exactly one
            // abstract method, a boolean-returning endCall. Each call adds one to endedCalls and
            // reports success.
            return missing ? null : () -> {
                endedCalls++;
                return true;
            };
        }
    }

    /**
     * Shows managed dialogs as Android does. Robolectric's own showDialog calls onCreateDialog(int)
     * without the Bundle and prepares a dialog only once, where the screens build dialogs from the
     * Bundle and fill them in onPrepareDialog on every showing.
     */
    @Implements(Activity.class)
    public static class ShadowManagedDialogs extends ShadowActivity {
        /**
         * Robolectric fills this with the Activity being shadowed, so the real method can be
         * invoked on it.
         */
        @RealObject Activity activity;

        @Implementation
        protected boolean showDialog(int id, Bundle args) {
            // @Direct calls Activity's own showDialog and bypasses ShadowActivity's override. The
            // Bundle reaches onCreateDialog, and onPrepareDialog runs on every showing.
            return reflector(AndroidActivity.class, activity).showDialog(id, args);
        }

        @ForType(Activity.class)
        interface AndroidActivity {
            @Direct
            boolean showDialog(int id, Bundle args);
        }
    }
}
