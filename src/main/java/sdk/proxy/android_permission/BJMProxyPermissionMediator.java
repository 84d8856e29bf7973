/*
 * Asks for Android runtime permissions through three checkPermission overloads. Each one reads a
 * backtick-separated list from the "bjm_permission" manifest meta-data. The (language,
 * permissions) overload shows a pre-permission toast and then hands off to the (permissions)
 * overload, which delegates to the Permission helper and passes its results on. The
 * (PermissionGuideEnum) overload runs its own flow: an optional tip dialog, then
 * ActivityCompat.requestPermissions with permissionCode. The result comes back through
 * onRequestPermissionsResult into requestPermissionResult, which fills list with the denied
 * permissions and may show a guide dialog, a settings page and a wait dialog that restarts the
 * flow. The fields callback, requestPermissions, list, permissionGuideEnum and language are shared
 * across these steps.
 */
package sdk.proxy.android_permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

import sdk.roundtable.base.RTPlugin;
import sdk.roundtable.base.port.function.IRTPermissionPort;
import sdk.roundtable.listener.IPermissionToastCallback;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.PermissionGuideEnum;
import sdk.roundtable.util.StringUtil;
import sdk.roundtable.util.Util;

public class BJMProxyPermissionMediator extends RTPlugin implements IRTPermissionPort {
    /**
     * 权限code
     */
    private static final int permissionCode = 79;




    /**
     * 需要请求的权限列表(从android配置文件中读取)
     */
    private String[] requestPermissions;

    /**
     * 被拒绝的权限列表(用于存储被拒绝的权限信息)
     */
    private List<PermissionElementData> list;
    /**
     * 调用方设置的配置参数
     */
    private PermissionGuideEnum permissionGuideEnum;
    /**
     * 游戏的语言信息
     */
    private String language = "tw";

    /** 回调对象 */
    private IRequestPermissionCallback callback;



    @Override
    public void init(Params params) {
        // There is nothing to set up here, so success is reported at once.
        initSuccess(params);
    }

    /**
     * 项目内部调用，弹窗显示是通过静态切换文案获取的
     * @param permissions 额外的权限列表
     */
    @Override
    public void checkPermission(String language, String[] permissions, final IRequestPermissionCallback callback) {
        this.callback = callback;
        LogProxy.i("check permission start");
        String permission_str = Util.getMetaData(getActivity(), "bjm_permission");
        // When both the meta-data and the caller's array are empty, success is reported with an
        // empty string and no request is made.
        if (StringUtil.isEmpty(permission_str) && permissions.length <= 0){
            LogProxy.i("not found permission");
            callback.requestSuccess("");
        }else{
            // For example, "a`b" splits into ["a","b"] and is put together with the caller's
            // array. An empty meta-data string splits into [""], which the next check catches.
            String[] arr = permission_str.split("`");
            if(arr.length > 0){

                // An empty first entry means the meta-data held nothing usable, so only the
                // caller's permissions are kept.
                if (arr[0].trim().length() != 0){
                    requestPermissions = Util.concat(arr, permissions);
                }else{
                    requestPermissions = permissions;
                }
            }else {
                requestPermissions = permissions;
            }

            // The toast appears only if some permission is missing. Clicking it calls the array
            // overload, which merges the meta-data list in again.
            if (!PermissionUtils.hasSelfPermissions(getActivity(), requestPermissions)){
                Permission.init(getActivity());
                Permission.showPermissionBeforeToast(language, new IPermissionToastCallback() {
                    @Override
                    public void click() {
                        checkPermission(requestPermissions, callback);
                    }
                });
            }else{
                LogProxy.i("permission pass");
                callback.requestSuccess("");
            }
        }
    }

