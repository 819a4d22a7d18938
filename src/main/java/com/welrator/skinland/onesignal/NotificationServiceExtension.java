/*
 * Handles each push before it is shown. A push with additional data is parsed into a SkinEntry,
 * routed by its type field to the shared LiveData fields and then suppressed. A push without data
 * is displayed as usual.
 */
package com.welrator.skinland.onesignal;

import com.google.gson.Gson;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.App;
import com.welrator.skinland.models.SkinEntry;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import notification.NotificationCompanion;

public class NotificationServiceExtension implements OneSignal.NotificationServiceExtension {

    public static final NotificationCompanion Companion = new NotificationCompanion();
    /**
     * postValue hands the value to the main thread, so this callback may set it from any thread.
     */
    public static final MutableLiveData updateData = new MutableLiveData();
    public static final MutableLiveData allowUpload = new MutableLiveData();

    @Override
    public void remoteNotificationReceived(Context context, OneSignal.NotificationReceivedEvent receivedEvent) {
        var notification = receivedEvent.notification;
        JSONObject data = notification.additionalData;
        if (data != null) {
            Gson json = new Gson();
            var skin = json.fromJson(data.toString(), SkinEntry.class);

            // newSkin entries reach only non-admin sessions and setVisible entries only admin
            // sessions; an unknown or missing type changes nothing but still suppresses the
            // notification.
            if (skin.getType() != null && skin.getType().equals("newSkin")) {
                if (!App.isAdmin) {
                    updateData.postValue(skin);
                }
            } else if (skin.getType() != null && skin.getType().equals("setVisible")) {
                if (App.isAdmin) {
                    updateData.postValue(skin);
                }
            } else if (skin.getType() != null && skin.getType().equals("allowUpload")) {
                allowUpload.postValue(skin.isAllowUpload());
            }

            // Complete the event without displaying a notification
            receivedEvent.complete(null);
        } else {
            receivedEvent.complete(notification); // Display regular notification
        }
    }
}
