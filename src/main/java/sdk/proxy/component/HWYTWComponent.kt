/*
 * Connects a game's channel-plugin calls to the BJMGFSdk account SDK and to its Facebook login,
 * invite, share and friend-list features. It reports results back to the game through
 * gameProxyTool, using onProxyToGame and callUnity. initApplication pushes the raw params into
 * BaseSdkTools. init then picks HTTP or HTTPS, registers the domain lists, initializes the SDK and
 * builds the invite presenter. That presenter is the only state shared with the award and invite
 * methods, so those methods do nothing until init has run. setExtend dispatches extension events
 * by name, and the lifecycle overrides forward activity callbacks to the SDK.
 */
package sdk.proxy.component

import android.content.Intent
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject

import com.bojoy.collect.tools.AcquisitionTools
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.jalvivel.foundation.config.NetWorkEnvConstants
import com.jalvivel.foundation.event.SdkListenter
import com.jalvivel.foundation.tools.BaseSdkTools
import com.obbedex.ft_sdk_tw.app.BJMGFSdk
import com.obbedex.ft_sdk_tw.app.tools.BJMGFSDKTools
import com.obbedex.ft_sdk_tw.presenter.Invite.impl.InvitePresenterImpl
import com.obbedex.ft_sdk_tw.ui.view.Invite.IInviteView
import com.obbedex.ft_sdk_tw.utils.facebook.FriendListCallBack
import com.dratetor.router.component.ExtendChannelComponent
import com.dratetor.router.internal.Debugger
import com.dratetor.router.protocol.function.ObbProtocol
import com.dratetor.router.utils.Params

class HWYTWComponent : ExtendChannelComponent() {
    companion object {
        /**
         * Value of "shareType" that u3dFackBookShare sends to image sharing; any other value,
         * including null, falls through to link sharing.
         */
        const val SHARE_TYPE_IMAGE = "1"
    }

    /**
     * Created in init; the award and invite methods use safe calls, so before init they quietly do
     * nothing.
     */
    private var invitePresenter: InvitePresenterImpl? = null
    /**
     * Not assigned anywhere in this class, so initApplication sets the public key only if
     * something else has set this field.
     */
    private var obbProtocol: ObbProtocol? = null

