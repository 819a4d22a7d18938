/*
 * Builds SkinListViewModel instances by reflection, passing them the application and page URL
 * stored in this factory. The two CreationExtras overloads hand this factory to f_2 helpers.
 * create(Class) checks the requested class and invokes its public (Application, String)
 * constructor.
 */
package app.viewmodel;

import android.app.Application;

import androidx.datastore.preferences.protobuf.f_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welrator.skinland.view_models.SkinListViewModel;


import kotlin.reflect.KClass;

import java.lang.reflect.InvocationTargetException;

public class PageViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String pageUrl;

    public PageViewModelFactory(Application application, String pageUrl) {
        this.application = application;
        this.pageUrl = pageUrl;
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
        // Passes for SkinListViewModel and for any supertype of it. The requested class itself
        // must then declare a public (Application, String) constructor.
        if (modelClass.isAssignableFrom(SkinListViewModel.class)) {
            try {
                return modelClass.getConstructor(new Class<?>[]{Application.class, String.class})
                    .newInstance(application, pageUrl);
            } catch (NoSuchMethodException | java.lang.IllegalAccessException |
                     java.lang.InstantiationException | InvocationTargetException e) {
                // Any reflection failure, including an exception thrown inside the constructor, is
                // wrapped with the requested class in the message.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        // Classes unrelated to SkinListViewModel fail here, with no underlying cause attached.
        throw new RuntimeException("Cannot create an instance of " + modelClass);
    }
}
