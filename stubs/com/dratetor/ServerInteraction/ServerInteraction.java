// Stand-in for the voice server client (com.dratetor.ServerInteraction.ServerInteraction): talks to the voice routes of the stand-in server.
package com.dratetor.ServerInteraction;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Uploads, downloads and asks speech-to-text of voice files over HTTP. The plugin sets
 * {@link #serverDomain} ("//host[:port]", no scheme), {@link #useHttps}, {@link #encryptKey}
 * (signs each request: sign = MD5 of gid + the file name or key + encryptKey) and {@link #gid}.
 * Requests run on a worker thread; callbacks come on the main thread.
 */
public class ServerInteraction {

    private static final ServerInteraction INSTANCE = new ServerInteraction();

    public String serverDomain = "";
    public boolean useHttps;
    public String encryptKey = "";
    public String gid = "";

    private final Handler main = new Handler(Looper.getMainLooper());

    public static ServerInteraction getInstance() {
        return INSTANCE;
    }

    /** Sends the local file to {@code serverPath} under {@code fileName}; answers an UploadResult. */
    public void upload(final FileType type, final String serverPath, final String fileName,
                       final String localFilePath, final int sampleRate, final ResultCallback callback) {
        run(callback, () -> {
            byte[] body = Files.readAllBytes(new File(localFilePath).toPath());
            String url = base() + "/voice/upload?gid=" + enc(gid) + "&path=" + enc(serverPath)
                    + "&name=" + enc(fileName) + "&type=" + type.name() + "&rate=" + sampleRate
                    + "&sign=" + sign(fileName);
            JSONObject json = new JSONObject(new String(request("POST", url, body), StandardCharsets.UTF_8));
            UploadResult result = new UploadResult();
            fill(result, json);
            result.key = json.optString("key", "");
            JSONArray hosts = json.optJSONArray("downHost");
            result.downHost = new String[hosts == null ? 0 : hosts.length()];
            for (int i = 0; i < result.downHost.length; i++) {
                result.downHost[i] = hosts.getString(i);
            }
            return result;
        });
    }

    /** Fetches {@code url} into {@code localFilePath}; answers a DownloadResult. */
    public void download(final String url, final String localFilePath, final ResultCallback callback) {
        run(callback, () -> {
            byte[] bytes = request("GET", url, null);
            File file = new File(localFilePath);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            DownloadResult result = new DownloadResult();
            result.code = 0;
            result.msg = "downloaded " + bytes.length + " bytes";
            result.localFilePath = file.getPath();
            return result;
        });
    }

    /** Asks the text of the uploaded file with this key; answers a TranslateResult. */
    public void translate(final String key, final ResultCallback callback) {
        run(callback, () -> {
            String url = base() + "/voice/translate?gid=" + enc(gid) + "&key=" + enc(key) + "&sign=" + sign(key);
            JSONObject json = new JSONObject(new String(request("GET", url, null), StandardCharsets.UTF_8));
            TranslateResult result = new TranslateResult();
            fill(result, json);
            result.result = json.optString("result", "");
            return result;
        });
    }

    private interface Work {
        CallbackResult call() throws Exception;
    }

    private void run(final ResultCallback callback, final Work work) {
        new Thread(() -> {
            try {
                final CallbackResult result = work.call();
                main.post(() -> callback.onResponse(result));
            } catch (final Exception e) {
                main.post(() -> callback.onError(e));
            }
        }, "voice-server").start();
    }

    private String base() {
        return (useHttps ? "https:" : "http:") + serverDomain;
    }

    private static void fill(CallbackResult result, JSONObject json) {
        result.code = json.optInt("code", -1);
        result.msg = json.optString("msg", "");
    }

    private static byte[] request(String method, String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException(method + " " + url + " answered HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    private String sign(String subject) throws Exception {
        StringBuilder hex = new StringBuilder();
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((gid + subject + encryptKey).getBytes(StandardCharsets.UTF_8));
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
}
