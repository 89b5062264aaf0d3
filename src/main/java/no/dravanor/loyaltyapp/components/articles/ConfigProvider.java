/*
 * Declares the single method through which a host supplies the articles Config.
 */
package no.dravanor.loyaltyapp.components.articles;

public interface ConfigProvider {

    Config getArticlesConfig();
}
