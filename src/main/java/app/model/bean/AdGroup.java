/*
 * Gson target for an ad group; the item set or its items stay null when the JSON lacks them.
 */
package app.model.bean;

import java.util.List;

public class AdGroup {

    public ItemSet itemSet;

    public ItemSet getItemSet() {
        return itemSet;
    }

    public static class ItemSet {
        public List<AdItem> items;

        public List<AdItem> getItems() {
            return items;
        }
    }
}
