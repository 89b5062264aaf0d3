/*
 * Backs one category's coupon grid. setCoupons replaces the whole list and updateCoupon swaps
 * single entries by id. Each bound cell is filled by the binder and gets a click listener that
 * routes back through onItemClick to the listener set by the owner.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.CouponResources;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;

/**
 * The coupon cells of one category grid. A tap on a cell goes to the listener with its coupon.
 */
class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {
    /**
     * Built once per adapter, so the description flag passed to the constructor holds for every
     * cell.
     */
    private final CouponCellBinder binder;
    private final List<Coupon> coupons = new ArrayList<>();
    /**
     * Optional; until one is set, taps on cells do nothing.
     */
    private CouponSelectionListener listener;

    CouponListAdapter(boolean showDescription) {
        this.binder = new CouponCellBinder(showDescription);
    }

    /**
     * Static entry point for the click listener made in onBindViewHolder; it reads the adapter's
     * current listener at tap time, so a listener set after binding still receives clicks.
     */
    static void onItemClick(CouponListAdapter adapter, CouponViewHolder holder, Coupon coupon, View view) {
        if (adapter.listener != null) {
            adapter.listener.onCouponClick(view, coupon);
        }
    }

    void setListener(CouponSelectionListener listener) {
        this.listener = listener;
    }

    void setCoupons(List<Coupon> coupons) {
        // The coupons are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the grid.
        this.coupons.clear();
        this.coupons.addAll(coupons);
        // Redraws every cell, because the new list may differ in both size and order.
        notifyDataSetChanged();
    }

    /** Replaces the cell of the coupon with the same id, if the grid shows it. */
    void updateCoupon(Coupon coupon) {
        // The loop does not stop at the first match, so every entry with that id is replaced and
        // redrawn. If no entry matches, nothing changes.
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getId().equals(coupon.getId())) {
                coupons.set(i, coupon);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext())
                .inflate(CouponResources.LayoutResources.item_grid_coupon, parent, false);
        return new CouponViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        Coupon coupon = coupons.get(position);
        binder.bind(holder.itemView, holder.itemView.getContext(), coupon);
        // A new listener on every bind, so a recycled cell reports the coupon it shows now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(CouponClickListener.create(this, holder, coupon));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        CouponViewHolder(View itemView) {
            super(itemView);
        }
    }

    interface CouponSelectionListener {
        void onCouponClick(View view, Coupon coupon);
    }
}
