package app.viewmodel;

import android.app.Application;

import androidx.datastore.preferences.protobuf.f_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import com.welrator.skinland.view_models.NorvaTraViewModel;

import extras.ModelExtras;

import reflect.ClassReference;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds NorvaTraViewModel instances that need the application, a pack id and a pack name.
 */
public class PackViewModelFactory implements h0_2 {
    private final Application application;
    private final int packId;
    private final String packName;

    public PackViewModelFactory(Application application, int packId, String packName) {
        this.application = application;
        this.packId = packId;
        this.packName = packName;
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
        // Passes for NorvaTraViewModel or any supertype of it; the requested class itself must
        // declare a public (Application, int, String) constructor.
        if (modelClass.isAssignableFrom(NorvaTraViewModel.class)) {
            try {
                // The constructor must take a primitive int, not Integer; packId is boxed for
                // newInstance and unboxed again.
                return modelClass.getConstructor(new Class<?>[]{Application.class, int.class, String.class})
                    .newInstance(application, packId, packName);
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
