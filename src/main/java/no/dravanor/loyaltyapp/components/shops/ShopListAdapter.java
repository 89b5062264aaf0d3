/*
 * Feeds a RecyclerView with shop rows and optional single-letter section headers, built from a
 * Shop list by ShopListItem. View type 0 means a shop row and 1 means a header, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on that mapping. Shop rows
 * take their name and details text from the ShopTextFormatter. Their icon, position text and tap
 * handling are decided by Config flags. Taps go through ShopItemClickListener to the
 * ShopClickListener set on the adapter, and as a FastScroller section indexer it supplies the
 * uppercase initial shown while fast-scrolling.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.l4digital.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.shops.api.Shop;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScroller.SectionIndexer {

    private final Config config;
    private final ShopTextFormatter formatter;

    /**
     * Flattened rows in display order. setShops replaces the whole list and nothing edits it in
     * place, so the positions RecyclerView passes index straight into it.
     */
    private List<ShopListItem> items;
    /**
     * Package-private so ShopItemClickListener can read it at tap time. It is null until
     * setOnShopClickListener is called, and taps do nothing until then.
     */
    ShopClickListener clickListener;

    public interface ShopClickListener {
        void onShopClick(View view, String id);
    }

    /**
     * Holds a shop row's views, looked up once per inflated row and reused each time the row is
     * recycled.
     */
    public static class ShopViewHolder extends RecyclerView.ViewHolder {

        TextView header;
        TextView details;
        TextView position;
        ImageView call;

        public ShopViewHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.header);
            details = (TextView) itemView.findViewById(R.id.details);
            position = (TextView) itemView.findViewById(R.id.position);
            call = (ImageView) itemView.findViewById(R.id.call);
        }
    }

    public static class AlphabetViewHolder extends RecyclerView.ViewHolder {

        TextView letter;

        public AlphabetViewHolder(View itemView) {
            super(itemView);
            letter = (TextView) itemView.findViewById(R.id.alphabet_letter);
        }
    }

    public ShopListAdapter(ShopTextFormatter formatter, Config config) {
        this.formatter = formatter;
        this.config = config;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 0 gets the header layout, so only the values from getItemViewType
        // should reach here.
        if (viewType == 0) {
            return new ShopViewHolder(inflater.inflate(R.layout.view_shop_list_item, parent, false));
        } else {
            return new AlphabetViewHolder(inflater.inflate(R.layout.view_alphabet_header_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's own type, which matches the item at position because both come
        // from getItemViewType. A type other than 0 or 1 binds nothing.
        switch (viewHolder.getItemViewType()) {
            case 0:
                bindShop(viewHolder, position);
                break;
            case 1:
                bindHeader(viewHolder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int itemPosition) {
        // Shop items map to 0 and header items, which have a null shop, map to 1.
        return items.get(itemPosition).isShopItem() ? 0 : 1;
    }

    public void setShops(List<Shop> shops) {
        // Replaces the whole list and redraws every row. Letter headers are inserted only when
        // config.isLetterHeadersEnabled() is true.
        items = config.isLetterHeadersEnabled() ? ShopListItem.createItemsWithHeaders(shops) : ShopListItem.createItems(shops);
        notifyDataSetChanged();
    }

    public void setOnShopClickListener(ShopClickListener listener) {
        this.clickListener = listener;
    }

    private void bindHeader(RecyclerView.ViewHolder viewHolder, int position) {
        AlphabetViewHolder holder = (AlphabetViewHolder) viewHolder;

        // ShopListItem.getLetter throws on shop items, so this must only run for type 1 holders.
        String value = items.get(position).getLetter().toUpperCase();
        holder.letter.setText(value);
    }

    private void bindShop(RecyclerView.ViewHolder viewHolder, int position) {
        ShopViewHolder holder = (ShopViewHolder) viewHolder;

        Shop shop = items.get(position).getShop();
        holder.header.setText(formatter.getShopName(shop));
        holder.details.setText(formatter.getDetails(shop));

        // config.isShopDetailsEnabled() chooses the icon drawable and also decides, through canCall and hasExtraInfo,
        // whether the row reacts to taps.
        setActionIcon(config.isShopDetailsEnabled(), holder.call);
        setIconVisibility(config.isShopDetailsEnabled(), shop, holder.call);

        // When the flag is off, bindPosition hides the view, so a recycled row does not keep text
        // from its previous shop.
        boolean showPosition = config.isShopPositionEnabled();
        bindPosition(showPosition, shop, holder.position);

        boolean canCall = canCall(config.isShopDetailsEnabled(), shop);
        // Uses the same condition as setIconVisibility, so a row accepts taps exactly when its
        // icon is shown; a recycled row drops the listener of the shop it showed before.
        if (canCall || hasExtraInfo(config.isShopDetailsEnabled(), shop)) {
            viewHolder.itemView.setOnClickListener(ShopItemClickListener.create(this, shop));
        } else {
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setClickable(false);
        }
    }

    /**
     * Calling applies only when config.isShopDetailsEnabled() is false and a contact number exists. A null or empty
     * string counts as blank.
     */
    private boolean canCall(Boolean showDetails, Shop shop) {
        return !showDetails && !isBlank(shop.getContactNumber());
    }

    private boolean isBlank(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * When enabled, any contact number, email or url makes the row worth opening. So does
     * config.isContactRequiredForDetails() being false.
     */
    private boolean hasExtraInfo(Boolean showExtraInfo, Shop shop) {
        if (!showExtraInfo) return false;

        return (!isBlank(shop.getContactNumber())) || !config.isContactRequiredForDetails()
                || !isBlank(shop.getEmail()) || !isBlank(shop.getUrl());
    }

    private void bindPosition(boolean showPosition, Shop shop, TextView positionView) {
        // Blank means null or empty only, so whitespace-only position text still counts as
        // present.
        boolean showPositionText = showPosition && !isBlank(shop.getShopPositionString());

        if (showPositionText) {
            positionView.setText(shop.getShopPositionString());
        }

        positionView.setVisibility(showPositionText ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: with details disabled and a number such as "12345678", canCall is true and the icon
     * is VISIBLE. With details enabled, contact required, and number, email and url all blank, it
     * is GONE.
     */
    private void setIconVisibility(boolean showMore, Shop shop, ImageView imageView) {
        int visibility = View.GONE;
        if (canCall(showMore, shop) || hasExtraInfo(showMore, shop)) {
            visibility = View.VISIBLE;
        }
        imageView.setVisibility(visibility);
    }

    /**
     * Sets a drawable on every bind, even when setIconVisibility later hides the icon. Details
     * enabled gives the "more" drawable and disabled gives the call drawable.
     */
    private void setActionIcon(boolean showMore, ImageView imageView) {
        if (showMore) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_shops_more));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_shops_call));
        }
    }

    @Override
    public String getSectionText(int position) {
        ShopListItem item = items.get(position);
        if (item.isShopItem()) {
            // Expects a non-empty shop name because it takes the first character. For "oslo" it
            // returns "O", matching the header letter for that section.
            return item.getShop().getName().substring(0, 1).toUpperCase();
        } else {
            return item.getLetter().toUpperCase();
        }
    }
}
