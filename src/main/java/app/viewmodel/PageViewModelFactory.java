package app.viewmodel;

import android.app.Application;

import androidx.datastore.preferences.protobuf.f_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import com.welrator.skinland.view_models.SkinListViewModel;

import extras.ModelExtras;

import reflect.ClassReference;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds SkinListViewModel instances that need the application and page URL, which the default
 * no-argument path cannot supply.
 */
public class PageViewModelFactory implements h0_2 {
    private final Application application;
    private final String pageUrl;

    public PageViewModelFactory(Application application, String pageUrl) {
        this.application = application;
        this.pageUrl = pageUrl;
    }

    // Delegates to the shared default implementation.
    @Override
    public f0_2 create(Class modelClass, ModelExtras extras) {
        return f_2.a(this, modelClass, extras);
    }

    // Delegates to the shared default implementation.
    @Override
    public f0_2 create(ClassReference modelClass, ModelExtras extras) {
        return f_2.b(this, modelClass, extras);
    }

    @Override
    public <T extends f0_2> T create(Class<T> modelClass) {
        // Passes for SkinListViewModel or any supertype of it; the constructor is then looked up
        // on the requested class, which must declare a public (Application, String) one.
        if (modelClass.isAssignableFrom(SkinListViewModel.class)) {
            try {
                return modelClass.getConstructor(new Class<?>[]{Application.class, String.class})
                    .newInstance(application, pageUrl);
            } catch (NoSuchMethodException | java.lang.IllegalAccessException |
                     java.lang.InstantiationException | InvocationTargetException e) {
                // Reflection failures, including an exception thrown inside the constructor, keep
                // their cause.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        // Every other class is refused.
        throw new RuntimeException("Cannot create an instance of " + modelClass);
    }
}
