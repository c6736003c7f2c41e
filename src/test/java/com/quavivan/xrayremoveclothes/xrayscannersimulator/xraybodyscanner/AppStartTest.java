/*
 * Robolectric test of a cold start. It resolves whichever activity this package registers for the
 * launcher action and builds it with that intent. It then taps the start image and checks three
 * things: the next activity is MainAct, the start screen is finishing, and MainAct, built from the
 * captured intent, has its start button.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, taps the start image and sees the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartLeadsToHome() throws Exception {
        // Limiting the query to the app's own package means the test never names the start class,
        // so it keeps following the manifest if the launcher entry moves.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The resolved component is set on the intent so the activity is built from the same
        // explicit intent a launcher would send.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity start = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();

        start.findViewById(R.id.start_imageview).performClick();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        // The start screen finishes once it has opened home.
        assertTrue(start.isFinishing());
        MainAct home = Robolectric.buildActivity(MainAct.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.slash_start));
    }
}
