/*
 * Builds SkinDetailViewModel instances by reflection, passing them the application and skin item
 * stored in this factory. The two CreationExtras overloads hand this factory to f_2 helpers.
 * create(Class) checks the requested class and invokes its public (Application, SkinItem)
 * constructor.
 */
package app.viewmodel;

import android.app.Application;

import androidx.datastore.preferences.protobuf.f_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.skin.model.SkinItem;

import com.welrator.skinland.view_models.SkinDetailViewModel;


import kotlin.reflect.KClass;

import java.lang.reflect.InvocationTargetException;

public class ItemViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final SkinItem skinItem;

    public ItemViewModelFactory(Application application, SkinItem skinItem) {
        this.application = application;
        this.skinItem = skinItem;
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
        // Passes for SkinDetailViewModel and for any supertype of it. The requested class itself
        // must then declare a public (Application, SkinItem) constructor.
        if (modelClass.isAssignableFrom(SkinDetailViewModel.class)) {
            try {
                return modelClass.getConstructor(new Class<?>[]{Application.class, SkinItem.class})
                    .newInstance(application, skinItem);
            } catch (NoSuchMethodException | java.lang.IllegalAccessException |
                     java.lang.InstantiationException | InvocationTargetException e) {
                // Any reflection failure, including an exception thrown inside the constructor, is
                // wrapped with the requested class in the message.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        // Classes unrelated to SkinDetailViewModel fail here, with no underlying cause attached.
        throw new RuntimeException("Cannot create an instance of " + modelClass);
    }
}
