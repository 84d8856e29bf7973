/*
 * Runtime-permission handling for an SDK plugin. It reads a backtick-separated permission list
 * from the "bjm_permission" manifest meta-data, may join it with caller-supplied permissions, and
 * reports the outcome through a PermissionListener. Two checkPermission overloads hand the request
 * to PermissionUtil and relay its callback. The guide-enum overload requests directly through
 * ActivityCompat with permissionCode and handles the answer itself in requestPermissionResult.
 * That flow keeps listener, permissionGuideEnum, requestPermissions, list and language in fields
 * across its steps. The enum decides whether a tip dialog comes before the request and whether a
 * guide dialog follows a denial; from the guide dialog the user can re-request, open app settings,
 * or give up.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityCompat;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

import sdk.protocol.IPermissionProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.listener.PermissionListener;
import sdk.protocol.model.PermissionGuideEnum;

/**
 * 权限管理
 */

public class BJMPermissionMediator extends RTPlugin implements IPermissionProtocol {
    /**
     * Permission set last assembled by a checkPermission overload. The tip dialog and the
     * guide-enum request read it back later, so it must be set before showTip runs.
     */
    private String[] requestPermissions;
    /**
     * Listener of the most recent request. Asynchronous results and dialog handlers report through
     * this field, so a newer request redirects any pending result.
     */
    private PermissionListener listener;
    /**
     * Read again by requestPermissionResult and by the wait dialog, which re-runs the check in the
     * same mode.
     */
    private PermissionGuideEnum permissionGuideEnum;//全局权限引导枚举
    /**
     * Request code passed to ActivityCompat.requestPermissions; only results carrying it reach
     * requestPermissionResult.
     */
    private static final int permissionCode = 0b01001111;
    /**
     * Holds one entry per permission denied in the latest result; getGuideMsg and showGuide read
     * it.
     */
    private List<PermissionElementData> list;//全局权限被拒绝数组
    /**
     * Prefix for localized string keys such as language + "_permission_tip_msg"; the guide-enum
     * check overwrites it from project info.
     */
    private String language = "tw";

    /**
     * 检查权限
     *
     * @param language         语言
     * @param otherPermissions 额外需要申请的权限
     * @param listener
     */
    @Override
    public void checkPermission(String language, String[] otherPermissions, PermissionListener listener) {
        // Meta-data holds permissions joined by backticks, e.g. "A`B" splits into {"A","B"}.
        String needRequestPermission = AppUtil.getMetaData(getActivity(), "bjm_permission");
        // Succeeds at once only when neither source names a permission; otherPermissions must be
        // non-null because its length is read.
        if (StringUtil.isEmpty(needRequestPermission) && otherPermissions.length <= 0) {
            LogUtil.i("not found permission");
            listener.requestSuccess("");
        } else {
            String[] permissions = needRequestPermission.split("`");
            // A blank first element means the meta-data contributed nothing, so only
            // otherPermissions are kept; otherwise meta-data entries come first in the merged
            // array.
            if (permissions.length > 0 && !(permissions[0].trim().length() == 0))
                requestPermissions = ApplicationUtil.concat(permissions, otherPermissions);
            else
                requestPermissions = otherPermissions;
            // The pre-request toast appears only when at least one permission is missing; its
            // click hands the merged array to the two-argument overload, which performs the
            // request.
            if (!PermissionUtils.hasSelfPermissions(getActivity(), requestPermissions)) {
                PermissionUtil.showPermissionBeforeToast(language, new PermissionUtil.IPermissionToastCallback() {
                    @Override
                    public void click() {
                        checkPermission(requestPermissions, listener);
                    }
                });
            } else {
                LogUtil.i("permission pass");
                listener.requestSuccess("");
            }
        }
    }

    @Override
    public void checkPermission(String[] permissions, PermissionListener listener) {
        // Stored before any branch so that every later outcome of this call reaches this listener.
        this.listener = listener;
        // Runtime prompts apply only to target SDK 23 and above; lower targets report success
        // immediately.
        if (AppUtil.getTargetSdkVersion() >= 23) {
            LogUtil.i("check permission begin");
            // PermissionUtil is bound to the current activity before it is asked to check or
            // request anything.
            PermissionUtil.init(getActivity());
            String needRequestPermission = AppUtil.getMetaData(getActivity(), "bjm_permission");
            // Same meta-data merge as the overload above, with meta-data entries placed ahead of
            // the given array.
            if (!StringUtil.isEmpty(needRequestPermission) || permissions.length > 0) {
                String[] per = needRequestPermission.split("`");
                if (per.length > 0 && !(per[0].trim().length() == 0))
                    permissions = ApplicationUtil.concat(per, permissions);
            }
            // With an empty array success is reported directly; otherwise the callback only relays
            // PermissionUtil's result strings to the listener.
            if (permissions.length > 0)
                PermissionUtil.checkPermission(permissions, new PermissionUtil.IRequestPermissionCallback() {
                    @Override
                    public void requestSuccess(String jsonParams) {
                        listener.requestSuccess(jsonParams);
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        listener.requestError(errorMsg);
                    }
                });
            else {
                if (listener != null) {
                    LogUtil.i("permission pass a");
                    listener.requestSuccess("");
                }
            }
        } else {
            if (listener != null) {
                LogUtil.i("permission pass b");
                listener.requestSuccess("");
            }
        }
    }

