/*
 * Pairs a resource class with a Glide ResourceEncoder, both fixed at construction.
 */
package app.events;

import com.bumptech.glide.load.ResourceEncoder;

public final class e_2 {
    public final Class a;
    public final ResourceEncoder b;

    public e_2(Class resourceClass, ResourceEncoder transcoder) {
        this.a = resourceClass;
        this.b = transcoder;
    }
}
