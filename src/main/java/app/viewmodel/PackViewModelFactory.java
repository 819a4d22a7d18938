package app.viewmodel;

import android.app.Application;

import androidx.datastore.preferences.protobuf.f_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welrator.skinland.view_models.NorvaTraViewModel;


import kotlin.reflect.KClass;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds NorvaTraViewModel instances that need the application, a pack id and a pack name.
 */
public class PackViewModelFactory implements ViewModelProvider.Factory {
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
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return f_2.a(this, modelClass, extras);
    }

    // Delegates to the shared default implementation.
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        return f_2.b(this, modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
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
