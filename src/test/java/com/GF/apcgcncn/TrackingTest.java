package com.GF.apcgcncn;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

import org.junit.Test;

import it.partytrack.sdk.Track;

import static org.junit.Assert.assertTrue;

/** Tracking commands reach AppsFlyer, Facebook app events and PartyTrack with the game's values. */
public class TrackingTest extends GameTest {

    private static boolean has(java.util.List<String> log, String part) {
        // The logs are Collections.synchronizedList instances, whose contract requires holding the
        // list's lock while iterating.
        synchronized (log) {
            for (String entry : log) {
                if (entry.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void commandsReachTheTrackers() throws Exception {
        send("doInit", "{}");
        send("doAppflyerTrackPurchaseEvent", "{\"money\":\"0.99\",\"contentType\":\"gem\",\"contentId\":\"g1\",\"currency\":\"USD\"}");
        send("doAppflyerTrackLevelEvent", "{\"level\":\"12\"}");
        send("doAppflyerTrackCreateRoleEvent", "{}");
        send("doFBTrackLevel", "{\"level\":\"9\"}");
        send("doPartyBuy", "{\"itemName\":\"gem\",\"itemPrice\":\"0.99\",\"currency\":\"USD\"}");
        send("doPartyLevel", "{\"level\":\"3\"}");
        send("doGMSStatisticsRegister", "{}");

        // Each message is the whole log, so a failure prints every recorded entry.
        assertTrue(AppsFlyerLib.events.toString(), has(AppsFlyerLib.events, "0.99"));
        assertTrue(AppsFlyerLib.events.toString(), has(AppsFlyerLib.events, "12"));
        assertTrue(AppsFlyerLib.events.toString(), has(AppsFlyerLib.events, "trackEvent createRole"));
        assertTrue(AppEventsLogger.events.toString(), has(AppEventsLogger.events, "9"));
        assertTrue(Track.calls.toString(), has(Track.calls, "payment gem 0.99 USD"));
    }
}
