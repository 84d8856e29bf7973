package com.mellario.obbdownloader.common;

/**
 * Simple struct for a specific version of an XAPK file.
 */
public class XAPKFile {
    /**
     * Whether this file is the main or patch included in the XAPKs.
     */
    public final boolean mIsMain;

    /**
     * The version number of the XAPKs file. Corresponds to the version code of
     * the APK it is associated with.
     */
    public final int mFileVersion;

    /**
     * Construct the XAPKFile
     *
     * @param isMain True for the main file, false for patches.
     * @param fileVersion The version of the APK that the file was uploaded
     *            against.
     */
    public XAPKFile(boolean isMain, int fileVersion) {
        // Both fields are final and set only here, so an instance never changes. fileVersion is
        // not checked: zero or negative values are kept as given.
        mIsMain = isMain;
        mFileVersion = fileVersion;
    }
}
