package app.listing;

/** What a tap on a grid item asks for: open it, delete it, or add/remove it from favourites. */
public enum ItemAction {
    Select,
    Delete,
    AddFav,
    DelFav
}
