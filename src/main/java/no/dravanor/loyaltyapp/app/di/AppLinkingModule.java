package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import java.util.Arrays;

import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMapper;
import no.dravanor.loyaltyapp.components.app_linking.deeplink.UriMatcher;
import no.dravanor.loyaltyapp.components.app_linking.matcher.DeepLinkUriMatcher;
import no.dravanor.loyaltyapp.components.app_linking.deeplink2.LauncherAppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.deeplink2.PathAppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.chain.ChainAppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.AppLinking;
import no.dravanor.loyaltyapp.components.analytics.core.AnalyticsCore;
import no.dravanor.loyaltyapp.components.analytics.dmp.LinkAnalyticsImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.core.SessionManager;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.referfriend.ReferFriendActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;

public class AppLinkingModule {
    /**
     * Each call returns a new DeepLinkUriMatcher bound to the given context.
     */
    UriMatcher provideLinkResolver(Context context) {
        return new DeepLinkUriMatcher(context);
    }

    /**
     * Each path handler maps one path string to an activity class. LauncherAppLinkHandler takes no
     * path and comes last, after every path handler. "prl/con" is placed before "prl". If the
     * chain tries handlers in list order, moving it below "prl" would let the profile handler take
     * consent links. "mgl" (magic link, "?otp=") and "vms" (verify msisdn, "?msisdn=&token=") hand
     * the query on as the extras that DeepLinkParser makes and those two screens read.
     */
    UriMapper provideAppLinkRouter(Context context, UriMatcher uriMatcher) {
        return new ChainAppLinkHandler<>(
                Arrays.asList(
                        new PathAppLinkHandler("prl/con", ConsentsActivity.class, context),
                        new PathAppLinkHandler("art", ArticleCategoriesActivity.class, context),
                        new PathAppLinkHandler("cpn", CouponCategoriesActivity.class, context),
                        new PathAppLinkHandler("mbc", MemberCardActivity.class, context),
                        new PathAppLinkHandler("hrs", OpeningHoursActivity.class, context),
                        new PathAppLinkHandler("prl", ProfileActivity.class, context),
                        new PathAppLinkHandler("shp", ShopCollectionActivity.class, context),
                        new PathAppLinkHandler("hpa", WebActivity.class, context),
                        new PathAppLinkHandler("raf", ReferFriendActivity.class, context),
                        new PathAppLinkHandler("mgl", LoginWithMagicLinkActivity.class, context),
                        new PathAppLinkHandler("vms", VerifyMsisdnLinkActivity.class, context),
                        new LauncherAppLinkHandler(context)
                ),
                uriMatcher
        );
    }

    /**
     * All four collaborators come from the graph. The analytics passed to the builder is the
     * LinkAnalyticsImpl built by provideAnalyticsCore.
     */
    AppLinking provideAppLinking(AnalyticsCore analyticsCore,
                                 SessionManager sessionManager,
                                 UriMapper uriMapper,
                                 IntentHandler intentHandler) {

        return AppLinking.builder()
                .sessionManager(sessionManager)
                .uriMapper(uriMapper)
                .analytics(analyticsCore)
                .intentHandler(intentHandler)
                .build();
    }

    /**
     * Wraps the tracker so link analytics go through DmpTracker. Each call creates a new wrapper.
     */
    AnalyticsCore provideAnalyticsCore(DmpTracker tracker) {
        return new LinkAnalyticsImpl(tracker);
    }
}
