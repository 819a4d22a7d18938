/*
 * Shows the splash layout, tints the status bar on API 21 and later, then starts a background
 * thread that waits briefly before opening MainActivity and closing this activity.
 */
package com.welrator.skinland;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welrator.skinland.activity_main.MainActivity;

public class LauncherActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Has to come before setContentView, because the window rejects feature requests once its
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        if (Build.VERSION.SDK_INT >= 21)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        Thread timerThread = new Thread()
        {
            public void run()
            {
                try
                {
                    int logoTimer = 0;
                    // Each pass sleeps 50 ms but adds 100, so the loop runs 10 times and the delay
                    // is about 500 ms, not 1000.
                    while(logoTimer < 1000)
                    {
                        sleep(50);
                        logoTimer = logoTimer + 100;
                    }
                }
                catch(InterruptedException e){}
                finally
                {
                    // The finally block means MainActivity opens whether the wait finishes or is
                    // interrupted.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        };
        timerThread.start();
    }
}