    /**
     * 项目内部调用
     */
    @Override
    public void checkPermission(String[] permissions, final IRequestPermissionCallback callback) {
        this.callback = callback;
        // On target SDK below 23 every permission counts as granted at install time, so success is
        // reported at once.
        if (Util.getTargetSdkVersion() >= 23){
            LogProxy.i("check permission begin");
            Permission.init(getActivity());
            String permission_str = Util.getMetaData(getActivity(), "bjm_permission");
            // This is the same merge as the language overload. Empty meta-data gives [""], so the
            // caller's array is left unchanged.
            if (!StringUtil.isEmpty(permission_str) || permissions.length > 0){
                String[] arr = permission_str.split("`");
                if(arr.length > 0){
                    if (arr[0].trim().length() != 0){
                        permissions = Util.concat(arr, permissions);
                    }
                }
            }
            // The helper's results are forwarded as they come, including the permission name it
            // reports.
            if (permissions.length > 0){
                Permission.checkPermission(permissions, new Permission.IRequestPermissionCallback() {
                    @Override
                    public void requestSuccess(String permission) {
                        callback.requestSuccess(permission);
                    }

                    @Override
                    public void requestError(String permission) {
                        callback.requestError(permission);
                    }
                });
            }else{
                if(callback != null){
                    LogProxy.i("permission pass a");
                    callback.requestSuccess("");
                }
            }
        } else {
            if(callback != null){
                LogProxy.i("permission pass b");
                callback.requestSuccess("");
            }
        }
    }


    /**
     * 动态申请危险权限
     */
    @Override
    public void checkPermission(PermissionGuideEnum permissionGuideEnum, IRequestPermissionCallback callback) {
        Permission.init(rtGlobal.getActivity());
        // "> 22" is the same threshold as 23 in the array overload.
        if (Util.getTargetSdkVersion() > 22) {
            LogProxy.d("当前运行版本大于22,需要动态申请危险权限.");
            {//赋值
                this.callback = callback;
                this.permissionGuideEnum = permissionGuideEnum;
                // The language prefixes every string key the dialogs look up, such as language +
                // "_permission_tip_msg".
                this.language = rtGlobal.getProjectInfo().getLanguageName();
                LogProxy.d("权限检查:语言:"+ this.language);
                // A fresh list is made on each call. requestPermissionResult and showGuide both
                // depend on this list.
                list = new ArrayList<>();
                list.clear();
            }
            String needRequestPermission = Util.getMetaData(rtGlobal.getActivity(), "bjm_permission");
            if (StringUtil.isEmpty(needRequestPermission)){
                LogProxy.d("没有找到需要请求的权限");
                callback.requestSuccess("");
            }else {
                LogProxy.d("需要检测的权限:"+ needRequestPermission);
                // This overload checks only the meta-data permissions; no caller array is merged
                // in.
                requestPermissions = needRequestPermission.split("`");
                if(requestPermissions != null && requestPermissions.length > 0){  //存在权限
                    if (PermissionUtils.hasSelfPermissions(rtGlobal.getActivity(), requestPermissions)) {
                        callback.requestSuccess("");
                        LogProxy.d("所有需要申请的权限,均已授权");
                    } else { //申请权限
                        LogProxy.d("发现需要申请的权限,即将开始申请");
                        // All and Tip show the tip dialog first, while Guide and None ask at once.
                        // On denial, only Guide and All go on to the guide dialog.
                        switch (permissionGuideEnum) {
                            case All:
                            case Tip:
                                showTip();
                                break;
                            case Guide:
                            case None:
                                onRequestPermission(requestPermissions);
                                break;
                        }
                    }
                }else {
                    LogProxy.d("获取需要请求的权限时,出现异常.");
                    callback.requestSuccess("");
                }
            }
        } else {
            LogProxy.d("当前运行版本小于等于22,不需要动态申请危险权限.");
            callback.requestSuccess("");
        }
    }


