/*
 * Builds a GamePayInfo from the JSON in data and starts payment. The amount is set by region: for
 * a cn extraSign it becomes whole cents through setGameCash, and otherwise the float goes to
 * setForeignGameCash. Role and server fields must all be non-empty. They are copied into RTGlobal
 * game info before doPay runs, and a missing one throws instead.
 */
package com.GF.framework.function.event;

import com.GF.framework.function.base.ICommand;
import com.garlatra.ycsdk.YCSDK;
import com.garlatra.ycsdk.gameinfo.GamePayInfo;
import com.garlatra.ycsdk.ycsdkinterface.IYCSDK;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.StringUtil;

public class DoPayFunction implements ICommand {

    @Override
    public void exec(String data) {
        IYCSDK api = YCSDK.getInstance();
        // Every getString below reads this input from JsonModel, so the put must come first.
        JsonModel.putJson(data);
        GamePayInfo payInfo = new GamePayInfo();
        // cash must be decimal text, and parseFloat throws NumberFormatException otherwise. For
        // example "6.99" gives 6.99f, and in the cn branch Math.round(6.99f * 100) gives 699.
        float money = Float.parseFloat(JsonModel.getString("cash"));

        // extraSign must contain "_". For "game_cn" the amount is sent in cents, and any other
        // second part, such as "ja", passes the float amount unchanged.
        if (RTGlobal.INSTANCE.getProjectInfo().getExtraSign().split("_")[1].equals("cn")) {
            payInfo.setGameCash(Math.round(money * 100));
        } else {
            payInfo.setForeignGameCash(money);
        }
        LogProxy.d("CASH:::" + money);
        payInfo.setGameCallbackInfo(JsonModel.getString("callbackInfo"));// 购买道具信息
        payInfo.setGameCallbackUrl(JsonModel.getString("callbackUrl"));// 支付回调地址
        // count must be integer text, since Integer.parseInt throws NumberFormatException on input
        // such as "1.5".
        payInfo.setGameCount(Integer.parseInt(JsonModel.getString("count")));// 购买数量
        payInfo.setGameOrderNo(JsonModel.getString("orderNo"));// 订单号
        payInfo.setGameProductId(JsonModel.getString("prodcutId"));// 购买产品ID
        payInfo.setGameShopImageName(JsonModel.getString("shopImageName"));// 商品图片文件名
        String roleId = JsonModel.getString("roleId");
        String roleName = JsonModel.getString("roleName");
        String roleLevel = JsonModel.getString("roleLevel");
        String serverId = JsonModel.getString("serverId");
        String serverName = JsonModel.getString("serverName");
        // This check runs after payInfo is filled. A failure throws before RTGlobal or doPay is
        // touched, so a rejected request leaves the stored role and server info unchanged.
        if (StringUtil.isEmpty(roleId) || StringUtil.isEmpty(roleName) || StringUtil.isEmpty(roleLevel) || StringUtil.isEmpty(serverId) || StringUtil.isEmpty(serverName)) {
            throw new NullPointerException(String.format("支付参数缺失,roleId:%s,roleName:%s,roleLevel:%s,serverId:%s,serverName:%s", roleId, roleName, roleLevel, serverId, serverName));

        } else {
            RTGlobal.INSTANCE.getGameInfo().setRoleID(JsonModel.getString("roleId"));
            RTGlobal.INSTANCE.getGameInfo().setRoleName(roleName);
            RTGlobal.INSTANCE.getGameInfo().setRoleLevel(roleLevel);
            RTGlobal.INSTANCE.getGameInfo().setServerID(serverId);
            RTGlobal.INSTANCE.getGameInfo().setServerName(serverName);
        }

        api.doPay(payInfo);
    }
}
