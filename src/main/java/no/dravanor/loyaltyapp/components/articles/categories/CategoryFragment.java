/*
 * Shows one category's articles in a list or grid RecyclerView. It is built from a category id and
 * an optional item id kept in its arguments. Its dependencies come from a subcomponent made by the
 * host activity, which must also handle item clicks. When the articles arrive and one matches the
 * pending item id, the click is forwarded once as if that item had been tapped. Pause and resume
 * are forwarded to the presenter to stop and start loading.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.R;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.articles.di2.ComponentSupplier;
import no.dravanor.loyaltyapp.components.articles.di.CategoriesComponent;
import no.dravanor.loyaltyapp.components.articles.di.CategoryComponent;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesListModule;
import no.dravanor.loyaltyapp.components.common.ui.ErrorDisplay;
import no.dravanor.loyaltyapp.components.identity.core.Authenticator;
import no.dravanor.loyaltyapp.components.identity.core.Refreshable;

public class CategoryFragment extends MvpFragment<CategoryView, CategoryPresenter> implements CategoryView, ArticlesAdapter.ItemClickListener {
	public interface OnItemClickListener {
		void onItemClick(View view, Article item, String referrer);
	}

	private OnItemClickListener itemClickListener;

	private RecyclerView recyclerView;

	private CategoryComponent component;

	/**
	 * Read from the arguments in onCreateView and cleared once its article is found, so the
	 * automatic open happens at most once per created view.
	 */
	private String pendingItemId;

	ArticlesAdapter adapter;
	/**
	 * Injected request for this category's articles; it is separate from the MVP presenter
	 * returned by getPresenter.
	 */
	CategoryArticlesRequest presenter;
	Authenticator tokenRefresher;
	Refreshable sessionCleaner;

	/**
	 * The category id and item id are stored under the argument keys that modelId and onCreateView
	 * read back; the item id may be null.
	 */
	public static CategoryFragment newInstance(ArticleCategory category, String itemId) {
		CategoryFragment fragment = new CategoryFragment();
		Bundle args = new Bundle();
		args.putString("model_id", category.getId());
		args.putString("item_id", itemId);
		fragment.setArguments(args);
		return fragment;
	}

	private ArticlesAdapter.ViewType viewType() {
		return ArticleViewPreferences.isListView(getActivity()) ? ArticlesAdapter.ViewType.TYPE_LIST : ArticlesAdapter.ViewType.TYPE_GRID;
	}

	private String modelId() {
		return getArguments().getString("model_id");
	}

	/**
	 * The activity must implement ComponentSupplier, and its get must return a
	 * CategoriesComponent; otherwise the casts throw a ClassCastException.
	 */
	private void injectComponent() {
		CategoriesComponent appComponent = (CategoriesComponent) ((ComponentSupplier) getActivity()).get();
		component = appComponent.createSubcomponent(new ArticlesListModule(modelId()));
		component.inject(this);
	}

	@Override
	public CategoryPresenter createPresenter() {
		return presenterInstance();
	}

	@Override
	public void onItemClick(View v, Article item) {
		// Clicks after onDetach are dropped, because the listener is null by then. The category id
		// is passed as the referrer.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(v, item, modelId());
		}
	}

	@Override
	public void showArticles(List<Article> articleList) {
		adapter.setArticles(articleList);

		// A null list or a missing id leaves the pending id in place, so a later showArticles call
		// can still match it.
		if (pendingItemId != null && articleList != null) {
			for (Article article : articleList) {
				if (article.getId().equals(pendingItemId)) {
					pendingItemId = null;
					if (itemClickListener != null) {
						// The view argument is null here, because no row was tapped.
						itemClickListener.onItemClick(null, article, modelId());
					}
					return;
				}
			}
		}
	}

	public CategoryPresenter presenterInstance() {
		return component.getCategoryStore();
	}

	@Override
	public void showEmptyState() {
		// Shows the session-expired message as a long toast.
		ErrorDisplay.show(getActivity(), R.string.session_expired, Toast.LENGTH_LONG);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails early on attach if the host activity cannot receive item clicks.
		try {
			itemClickListener = (OnItemClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity must implement ArticlesAdapter.OnItemClickListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read on every view creation, so a view that is recreated picks up the item id from the
		// arguments again.
		pendingItemId = getArguments().getString("item_id");
		return inflater.inflate(R.layout.fragment_category, container, false);
	}

	@Override
	public void onDetach() {
		// The listener is dropped so that the activity is not kept after detach.
		itemClickListener = null;
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		getPresenter().onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		getPresenter().onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Injection must happen before the superclass runs, because createPresenter reads
		// component and the adapter must exist before it is attached below.
		injectComponent();
		super.onViewCreated(view, savedInstanceState);
		adapter.setItemClickListener(this);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
		recyclerView.setAdapter(adapter);
		// Uses the list or grid layout chosen by viewType from the stored preference.
		adapter.attachTo(recyclerView, viewType());
	}
}