    /**
     * 显示前置tip框
     */
    private void showTip() {
        LogProxy.d("权限检查-显示提示框");
        // Whatever happens, missing text or either button, the flow goes on to the system request.
        showDialog(1, new ICheckPermissionDialogCallback() {
            /**
             * 读取文字相关信息错误
             */
            @Override
            public void loadMessageFailed() {
                //开始请求注册权限
                onRequestPermission(requestPermissions);
            }

            /**
             * 点击框内部的按钮
             * @param button 1代表点击了第一个按钮; 2代表点击了第二个按钮.
             */
            @Override
            public void dialogClick(int button) {
                //开始请求注册权限
                onRequestPermission(requestPermissions);

            }
        });
    }


    /**
     * 显示引导框
     */
    private void showGuide() {
        LogProxy.d("权限检查-显示引导框");
        // Missing guide text ends the flow with requestError.
        showDialog(2, new ICheckPermissionDialogCallback() {
            /**
             * 读取文字相关信息错误
             */
            @Override
            public void loadMessageFailed() {
                //请求注册权限失败
                callback.requestError("");
            }

            /**
             * 点击框内部的按钮
             * @param button 1代表点击了第一个按钮; 2代表点击了第二个按钮.
             */
            @Override
            public void dialogClick(int button) {
                // Button 1 is the neutral "exit game" button that only the guide dialog has.
                // Button 2 is the negative "agree" button.
                if(button == 1){  //点击退出游戏
                    callback.requestError("");
                }else {  //点击同意
                    LogProxy.d("拒绝权限信息数组:"+ list.size());
                    String needRequestPermission = "";
                    //是否选择了对勾
                    boolean isCheckedRepeat = true;
                    for (PermissionElementData data: list) {
                        // getUnLock holds the shouldShowRequestPermissionRationale value stored by
                        // requestPermissionResult. True means the system dialog can still appear.
                        if (data.getUnLock()){  //用户只是点了拒绝,并没有选择对勾
                            LogProxy.d("用户拒绝了权限:"+ data.getPermissionName());
                            needRequestPermission += data.getPermissionName() + "`";
                            // Both branches append the name, so when any entry can still be asked,
                            // every denied permission is asked again. For example, [CAMERA can
                            // ask, LOCATION locked] gives "CAMERA`LOCATION`" and both are
                            // requested.
                            isCheckedRepeat = false;
                        }else { //勾选了不在提示
                            needRequestPermission += data.getPermissionName() + "`";
                            LogProxy.d("用户拒绝了权限:"+ data.getPermissionName() + " 且勾选了不在提示");
                        }
                    }
                    LogProxy.d("用户拒绝了且没有勾选不在提示的权限有:"+ needRequestPermission);
                    if(!isCheckedRepeat){ //没有勾选不在提示
                        // This drops the trailing backtick before splitting. The list is non-empty
                        // here because isCheckedRepeat is false.
                        needRequestPermission = needRequestPermission.substring(0,needRequestPermission.length()-1);
                        onRequestPermission(needRequestPermission.split("`"));
                    }else {  //跳转系统权限设置页面
                        LogProxy.d("玩家拒绝了全部的权限,并且已经勾选了不在提示");
                        Intent mIntent = new Intent();
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This is the app's own details screen; the other branch only applies
                        // below API 9.
                        if (Build.VERSION.SDK_INT >= 9) {
                            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            mIntent.setData(Uri.fromParts("package", rtGlobal.getActivity().getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            mIntent.setAction(Intent.ACTION_VIEW);
                            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            mIntent.putExtra("com.android.settings.ApplicationPkgName", rtGlobal.getActivity().getPackageName());
                        }
                        // The wait dialog is shown right after the settings screen opens, so it is
                        // waiting when the user comes back.
                        rtGlobal.getActivity().startActivity(mIntent);
                        //提示用户,点击确定后重新请求权限.
                        waitUserOpenPermission();
                    }
                }
            }
        });

    }

    /**
     * 等待用户开启权限
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void waitUserOpenPermission() {
        // Clicking the open button reruns the whole guide-enum flow, which checks again what was
        // granted in settings.
        AlertDialog.Builder ab = new AlertDialog.Builder(rtGlobal.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        String msg = Permission.getString(language+"_permission_wait_msg");
        String buttonStr1 = Permission.getString(language+"_permission_wait_open");
        String buttonStr2 = Permission.getString(language+"_permission_wait_no");
        // If any text string is missing, the process exits instead of showing a blank dialog.
        if(StringUtil.isEmpty(msg) || StringUtil.isEmpty(buttonStr1) || StringUtil.isEmpty(buttonStr2)){
            LogProxy.d("读取等待信息出错,重启游戏");
            System.exit(0);
            return;
        }
        ab.setMessage(msg);
        ab.setNeutralButton(buttonStr1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This reuses the saved enum and callback from the first call.
                checkPermission(permissionGuideEnum,callback);
            }
        });
        ab.setNegativeButton(buttonStr2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //请求注册权限失败
                callback.requestError("");
            }
        });
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        ab.setCancelable(false);
        ab.show();
    }


    /**
     * 开始请求
     */
    private void onRequestPermission(String[] requestPermission) {
        LogProxy.d("开始请求注册权限:");
        for (int i=0; i<requestPermission.length; i++){
            LogProxy.d("需要检测的权限有:"+ requestPermission[i]);
        }
        // permissionCode lets onRequestPermissionsResult send this result to
        // requestPermissionResult.
        ActivityCompat.requestPermissions(rtGlobal.getActivity(), requestPermission, permissionCode);
    }


    /**
     * 显示框
     * @param type 1:tip   2:引导框
     * @param dialogCallback 回调
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showDialog(int type, final ICheckPermissionDialogCallback dialogCallback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(rtGlobal.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // buttonStr2 is set only for the guide type; the tip dialog has a single button.
        String msg; String buttonStr1; String buttonStr2 = null;
        if (type == 1){ //tip
            msg = Permission.getString(language+"_permission_tip_msg");
            buttonStr1 = Permission.getString(language+"_permission_tip_ok");
            LogProxy.d("读取tip文字:msg:"+ msg + "  button:"+buttonStr1);
        }else if(type == 2){
            msg = getGuideMsg();
            buttonStr2 = Permission.getString(language+"_permission_guide_exitGame");
            buttonStr1 = Permission.getString(language+"_permission_guide_agree");
            // The exit button text is checked here because the shared check below only covers msg
            // and buttonStr1.
            if(StringUtil.isEmpty(buttonStr2)){
                LogProxy.d("权限检查-读取相应配置文字信息错误.");
                dialogCallback.loadMessageFailed();
                return;
            }
            alertDialog.setNeutralButton(buttonStr2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogCallback.dialogClick(1);
                }
            });
            LogProxy.d("读取guide文字:"+"msg:"+ msg + "  button1:"+buttonStr1+"  button2:"+buttonStr2);
        }else {
            LogProxy.d("权限检查-引导窗口未能识别显示类型");
            dialogCallback.loadMessageFailed();
            return;
        }
        // An empty msg also fails here, which includes a guide message from an empty list.
        if( StringUtil.isEmpty(msg)
                || StringUtil.isEmpty(buttonStr1)
        ){
            LogProxy.d("权限检查-读取相应配置文字信息错误.");
            dialogCallback.loadMessageFailed();
            return;
        }
        alertDialog.setNegativeButton(buttonStr1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogCallback.dialogClick(2);
            }
        });
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * 检查权限结果
     */
    private void requestPermissionResult(String[] permission, int[] resutlCode) {
        //清空拒绝权限数组
        list.clear();
        LogProxy.d("注册权限结果准备清空拒绝权限数组");
        try {
            // verifyPermissions is true only when every entry in the result array is granted.
            if (PermissionUtils.verifyPermissions(resutlCode)) {
                LogProxy.d("权限全部授权成功");
                callback.requestSuccess("");
                return;
            } else {
                // The permission array and the result array are read by the same index.
                for (int i = 0; i < permission.length; i++) {
                    if (resutlCode[i] == PackageManager.PERMISSION_GRANTED) {
                        LogProxy.d("权限:" + permission[i] + " 是否授权:" + (resutlCode[i] == PackageManager.PERMISSION_GRANTED));
                    } else {
                        LogProxy.d("权限未授权:"+permission[i]+" "+resutlCode[i]);
                        // After a denial, a false rationale value is stored as a permission that
                        // can no longer be asked.
                        boolean isLock = ActivityCompat.shouldShowRequestPermissionRationale(rtGlobal.getActivity(), permission[i]);
                        PermissionElementData permissionElementData = new PermissionElementData(rtGlobal.getActivity(),permission[i],isLock);
                        list.add(permissionElementData);
                    }
                }
                // Tip and None have no guide step, so the denial goes straight to requestError.
                if(permissionGuideEnum == PermissionGuideEnum.Guide || permissionGuideEnum == PermissionGuideEnum.All){
                    //显示引导框
                    showGuide();
                }else {
                    callback.requestError("");
                }
            }
        } catch (Exception e) {
            // Any exception during processing ends the flow with requestError.
            callback.requestError("");
        }

    }


    /**
     * 获取引导框上面的提示文案
     */
    private String getGuideMsg() {
        // The message is the app name on its own line, then each distinct permission description
        // on its own line. Two denied permissions with the same description produce one line.
        String message = "";
        if(list != null && list.size() > 0){
            message = getAppName(rtGlobal.getActivity())+"\n";
            for (int i=0; i<list.size(); i++){
                if(!message.contains(list.get(i).getPermissionDesc())){
                    message = message + list.get(i).getPermissionDesc() + "\n";
                }
            }
        }
        return message;
    }

    /**
     * 项目内部调用，合并了manifest中配置的权限列表
     */
    @Override
    public boolean hasSelfPermissions(String[] permissionName) {
        String permission_str = Util.getMetaData(getActivity(), "bjm_permission");
        String[] permissions = new String[0];
        // This is the same merge as the checkPermission overloads, so the result covers both the
        // meta-data list and the caller's names.
        if (!StringUtil.isEmpty(permission_str) || permissionName.length > 0){
            String[] arr = permission_str.split("`");
            permissions = (arr.length > 0 && arr[0].trim().length() != 0) ? Util.concat(arr, permissionName) : permissionName;
        }
        return PermissionUtils.hasSelfPermissions(getContext(), permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogProxy.d("请求权限结果:requestCode:"+ requestCode);
        // Only permissionCode results enter the guide flow. Every result is also passed to the
        // Permission helper, which serves the array overload.
        if (permissionCode == requestCode) {
            showLog(permissions, "权限请求结果");
            requestPermissionResult(permissions, grantResults);}
        Permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The label is wrapped in 《》. An empty string is returned if the package info is missing or
     * the lookup fails.
     */
    private String getAppName(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0);
            if (packageInfo == null) {
                return "";
            }
            return "《"+ packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString()+"》";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Logs each entry with TAG as a prefix.
     */
    private void showLog(String[] val, String TAG) {
        for (int i=0; i<val.length; i++){
            LogProxy.d(TAG+ "---"+val[i]);
        }
    }


    /**
     * Implemented by showTip and showGuide to react to showDialog's outcome: loadMessageFailed
     * when text is missing, or dialogClick with the button number.
     */
    private interface ICheckPermissionDialogCallback {
        /**
         * 读取文字相关信息错误
         */
        void loadMessageFailed();
        /**
         * 点击框内部的按钮
         * @param button 1代表点击了第一个按钮; 2代表点击了第二个按钮.
         */
        void dialogClick(int button);

    }
}
