package com.plugin.downloader;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * The app's expansion downloader service: the licence request is made with the key given to
 * ObbUtil.checkObb.
 */
public class ObbDownloaderService extends DownloaderService {

    @Override
    public String getPublicKey() {
        return ObbUtil.publicKey;
    }
}
