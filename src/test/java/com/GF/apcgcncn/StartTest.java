/*
 * Checks the host activity right after start-up. The checks are that the Unity and round-table
 * globals hold it, that its window may draw into the display cutout, that a splash view sits in
 * the content frame, and that start-up step -1000 was collected exactly once. Stopping must take
 * the splash down, and after a restart one back press must reach the game once. A second
 * MainActivity must finish during its own create and leave the globals on the first.
 */
package com.GF.apcgcncn;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.bojoy.collect.BojoyCollect;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import sdk.proxy.android_splash_function.SplashView;
import sdk.roundtable.base.RTGlobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The application starts (the channel collects start-up step -1000), the host shows the splash, passes its lifecycle on, and tells the game of back presses. */
public class StartTest extends GameTest {

    /**
     * Only direct children of the content frame are scanned, so a SplashView nested deeper would
     * not count as shown.
     */
    private boolean splashShown() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SplashView) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean settleAtStart() {
        // Returns false for this class, so the first checks read the state start-up left, not a
        // settled one.
        return false;
    }

    @Test
    public void startShowsSplashUntilStopAndReportsBackPress() throws Exception {
        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity, RTGlobal.INSTANCE.getActivity());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue(splashShown());
        // Counts by eventId over everything collected, so two reports of -1000 fail as surely as
        // none.
        assertEquals(1, BojoyCollect.collected.stream().filter(r -> "-1000".equals(r.fields.get("eventId"))).count());

        // The splash must already be gone once stop has run.
        controller.pause().stop();
        assertFalse(splashShown());

        controller.restart().start().resume();
        activity.onBackPressed();
        assertEquals(1, received("onBackBtnPressed").size());
    }

    @Test
    public void secondInstanceClosesItself() {
        // Only create is driven, and the second instance must already be finishing by then.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(second.isFinishing());
        assertSame(activity, UnityPlayer.currentActivity);
    }
}
