/*
 * Supplies the magic-link pages by position: 0 is a new MagicLinkFragment, 1 an
 * EmailMagicLinkFragment built with the email given to the constructor, and 2 a
 * MagicLinkThirdFragment.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class MagicLinkPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{

    private final String email;

    public MagicLinkPagerAdapter(FragmentManager fm, String email)
    {
        // Java requires the superclass call first, so the null checks on both parameters run after
        // it.
        super(fm);

        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(email, "email");

        this.email = email;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return new MagicLinkFragment();

            case 1:
                // The email becomes the fragment's "EMAIL_ADDRESS" argument.
                return EmailMagicLinkFragment.factory.newInstance(this.email);

            case 2:
                return new MagicLinkThirdFragment();

            default:
                // Any position outside 0 to 2 throws. The cases here and the 3 returned by getCount()
                // must change together.
                throw new IndexOutOfBoundsException("Magic link fragment no. " + position + " doesn't exist!");
        }
    }

    @Override
    public int getCount()
    {
        return 3;
    }
}
