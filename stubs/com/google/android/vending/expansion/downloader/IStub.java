// Stand-in for the APK expansion downloader's client stub (com.google.android.vending.expansion.downloader.IStub).
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub {

    Messenger getMessenger();

    void connect(Context context);

    void disconnect(Context context);
}
