/*
 * Holds one recharge order's fields as strings, filled through setters and read through getters
 * and toString. Each String setter leaves the field unchanged whenever StringUtil.isEmpty reports
 * the argument empty, so an empty input never overwrites an earlier value or the initial default.
 * The int and float overloads turn the number into text before storing it. gameCash, gameCount and
 * foreignGameCash start at "0", notifyUrl starts as null, and every other field starts as "".
 */
package sdk.protocol.model;

import com.dratetor.proxy.utils.StringUtil;

public class RechargeInfo {

    private String gameOrderNo = "";  //游戏订单号
    private String gameCash = "0";    //游戏充值金额
    private String gameProductId = "";  //购买虚拟货币的id
    private String gameCount = "0";     //购买虚拟货币的数量
    private String gameCallbackInfo = "";  //游戏透传信息
    private String gameCallbackUrl = "";   //游戏通知地址
    private String gameShopImageName = "";  //游戏商品图片名
    /**
     * Unlike the other fields it has no initializer, so it stays null until setNotifyUrl gets a
     * non-empty value, and toString then prints notifyUrl='null'.
     */
    private String notifyUrl;  //通知地址
    private String currency = ""; 	//货币字段
    private String virAmount = "";  //充值金额在游戏货币对应的数量。
    private String gameProductName = "";  //游戏商品名称
    private String gameYuanbao = "";    //游戏元宝的数量
    private String ext = "";    //留给商户自定义
    /**
     * Has a setter but no getter in this class; only toString reads it.
     */
    private String cash = "";    //下单返回的金额
    /**
     * Holds the text of a float rather than the caller's own string; see setForeignGameCash.
     */
    private String foreignGameCash = "0";    //海外版的充值金额

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    /**
     * Keeps the previous order number when the argument is empty, so setting a value and then ""
     * leaves the first value in place.
     */
    public void setGameOrderNo(String gameOrderNo) {
        if (!StringUtil.isEmpty(gameOrderNo)) {
            this.gameOrderNo = gameOrderNo;
        }
    }

    public String getGameCash() {
        return gameCash;
    }

    public void setGameCash(String gameCash) {
        if (!StringUtil.isEmpty(gameCash)) {
            this.gameCash = gameCash;
        }
    }

    /**
     * String.valueOf never yields empty text, so every int is stored with no range check: 648
     * becomes "648" and -1 becomes "-1".
     */
    public void setGameCash(int gameCash) {
        setGameCash(String.valueOf(gameCash));
    }

    public String getGameProductId() {
        return gameProductId;
    }

    public void setGameProductId(String gameProductId) {
        if (!StringUtil.isEmpty(gameProductId)) {
            this.gameProductId = gameProductId;
        }
    }

    public String getGameCount() {
        return gameCount;
    }

    public void setGameCount(String gameCount) {
        if (!StringUtil.isEmpty(gameCount)) {
            this.gameCount = gameCount;
        }
    }

    /**
     * Same conversion as setGameCash(int); 0 is stored as "0", which equals the default.
     */
    public void setGameCount(int gameCount) {
        setGameCount(String.valueOf(gameCount));
    }

    public String getGameCallbackInfo() {
        return gameCallbackInfo;
    }

    public void setGameCallbackInfo(String gameCallbackInfo) {
        if (!StringUtil.isEmpty(gameCallbackInfo)) {
            this.gameCallbackInfo = gameCallbackInfo;
        }
    }

    public String getGameCallbackUrl() {
        return gameCallbackUrl;
    }

    public void setGameCallbackUrl(String gameCallbackUrl) {
        if (!StringUtil.isEmpty(gameCallbackUrl)) {
            this.gameCallbackUrl = gameCallbackUrl;
        }
    }

    public String getGameShopImageName() {
        return gameShopImageName;
    }

    public void setGameShopImageName(String gameShopImageName) {
        if (!StringUtil.isEmpty(gameShopImageName)) {
            this.gameShopImageName = gameShopImageName;
        }
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Because of the emptiness check, this setter cannot put the address back to null once it has
     * been set.
     */
    public void setNotifyUrl(String notifyUrl) {
        if (!StringUtil.isEmpty(notifyUrl)) {
            this.notifyUrl = notifyUrl;
        }
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        if (!StringUtil.isEmpty(currency)) {
            this.currency = currency;
        }
    }

    public String getVirAmount() {
        return virAmount;
    }

    public void setVirAmount(String virAmount) {
        if (!StringUtil.isEmpty(virAmount)) {
            this.virAmount = virAmount;
        }
    }

    public String getGameProductName() {
        return gameProductName;
    }

    public void setGameProductName(String gameProductName) {
        if (!StringUtil.isEmpty(gameProductName)) {
            this.gameProductName = gameProductName;
        }
    }

    public String getGameYuanbao() {
        return gameYuanbao;
    }

    public void setGameYuanbao(String gameYuanbao) {
        if (!StringUtil.isEmpty(gameYuanbao)) {
            this.gameYuanbao = gameYuanbao;
        }
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        if (!StringUtil.isEmpty(ext)) {
            this.ext = ext;
        }
    }

    /**
     * The only way to fill cash; nothing in this class reads it except toString.
     */
    public void setCash(String cash) {
        if (!StringUtil.isEmpty(cash)) {
            this.cash = cash;
        }
    }

    /**
     * Unlike the String setters, this always overwrites, using Java's float text: 6.99f becomes
     * "6.99" and 30f becomes "30.0", so whole amounts carry a trailing ".0".
     */
    public void setForeignGameCash(float foreignGameCash) {
        this.foreignGameCash = String.valueOf(foreignGameCash);
    }

    @Override
    public String toString() {
        // gameCash, gameCount and foreignGameCash are printed without quotes and every other field
        // in single quotes; nothing in this class parses the result.
        return "RechargeInfo{" +
                "gameOrderNo='" + gameOrderNo + '\'' +
                ", gameCash=" + gameCash +
                ", gameProductId='" + gameProductId + '\'' +
                ", gameCount=" + gameCount +
                ", gameCallbackInfo='" + gameCallbackInfo + '\'' +
                ", gameCallbackUrl='" + gameCallbackUrl + '\'' +
                ", gameShopImageName='" + gameShopImageName + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", currency='" + currency + '\'' +
                ", virAmount='" + virAmount + '\'' +
                ", gameProductName='" + gameProductName + '\'' +
                ", gameYuanbao='" + gameYuanbao + '\'' +
                ", ext='" + ext + '\'' +
                ", cash='" + cash + '\'' +
                ", foreignGameCash=" + foreignGameCash +
                '}';
    }
}
