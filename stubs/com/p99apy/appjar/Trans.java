// Stand-in for the Gash (Hong Kong) transaction message (com.p99apy.appjar.Trans).
package com.p99apy.appjar;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A message of {@code <NAME>value</NAME>} nodes, URL-encoded. Each new transaction gets its own
 * random key, password and IV; a reply verifies only when its ERPC node is the HMAC-SHA256
 * (keyed by key + password + IV) of the reply without that node.
 */
public class Trans {

    private final String message;
    private String key;
    private String password;
    private String iv;

    public Trans(String data) throws UnsupportedEncodingException {
        message = URLDecoder.decode(data == null ? "" : data, "UTF-8");
        key = random();
        password = random();
        iv = random();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIV() {
        return iv;
    }

    public void setIV(String iv) {
        this.iv = iv;
    }

    /** The text of the first node with this name, or "" when there is none. */
    public String getNode(String name) {
        Matcher m = Pattern.compile("<" + Pattern.quote(name) + ">(.*?)</" + Pattern.quote(name) + ">", Pattern.DOTALL)
                .matcher(message);
        return m.find() ? m.group(1) : "";
    }

    public boolean VerifyERPC() {
        String erpc = getNode("ERPC");
        if (erpc.isEmpty()) {
            return false;
        }
        String body = message.replaceFirst("<ERPC>.*?</ERPC>", "");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((key + password + iv).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = Base64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            return expected.equals(erpc);
        } catch (Exception e) {
            return false;
        }
    }

    private static String random() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
