package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.welrator.skinland.DataBinderMapperImpl;
import com.welrator.skinland.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import d0.r_2;

/** The layouts inflate into the bindings that the mapper builds from a bare view, ids as the code writes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingTest {
    private final Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();

    private r_2 bind(int layoutId, Function<View, r_2> binder) {
        View root = LayoutInflater.from(activity).inflate(layoutId, null);
        r_2 binding = binder.apply(root);
        assertSame(binding, root.getTag(2131296484));
        assertNull(root.getTag());
        return binding;
    }

    /**
     * Every layout that the app's mapper knows, inflated as the app inflates it (g_2.a), in portrait
     * and landscape: the mapper builds its binding (the landscape class where the mapper has one),
     * and every bound view and included binding is there. As in data binding, a view that only the
     * other orientation's layout has may be null.
     */
    @Test
    public void everyMappedLayoutBindsEveryViewInBothOrientations() throws Exception {
        String[] orientations = {"port", "land"};
        Map<Integer, r_2[]> bound = new LinkedHashMap<>();
        for (int o = 0; o < 2; o++) {
            RuntimeEnvironment.setQualifiers(orientations[o]);
            Activity screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
                int id = DataBinderMapperImpl.layoutIds.keyAt(i);
                r_2 binding = d0.g_2.a(id, LayoutInflater.from(screen), null);
                assertNotNull(screen.getResources().getResourceEntryName(id) + " " + orientations[o], binding);
                assertSame(binding, binding.f.getTag(2131296484));
                bound.computeIfAbsent(id, k -> new r_2[2])[o] = binding;
            }
        }
        List<Integer> withLand = Arrays.asList(R.layout.activity_ai, R.layout.skin_panel, R.layout.fragment_skin_details);
        List<String> missing = new ArrayList<>();
        for (Map.Entry<Integer, r_2[]> e : bound.entrySet()) {
            r_2[] b = e.getValue();
            String name = activity.getResources().getResourceEntryName(e.getKey());
            assertEquals(name, withLand.contains(e.getKey()), b[0].getClass() != b[1].getClass());
            for (int o = 0; o < 2; o++) {
                for (Class<?> k = b[o].getClass(); k != r_2.class; k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        boolean view = View.class.isAssignableFrom(f.getType()) || r_2.class.isAssignableFrom(f.getType());
                        if (view && Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers()) && f.get(b[o]) == null
                                && !(k.isInstance(b[1 - o]) && f.get(b[1 - o]) != null)) {
                            missing.add(name + " " + orientations[o] + ": " + k.getSimpleName() + "." + f.getName());
                        }
                    }
                }
            }
        }
        assertEquals("views missing from their bindings", "[]", missing.toString());
        assertEquals(R.layout.main_pager, 2131492897);
    }

    @Test
    public void aTitleSetOnTheBindingReachesItsView() {
        PageHeaderBinding binding = (PageHeaderBinding) bind(R.layout.main_pager, PageHeaderBinding::new);
        binding.setTitle("Knight");
        binding.executePendingBindings();
        assertEquals("Knight", binding.hintView.getText().toString());
    }

    /** activity_main through the app's mapper, as MainActivity inflates it: it holds its prompt card. */
    @Test
    public void theMainScreenBindingHoldsItsIncludedPromptCard() {
        MainBaseBinding binding = d0.g_2.a(R.layout.activity_main_base, LayoutInflater.from(activity), null);
        assertNotNull(binding.contentMainBinding.cardView);
        assertNotNull(binding.contentMainBinding.promptView);
        assertSame(binding, binding.contentMainBinding.l);
    }
}
