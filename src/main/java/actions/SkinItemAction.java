package actions;

/**
 * What the user did with one skin of a grid: delete it, add it to or remove it from the
 * favourites, or open it.
 */
public enum SkinItemAction {
    Delete,
    AddFav,
    DelFav,
    Select
}
