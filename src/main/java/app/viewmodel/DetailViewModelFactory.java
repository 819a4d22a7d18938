package app.viewmodel;

import android.app.Application;

import androidx.datastore.preferences.protobuf.f_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import app.skin.model.SkinItem;

import com.welrator.skinland.view_models.SkinUploadViewModel;

import extras.ModelExtras;

import reflect.ClassReference;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds SkinUploadViewModel instances that need the application and a SkinItem, which the default
 * no-argument path cannot supply.
 */
public class DetailViewModelFactory implements h0_2 {
    private final Application application;
    private final SkinItem skinItem;

    public DetailViewModelFactory(Application application, SkinItem skinItem) {
        this.application = application;
        this.skinItem = skinItem;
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
        // Passes for SkinUploadViewModel or any supertype of it; the requested class itself must
        // declare a public (Application, SkinItem) constructor.
        if (modelClass.isAssignableFrom(SkinUploadViewModel.class)) {
            try {
                return modelClass.getConstructor(new Class<?>[]{Application.class, SkinItem.class})
                    .newInstance(application, skinItem);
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