    override fun initApplication(params: Params) {
        try {
            obbProtocol?.let {
                // Keeps the second backtick-separated segment of p7, so "a`b`c" gives "b"; input
                // with no backtick throws on index 1, which the catch below only prints, so
                // initialization goes on.
                it.setPublicKey(params.getString("p7").split("`")[1])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Logs the whole raw p7 value whether or not the key was applied.
        Debugger.info("""
            setPublicKey|p7->
            ${params.getString("p7")}
            """.trimIndent())
        BaseSdkTools.getInstance().initParams(params.getMaps())
    }

    override fun init(params: Params) {
        // An empty or null gf_sdk_type falls back to "1"; the value is later passed through
        // toInt(), so a non-numeric type makes init throw.
        var type = params.getString("gf_sdk_type")
        if (TextUtils.isEmpty(type)) {
            type = "1"
        }
        // Only the exact string "1" selects HTTPS; any other value, including null, selects HTTP.
        val isHttps = "1" == params.getString("is_use_https")
        Debugger.debug("isHttps:$isHttps")
        BaseSdkTools.setNetWorkProxyEnv(if (isHttps) NetWorkEnvConstants.HTTPS else NetWorkEnvConstants.HTTP)
        // The check is a case-sensitive substring match, so a channel such as "tw_googleplay"
        // shows the Google login icon.
        if (projectInfo().getChannel().contains("googleplay")) {
            BJMGFSdk.getDefault().setIsShowGoogleLoginIcon(true)
        } else {
            BJMGFSdk.getDefault().setIsShowGoogleLoginIcon(false)
        }
        // Null when there is no activity; the SDK then receives a null listener through the cast
        // below.
        val callbackListener =
            activity?.let { HWYTWCallbackListener(it) }
        // Comma-separated domains become an array, so "a.com,b.com" becomes ["a.com","b.com"]; a
        // null domain gives an empty array, but an empty string gives one empty entry.
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForProduce(
            if (projectInfo().getProDomain() != null)
                projectInfo().getProDomain().split(",")
                    .toTypedArray() else arrayOf())
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForTest(
            if (projectInfo().getSitDomain() != null)
                projectInfo().getSitDomain().split(",")
                    .toTypedArray() else arrayOf())
        // Passes 1 for the orientation argument when screenOrientation() returns false and 0
        // otherwise; screenTool() must be non-null here or the !! throws.
        BJMGFSdk.getDefault().interruptInit(
            activity,
            params.getString("p1"),
            params.getString("p2"),
            "1",
            true,
            projectInfo().getChannel(),
            if (!screenTool()!!.screenOrientation()) 1
            else 0,
            callbackListener as SdkListenter?,
            0,
            0,
            type.toInt(),
            0,
            1,
            projectInfo().getAppId()
        )

        val activityContext = activity
        var inviteView: IInviteView? = null
        // The view exists only when there is an activity, but the presenter below is built either
        // way, possibly with null context and view.
        activity?.let { it -> inviteView = InvitePresenterListener(it) }
        invitePresenter = InvitePresenterImpl(activityContext, inviteView)
    }

    private fun isYcProxy(): Boolean {
        // True when the enter type and the proxy type from project info differ.
        return (projectInfo().getEnterType() != projectInfo().getProxyType())
    }

    override fun login() {
        BJMGFSdk.getDefault().login(activity)
    }

    override fun exitGame() {
        BJMGFSdk.getDefault().quit(activity)
    }

    override fun logout() {
        BJMGFSdk.getDefault().logout(activity)
    }

    /**
     * Ignores params and reads every value from roleInfo(); the level is turned into a string.
     */
    override fun enterGame(params: Params) {
        BJMGFSdk.getDefault().enterGame(
            roleInfo().getServerId(),
            roleInfo().getServerName(),
            roleInfo().getId(),
            roleInfo().getName(),
            roleInfo().getLevel().toString(),
            roleInfo().getPartyId(),
            roleInfo().getParty(),
            roleInfo().getProfession()
        )
    }

    override fun onPause() {
        // Pause, resume and destroy are skipped when there is no activity, while stop and start
        // below are forwarded unconditionally.
        if (getActivity() != null) {
            BJMGFSdk.getDefault().onPause(getActivity())
        }
    }

    override fun onResume() {
        if (getActivity() != null) {
            BJMGFSdk.getDefault().onResume(getActivity())
        }
    }

    override fun onDestroy() {
        if (getActivity() != null) {
            BJMGFSdk.getDefault().onDestroy(getActivity())
        }
    }

    override fun onStop() {
        BJMGFSdk.getDefault().onStop()
    }

    override fun onStart() {
        BJMGFSdk.getDefault().onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Forwards every activity result to the SDK without filtering by request code.
        BJMGFSdk.getDefault().onActivityResult(requestCode, resultCode, data)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Runs the base handling first; only codes 3155, 3156 and 3158 are then handed to the SDK
        // permission handler, and only if one is registered.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3155, 3156, 3158 -> {
                if (BaseSdkTools.getInstance().permission != null) {
                    BaseSdkTools.getInstance().permission.handleResult(
                        getActivity(), requestCode, permissions, grantResults
                    )
                }
            }
        }
    }

    /**
     * 扩展事件，获取事件名，再分别调用对应事件
     */
    fun setExtend(params: Params) {
        // A null or unknown event name matches no branch, so the call does nothing;
        // "extend_event_share" always does a link share and never an image share.
        val eventName = params.getString("gf_tw_extend_event_name")
        Debugger.debug("事件名:${eventName}")
        when (eventName) {
            "extend_event_fblogin" -> {
                fbLogin()
            }
            "extend_event_invite" -> {
                invite(
                    params.getString("extend_param_invite_linkurl"),
                    params.getString("extend_param_invite_imageurl")
                )
            }
            "extend_event_share" -> {
                fbShare(
                    params.getString("extend_param_share_contenturl")
                )
            }
            "extend_event_friendlist" -> {
                requestFbFriendList()
            }
            "event_award_take" -> {
                takeAward(params)
            }
            "event_award_info" -> {
                getAwardInfo()
            }
            "event_award_invite_active" -> {
                activeInvite(params)
            }
            "event_award_invite_info" -> {
                getInviteinfo()
            }

            "event_award_offline_role_list" -> {
                getAwardOfflineRoleList()
            }
        }
    }

