/*
 * Final page of the magic-link flow: it inflates its layout and finishes the hosting activity when
 * the OK button is tapped. Views are found through an id-keyed cache that is filled on demand and
 * emptied in onDestroyView.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.identity.R;

public final class MagicLinkThirdFragment extends Fragment
{
    /**
     * Maps a view id to the view found for it; created on the first lookup.
     */
    private HashMap viewCache;

    public View findCachedViewById(int id)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);

        if (cachedView == null)
        {
            View rootView = this.getView();

            // Before the view exists nothing is cached, so a later lookup searches again.
            if (rootView == null)
            {
                return null;
            }

            View foundView = rootView.findViewById(id);
            this.viewCache.put(id, foundView);
            cachedView = foundView;
        }

        return cachedView;
    }

    public void clearViewCache()
    {
        if (this.viewCache != null)
        {
            this.viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_third_magic_link, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so a recreated view is searched afresh.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Looked up in onViewCreated because the cache returns null before the fragment has a
        // view.
        Button okButton = (Button) this.findCachedViewById(R.id.magicLinkOkButton);
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View it)
            {
                // Ends the whole hosting activity, not only this page.
                MagicLinkThirdFragment.this.getActivity().finish();
            }
        });
    }
}
