package app.skin.model;

/** Where a skin comes from: the catalog ("Web") or the user's own files ("Custom"). */
public enum SkinCategory {
    Web("Web"),
    Custom("Custom");

    private final String value;

    SkinCategory(String value) {
        this.value = value;
    }

    /** The text stored in skinItems.category. */
    public String getValue() {
        return value;
    }
}
