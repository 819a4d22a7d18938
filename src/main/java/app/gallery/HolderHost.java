package app.gallery;

/** What a row holder reaches its list through. */
public final class HolderHost {
    public final GalleryAdapter adapter;

    public HolderHost(GalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
