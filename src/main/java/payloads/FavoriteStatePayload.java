package payloads;

/** A row update that carries only the item's new favourite state. */
public final class FavoriteStatePayload {
    public boolean favorite;
}
