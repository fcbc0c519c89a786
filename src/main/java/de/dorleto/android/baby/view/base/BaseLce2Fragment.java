package de.dorleto.android.baby.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;

import de.dorleto.android.baby.di.IHasComponent;

/**
 * Base for the loading/content/error screens that load their data through a presenter. The layout
 * from {@link #getLayoutRes()} must hold the views R.id.loadingView, R.id.contentView (of type CV)
 * and R.id.errorView. The views are bound with ButterKnife right after inflating, and the
 * dependencies are injected before the presenter is created.
 */
public abstract class BaseLce2Fragment<CV extends View, V extends MvpLceView<M>, P extends MvpPresenter<V>, M>
        extends MvpLceViewStateFragment<CV, M, V, P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createPresenter runs in onViewCreated and needs what injectDependencies sets.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutRes();

    protected abstract void injectDependencies();

    /**
     * Note: this uses the Activity as a proxy for retrieval
     */
    @SuppressWarnings("unchecked")
    protected <T> T getComponent(Class<T> componentType) {
        return componentType.cast(((IHasComponent) getActivity()).getComponent());
    }
}
