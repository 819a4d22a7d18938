package res;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Stands in for the colour-state-list cache key of androidx.core's ResourcesCompat (private there):
 * resources plus theme (app.compat.ContextResourcesCompat).
 */
public final class CacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public CacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey other = (CacheKey) o;
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() { return Objects.hash(resources, theme); }
}
