/*
 * Reads and writes values through SDKProxyManager's static getters and setter. One test checks the
 * channel, version, device model and an upload's progress, and that a set RoleId lands in
 * RTGlobal's game info. The other checks that unknown keys and an unknown command answer empty and
 * a later saveGameInfo still reads back as GameInfo.
 */
package com.GF.apcgcncn;

import com.GF.framework.SDKProxyManager;

import org.junit.Test;

import sdk.roundtable.base.RTGlobal;

import static org.junit.Assert.assertEquals;

/** Values the game reads and writes through the command door. */
public class ValuesTest extends GameTest {

    @Test
    public void getAndSetThroughTheDoor() {
        assertEquals("pg_googleplay", SDKProxyManager.GetSDKValue("ChannelCode"));
        assertEquals("1.1.7", SDKProxyManager.GetSDKValue("VersionName"));
        assertEquals(android.os.Build.MODEL, SDKProxyManager.GetSDKValue("DeviceModel"));
        // The two-argument form names a task; task1 was never started here and must report
        // progress "0".
        assertEquals("0", SDKProxyManager.GetSDKValue("RecUploadProgress", "task1"));

        SDKProxyManager.SetSDKValue("RoleId", "77");
        assertEquals("77", RTGlobal.INSTANCE.getGameInfo().getRoleId());
    }

    @Test
    public void unknownKeysAndCommandsAnswerEmptyAndTheNextCommandStillRuns() throws Exception {
        assertEquals("", SDKProxyManager.GetSDKValue("NoSuchKey"));
        assertEquals("", SDKProxyManager.GetSDKValue("NoSuchKey", "x"));
        SDKProxyManager.SetSDKValue("NoSuchKey", "x");
        send("doSetNothing", "\"\"");
        send("saveGameInfo", "{\"info\":\"saved\"}");
        assertEquals("saved", SDKProxyManager.GetSDKValue("GameInfo"));
    }
}
