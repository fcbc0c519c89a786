/*
 * Fills the two @BindArgument fields of a MaternityLogDetailFragment from its argument Bundle. It
 * throws IllegalStateException when the bundle is null or a required key is absent.
 */
package de.dorleto.android.baby.view.maternity;

import android.os.Bundle;

import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;

import pocketknife.internal.BundleBinding;

public class MaternityLogDetailFragment$$BundleAdapter<T extends MaternityLogDetailFragment> implements BundleBinding<T> {
  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }

    // Only containsKey is tested. A key present with a null value assigns null, and a Parcelable
    // of another type fails at the cast with ClassCastException.
    if (!bundle.containsKey("ARG_MATERNITY_LOG_ITEM_ENTITY")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_MATERNITY_LOG_ITEM_ENTITY' was not found for 'maternityLogItemEntity'. If this field is not required add '@NotRequired' annotation");
    }
    target.maternityLogItemEntity = (MaternityLogItemEntity) bundle.getParcelable("ARG_MATERNITY_LOG_ITEM_ENTITY");
    if (!bundle.containsKey("ARG_MATERNITY_LOG_ENTITY")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_MATERNITY_LOG_ENTITY' was not found for 'maternityLogEntity'. If this field is not required add '@NotRequired' annotation");
    }
    target.maternityLogEntity = (MaternityLogEntity) bundle.getParcelable("ARG_MATERNITY_LOG_ENTITY");
  }

  /**
   * Both state hooks do nothing. The fields are never written to saved state and are restored only
   * by binding the arguments again.
   */
  @Override
  public void restoreInstanceState(T target, Bundle savedState) {
  }

  @Override
  public void saveInstanceState(T target, Bundle state) {
  }
}
