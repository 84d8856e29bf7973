package com.GF.apcgcncn;

import com.bojoy.collect.BojoyCollect;
import com.standin.server.GamRoutes;
import com.standin.server.StandInServer;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The collect commands reach the bojoy collector and the GAM server with the game's values. */
public class CollectionTest extends GameTest {

    /** The fields of the latest record of that kind. */
    private static Map<String, String> record(String kind) {
        // The scan holds the list's own lock, so it never reads the list in the middle of a change
        // made by code that locks the same list.
        synchronized (BojoyCollect.collected) {
            // Walks from the end so the newest record of the kind is returned; with kinds
            // [gameStart, gameBehaviour, gameStart], a lookup of gameStart gives index 2, never
            // the older one.
            for (int i = BojoyCollect.collected.size() - 1; i >= 0; i--) {
                if (BojoyCollect.collected.get(i).kind.equals(kind)) {
                    return BojoyCollect.collected.get(i).fields;
                }
            }
        }
        // Reached only when no record has that kind; the message lists every collected record,
        // showing which kinds did arrive.
        throw new AssertionError("no " + kind + " record in " + BojoyCollect.collected);
    }

    /**
     * True when the state appears in the list under any key; which key holds it is not checked.
     */
    private static boolean gamTook(String state) {
        for (List<String> states : GamRoutes.states.values()) {
            if (states.contains(state)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void collectCommandsCarryTheGamesValues() throws Exception {
        send("doInit", "{}");
        // The keys land in these record fields, in the order joined below: eventType et, moduleId
        // em, pageId ep, buttonId eb, extraParams epa, type at, errorCode ae, errorInfo ei, url
        // au, funnel sf.
        send("collectGameBehaviour", "{\"eventType\":\"3\",\"moduleId\":\"shop\",\"pageId\":\"p2\",\"buttonId\":\"buy\",\"extraParams\":\"x=1\","
                + "\"type\":\"101\",\"errorCode\":\"7\",\"errorInfo\":\"full\",\"url\":\"http://game.example/b\",\"funnel\":\"f1\"}");
        send("collectGameDownload", "{\"eventType\":\"2\",\"patchId\":\"patch9\",\"processState\":\"1\",\"errorCode\":\"\",\"errorInfo\":\"\","
                + "\"url\":\"http://game.example/patch9\",\"extraParams\":\"\"}");
        send("collectGameStart", "{\"eventId\":\"-1005\",\"startUpType\":\"2\",\"errorCode\":\"\",\"errorInfo\":\"\",\"url\":\"\",\"extraParams\":\"\"}");
        // Its errorInfo and errorUrl come back as errorMsg and askUrl in the netWorkError record.
        send("doNetworkError", "{\"errorCode\":\"504\",\"errorInfo\":\"timeout\",\"errorUrl\":\"http://game.example/login\"}");
        send("reportEventToGam", "{\"status\":\"-990\"}");

        Map<String, String> behaviour = record("gameBehaviour");
        assertEquals("3 shop p2 buy x=1 101 7 full http://game.example/b f1", String.join(" ", behaviour.get("et"), behaviour.get("em"),
                behaviour.get("ep"), behaviour.get("eb"), behaviour.get("epa"), behaviour.get("at"), behaviour.get("ae"),
                behaviour.get("ei"), behaviour.get("au"), behaviour.get("sf")));
        assertEquals("patch9", record("gameDownload").get("patchId"));
        assertEquals("http://game.example/patch9", record("gameDownload").get("url"));
        assertEquals("-1005 2", record("gameStart").get("eventId") + " " + record("gameStart").get("startUpType"));
        assertEquals("504 timeout http://game.example/login", record("netWorkError").get("errorCode") + " "
                + record("netWorkError").get("errorMsg") + " " + record("netWorkError").get("askUrl"));
        // the GAM server took the state: its verify key checked out
        assertTrue(GamRoutes.states.toString(), gamTook("-990"));

        int records = BojoyCollect.collected.size();
        int requests = StandInServer.received.size();
        int messages = UnityPlayer.messages.size();
        send("doCollection", "{\"eventId\":\"1\"}");
        assertEquals(records, BojoyCollect.collected.size());
        assertEquals(requests, StandInServer.received.size());
        assertEquals(messages, UnityPlayer.messages.size());
    }
}
