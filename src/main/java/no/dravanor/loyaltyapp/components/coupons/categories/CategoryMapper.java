/*
 * Immutable pair of a category id and a tab title, built only through create; the categories
 * screen reads the id to build each page and the title to label its tab.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

/**
 * One tab of the categories screen: a category's id and the title shown on the tab.
 */
class CategoryMapper {
    private final String id;
    private final String title;

    private CategoryMapper(String id, String title) {
        this.id = id;
        this.title = title;
    }

    static CategoryMapper create(String id, String title) {
        return new CategoryMapper(id, title);
    }

    String getId() {
        return id;
    }

    String getTitle() {
        return title;
    }
}
