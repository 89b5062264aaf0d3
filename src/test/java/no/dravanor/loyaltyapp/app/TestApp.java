/*
 * Resets the components' static state before each test's App builds its graph. onCreate walks
 * HOLDERS by name, sets every static, non-final, non-primitive field to null, and only then calls
 * App.onCreate; in the other order the graph cached from an earlier test would be reused.
 */
package no.dravanor.loyaltyapp.app;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The Application of every Robolectric test (Robolectric picks "Test" + the manifest's Application
 * class when it exists): the app's own App, started as in a fresh process. Robolectric makes a new
 * Application per test but keeps one set of statics per JVM, while the components cache their graph
 * (built from the first Application and the first stand-in server address) in static holders; these
 * are forgotten before App.onCreate builds the test's graph.
 */
public class TestApp extends App {
    /**
     * Class names are looked up at run time, so one that is renamed or moved makes Class.forName
     * throw and application creation fail. EventBus is listed so that its static default instance
     * is dropped as well.
     */
    private static final String[] HOLDERS = {
            "no.dravanor.loyaltyapp.components.vcs.Vcs",
            "no.dravanor.loyaltyapp.components.vcs.di.VcsComponentHolder",
            "no.dravanor.loyaltyapp.components.app_linking.di.AppLinkingComponentHolder",
            "no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder",
            "no.dravanor.loyaltyapp.components.identity.IdentityManager",
            "no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder",
            "no.dravanor.loyaltyapp.components.pusher.Pusher",
            "no.dravanor.loyaltyapp.components.pusher.injection.PushComponentSingleton",
            "no.dravanor.loyaltyapp.components.articles.di2.ArticlesComponentHolder",
            "no.dravanor.loyaltyapp.components.referfriend.di.ReferFriendComponentHolder",
            "no.dravanor.loyaltyapp.components.shops.di.ShopComponents",
            "no.dravanor.loyaltyapp.components.opening_hours.injection.ComponentProvider",
            "no.dravanor.loyaltyapp.components.coupons.di2.CouponsComponentProvider",
            "org.greenrobot.eventbus.EventBus",
    };

    @Override
    public void onCreate() {
        try {
            for (String holder : HOLDERS) {
                for (Field field : Class.forName(holder).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Final fields cannot be set this way and primitives cannot hold null, so both
                    // keep their values from earlier tests, counters and flags included.
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
