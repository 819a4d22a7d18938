package com.welrator.skinland.onesignal;

import json.JsonDecoder;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.App;
import com.welrator.skinland.models.SkinEntry;
import com.onesignal.D0_2;
import com.onesignal.m1_2;

import org.json.JSONObject;

import notification.NotificationCompanion;

/**
 * Handles incoming push notifications. Payloads that carry data are passed to observers and
 * suppressed; only payloads without data are shown.
 */
public class NotificationServiceExtension implements m1_2 {

    public static final NotificationCompanion Companion = new NotificationCompanion();
    public static final MutableLiveData updateData = new MutableLiveData();
    public static final MutableLiveData allowUpload = new MutableLiveData();

    @Override
    public void remoteNotificationReceived(Context context, D0_2 receivedEvent) {
        var notification = receivedEvent.d;
        JSONObject data = notification.h;
        if (data != null) {
            JsonDecoder json = new JsonDecoder();
            var skin = json.decode(SkinEntry.class, data.toString());

            // Non-admins act only on "newSkin" and admins only on "setVisible". Any other or
            // missing type is dropped, but the notification is still suppressed.
            if (skin.getType() != null && skin.getType().equals("newSkin")) {
                if (!App.isAdmin) {
                    // postValue may be called off the main thread. If several values arrive before
                    // dispatch, observers see only the latest.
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
            receivedEvent.a(null);
        } else {
            receivedEvent.a(notification); // Display regular notification
        }
    }
}
