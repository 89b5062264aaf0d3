/*
 * Abstract fragment showing a checkbox list of profile attributes with a submit button. onCreate
 * runs the subclass's injection and then reads the field name, entries and selection from the
 * arguments. On first creation only, onViewCreated pushes them through the presenter, which calls
 * back showEntries and setSelected. Both are mirrored into an InterestSelectionState, so after
 * recreation the view state replays them instead. Submit sends the adapter's checked items through
 * saveSelection; showProgress and hideProgress hide and restore the button while the request runs.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.base.mvp.AppViewState;
import no.dravanor.loyaltyapp.components.base.mvp.TrackedMvpFragment;
import no.dravanor.loyaltyapp.components.common.ui.ViewUtils;
import no.dravanor.loyaltyapp.components.identity.CheckboxAdapter;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerResultListener;
import no.dravanor.loyaltyapp.components.identity.profile.interests.ProfileAttribute;

public abstract class BaseInterestFragment extends TrackedMvpFragment<InterestsView, InterestsPresenterContract> implements View.OnClickListener, InterestsView {
    /**
     * Field name taken from the arguments; it is the key used for saving and for listener results.
     */
    protected String name;
    /**
     * Initial selection read from "BUNDLE_SELECTION"; only used on first creation.
     */
    protected ArrayList<ProfileAttribute> selectedEntries;
    protected ArrayList<ProfileAttribute> entries;
    /**
     * Created in showEntries; the methods that read or set checked items need it to exist already.
     */
    protected CheckboxAdapter adapter;
    /**
     * Optional receiver of the final checked items; subclasses assign it.
     */
    protected PickerResultListener<List<ProfileAttribute>> listener;

    ListView interestList;

    Button submitButton;

    /**
     * Called before super.onViewCreated so both views exist before anything else touches them;
     * this fragment handles clicks on the submit button.
     */
    private void bindViews(View view) {
        interestList = (ListView) view.findViewById(R.id.interest_list);
        submitButton = (Button) view.findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

    }


    /**
     * A missing name silently skips saving.
     */
    private void submit() {
        if (name != null) {
            getPresenter().saveSelection(name, adapter.getCheckedItems());
        }
    }

    @Override
    public void showEntries(List<ProfileAttribute> entries) {
        // Copies the entries so the adapter owns its list independently of the caller's.
        adapter = new CheckboxAdapter(getActivity(), R.layout.fragment_profile_interests_item, new ArrayList<>(entries));
        interestList.setAdapter(adapter);
        interestList.setOnItemClickListener(adapter.createItemClickListener());
        // Mirrors the entries into the view state so they can be saved and replayed after
        // recreation.
        getStateHolder().setAvailable(entries);
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return createStateHolder();
    }


    @Override
    public void setSelected(List<ProfileAttribute> selection) {
        // Needs showEntries to have created the adapter first; the selection is also mirrored for
        // restore.
        adapter.setCheckedItems(selection);
        getStateHolder().setSelected(selection);
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState getViewState() {
        return getStateHolder();
    }

    /**
     * Supplies the view state type that getStateHolder casts to; an override must still return an
     * InterestSelectionState.
     */
    public AppViewState<InterestsView> createStateHolder() {
        return new InterestSelectionState();
    }

    protected abstract void injectDependencies();

    public InterestSelectionState getStateHolder() {
        // The cast holds only while the stored viewState came from createStateHolder.
        return (InterestSelectionState) viewState;
    }

    protected void notifyListener() {
        // Sends nothing when no listener is set.
        if (listener != null) listener.onResult(adapter.getCheckedItems(), name);
    }

    @Override
    public void showProgress() {
        // Hiding the button blocks a second submit while the update is pending; hideProgress
        // brings it back.
        ViewUtils.hide(submitButton);
    }

    @Override
    public void hideProgress() {
        ViewUtils.show(submitButton);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            submit();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the arguments are read and before any presenter call, so subclass
        // dependencies are ready.
        injectDependencies();
        name = getArguments().getString("BUNDLE_NAME");
        selectedEntries = getArguments().getParcelableArrayList("BUNDLE_SELECTION");
        entries = getArguments().getParcelableArrayList("BUNDLE_ENTRIES");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_interests, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Captures the current checkmarks just before state is saved, so the bundle holds the
        // latest user choice rather than the initial selection.
        getStateHolder().setSelected(adapter.getCheckedItems());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);

        // Only on first creation: showEntries must come before submitSelection, because the view's
        // setSelected needs the adapter that showEntries creates. On recreation the saved view
        // state supplies both instead.
        if (savedInstanceState == null) {
            getPresenter().showEntries(entries);
            getPresenter().setSelected(selectedEntries);
            getPresenter().submitSelection();
        }
    }

}
