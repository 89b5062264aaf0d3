/*
 * Immutable holder for the texts of one consent row, with no behaviour of its own and no checks.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.consent;

/**
 * The texts of one consent row: its key, title, the yes and no answers, the argument of the
 * required-consent description and the "read more" text.
 */
public class ConsentModel {
    /**
     * All six fields are public and final and are set once in the constructor; any of them may be
     * null, since nothing rejects it.
     */
    public final String key;
    public final String title;
    public final String yesText;
    public final String noText;
    public final String descriptionArg;
    public final String readMoreText;

    public ConsentModel(String key, String title, String yesText, String noText, String descriptionArg, String readMoreText) {
        this.key = key;
        this.title = title;
        this.yesText = yesText;
        this.noText = noText;
        this.descriptionArg = descriptionArg;
        this.readMoreText = readMoreText;
    }
}
