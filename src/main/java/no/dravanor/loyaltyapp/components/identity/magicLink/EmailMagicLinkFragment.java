/*
 * Shows the send-link step of the magic-link flow: it reads an email address from its arguments,
 * shows it inside a formatted description, and on the send button asks MagicLinkSecondPresenter to
 * send a magic link to it. injectDependencies builds an authentication component once and injects
 * this fragment. createPresenter takes the presenter from that same component, so injection must
 * come first. onResume and onPause start and stop the presenter, which calls showLoading,
 * showContent and showError to swap the content and progress views.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import no.dravanor.loyaltyapp.components.base.BaseFragment;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;
import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.common.ui.view.BrandedProgressBar;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.component.AuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.component.DaggerAuthenticationComponent;
import no.dravanor.loyaltyapp.components.identity.di.ActivityHolder;

public final class EmailMagicLinkFragment extends BaseFragment implements MagicLinkSecondView
{
    /**
     * Static entry point; newInstance is how the pager builds this fragment with the email
     * argument that onCreate reads back.
     */
    public static final Factory factory = new Factory();

    /**
     * Assigned by LoginErrorFactoryMembersInjector; showError throws if it is still null.
     */
    public ActivityContext errorMessageFactory;

    /**
     * Null until the first injectDependencies call, then kept and reused; getMagicLinkPresenter
     * throws while it is null.
     */
    private AuthenticationComponent loginComponent;
    /**
     * Set in onCreate from the "EMAIL_ADDRESS" argument; each read checks for null and throws an
     * uninitialized-property exception.
     */
    private String email;
    /**
     * Maps a view id to the view found for it; created on the first lookup and cleared in
     * onDestroyView.
     */
    private HashMap viewCache;

    public static final class Factory
    {
        private Factory() {}

        public final EmailMagicLinkFragment newInstance(String email)
        {
            // A null email throws here, so this factory never stores a null argument.
            Intrinsics.checkParameterIsNotNull(email, "email");
            EmailMagicLinkFragment fragment = new EmailMagicLinkFragment();

            Bundle bundle = new Bundle();
            // This key must match the one onCreate reads.
            bundle.putString("EMAIL_ADDRESS", email);

            fragment.setArguments(bundle);

            return fragment;
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }
    }

    /**
     * Lets the send-button listener reach the private field; throws rather than returning null if
     * onCreate has not set it.
     */
    public static final String getEmail(EmailMagicLinkFragment fragment)
    {
        String email = fragment.email;

        if (email == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("email");
        }

        return email;
    }

    private final void injectDependencies()
    {
        // Builds the component only on the first call; the fragment must be attached, because the
        // builder is fed from the activity and its application.
        if (this.loginComponent == null)
        {
            Activity activity = this.getActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");

            this.loginComponent = no.dravanor.loyaltyapp.components.identity.component.DaggerAuthenticationComponent.builder()
                    .identityComponent(IdentityComponentHolder.getIdentityComponent(activity.getApplication())).activityHolder(new ActivityHolder(this.getActivity())).build();
        }

        AuthenticationComponent component = this.loginComponent;

        if (component != null)
        {
            component.inject(this);
        }
    }

    /**
     * Returns the cached view for id, or searches the current root and caches the result; returns
     * null and caches nothing while the fragment has no view.
     */
    public View findCachedViewById(int id)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);

        if (view == null)
        {
            View root = this.getView();

            if (root == null)
            {
                return null;
            }
            else
            {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        }
        else
        {
            return view;
        }
    }

    /**
     * Pulls the presenter from the component built in injectDependencies; calling this before that
     * throws a NullPointerException.
     */
    public MagicLinkSecondPresenter getMagicLinkPresenter()
    {
        if (this.loginComponent == null)
        {
            Intrinsics.throwNpe();
        }

        MagicLinkSecondPresenter presenter = this.loginComponent.magicLinkLoginPresenter();
        Intrinsics.checkExpressionValueIsNotNull(presenter, "loginComponent!!.magicLi\u2026SecondFragmentPresenter()");

        return presenter;
    }

    @Override
    public void showError(Throwable error)
    {
        Intrinsics.checkParameterIsNotNull(error, "error");
        Context activity = this.getActivity();
        ActivityContext factory = errorMessageFactory;

        if (factory == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("errorMessageFactory");
        }

        ErrorDisplay.show(activity, factory.getErrorMessage(error), Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading()
    {
        // Both lookups need the layout to be inflated; a null result fails the not-null checks and
        // throws. showContent flips the same two views the other way.
        RelativeLayout contentView = (RelativeLayout) this.findCachedViewById(R.id.magicLinkContentView);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "magicLinkContentView");
        contentView.setVisibility(View.GONE);

        BrandedProgressBar loadingView = (BrandedProgressBar) this.findCachedViewById(R.id.magicLinkLoadingView);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "magicLinkLoadingView");
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The base class gets its presenter here, which only works after injectDependencies has built
     * the component.
     */
    @Override
    public MvpPresenter createPresenter()
    {
        return this.getMagicLinkPresenter();
    }

    @Override
    public void showContent()
    {
        RelativeLayout contentView = (RelativeLayout) this.findCachedViewById(R.id.magicLinkContentView);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "magicLinkContentView");
        contentView.setVisibility(View.VISIBLE);

        BrandedProgressBar loadingView = (BrandedProgressBar) this.findCachedViewById(R.id.magicLinkLoadingView);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "magicLinkLoadingView");
        loadingView.setVisibility(View.GONE);
    }

    public void clearViewCache()
    {
        if (this.viewCache != null)
        {
            this.viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate so the component and injected fields already exist
        // while the base class does its own creation work.
        this.injectDependencies();
        super.onCreate(savedInstanceState);
        String emailAddress = this.getArguments().getString("EMAIL_ADDRESS");
        // A missing argument throws here or on the line above, so the fragment cannot be created
        // without an email.
        Intrinsics.checkExpressionValueIsNotNull(emailAddress, "arguments.getString(Magi\u2026nkActivity.EMAIL_ADDRESS)");
        this.email = emailAddress;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Passing false leaves attaching to the container; the inflated view is returned as this
        // fragment's root.
        return inflater.inflate(R.layout.fragment_second_magic_link, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped before a new view
        // can be created.
        this.clearViewCache();
    }

    @Override
    public void onPause()
    {
        // Stopping unregisters the presenter from the event bus, so send results only reach it
        // while the fragment is resumed.
        super.onPause();
        ((MagicLinkSecondPresenter) this.getPresenter()).stop();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((MagicLinkSecondPresenter) this.getPresenter()).start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        TextView targetEmail = (TextView) this.findCachedViewById(R.id.magicLinkTargetEmail);
        Intrinsics.checkExpressionValueIsNotNull(targetEmail, "magicLinkTargetEmail");
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        // The description is a format string with one argument, which String.format fills with the
        // email from the arguments.
        String description = this.getString(R.string.identity_magic_link_second_my_email_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.ident\u2026ond_my_email_description)");
        Object[] args = new Object[1];
        String email = this.email;

        if (email == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("email");
        }

        args[0] = email;
        String text = String.format(description, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        targetEmail.setText((CharSequence) text);
        Button sendButton = (Button) this.findCachedViewById(R.id.magicLinkSendButton);
        // Each tap sends the email this fragment was created with; the presenter shows loading
        // before calling its interactor.
        sendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View it)
            {
                ((MagicLinkSecondPresenter) getPresenter()).sendMagicLink(EmailMagicLinkFragment.getEmail(EmailMagicLinkFragment.this));
            }
        });
    }
}
