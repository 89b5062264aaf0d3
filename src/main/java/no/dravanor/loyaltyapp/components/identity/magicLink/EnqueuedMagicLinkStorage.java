/*
 * Keeps a single email address in a private preferences file. MagicLinkSecondPresenter saves it
 * with setEmail when the link request reports an email, and MagicLinkEmailPresenter reads it back
 * with getEmail to build login credentials.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.content.Context;
import android.content.SharedPreferences;

public final class EnqueuedMagicLinkStorage
{
    private final Context context;
    private final String preferencesName;
    private final String emailKey;

    public EnqueuedMagicLinkStorage(Context context)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.preferencesName = "no.dravanor.loyaltyapp.components.identity.magic_link";
        this.emailKey = "enqueued_email";
    }

    private final SharedPreferences preferences()
    {
        // The preferences are fetched on every call instead of being held; mode 0 is the private
        // mode.
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final String getEmail()
    {
        // Null when nothing has been stored yet.
        return preferences().getString(emailKey, null);
    }

    public final void setEmail(String email)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(email, "email");
        preferences().edit().putString(emailKey, email).apply();
    }
}
