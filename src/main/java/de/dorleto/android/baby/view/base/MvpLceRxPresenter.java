package de.dorleto.android.baby.view.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that runs an Observable in the background and drives the view's loading, content and
 * error states with its outcome.
 */
public class MvpLceRxPresenter<V extends MvpLceView<M>, M> extends MvpBasePresenter<V> {

    protected Subscriber<M> subscriber;

    /**
     * Shows the loading state, then subscribes on the io scheduler and delivers on the main thread:
     * each item goes to setData, completion shows the content and an error shows the error state.
     * A load still running from before is cancelled.
     */
    protected void subscribe(Observable<M> observable, final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        unsubscribe();

        subscriber = new Subscriber<M>() {
            @Override
            public void onCompleted() {
                if (isViewAttached()) {
                    getView().showContent();
                }
                MvpLceRxPresenter.this.unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e, pullToRefresh);
                }
                MvpLceRxPresenter.this.unsubscribe();
            }

            @Override
            public void onNext(M data) {
                if (isViewAttached()) {
                    getView().setData(data);
                }
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected void unsubscribe() {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        subscriber = null;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (!retainInstance) {
            unsubscribe();
        }
    }
}
