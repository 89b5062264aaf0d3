/*
 * Shared screen for picking interests from a checkbox list and submitting them. The presenter
 * pushes the options through showAvailableInterests, which builds an InterestsAdapter over a copy
 * of the list and records the options in the InterestsState. showSelectedInterests then marks the
 * chosen ones, so it must come second. Submit sends the adapter's checked items to saveInterests,
 * and the state's selection is refreshed from the adapter before the instance state is saved.
 * Subclasses supply injection, the presenter and the messages shown for each outcome.
 */
package no.dravanor.loyaltyapp.components.identity.helpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.mvp.TrackedMvpDelegate;
import no.dravanor.loyaltyapp.components.base.mvp.TrackedMvpFragment;
import no.dravanor.loyaltyapp.components.common.ui.LoadingButtons;
import no.dravanor.loyaltyapp.components.identity.AppResources;

public abstract class BaseInterestsFragment extends TrackedMvpFragment<InterestsView, InterestsPresenter> implements View.OnClickListener, InterestsView {
    protected InterestsAdapter adapter;

    ListView interestList;

    Button submitButton;

    private void bindViews(View view) {
        this.interestList = (ListView) view.findViewById(AppResources.Ids.interest_list);
        this.submitButton = (Button) view.findViewById(AppResources.Ids.submit);
        this.submitButton.setOnClickListener(this);
    }

    /**
     * Needs the adapter that showAvailableInterests creates; calling this earlier does
     * nothing.
     */
    private void submitInterests() {
        if (this.adapter == null) {
            return;
        }
        getPresenter().saveInterests(this.adapter.getSelectedItems());
    }

    @Override
    public void showAvailableInterests(List<InterestOption> availableInterests) {
        // The adapter gets its own copy, so it does not share a list with the caller or the view
        // state.
        this.adapter = new InterestsAdapter(getActivity(), AppResources.Layouts.fragment_profile_interests_item, new ArrayList(availableInterests));
        this.interestList.setAdapter(this.adapter);
        this.interestList.setOnItemClickListener(this.adapter.getItemClickListener());
        getInterestsState().setAvailable(availableInterests);
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        // The view state is a fresh InterestsState from createPresenterFactory, and
        // getInterestsState relies on that type.
        return createPresenterFactory();
    }

    @Override
    public void showSelectedInterests(List<InterestOption> selectedInterests) {
        // Needs the adapter built by showAvailableInterests; before that the adapter is null.
        this.adapter.updateSelection(selectedInterests);
        getInterestsState().setSelected(selectedInterests);
    }

    @Override
    public void showLoading() {
        LoadingButtons.showLoading(this.submitButton);
    }

    @Override
    public void hideLoading() {
        LoadingButtons.hideLoading(this.submitButton);
    }

    public void onNewViewStateInstance() {
    }

    public void onLoadComplete() {
    }

    /**
     * The cast assumes viewState is the InterestsState from createPresenterFactory.
     */
    public InterestsState getInterestsState() {
        return (InterestsState) this.viewState;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState getViewState() {
        return getInterestsState();
    }

    public TrackedMvpDelegate<InterestsView> createPresenterFactory() {
        return new InterestsState();
    }

    protected abstract void injectDependencies();

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.Ids.submit) {
            submitInterests();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. A subclass's createPresenter reads the component that
        // injection sets, so it needs this to have run first.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layouts.fragment_profile_interests, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without an adapter no options were ever shown, so the stored selection is left as it is.
        if (this.adapter != null) {
            getInterestsState().setSelected(this.adapter.getSelectedItems());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound first because showAvailableInterests, showLoading and hideLoading use
        // interestList and submitButton.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
        // Only a fresh screen asks the presenter to load; when there is saved state, no load is
        // requested here.
        if (savedInstanceState == null) {
            getPresenter().loadInterests();
        }
    }
}
