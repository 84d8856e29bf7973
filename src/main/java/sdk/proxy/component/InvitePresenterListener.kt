/*
 * Turns the results of invite and reward requests into events for the game. Each success callback
 * packs its arguments into a JSON object and sends it twice: as a success event string through
 * callUnity under a doAward… name, and through onProxyToGame under a matching event_…_success
 * name. The failure overload that takes an event id maps the id to the same pair of names and
 * sends a hand-built failure object along the same two routes. Every call fetches
 * ToolHelper.gameProxyTool() afresh and asserts it is non-null, so a missing tool throws instead
 * of silently dropping the event.
 */
package sdk.proxy.component

import android.app.Activity

import com.alibaba.fastjson.JSONObject

import com.obbedex.ft_sdk_tw.ui.view.Invite.IInviteView
import com.dratetor.router.helper.ToolHelper
import com.dratetor.router.internal.Debugger

class InvitePresenterListener(private val activity: Activity) : IInviteView {

    override fun showSuccess() {

    }

    override fun showError(message: String) {

    }

    override fun onInviteInfoSuccess(
        myInviteCode: String,
        activeInviteCode: String,
        desc: String,
        shareDesc: String
    ) {
        Debugger.info(this::class.java.simpleName, "onInviteInfoSuccess")
        val params = JSONObject()
        params["inviteCode"] = myInviteCode
        params["activeInviteCode"] = activeInviteCode
        params["desc"] = desc
        params["shareDesc"] = shareDesc
        // The same params object goes to both routes: serialized to a string for callUnity, and
        // kept as an event object for onProxyToGame.
        ToolHelper.gameProxyTool()!!.callUnity(ToolHelper.gameProxyTool()!!.createEventWithSuccess("doAwardInviteInfo",params, "").toString())
        ToolHelper.gameProxyTool()!!.onProxyToGame("event_queryinvitecode_success",
            ToolHelper.gameProxyTool()!!.createEventWithSuccess("event_queryinvitecode_success",params,""))
    }

    override fun onInviteActiveSuccess(response: String) {
        Debugger.info(this::class.java.simpleName, "onInviteActiveSuccess")
        val params = JSONObject()
        // The response is forwarded as one raw string under "response" and is not parsed here.
        params["response"] = response
        ToolHelper.gameProxyTool()!!.callUnity(ToolHelper.gameProxyTool()!!.createEventWithSuccess("doAwardInviteActive",params, "").toString())
        ToolHelper.gameProxyTool()!!.onProxyToGame("event_activecode_success",
            ToolHelper.gameProxyTool()!!.createEventWithSuccess("event_activecode_success",params,""))

    }

    override fun onAwardIndoSuccess(
        num: String,
        active: String,
        desc: String,
        invite: String
    ) {
        Debugger.info(this::class.java.simpleName, "onAwardIndoSuccess")
        val params = JSONObject()
        params["num"] = num
        params["active"] = active
        params["desc"] = desc
        params["invite"] = invite
        ToolHelper.gameProxyTool()!!.callUnity(ToolHelper.gameProxyTool()!!.createEventWithSuccess("doAwardInfo",params, "").toString())
        ToolHelper.gameProxyTool()!!.onProxyToGame("event_queryreward_success",
            ToolHelper.gameProxyTool()!!.createEventWithSuccess("event_queryreward_success",params,""))
    }

    override fun onTakeAwardSuccess(
        num: String,
        active: String,
        desc: String,
        invite: String
    ) {
        Debugger.info(this::class.java.simpleName, "onTakeAwardSuccess")
        val params = JSONObject()
        params["num"] = num
        params["active"] = active
        params["desc"] = desc
        params["invite"] = invite
        ToolHelper.gameProxyTool()!!.callUnity(ToolHelper.gameProxyTool()!!.createEventWithSuccess("doAwardTake",params, "").toString())
        ToolHelper.gameProxyTool()!!.onProxyToGame("event_receivereward_success",
            ToolHelper.gameProxyTool()!!.createEventWithSuccess("event_receivereward_success",params,""))
    }

    override fun getInvitedRoleInfoList(result: String) {
        Debugger.info(this::class.java.simpleName, "getInvitedRoleInfoList")
        val params = JSONObject()
        // The role list arrives as a single string and is passed on unparsed under "role_list".
        params["role_list"] = result
        ToolHelper.gameProxyTool()!!.callUnity(ToolHelper.gameProxyTool()!!.createEventWithSuccess("doAwardInviteRole",params, "").toString())
        ToolHelper.gameProxyTool()!!.onProxyToGame("event_invitereferrals_success",
            ToolHelper.gameProxyTool()!!.createEventWithSuccess("event_invitereferrals_success",params,""))
    }

    override fun showError(eventId: Int, message: String) {
        Debugger.info(this::class.java.simpleName, "showError")
        val params = JSONObject()
        params["errmsg"] = message
        // Both names stay empty unless eventId is one of the five ids below; an unlisted id still
        // sends the failure.
        var event = ""
        var channel_event= ""
        // 按邀请相关请求的事件 id 选择回调事件名
        when(eventId){
            53 -> {
                event = "doAwardInviteInfo"
                channel_event="event_queryinvitecode_failed"
            }
            54 -> {
                event = "doAwardInviteActive"
                channel_event="event_activecode_failed"
            }
            55 -> {
                event = "doAwardInfo"
                channel_event="event_queryreward_failed"
            }
            56 -> {
                event = "doAwardTake"
                channel_event="event_receivereward_failed"
            }
            62 -> {
                event = "doAwardInviteRole"
                channel_event="event_invitereferrals_failed"
            }

        }
        // A failure goes out with code "101" and the message in obj.errmsg, not as a success.
        val fail = JSONObject().apply {
            this["code"] = "101"
            this["obj"] = params
            this["msg"] = ""
        }
        // The event object carries the doAward… name on both routes, while channel_event only
        // names the onProxyToGame route; for example, id 55 sends a doAwardInfo failure to Unity
        // and the same object on event_queryreward_failed.
        ToolHelper.gameProxyTool()!!.callUnity(ToolHelper.gameProxyTool()!!.createEvent(event, fail).toString())
        ToolHelper.gameProxyTool()!!.onProxyToGame(channel_event,
            ToolHelper.gameProxyTool()!!.createEvent(event, fail))
    }
}