    /**
     * 检测需要动态申请权限
     */
    @Override
    public void checkPermission(PermissionGuideEnum permissionGuideEnum, PermissionListener listener) {
        // Initialized before the version check, so it also runs on the early-success paths.
        PermissionUtil.init(getActivity());
        // Same threshold as target SDK 23 or later.
        if (AppUtil.getTargetSdkVersion() > 22) {
            LogUtil.d("当前运行版本大于22,需要动态申请危险权限.");
            this.listener = listener;
            this.permissionGuideEnum = permissionGuideEnum;//存储一份全局的权限引导枚举
            // Dialog strings in this flow use the project's language prefix instead of the
            // default.
            language = projectInfo().getLanguageName();
            LogUtil.d("权限检查:语言:" + language);
            // A fresh list each run discards denials recorded by an earlier check.
            list = new ArrayList<>();
            list.clear();//清空拒绝权限数组
            //读取配置文件中的须要动态申请的权限是否存在
            String needRequestPermission = AppUtil.getMetaData(getActivity(), "bjm_permission");
            if (StringUtil.isEmpty(needRequestPermission)) {
                LogUtil.d("没有找到需要请求的权限");
                listener.requestSuccess("");
            } else {
                LogUtil.d("需要检测的权限:" + needRequestPermission);
                // Only meta-data permissions are requested on this path; there is no
                // caller-supplied array here.
                requestPermissions = needRequestPermission.split("`");//按`分割为多个权限
                if (requestPermissions != null && requestPermissions.length > 0) {
                    if (PermissionUtils.hasSelfPermissions(getActivity(), requestPermissions)) {
                        listener.requestSuccess("");
                        LogUtil.d("所有需要申请的权限,均已授权");
                    } else {
                        LogUtil.d("发现需要申请的权限,即将开始申请");
                        // None and Guide request straight away; Tip and All show the explanation
                        // dialog first. Separately, Guide and All show the guide dialog after a
                        // denial.
                        switch (permissionGuideEnum) {
                            case None:
                            case Guide:
                                onRequestPermission(requestPermissions);
                                break;
                            case Tip:
                            case All:
                                showTip();//显示提示框;
                                break;
                        }
                    }
                } else {
                    LogUtil.d("获取需要请求的权限时,出现异常.");
                    listener.requestSuccess("");
                }
            }
        } else {
            LogUtil.d("当前运行版本小于等于22,不需要动态申请危险权限.");
            listener.requestSuccess("");
        }
    }

    /**
     * 检查权限
     *
     * @param permissionName 权限名称
     * @return
     */
    @Override
    public boolean hasSelfPermissions(String[] permissionName) {
        // Meta-data permissions are placed ahead of the given names; the result is true only if
        // every one of them is granted.
        String needRequestPermission = AppUtil.getMetaData(getActivity(), "bjm_permission");
        String[] per = permissionName;
        if (!StringUtil.isEmpty(needRequestPermission)) {
            String[] permissions = needRequestPermission.split("`");
            per = ApplicationUtil.concat(permissions, permissionName);
        }
        return PermissionUtils.hasSelfPermissions(getContext(), per);
    }

    /**
     * 请求权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int grantResults[]) {
        LogUtil.d("请求权限结果:requestCode:" + requestCode);
        // Results carrying this class's code drive the guide flow. Every result, including these,
        // is also forwarded to PermissionUtil for the requests it made itself.
        if (permissionCode == requestCode) {
            requestPermissionResult(permissions, grantResults);
        }
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 请求权限
     *
     * @param requestPermission 权限名称
     */
    private void onRequestPermission(String[] requestPermission) {
        LogUtil.d("开始请求注册权限:");
        for (int i = 0; i < requestPermission.length; i++) {
            LogUtil.d("需要检测的权限有:" + requestPermission[i]);
        }
        // Asynchronous; the outcome arrives later in onRequestPermissionsResult under
        // permissionCode.
        ActivityCompat.requestPermissions(getActivity(), requestPermission, permissionCode);
    }

