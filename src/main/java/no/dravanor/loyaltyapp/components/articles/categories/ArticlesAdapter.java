/*
 * A RecyclerView adapter for one category's articles. attachTo sets the view type together with a
 * matching layout manager. Because every row reports that one type, onCreateViewHolder inflates
 * the list or grid item layout to match. Each bind fills the title, the optional date, time and
 * place lines and a Picasso image, and sets an ArticleClickListener on the row. handleArticleClick
 * is the static hook that forwards a click to the current ItemClickListener.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.networking2.service.ImageInfo;

/**
 * Shows one category's articles as a list or as a two-column grid. The date, time and place lines
 * appear only when their flag is set and the article has a value.
 */
public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticleHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, Article article);
    }

    /**
     * The ordinal serves as the RecyclerView view type. getItemViewType and onCreateViewHolder
     * both use ordinal(), so they stay consistent even if the constants are reordered.
     */
    public enum ViewType {
        TYPE_LIST,
        TYPE_GRID
    }

    private final Picasso picasso;
    private final ImageInfo placeholderImage;
    private final boolean showDate;
    private final boolean showTime;
    private final boolean showPlace;
    /**
     * This is an empty list until setArticles is called. The list given there is kept by
     * reference, so a later change to it needs another setArticles before it shows.
     */
    private List<Article> articles = Collections.emptyList();
    private ItemClickListener itemClickListener;
    private ViewType viewType = ViewType.TYPE_LIST;

    public ArticlesAdapter(Picasso picasso, ImageInfo placeholderImage, boolean showDate, boolean showTime, boolean showPlace) {
        this.picasso = picasso;
        this.placeholderImage = placeholderImage;
        this.showDate = showDate;
        this.showTime = showTime;
        this.showPlace = showPlace;
    }

    /**
     * The listener is read at click time, so one set after binding still receives clicks; with
     * none set, the click is dropped.
     */
    static void handleArticleClick(ArticlesAdapter adapter, Article article, View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, article);
        }
    }

    /**
     * A null list (category not found) shows no rows.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles != null ? articles : Collections.<Article>emptyList();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Switching layouts means calling this again. It replaces the layout manager and re-attaches
     * the adapter, so the rows are laid out with the new type; grid mode has two columns.
     */
    public void attachTo(RecyclerView recyclerView, ViewType viewType) {
        this.viewType = viewType;
        recyclerView.setLayoutManager(viewType == ViewType.TYPE_GRID
                ? new GridLayoutManager(recyclerView.getContext(), 2)
                : new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType.ordinal();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than the grid ordinal gets the list layout.
        final int layout = type == ViewType.TYPE_GRID.ordinal() ? R.layout.item_article_grid : R.layout.item_article_list;
        return new ArticleHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {
        final Article article = articles.get(position);
        holder.title.setText(article.getTitle());
        // Example: start S with end E reads "S - E". With no end date the line is S alone, and a
        // null S then hides the line.
        final String date = article.getEndDate() != null ? article.getStartDate() + " - " + article.getEndDate() : article.getStartDate();
        bindLine(holder.date, showDate, date);
        bindLine(holder.time, showTime, article.getTime());
        bindLine(holder.place, showPlace, article.getPlace());
        // Articles without a list image use the placeholder, which must then be non-null.
        final ImageInfo image = article.getListImage() != null ? article.getListImage() : placeholderImage;
        picasso.load(image.getUrl()).into(holder.image);
        // A new listener is set on every bind, so a recycled row always reports its current
        // article.
        holder.itemView.setOnClickListener(ArticleClickListener.create(this, article));
    }

    private void bindLine(TextView view, boolean enabled, String value) {
        // A line shows only when both its flag and its value are present; for example, showTime
        // true with a null time hides the line. The text is set either way.
        view.setVisibility(enabled && value != null ? View.VISIBLE : View.GONE);
        view.setText(value);
    }

    /**
     * Both item layouts must contain all five view ids, because they are looked up once here and
     * used on every bind.
     */
    static final class ArticleHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView date;
        final TextView time;
        final TextView place;

        ArticleHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.article_image);
            title = (TextView) itemView.findViewById(R.id.article_title);
            date = (TextView) itemView.findViewById(R.id.article_date);
            time = (TextView) itemView.findViewById(R.id.article_time);
            place = (TextView) itemView.findViewById(R.id.article_place);
        }
    }
}