    fun isFacebookLogin(): String {
        val type =
            BJMGFSDKTools.getInstance().getCurrentPassportType(activity)
        Debugger.info("passport type fb : $type")
        // Returns the string flag "1" or "0"; the match ignores case, so "facebook" counts as
        // well, and a null type yields "0".
        return if (type.equals("Facebook", ignoreCase = true)) "1" else "0"
    }

    fun isGoogleLogin(): String {
        val type =
            BJMGFSDKTools.getInstance().getCurrentPassportType(activity)
        Debugger.info("passport type google : $type")
        return if (type.equals("Google", ignoreCase = true)) "1" else "0"
    }

    fun getInviteinfo(){
        Debugger.info("getInviteinfo")
        // Returns nothing; any outcome goes through the presenter built in init with its view.
        this.invitePresenter?.getInviteInfo(activity)
    }
    fun activeInvite(params: Params){
        Debugger.info("activeInvite")
        val inviteCode = params.getString("inviteCode")
        // Sends the caller's inviteCode together with the current account uid, app id, role id,
        // role level and role name.
        this.invitePresenter?.activeInviteEvent(activity,accountInfo().getUid(),projectInfo().getAppId(),roleInfo().getId(),inviteCode,roleInfo().getLevel(),roleInfo().getName())
    }
    fun getAwardInfo(){
        Debugger.info("getAwardInfo")
        // Queries award info for the current account uid, app id and role id.
        this.invitePresenter?.getAwardInfo(activity,accountInfo().getUid(),projectInfo().getAppId(),roleInfo().getId())
    }
    fun takeAward(params: Params){
        Debugger.info("takeAward")
        val taskId = params.getString("taskId")
        // Claims the award for the caller's taskId under the current account and role.
        this.invitePresenter?.takeAwardEvent(activity,accountInfo().getUid(),projectInfo().getAppId(),roleInfo().getId(),taskId)
    }
    fun getAwardOfflineRoleList(){
        Debugger.info("getAwardOfflineRoleList")
        this.invitePresenter?.getInvitedRoleInfoList(activity)
    }
    fun fbLogin() {
        BJMGFSdk.getDefault().facebookLogin()
    }

    // 获取facebook好友
    fun requestFbFriendList() {
        // A failure is reported twice: first as a fixed onProxyToGame event, then as a
        // "requestFbFriendList" failure through callUnity.
        BJMGFSdk.getDefault().sendFrindListRequest(object : FriendListCallBack {
            override fun onFriendListFailed() {
                gameProxyTool()!!.onProxyToGame(
                    "event_fb_friendlist_fail",
                    "event_fb_friendlist_fail"
                )
                gameProxyTool()!!.callUnity(
                    gameProxyTool()!!.createEventWithFail(
                        "requestFbFriendList",
                        ""
                    ).toString()
                )
            }

            override fun onFriendList(json: String) {
                // The raw json is passed unchanged to onProxyToGame but wrapped as a string under
                // "info_list" for callUnity, so "[...]" arrives as {"info_list":"[...]"} and is
                // not parsed.
                val jsonObject = JSONObject()
                jsonObject.put("info_list", json)
                gameProxyTool()!!.onProxyToGame(
                    "event_fb_friendlist",
                    json
                )
                gameProxyTool()!!.callUnity(
                    gameProxyTool()!!.createEventWithSuccess(
                        "requestFbFriendList",
                        jsonObject,
                        ""
                    ).toString()
                )
            }
        })
    }


    /**
     * 邀请facebook好友
     * @param url String
     * @param imagePath String
     */
    fun invite(url: String?, imagePath: String?) {
        // Success and error notify the game through both channels, while a cancel only goes to
        // callUnity, with no onProxyToGame event.
        BJMGFSdk.getDefault().inviteFriend(url, imagePath, object : FacebookCallback<Any> {
            override fun onSuccess(p0: Any) {
                Debugger.info("fb invite share success")
                gameProxyTool()!!.onProxyToGame(
                    "event_invite_success",
                    "event_invite_success"
                )
                gameProxyTool()!!.callUnity(
                    gameProxyTool()!!.createEventWithSuccess(
                        "inviteFbFriends",
                        ""
                    ).toString()
                )
            }

            override fun onCancel() {
                gameProxyTool()!!.callUnity(
                    gameProxyTool()!!.createEventWithCancel(
                        "inviteFbFriends",
                        ""
                    ).toString()
                )
            }

            override fun onError(p0: FacebookException) {
                Debugger.info("fb invite share fail:${p0.message}")
                gameProxyTool()!!.onProxyToGame(
                    "event_invite_failed",
                    "event_invite_failed"
                )
                gameProxyTool()!!.callUnity(
                    gameProxyTool()!!.createEventWithFail(
                        "inviteFbFriends",
                        ""
                    ).toString()
                )
            }
        })
    }


