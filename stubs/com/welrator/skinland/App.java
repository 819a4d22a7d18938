package com.welrator.skinland;

/**
 * TEMPORARY stand-in for src/main/java/com/welrator/skinland/App.java, only while that file is not
 * in the build on branch net: just the member that the network files compiled here read. Delete
 * this file as soon as App.java is in sources.txt.
 */
public class App extends android.app.Application {
    public static int versionCode;
}
