/*
 * Unit tests of DeepLinkParser on bare URIs, without starting any activity: how it decodes the m
 * and s tracking pairs, and which query or path values applyExtras copies into an intent.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import no.dravanor.loyaltyapp.components.app_linking.deeplink2.DeepLinkParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest {

    @Test
    public void trackingPairsAreDecodedFromBase36() {
        // Each side of a pair is read in base 36, so a is 10, z is 35 and 10 is 1*36+0 = 36; a:z
        // gives 10:35 and 10:1 gives 36:1, while a pair without a colon or with a non-digit gives
        // null.
        DeepLinkParser parser = new DeepLinkParser(Uri.parse("demomall://app/cpn?m=a:z&s=10:1"));
        assertEquals("10:35", parser.getPrimaryValue());
        assertEquals("36:1", parser.getSecondaryValue());
        assertNull(new DeepLinkParser(Uri.parse("demomall://app/cpn?m=a")).getPrimaryValue());
        assertNull(new DeepLinkParser(Uri.parse("demomall://app/cpn?m=a:!")).getPrimaryValue());
    }

    @Test
    public void extrasFollowTheFirstMatchingRule() {
        Intent all = extras("demomall://app/cpn?c=7&coll=3&x=y");
        assertEquals("7", all.getStringExtra("c"));
        assertEquals("y", all.getStringExtra("x"));

        // Without c, only coll and item are copied, and the other parameters are dropped.
        Intent offer = extras("demomall://app/cpn?coll=3&item=9&x=y");
        assertEquals("3", offer.getStringExtra("coll"));
        assertEquals("9", offer.getStringExtra("item"));
        assertFalse(offer.hasExtra("x"));

        assertEquals("abc", extras("demomall://app/prl/con/abc").getStringExtra("consent_id"));
        assertEquals("1234", extras("demomall://app/prl?otp=1234").getStringExtra("otp"));
        Intent verify = extras("demomall://app/prl?msisdn=4791234567&token=t0k");
        assertEquals("4791234567", verify.getStringExtra("msisdn"));
        assertEquals("t0k", verify.getStringExtra("token"));
        // msisdn alone matches no rule, so nothing is put and the intent has no extras bundle at
        // all.
        assertNull(extras("demomall://app/prl?msisdn=4791234567").getExtras());
    }

    private static Intent extras(String uri) {
        Intent intent = new Intent();
        new DeepLinkParser(Uri.parse(uri)).applyExtras(intent);
        return intent;
    }
}
