package com.welrator.skinland;

import android.app.Application;

import app.favorites.FavoritesDbHelper;

import com.welrator.skinland.room.RoomDb;

import java.util.concurrent.ExecutorService;

/**
 * TEMPORARY, branch db only: stands in for the three static fields of App (src/main/java/com/
 * welrator/skinland/App.java) that the database layer reads, until App.java joins the build.
 * Delete this file when App.java is merged; the real App declares the same fields with the same
 * types.
 */
public class App extends Application {
    public static RoomDb roomDb;
    public static ExecutorService executor;
    public static FavoritesDbHelper addToFavChannel;
}
