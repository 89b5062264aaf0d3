/*
 * Fills one coupon grid cell from a Coupon: the image, three link-aware text views, a used ribbon
 * and the content layout. bind runs these steps on a cell that may be recycled, so each step sets
 * what it owns (drawable, visibility, alpha) instead of relying on earlier state.
 * linkifyDescription is set once per binder and is the only setting that varies between instances;
 * it decides whether the description is shown.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.common.ui.view.DynamicHeightImageView;
import no.dravanor.loyaltyapp.components.coupons.ColorFilters;
import no.dravanor.loyaltyapp.components.coupons.CouponResources;
import no.dravanor.loyaltyapp.components.coupons.api.model.Coupon;
import no.dravanor.loyaltyapp.components.coupons.link.LinkClickListener;

public class CouponCellBinder {
	/**
	 * When false, the description view is always hidden, whatever the coupon's text.
	 */
	private final boolean linkifyDescription;

	public CouponCellBinder(boolean linkifyDescription) {
		this.linkifyDescription = linkifyDescription;
	}

	private int getUsedRibbonResId() {
		return CouponResources.DrawableResources.ic_coupon_grid_used_ribbon;
	}

	/**
	 * Undoes any earlier height or fade so a reused cell renders at wrap-content height and full
	 * opacity.
	 */
	private void resetContentLayout(View cell) {
		View view = cell.findViewById(CouponResources.IdResources.content);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		view.setAlpha(1.0f);
	}

	private String getImageUrl(Coupon coupon) {
		return coupon.getImageUrl();
	}

	/**
	 * The height ratio comes from the coupon's reported image size, so the cell reserves space
	 * before the image arrives. For example, bounds 300 wide and 150 high give a ratio of 0.5. The
	 * placeholder background and null drawable clear any image left by the previous coupon before
	 * Picasso loads the new one. The cast assumes the layout uses a DynamicHeightImageView.
	 */
	private void bindImage(View cell, Context context, Coupon coupon) {
		ImageView imageView = (ImageView) cell.findViewById(CouponResources.IdResources.image);
		Rect imageBounds = getImageBounds(coupon);
		double ratio = (double) imageBounds.height() / imageBounds.width();
		((DynamicHeightImageView) imageView).setHeightRatio(ratio);
		imageView.setBackgroundResource(CouponResources.DrawableResources.image_placeholder);
		imageView.setImageDrawable(null);
		// The tint is chosen from the coupon's state.
		imageView.setColorFilter(ColorFilters.getColorFilter(coupon.getState()));
		Picasso.with(context)
				.load(getImageUrl(coupon))
				.into(imageView);
	}

	private Rect getImageBounds(Coupon coupon) {
		return coupon.getImageSize();
	}

	/**
	 * Returns whether the view ended up visible. A null or empty text, or setVisible false, sets
	 * the view to GONE so it takes no space.
	 */
	private boolean bindLink(AutoLinkTextView textView, String link, boolean setVisible) {
		if (setVisible && link != null && link.length() > 0) {
			textView.setAutoLinkText(link);
			textView.setVisibility(View.VISIBLE);
			return true;
		} else {
			textView.setVisibility(View.GONE);
			return false;
		}
	}

	/**
	 * Subtitle, title and description each get URL link detection and one shared click listener,
	 * then bindLink shows or hides each of them. The surrounding container is hidden when none of
	 * the three is visible. For example, a coupon with an empty subtitle and title and with
	 * linkifyDescription false gets a hidden container. The null check lets layouts without the
	 * container work.
	 */
	private void bindTexts(View cell, Coupon coupon) {
		List<AutoLinkTextView> displayLinks = new ArrayList<>();
		LinkClickListener listener = new LinkClickListener(cell.getContext());
		String link = coupon.getSubtitle();
		AutoLinkTextView subtitleView = (AutoLinkTextView) cell.findViewById(CouponResources.IdResources.subtitle);
		subtitleView.addAutoLinkMode(AutoLinkMode.MODE_URL);
		subtitleView.setAutoLinkOnClickListener(listener);
		boolean validLink = bindLink(subtitleView, link, true);
		if (validLink) {
			displayLinks.add(subtitleView);
		}

		link = coupon.getTitle();
		AutoLinkTextView titleView = (AutoLinkTextView) cell.findViewById(CouponResources.IdResources.title);
		titleView.addAutoLinkMode(AutoLinkMode.MODE_URL);
		titleView.setAutoLinkOnClickListener(listener);
		validLink = bindLink(titleView, link, true);
		if (validLink) {
			displayLinks.add(titleView);
		}

		link = coupon.getDescription();
		AutoLinkTextView descriptionView = (AutoLinkTextView) cell.findViewById(CouponResources.IdResources.description);
		descriptionView.addAutoLinkMode(AutoLinkMode.MODE_URL);
		descriptionView.setAutoLinkOnClickListener(listener);
		validLink = bindLink(descriptionView, link, linkifyDescription);
		if (validLink) {
			displayLinks.add(descriptionView);
		}

		View textContainer = cell.findViewById(CouponResources.IdResources.text_container);
		if (textContainer != null) {
			int textContainerVisibility = displayLinks.isEmpty() ? View.GONE : View.VISIBLE;
			textContainer.setVisibility(textContainerVisibility);
		}
	}

	/**
	 * The ribbon shows only for a coupon that is neither active nor reusable, so a reusable coupon
	 * never shows it, even when inactive.
	 */
	private void bindRibbon(View cell, Coupon coupon) {
		ImageView ribbon = (ImageView) cell.findViewById(CouponResources.IdResources.used_ribbon);
		if (coupon.isActive() || coupon.isReusable()) {
			ribbon.setVisibility(View.GONE);
		} else {
			ribbon.setImageResource(getUsedRibbonResId());
			ribbon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each call rebinds image, texts, ribbon and layout together, which lets recycled cells take a
	 * new coupon.
	 */
	public void bind(View cell, Context context, Coupon coupon) {
		bindImage(cell, context, coupon);
		bindTexts(cell, coupon);
		bindRibbon(cell, coupon);
		resetContentLayout(cell);
	}
}
