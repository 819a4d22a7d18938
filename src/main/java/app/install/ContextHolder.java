/*
 * Keeps an application-level Context. The Context constructor checks both the given context and
 * its application context with Preconditions, while the App constructor takes the application
 * context without checks.
 */
package app.install;

import android.content.Context;

import androidx.core.util.Preconditions;

import com.welrator.skinland.App;

public final class ContextHolder {

    public final Context appContext;

    public ContextHolder(Context ContextWrapper){
        Preconditions.checkNotNull(ContextWrapper);
        Context context2 = ContextWrapper.getApplicationContext();
        Preconditions.checkNotNull(context2);
        appContext = context2;
    }

    public ContextHolder(App app){
       this.appContext = app.getApplicationContext();
    }
}