    // u3d的分享接口
    fun u3dFackBookShare(params: Params) {
        // Both values are read as they come, without checks, and handed to the chosen share
        // method.
        val shareType = params.getString("shareType")
        val shareContent = params.getString("contentUrl")
        if (SHARE_TYPE_IMAGE == shareType) {
            fbShareImage(shareContent)
        } else {
            fbShare(shareContent)
        }
    }

    /**
     * fb图片分享
     * @param imagePath String
     */
    private fun fbShareImage(imagePath: String?) {
        // Records collection event "1" before sharing; the shared success callback later records
        // "4".
        AcquisitionTools.getInstance().collectEvent(
            activity,
            "1",
            "",
            "Facebook",
            ""
        )
        BJMGFSdk.getDefault().shareFBImage(imagePath, facebookCallback)
    }

    /**
     * fb链接分享
     * @param url String
     */
    private fun fbShare(url: String?) {
        AcquisitionTools.getInstance().collectEvent(
            activity,
            "1",
            "",
            "Facebook",
            ""
        )
        BJMGFSdk.getDefault().share(url, facebookCallback)
    }

    /**
     * facebook分享回调
     */
    private val facebookCallback: FacebookCallback<Any> = object : FacebookCallback<Any> {
        override fun onSuccess(p0: Any) {
            Debugger.info("fb share success")
            // Success reaches the game as "event_blog_result" with "PT_UM", plus a "faceBookShare"
            // success through callUnity.
            gameProxyTool()!!.onProxyToGame(
                "event_blog_result",
                "PT_UM"
            )
            gameProxyTool()!!.callUnity(
                gameProxyTool()!!.createEventWithSuccess(
                    "faceBookShare",
                    ""
                ).toString()
            )
            AcquisitionTools.getInstance().collectEvent(
                activity,
                "4",
                "",
                "Facebook",
                ""
            )
        }

        override fun onCancel() {
            Debugger.info("fb share cancel")
            // A cancel is reported to the game as a failure, with the same event names used by
            // onError.
            gameProxyTool()!!.onProxyToGame(
                "event_share_failed",
                "event_share_failed"
            )
            gameProxyTool()!!.callUnity(
                gameProxyTool()!!.createEventWithFail(
                    "faceBookShare",
                    ""
                ).toString()
            )
        }

        override fun onError(p0: FacebookException) {
            Debugger.info("fb share fail")
            // An error with a null or empty message sends nothing to the game and is only logged,
            // so the game gets no result for that share.
            if (!stringTool()!!.isEmpty(p0.message)) {
                gameProxyTool()!!.onProxyToGame(
                    "event_share_failed", p0.message.toString()
                )
                gameProxyTool()!!.callUnity(
                    gameProxyTool()!!.createEventWithFail(
                        "faceBookShare",
                        ""
                    ).toString()
                )
            } else {
                Debugger.info("share is failed and msg is null or empty")
            }
        }
    }

    /**
     * 判断facebook是否安装
     */
    fun doFBIsInstalled() {
        val packageManager = context.packageManager
        val launchIntent =
            packageManager.getLaunchIntentForPackage("com.facebook.katana")
        val obj = JSONObject()
        // "1" only when the package has a launch intent that also resolves to an activity; either
        // way the check is reported as a success event, with the answer carried in isFBInstalled.
        if (launchIntent != null && launchIntent.resolveActivity(packageManager) != null) {
            obj.put("isFBInstalled", "1")
        } else {
            obj.put("isFBInstalled", "0")
        }
        gameProxyTool()!!.callUnity(
            gameProxyTool()!!.createEventWithSuccess(
                "doFBIsInstalled",
                obj, ""
            ).toString()
        )
    }
}
