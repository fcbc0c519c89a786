/*
 * Keeps the personal data record, saved and read through the greenDAO session.
 */
package de.dorleto.android.baby.data.helper;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.PersonalDataEntity;
import de.dorleto.android.baby.dao.PersonalDataEntityDao;

public class PersonalDataHelper {

    private final DaoSession daoSession;

    public PersonalDataHelper(final DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public PersonalDataEntityDao getPersonalDataEntityDao() {
        return daoSession.getPersonalDataEntityDao();
    }

    // Insert or update personal data
    public void updateInsert(PersonalDataEntity personalDataEntity) {
        // insertOrReplace overwrites the row with the same key, so saving an entity whose key is 1
        // updates the record that get reads.
        getPersonalDataEntityDao().insertOrReplace(personalDataEntity);
    }

    public PersonalDataEntity get() {
        // Reads only the row with key 1, and returns null until such a row exists.
        return getPersonalDataEntityDao().load(1l);
    }
}
