/*
 * Shows one category's coupons in a two-column staggered grid and passes selections to
 * CouponListPresenter. On attach it builds a category-scoped subcomponent from the host activity
 * and injects itself. The view and adapter are set up in onViewCreated, and each onResume asks the
 * presenter to load coupons. The newInstance arguments carry the category, an optional coupon to
 * open once, and two flags for auto-opening and description display. The presenter calls back
 * through CouponListView to show coupons, update one coupon, report errors or open details.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.ActivityContext;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.coupons.CouponResources;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentHolder;
import no.dravanor.loyaltyapp.components.coupons.component.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.component.CategoriesFragmentComponent;
import no.dravanor.loyaltyapp.components.coupons.di.CouponsActivityModule;
import no.dravanor.loyaltyapp.components.base.BaseFragment;
import no.dravanor.loyaltyapp.components.base.MvpPresenter;

public class CouponListFragment extends BaseFragment
        implements CouponListAdapter.CouponSelectionListener, CouponListView {

    /**
     * Set by CouponListFragmentMembersInjector during component.inject; here it turns errors into
     * display messages.
     */
    ActivityContext errorMapper;

    private CouponListAdapter adapter;
    /**
     * Coupon id to open from the first list that contains it; cleared once that coupon is opened.
     */
    private String itemId;
    private RecyclerView recyclerView;
    private boolean showCouponsDetails;
    private boolean showCouponDescription;
    private CategoriesFragmentComponent component;

    /**
     * These argument keys must match the ones read in onCreateView and getCategoryId.
     */
    public static CouponListFragment newInstance(String categoryId, String itemId, boolean showCouponsDetails, boolean showCouponDescription) {
        CouponListFragment f = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        bundle.putString("item_id", itemId);
        bundle.putBoolean("show_coupons_details", showCouponsDetails);
        bundle.putBoolean("show_coupon_description", showCouponDescription);
        f.setArguments(bundle);
        return f;
    }

    /**
     * The host must implement ComponentHolder and return a CategoriesComponent; otherwise the
     * casts throw ClassCastException. Each fragment builds its own subcomponent with its category
     * id, and inject sets errorMapper.
     */
    private void injectComponent(Context context) {
        CategoriesComponent appComponent = (CategoriesComponent) ((ComponentHolder) context).getComponent();
        component = appComponent.createSubcomponent(new CouponsActivityModule(getCategoryId()));
        component.inject(this);
    }

    private void bindViews(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(CouponResources.IdResources.recycler);
    }

    private void setupRecycler() {
        adapter = new CouponListAdapter(showCouponDescription);
        // Staggered layout lets cells with different image heights pack into two vertical columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Returns the presenter built by the subcomponent. component must already be set by onAttach.
     */
    public CouponListPresenter getComponent() {
        return component.getCategoriesModel();
    }

    @Override
    public void onCouponClick(View view, Coupon coupon) {
        ((CouponListPresenter) getPresenter()).onCouponSelected(coupon);
    }

    /**
     * Prefetches the details image at high priority into Picasso's cache before the details
     * activity starts, so the image can show sooner there.
     */
    @Override
    public void openCategoryDetails(String couponId, String imageUrl) {
        Picasso.with(getActivity())
                .load(imageUrl)
                .priority(Picasso.Priority.HIGH)
                .fetch();
        startActivity(CategoryDetailsActivity.createIntent(getActivity(), getCategoryId(), couponId));
    }

    @Override
    public void showError(Throwable error) {
        ErrorDisplay.show(getActivity(), errorMapper.getErrorMessage(error), Toast.LENGTH_LONG);
    }

    /**
     * Coupons go to the adapter first. If one matches itemId, itemId is cleared and that coupon is
     * selected, so later reloads on resume do not reopen it. Then a single-coupon list with
     * showCouponsDetails and completeInfo selects that coupon, unless it was just opened, and
     * finishes the host activity. Example: one coupon whose id equals itemId is selected in the
     * loop, opened becomes true, it is not selected again, and the activity finishes.
     */
    @Override
    public void showCoupons(List<Coupon> coupons, boolean completeInfo) {
        adapter.setCoupons(coupons);
        // Open the coupon requested through the arguments once
        boolean opened = false;
        if (itemId != null) {
            for (Coupon coupon : coupons) {
                if (coupon.getId().equals(itemId)) {
                    itemId = null;
                    opened = true;
                    ((CouponListPresenter) getPresenter()).onCouponSelected(coupon);
                    break;
                }
            }
        }
        // The presenter passes completeInfo as whether a session exists, so without a session the
        // list stays open.
        if (coupons.size() == 1 && showCouponsDetails && completeInfo) {
            if (!opened) {
                ((CouponListPresenter) getPresenter()).onCouponSelected(coupons.get(0));
            }
            getActivity().finish();
        }
    }

    /**
     * Replaces one coupon in the adapter when a tracked event for it arrives.
     */
    @Override
    public void showCoupon(Coupon coupon) {
        adapter.updateCoupon(coupon);
    }

    public String getCategoryId() {
        return getArguments().getString("category_id");
    }

    @Override
    public MvpPresenter createPresenter() {
        return getComponent();
    }

    /**
     * Injecting here sets component and errorMapper before the later lifecycle steps use them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        injectComponent(activity);
    }

    /**
     * Arguments are read before onViewCreated, whose setupRecycler needs showCouponDescription.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemId = getArguments().getString("item_id");
        showCouponsDetails = getArguments().getBoolean("show_coupons_details");
        showCouponDescription = getArguments().getBoolean("show_coupon_description");
        return inflater.inflate(
                CouponResources.LayoutResources.fragment_offer_collections_page, container, false);
    }

    /**
     * Loading on every resume means coming back from the details screen reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CouponListPresenter) getPresenter()).loadCoupons();
    }

    /**
     * bindViews must run first because setupRecycler uses recyclerView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupRecycler();
    }
}
