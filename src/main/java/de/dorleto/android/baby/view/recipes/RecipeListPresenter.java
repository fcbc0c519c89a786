/*
 * Loads one category's recipe list. It asks the API's recipe service for the list and passes the
 * resulting Observable, with the pull-to-refresh flag, to the base class's subscribe, which drives
 * the view.
 */
package de.dorleto.android.baby.view.recipes;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.data.model.RecipeResponse;
import de.dorleto.android.baby.view.base.MvpLceRxPresenter;

import javax.inject.Inject;

import rx.Observable;

public class RecipeListPresenter extends MvpLceRxPresenter<RecipeListView, RecipeResponse> {

    private Api mApi;

    @Inject
    public RecipeListPresenter(Api api){
        mApi = api;
    }

    public void loadList(int category, boolean pullToRefresh) {
        Observable<RecipeResponse> observable = mApi.recipeService().list(category);
        subscribe(observable, pullToRefresh);
    }
}
