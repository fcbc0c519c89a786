package de.dorleto.android.baby.view.base;

import butterknife.ButterKnife;

/**
 * Binder of the base class. Mosby looks up loadingView, contentView and errorView itself, so the
 * base class has no views of its own to bind; the subclass binders call it first.
 */
public class BaseLce2Fragment$$ViewBinder<T extends BaseLce2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
