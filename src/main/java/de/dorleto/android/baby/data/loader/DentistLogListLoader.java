/*
 * Loads the dentist log items for one id through DentistLogHelper and can report a load failure to
 * the user as a toast. The id and helper are fixed at construction.
 */
package de.dorleto.android.baby.data.loader;

import android.app.Activity;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.util.ToastUtil;

import java.util.List;

public class DentistLogListLoader extends AbstractAsyncLoader<List<DentistLogItemEntity>> {

    private final Activity activity;

    DentistLogHelper dentistLogHelper;

    private long mId;

    public DentistLogListLoader(Activity activity, long id, DentistLogHelper dentistLogHelper) {
        super(activity);
        this.activity = activity;
        mId = id;
        this.dentistLogHelper = dentistLogHelper;
    }

    /**
     * Posts a localized error toast through the activity on the UI thread; the exception itself is
     * not part of the message.
     */
    protected void showError(Exception e) {
        ToastUtil.toastOnUiThread(activity, activity.getString(R.string.error_loading_name));
    }

    @Override
    public List<DentistLogItemEntity> loadInBackground() {
        // Passes the stored id straight to the helper and returns its list unchanged.
        return dentistLogHelper.all(mId);
    }
}
