/*
 * Fetches a file through CategoriesRepository on the io scheduler and delivers it on the main
 * thread to the view, which receives data or an error. When the view detaches, a full repository
 * fetch is fired and its results are all ignored.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRepository;
import no.dravanor.loyaltyapp.components.base.SubscribingPresenter;

import rx.Subscriber;
import rx.Observable;

public class FilePreviewPresenterImpl extends SubscribingPresenter<FilePreviewView> implements FilePreviewPresenter {
    CategoriesRepository repository;

    public FilePreviewPresenterImpl(CategoriesRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadFile(String fileUrl, String fileName) {
        // The view shows loading before the request starts. The subscriber later replaces that
        // state with data or an error.
        getView().showLoading(false);

        // subscribeOn moves the fetch off the main thread, and observeOn brings results back to
        // it, because the view is only touched there.
        final Observable<ArticleFile> article = repository.fetchArticle(fileUrl, fileName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

        // The subscription is handed to the base presenter instead of being kept in a field here.
        addSubscription(article.subscribe(new FilePreviewSubscriber()));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // This fetch is not added to the presenter's subscriptions, so it keeps running after
        // detach. Every result and error is dropped.
        repository.fetchAll()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    private class FilePreviewSubscriber extends Subscriber<ArticleFile> {
        /**
         * Completion needs no action, because the view's state is set by onNext or onError.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Results can arrive after the view detaches, so the view is touched only while it is
            // attached.
            if (hasView()) {
                getView().showError(e, false);
            }
        }

        @Override
        public void onNext(ArticleFile articleFile) {
            if (hasView()) {
                getView().setData(articleFile);
            }
        }
    }
}
