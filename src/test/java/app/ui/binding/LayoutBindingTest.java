package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.welrator.skinland.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void everyBoundViewOfTheLayoutIsFound() throws Exception {
        Object[][] cases = {
            {2131492893, (Function<View, r_2>) ToolbarTitleBinding::new},
            {2131492897, (Function<View, r_2>) PageHeaderBinding::new},
            {2131492931, (Function<View, r_2>) TitleFieldBinding::new},
            {2131492950, (Function<View, r_2>) SelectorItemBinding::new},
            {2131492951, (Function<View, r_2>) ProgressOverlayBinding::new},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            r_2 binding = bind((Integer) c[0], (Function<View, r_2>) c[1]);
            for (Class<?> k = binding.getClass(); k != r_2.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(f.getType()) && Modifier.isFinal(f.getModifiers())) {
                        assertNotNull(k.getSimpleName() + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
        assertEquals(R.layout.main_pager, 2131492897);
    }

    /** The layouts that the mapper maps itself: every slot that its branch reads holds a view. */
    @Test
    public void everySlotTheMapperReadsIsFilled() {
        Object[][] cases = {
            {2131492895, 5, AppBarBinding2.sViewsWithIds}, {2131492896, 7, WebPageBindingImpl.viewIdToIndex},
            {2131492899, 5, SimpleToolbarBinding.sViewIds}, {2131492905, 3, NorvaTraButtonsBinding.viewIdMap},
            {2131492906, 2, BottomSheetPromptsHistoryBinding.sViewsWithIds}, {2131492930, 9, ToggleFormBinding.viewIdIndex},
            {2131492932, 6, ListPanelContentBinding.viewIdIndex}, {2131492933, 7, SpinnerFormContentBinding.viewIdIndex},
            {2131492934, 4, IconButtonContentBinding.viewIdIndex}, {2131492935, 8, SettingsToggleBindingImpl.sViewsWithIds},
            {2131492936, 5, SwitchSettingsBindingImpl.sViewsWithIds}, {2131492939, 3, CheckBoxBindingImpl.sViewsWithIds},
            {2131493066, 1, null}, {2131493067, 1, null}, {2131493068, 1, null},
            {2131493073, 2, PlaceholderBinding.viewIdIndex}, {2131493074, 2, FallbackPlaceholderBinding.viewIdIndex},
        };
        for (Object[] c : cases) {
            View root = LayoutInflater.from(activity).inflate((Integer) c[0], null);
            Object[] views = r_2.l(root, (Integer) c[1], null, (android.util.SparseIntArray) c[2]);
            for (int i = 0; i < views.length; i++) {
                assertNotNull(activity.getResources().getResourceEntryName((Integer) c[0]) + " slot " + i, views[i]);
            }
        }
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
