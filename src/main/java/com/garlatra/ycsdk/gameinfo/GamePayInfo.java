/*
 * Holds the details of one payment request and copies each value into the pay info of the RTGlobal
 * singleton as it is set. Every setter except setGameAmount first stores the value in its own
 * field and then passes the same value to rtGlobal.getPayInfo(). The local copy and the shared
 * copy therefore match only for values written through these setters. Getters return the local
 * fields, and the two cash getters also log. Fields keep their empty-string or zero defaults until
 * a setter runs.
 */
package com.garlatra.ycsdk.gameinfo;

import com.garlatra.ycsdk.util.YCLog;

import sdk.roundtable.base.RTGlobal;

public class GamePayInfo {

    /**
     * This is one shared singleton, so every GamePayInfo instance writes into the same pay info,
     * and whichever instance calls a setter last wins there.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    private String gameOrderNo = ""; // 订单号

    private int gameCash = 0; // 金额

    /**
     * Float amount kept apart from the integer gameCash. It is copied to RTGlobal through its own
     * setter and is left out of toString.
     */
    private float foreignGameCash = 0f;

    private String gameProductId = ""; // 产品ID

    private int gameCount = 0; // 数量

    private String gameCallbackInfo = ""; // 透传信息

    private String gameCallbackUrl = ""; // 服务器回调URL

    private String gameShopImageName="";  //商品图片

    private String gameAmount="";   // 多币种价格

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
        rtGlobal.getPayInfo().setGameOrderNo(this.gameOrderNo);
    }

    public int getGameCash() {
        // A log line is written on every read, not only when the value changes.
        YCLog.i("gameCash : " + gameCash);
        return gameCash;
    }

    public void setGameCash(int gameCash) {
        this.gameCash = gameCash;
        rtGlobal.getPayInfo().setGameCash(this.gameCash);
    }

    public String getGameProductId() {
        return gameProductId;
    }

    public void setGameProductId(String gameProductId) {
        this.gameProductId = gameProductId;
        rtGlobal.getPayInfo().setGameProductId(this.gameProductId);
    }

    public int getGameCount() {
        return gameCount;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
        rtGlobal.getPayInfo().setGameCount(this.gameCount);
    }

    public String getGameCallbackInfo() {
        return gameCallbackInfo;
    }

    public void setGameCallbackInfo(String gameCallbackInfo) {
        this.gameCallbackInfo = gameCallbackInfo;
        rtGlobal.getPayInfo().setGameCallbackInfo(this.gameCallbackInfo);
    }

    public String getGameCallbackUrl() {
        return gameCallbackUrl;
    }

    public void setGameCallbackUrl(String gameCallbackUrl) {
        this.gameCallbackUrl = gameCallbackUrl;
        rtGlobal.getPayInfo().setGameCallbackUrl(this.gameCallbackUrl);
    }

    public String getGameShopImageName() {
        return gameShopImageName;
    }

    public void setGameShopImageName(String gameShopImageName) {
        this.gameShopImageName = gameShopImageName;
        rtGlobal.getPayInfo().setGameShopImageName(this.gameShopImageName);
    }

    public float getForeignGameCash() {
        YCLog.i("foreignGameCash : " + foreignGameCash);
        return foreignGameCash;
    }
    public void setForeignGameCash(float foreignGameCash) {
        this.foreignGameCash = foreignGameCash;
        rtGlobal.getPayInfo().setForeignGameCash(this.foreignGameCash);
    }

    public String getGameAmount() {
        return gameAmount;
    }

    public void setGameAmount(String gameAmount) {
        // This value is kept locally only: unlike the other setters it does not update RTGlobal's
        // pay info.
        this.gameAmount = gameAmount;
    }

    @Override
    public String toString() {
        // Gives one field per line, separated by newlines. foreignGameCash and gameAmount are not
        // included.
        return "gameOrder:" + gameOrderNo +"\n" +
                "gameCash:" + gameCash +"\n" +
                "gameProduct:" + gameProductId +"\n" +
                "gameCount:" + gameCount +"\n" +
                "gameCallbackInfo:" + gameCallbackInfo +"\n" +
                "gameCallbackUrl:" + gameCallbackUrl +"\n" +
                "gameShopImageName:" + gameShopImageName;
    }
}
