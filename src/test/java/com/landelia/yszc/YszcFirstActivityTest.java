/*
 * Checks the consent screen's flow under Robolectric. Agreeing stores "1" under tongyi_yszc in
 * myPrefs, opens SplashActivity and finishes. A later launch with that value shows no agree button
 * and goes straight on to the splash. Each policy link opens YszcActivity and finishes the consent
 * screen, and leaving the policy page starts the consent screen again.
 */
package com.landelia.yszc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.landelia.gromore.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shifangyishou.client.R;

@RunWith(RobolectricTestRunner.class)
public class YszcFirstActivityTest {
    private static String startedClass(Activity activity) {
        // Takes the next started intent off Robolectric's queue, so a second call sees the one
        // after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreeingOnceStoresConsentAndLaterLaunchesGoStraightToSplash() {
        YszcFirstActivity first = Robolectric.buildActivity(YszcFirstActivity.class).setup().get();
        first.findViewById(R.id.btn_tongyi).performClick();

        assertEquals("1", first.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("tongyi_yszc", ""));
        assertEquals(SplashActivity.class.getName(), startedClass(first));
        assertTrue(first.isFinishing());

        // The preference written above persists into this second launch within the same test.
        YszcFirstActivity again = Robolectric.buildActivity(YszcFirstActivity.class).setup().get();
        // A null button means the consent layout was never set.
        assertNull(again.findViewById(R.id.btn_tongyi));
        assertEquals(SplashActivity.class.getName(), startedClass(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void bothLinksOpenThePolicyAndLeavingItReturnsToConsent() {
        for (int link : new int[] {R.id.goto_yszc1, R.id.goto_yszc2}) {
            YszcFirstActivity first = Robolectric.buildActivity(YszcFirstActivity.class).setup().get();
            first.findViewById(link).performClick();
            Intent policy = shadowOf(first).getNextStartedActivity();
            assertEquals(YszcActivity.class.getName(), policy.getComponent().getClassName());
            assertTrue(first.isFinishing());

            // Built from the intent that the link started, as the system would start it.
            YszcActivity page = Robolectric.buildActivity(YszcActivity.class, policy).setup().get();
            page.findViewById(R.id.btn_back).performClick();
            assertEquals(YszcFirstActivity.class.getName(), startedClass(page));
            assertTrue(page.isFinishing());
        }
    }
}
