/*
 * Lets a channel answer an Application's resource, theme and system-service lookups; each call
 * receives the application it serves.
 */
package sdk.protocol;

import android.app.Application;
import android.content.res.Resources;

/**
 * [说明]
 * 渠道提供给Application的资源、主题和系统服务
 */
public interface IApplicationProtocol {

    public Resources getResources(Application application);

    public Resources.Theme getTheme(Application application);

    public Object getSystemService(Application application, String name);
}
