/*
 * Loads the diary entries for one id through DiaryHelper and can report a load failure as a toast
 * on the UI thread. The id and helper are set once in the constructor.
 */
package de.dorleto.android.baby.data.loader;

import android.app.Activity;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.data.helper.DiaryHelper;
import de.dorleto.android.baby.util.ToastUtil;

import java.util.List;

public class DiaryListLoader extends AbstractAsyncLoader<List<DiaryEntity>> {

    private final Activity activity;

    private long mId;

    DiaryHelper diaryHelper;


    public DiaryListLoader(Activity activity, long id, DiaryHelper diaryHelper) {
        super(activity);
        this.activity = activity;
        mId = id;
        this.diaryHelper = diaryHelper;
    }

    /**
     * The toast text comes from a string resource; the exception argument does not change the
     * message.
     */
    protected void showError(Exception e) {
        ToastUtil.toastOnUiThread(activity, activity.getString(R.string.error_loading_name));
    }

    @Override
    public List<DiaryEntity> loadInBackground() {
        // Returns the helper's list for the stored id as it is.
        return diaryHelper.all(mId);
    }
}
