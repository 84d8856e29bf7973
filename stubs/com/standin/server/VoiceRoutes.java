// Part of the stand-in server: the voice server (upload, download, speech-to-text).
package com.standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Voice server stand-in. POST /voice/upload (query: gid, path, name, type, rate, sign; body: the
 * file) keeps the file in memory and answers its key and download host; GET
 * /voice/file/&lt;key&gt; returns the bytes; GET /voice/translate?key= answers a text computed
 * from the upload (name, length, audio seconds, MD5). Translate answers msg "0" on success, as
 * the voice client's callers expect.
 */
public class VoiceRoutes {

    /** One uploaded voice file. */
    public static final class Upload {
        public final String gid;
        public final String name;
        public final String type;
        public final int rate;
        public final byte[] bytes;

        Upload(String gid, String name, String type, int rate, byte[] bytes) {
            this.gid = gid;
            this.name = name;
            this.type = type;
            this.rate = rate;
            this.bytes = bytes;
        }
    }

    public static final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong();
    private static final String FILE_PATH = "/voice/file/";

    static void register() {
        StandInServer.route("/voice/upload", VoiceRoutes::upload);
        StandInServer.route("/voice/translate", VoiceRoutes::translate);
    }

    private static byte[] upload(StandInServer.Request request) {
        String name = safe(request.params.getOrDefault("name", "voice"));
        if (request.body.length == 0) {
            return answer(1, "empty file", null);
        }
        String key = safe(request.params.getOrDefault("path", "")) + "/"
                + Long.toString(System.currentTimeMillis(), 36) + ids.incrementAndGet() + "-" + name;
        key = key.startsWith("/") ? key.substring(1) : key;
        int rate = 0;
        try {
            rate = Integer.parseInt(request.params.getOrDefault("rate", "0"));
        } catch (NumberFormatException ignored) {
        }
        final Upload upload = new Upload(request.params.get("gid"), name, request.params.get("type"), rate, request.body);
        uploads.put(key, upload);
        StandInServer.route(FILE_PATH + key, r -> upload.bytes);
        JSONObject json = new JSONObject(true);
        json.put("code", 0);
        json.put("msg", "upload ok");
        json.put("key", key);
        JSONArray hosts = new JSONArray();
        hosts.add("//" + StandInServer.HOST + ":" + StandInServer.PORT + FILE_PATH);
        json.put("downHost", hosts);
        return StandInServer.text(json.toJSONString());
    }

    private static byte[] translate(StandInServer.Request request) throws Exception {
        String key = request.params.get("key");
        Upload upload = key == null ? null : uploads.get(key);
        if (upload == null) {
            return answer(1, "no voice with key " + key, null);
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(upload.bytes)) {
            md5.append(String.format("%02x", b));
        }
        String text = upload.name + ": " + upload.bytes.length + " bytes";
        if (upload.rate > 0) {
            text += String.format(", %.1f s at %d Hz", audioBytes(upload.bytes) / (2.0 * upload.rate), upload.rate);
        }
        return answer(0, "0", text + ", md5 " + md5);
    }

    /** The PCM length of a WAV file (its header is 44 bytes), or the whole length otherwise. */
    private static int audioBytes(byte[] bytes) {
        boolean wav = bytes.length >= 44 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F';
        return wav ? bytes.length - 44 : bytes.length;
    }

    private static byte[] answer(int code, String msg, String result) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", msg);
        if (result != null) {
            json.put("result", result);
        }
        return StandInServer.text(json.toJSONString());
    }

    /** Keeps a name or path usable in a URL: letters, digits, '.', '-', '_' and '/'. */
    private static String safe(String s) {
        return s.replaceAll("[^A-Za-z0-9._/-]", "_").replaceAll("/+", "/");
    }
}
