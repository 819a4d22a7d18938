/*
 * Named pack of skin ids that stores the ids as one comma-joined string and splits them back into
 * a list on read. newInstance builds the first pack from the fixed id and name constants.
 */
package com.welrator.skinland.models;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class NorvaTra {
    public static final String firstPackId = "1";
    public static final String firstPackName = "Norvatra 1";

    private String id;
    private String name;
    private String skinIds;

    public static NorvaTra newInstance(List<String> ids) {
        NorvaTra norvaTra = new NorvaTra(firstPackId, firstPackName, ids);
        return norvaTra;
    }

    public NorvaTra() {
    }

    public NorvaTra(String id, String name, List<String> skinIds) {
        this.id = id;
        this.name = name;
        setSkinIdsFromList(skinIds);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Splits the stored string on commas, so "3,7" gives ["3", "7"] and an empty string gives an
     * empty list; the returned list is fixed-size.
     */
    public List<String> getSkinIdsList() {
        List<String> values = Arrays.asList(TextUtils.split(skinIds, ","));
        return values;
    }

    public String getSkinIdsStr() {
        return skinIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkinIds(String skinIds) {
        this.skinIds = skinIds;
    }

    /**
     * Removes empty and null entries from the caller's list in place before joining, so ["3", "",
     * "7"] is stored as "3,7" and the caller's list shrinks too. A fixed-size list holding such an
     * entry throws.
     */
    public void setSkinIdsFromList(List<String> skinIds) {
        skinIds.removeAll(Arrays.asList("", null));
        String[] strValues = new String[skinIds.size()];
        strValues = skinIds.toArray(strValues);
        this.skinIds = TextUtils.join(",", strValues);
    }
}
