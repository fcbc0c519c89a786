/*
 * Saves and loads doctor records by key through the shared greenDAO session.
 */
package de.dorleto.android.baby.data.helper;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.DoctorEntity;
import de.dorleto.android.baby.dao.DoctorEntityDao;

public class DoctorHelper {

    private final DaoSession daoSession;

    public DoctorHelper(final DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public DoctorEntityDao getDoctorEntityDao() {
        return daoSession.getDoctorEntityDao();
    }

    // Insert or update daftar dokter
    public void updateInsert(DoctorEntity doctorEntity) {
        // insertOrReplace overwrites any row with the same key, so one call covers both new and
        // edited records.
        getDoctorEntityDao().insertOrReplace(doctorEntity);
    }

    public DoctorEntity get(long id) {
        // load returns null when no row has this key.
        return getDoctorEntityDao().load(id);
    }
}
