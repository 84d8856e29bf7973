package com.garlatra.ycsdk.gameinfo;

import java.util.ArrayList;

/**
 * Splash settings from the game: how long the splash shows and which images. An empty list means
 * the default splash images, whose names SplashObserver adds with setNewImageName.
 */
public class GameSplashInfo {

    private float seconds;

    private ArrayList<String> splashImageList;

    public GameSplashInfo(float seconds, ArrayList<String> splashImageList) {
        this.seconds = seconds;
        this.splashImageList = splashImageList == null ? new ArrayList<String>() : splashImageList;
    }

    public float getSeconds() {
        return seconds;
    }

    public ArrayList<String> getSplashImageList() {
        return splashImageList;
    }

    /**
     * Adds one image name after those already listed.
     */
    public void setNewImageName(String imageName) {
        splashImageList.add(imageName);
    }
}