    //显示权限介绍提示框 1
    private void showTip() {
        LogUtil.d("权限检查-显示提示框");
        // A failure to load the tip text and a button press both lead to the same request, so
        // missing text never blocks the request.
        showDialog(1, new ICheckPermissionDialogCallback() {
            @Override
            public void loadMessageFailed() {
                onRequestPermission(requestPermissions);
            }

            @Override
            public void dialogClick(int id) {
                onRequestPermission(requestPermissions);
            }
        });
    }

    /**
     * 显示对话框
     * <p>
     * 1、显示tip的dialog
     * 2、显示guide的dialog
     *
     * @param type           显示对话框类型
     *                       1    显示tips
     *                       2    显示引导
     * @param dialogCallback 回调接口
     */
    private void showDialog(int type, ICheckPermissionDialogCallback dialogCallback) {
        // The builder is created before the type dispatch so that the guide branch can add its
        // extra button to it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), 5);
        String msg;
        String strButton1;
        String strButton2;
        if (type == 1) {
            msg = PermissionUtil.getString(language + "_permission_tip_msg"); // 权限描述
            strButton1 = PermissionUtil.getString(language + "_permission_tip_ok"); // 我知道了
            strButton2 = null;
            LogUtil.d("读取tip文字:msg:" + msg + "  button:" + strButton1);
        } else if (type == 2) {
            msg = getGuideMsg();
            //读取文字资源文件中，指定的语言文字
            strButton2 = PermissionUtil.getString(language + "_permission_guide_exitGame"); // 退出游戏
            strButton1 = PermissionUtil.getString(language + "_permission_guide_agree"); // 设置权限
            // For the guide, a missing exit label aborts before the shared text check below.
            if (StringUtil.isEmpty(strButton2)) {
                LogUtil.d("权限检查-读取相应配置文字信息错误.");
                dialogCallback.loadMessageFailed();
                return;
            }
            alertDialog.setNeutralButton(strButton2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // id 1 marks the exit button and id 2 the main button; showGuide branches on
                    // these ids.
                    dialogCallback.dialogClick(1);
                }
            });
            LogUtil.d("读取guide文字:msg:" + msg + "  button1:" + strButton1 + "  button2:" + strButton2);
        } else {
            LogUtil.d("权限检查-引导窗口未能识别显示类型");
            dialogCallback.loadMessageFailed();
            return;
        }
        // Shared guard. An empty message or main label calls loadMessageFailed instead of showing
        // the dialog. getGuideMsg returns "" when no denials are recorded, so the guide also ends
        // here in that case.
        if (StringUtil.isEmpty(msg) || StringUtil.isEmpty(strButton1)) {
            LogUtil.d("权限检查-读取相应配置文字信息错误.");
            dialogCallback.loadMessageFailed();
            return;
        }
        alertDialog.setNegativeButton(strButton1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogCallback.dialogClick(2);
            }
        });
        alertDialog.setMessage(msg);
        // Not cancelable, so the flow continues only through a button press.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * 生成引导框的弹窗文字
     *
     * @return msg
     */
    private String getGuideMsg() {
        String msg;
        // Example: denials described as "Camera", "Camera" and "Storage" give
        // "《Name》\nCamera\nStorage\n", because a description already present in the text is
        // skipped.
        if (list != null && list.size() > 0) {
            msg = getAppName(getActivity()) + "\n";//  msg = "游戏名称" + "\n"
            for (int i = 0; i < list.size(); i++) {
                if (!msg.contains(list.get(i).getPermissionDesc()))//如果这个权限文字，没有在说明内
                    msg += list.get(i).getPermissionDesc() + "\n";//加入说明
            }
        } else {
            msg = "";
        }
        return msg;
    }

    /**
     * Returns the app label wrapped in 《》, or "" when the package info is null or cannot be found.
     */
    private String getAppName(Activity ctx) {
        String appName;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            appName = packageInfo == null ? ""
                    : "《" + packageInfo.applicationInfo.loadLabel(ctx.getPackageManager()).toString() + "》";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "";
        }
        return appName;
    }

    /**
     * 请求权限后的结果
     *
     * @param permission      权限名称数组
     * @param resutlCode，返回的权限代码，0=授权成功，-1=被拒绝
     */
    private void requestPermissionResult(String[] permission, int[] resutlCode) {
        // Cleared first so that the list reflects only this result.
        list.clear();// 每次注册权限结果, 准备清空拒绝权限数组
        LogUtil.d("注册权限结果准备清空拒绝权限数组");
        try {
            //检测是否存在被用户关闭或者拒绝的 权限  若不等于0 那么存在被拒绝的权限
            if (PermissionUtils.verifyPermissions(resutlCode)) {
                LogUtil.d("权限全部授权成功");
                listener.requestSuccess("");
            } else {
                //获取全部被拒绝的权限
                for (int i = 0; i < permission.length; i++) {
                    // 0 equals PackageManager.PERMISSION_GRANTED; only non-zero entries are
                    // recorded as denials.
                    if (resutlCode[i] == 0) {
                        LogUtil.d("权限:" + permission[i] + " 是否授权:" + (resutlCode[i] == 0));
                    } else {
                        LogUtil.d("权限未授权:" + permission[i] + " " + resutlCode[i]);
                        // The rationale flag is captured for each denied permission and stored in
                        // the element together with its name.
                        boolean isLock = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission[i]);
                        PermissionElementData permissionElementData = new PermissionElementData(getActivity(), permission[i], isLock);
                        list.add(permissionElementData);
                    }
                }
                //用户拒绝后,根据权限引导类型选择是否显示引导窗
                if (permissionGuideEnum == PermissionGuideEnum.Guide || permissionGuideEnum == PermissionGuideEnum.All) {
                    showGuide();//显示引导框 2
                } else {
                    listener.requestError("");
                }
            }
        } catch (Exception e) {
            // Any exception while building the denial list is turned into a failure report instead
            // of propagating.
            listener.requestError("");
        }
    }

    //显示引导提示框 2
    private void showGuide() {
        LogUtil.d("权限检查-显示引导框");
        showDialog(2, new ICheckPermissionDialogCallback() {
            @Override
            public void loadMessageFailed() {
                // If the guide text cannot be loaded, the request ends in failure.
                listener.requestError("");
            }

            @Override
            public void dialogClick(int id) {
                // id 1 is the exit button, which gives up on the request.
                if (id == 1) {
                    listener.requestError("");
                } else {
                    //循环判断是否有拒绝权限是否有不再提示勾选的
                    LogUtil.d("拒绝权限信息数组:" + list.size());
                    String permission = "";
                    boolean isHasUnLock = false;
                    // Every denied name is appended with a trailing backtick whatever its flag;
                    // the flag only decides which branch runs afterwards.
                    for (PermissionElementData x : list) {
                        if (x.getUnLock()) {
                            LogUtil.d("用户拒绝了权限:" + x.getPermissionName());
                            permission = permission + x.getPermissionName() + "`";
                            isHasUnLock = true;
                        } else {
                            permission = permission + x.getPermissionName() + "`";
                            LogUtil.d("用户拒绝了权限:" + x.getPermissionName() + " 且勾选了不在提示");
                        }
                    }
                    LogUtil.d("用户拒绝了且没有勾选不在提示的权限有:" + permission);
                    //  玩家点击确定，再次申请用户拒绝了，但没有勾选不在提示的权限
                    if (isHasUnLock) {
                        // Strips the trailing backtick before splitting, e.g. "A`B`" becomes
                        // {"A","B"}; the re-request returns through onRequestPermissionsResult.
                        String temp = permission.substring(0, permission.length() - 1);
                        onRequestPermission(temp.split("`"));
                    } else {
                        LogUtil.d("玩家拒绝了全部的权限,并且已经勾选了不在提示");
                        //跳转当前App的SettingUI
                        Intent mIntent = new Intent();
                        // When no entry reports getUnLock, this opens the app's own settings page
                        // and then asks the user to confirm.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The settings intent is chosen by the running platform version.
                        if (Build.VERSION.SDK_INT >= 9) {
                            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            mIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            mIntent.setAction(Intent.ACTION_VIEW);
                            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            mIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                        }
                        getActivity().startActivity(mIntent);
                        // Shown right after settings are launched, so the user sees it on
                        // returning to the app.
                        waitUserOpenPermission();
                    }
                }
            }
        });
    }

    //再次询问读取 3
    private void waitUserOpenPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 5);
        String msg = PermissionUtil.getString(language + "_permission_wait_msg");
        String positive = PermissionUtil.getString(language + "_permission_wait_open");
        String netrual = PermissionUtil.getString(language + "_permission_wait_no");
        // If any of the three texts is missing, the process exits instead of showing the dialog.
        if (StringUtil.isEmpty(msg) || StringUtil.isEmpty(positive) || StringUtil.isEmpty(netrual)) {
            LogUtil.d("读取等待信息出错,重启游戏");
            System.exit(0);
            return;
        }
        builder.setMessage(msg);
        //再次打开权限检查,
        builder.setNeutralButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //此处回调 引导,定义全局的
                checkPermission(permissionGuideEnum, listener);
            }
        });
        //确定拒绝权限,请求失败回调
        builder.setNegativeButton(netrual, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing not to open the permissions ends the flow with failure.
                listener.requestError("");
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * loadMessageFailed signals missing text or an unknown dialog type; dialogClick passes the id
     * of the pressed button.
     */
    private interface ICheckPermissionDialogCallback {
        void loadMessageFailed();

        void dialogClick(int id);
    }
}
