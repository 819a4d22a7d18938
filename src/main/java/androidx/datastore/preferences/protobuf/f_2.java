package androidx.datastore.preferences.protobuf;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The app's static helpers that the shrinker merged under this name (not a DataStore class): a
 * one-entry Bundle and the default paths of a view-model factory's create methods.
 */
public final class f_2 {
    private f_2() {
    }

    /** A Bundle holding value under key. */
    public static Bundle k(String key, Object value) {
        return BundleKt.bundleOf(new Pair<>(key, value));
    }

    /** The default create(Class, CreationExtras): the factory's create(Class). */
    public static ViewModel a(ViewModelProvider.Factory factory, Class modelClass, CreationExtras extras) {
        return factory.create(modelClass);
    }

    /** The default create(KClass, CreationExtras): the Java class through create(Class, CreationExtras). */
    public static ViewModel b(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
        return factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
