/*
 * Loads maternity log items for one id through MaternityLogHelper and can show a load failure as a
 * toast. The activity, helper and id are all captured in the constructor.
 */
package de.dorleto.android.baby.data.loader;

import android.app.Activity;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.util.ToastUtil;

import java.util.List;

/**
 * Maternity Loader
 */
public class MaternityLogListLoader extends AbstractAsyncLoader<List<MaternityLogItemEntity>> {

    private final Activity activity;

    MaternityLogHelper maternityLogHelper;

    public MaternityLogListLoader(Activity activity, long id, MaternityLogHelper maternityLogHelper) {
        super(activity);

        this.activity = activity;
        this.maternityLogHelper = maternityLogHelper;
        // Assigning mId here works even though the field is declared below, since Java fields
        // exist before the constructor body runs.
        mId = id;
    }

    private long mId;


    /**
     * Uses the activity both as the toast context and for the localized error string.
     */
    protected void showError(Exception e) {
        ToastUtil.toastOnUiThread(activity, activity.getString(R.string.error_loading_name));
    }

    @Override
    public List<MaternityLogItemEntity> loadInBackground() {
        // The stored id goes straight to the helper, whose list is returned unchanged.
        return maternityLogHelper.all(mId);
    }
}
