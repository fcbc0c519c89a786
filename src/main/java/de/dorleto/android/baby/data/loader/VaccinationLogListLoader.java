/*
 * Loads vaccination log items for one id through VaccinationLogHelper and can show a load failure
 * as a toast. The helper arrives through the constructor, but because the field is marked for
 * injection, a members injection can replace it.
 */
package de.dorleto.android.baby.data.loader;

import android.app.Activity;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class VaccinationLogListLoader extends AbstractAsyncLoader<List<VaccinationLogItemEntity>> {

    private final Activity activity;

    /**
     * Package-visible so the members injector in this package can assign it. Injection overwrites
     * the value set by the constructor.
     */
    @Inject
    VaccinationLogHelper vaccinationLogHelper;

    private long mId;

    public VaccinationLogListLoader(Activity activity, long id, VaccinationLogHelper vaccinationLogHelper) {
        super(activity);
        this.activity = activity;
        mId = id;
        this.vaccinationLogHelper = vaccinationLogHelper;
    }

    protected void showError(Exception e) {
        // Uses a vaccination-specific error string, unlike the other list loaders.
        ToastUtil.toastOnUiThread(activity, activity.getString(R.string.error_loading_vaccination));
    }

    @Override
    public List<VaccinationLogItemEntity> loadInBackground() {
        return vaccinationLogHelper.all(mId);
    }
}
