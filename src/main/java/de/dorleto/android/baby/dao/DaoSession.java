/*
 * Builds one DAO for each entity for a single session and keeps them, so that entities and DAOs
 * can reach one another. The constructor copies each DaoConfig from the master's map and gives the
 * copy an identity scope of the requested type. It then creates each DAO from its copy with this
 * session and registers the DAO under its entity class. Because the DAOs share this session,
 * CalendarEntityDao and DentistLogEntityDao can reach BabyEntityDao for their joins. clear empties
 * every identity scope, so later loads create fresh objects.
 */
package de.dorleto.android.baby.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.dao.DiaryImage;
import de.dorleto.android.baby.dao.DoctorEntity;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.dao.PersonalDataEntity;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;

import de.dorleto.android.baby.dao.BabyEntityDao;
import de.dorleto.android.baby.dao.CalendarEntityDao;
import de.dorleto.android.baby.dao.DentistLogEntityDao;
import de.dorleto.android.baby.dao.DentistLogItemEntityDao;
import de.dorleto.android.baby.dao.DiaryEntityDao;
import de.dorleto.android.baby.dao.DiaryImageDao;
import de.dorleto.android.baby.dao.DoctorEntityDao;
import de.dorleto.android.baby.dao.MaternityLogEntityDao;
import de.dorleto.android.baby.dao.MaternityLogItemEntityDao;
import de.dorleto.android.baby.dao.PersonalDataEntityDao;
import de.dorleto.android.baby.dao.VaccinationLogEntityDao;
import de.dorleto.android.baby.dao.VaccinationLogItemEntityDao;

// Written in the form greenDAO 2 generates.

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each one carries this session's identity scope,
     * which clear empties.
     */
    private final DaoConfig babyEntityDaoConfig;
    private final DaoConfig calendarEntityDaoConfig;
    private final DaoConfig dentistLogEntityDaoConfig;
    private final DaoConfig dentistLogItemEntityDaoConfig;
    private final DaoConfig diaryEntityDaoConfig;
    private final DaoConfig diaryImageDaoConfig;
    private final DaoConfig doctorEntityDaoConfig;
    private final DaoConfig maternityLogEntityDaoConfig;
    private final DaoConfig maternityLogItemEntityDaoConfig;
    private final DaoConfig personalDataEntityDaoConfig;
    private final DaoConfig vaccinationLogEntityDaoConfig;
    private final DaoConfig vaccinationLogItemEntityDaoConfig;

    /**
     * Created once in the constructor and returned by the getters; each is constructed with this
     * session.
     */
    private final BabyEntityDao babyEntityDao;
    private final CalendarEntityDao calendarEntityDao;
    private final DentistLogEntityDao dentistLogEntityDao;
    private final DentistLogItemEntityDao dentistLogItemEntityDao;
    private final DiaryEntityDao diaryEntityDao;
    private final DiaryImageDao diaryImageDao;
    private final DoctorEntityDao doctorEntityDao;
    private final MaternityLogEntityDao maternityLogEntityDao;
    private final MaternityLogItemEntityDao maternityLogItemEntityDao;
    private final PersonalDataEntityDao personalDataEntityDao;
    private final VaccinationLogEntityDao vaccinationLogEntityDao;
    private final VaccinationLogItemEntityDao vaccinationLogItemEntityDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so each session gets its own identity
        // scope and does not share cached entities with other sessions. A class missing from the
        // map makes get return null here.
        babyEntityDaoConfig = daoConfigMap.get(BabyEntityDao.class).clone();
        // The scope has to exist before the DAO is built from this config below, because the DAO
        // constructor takes its identity scope from the config.
        babyEntityDaoConfig.initIdentityScope(type);

        calendarEntityDaoConfig = daoConfigMap.get(CalendarEntityDao.class).clone();
        calendarEntityDaoConfig.initIdentityScope(type);

        dentistLogEntityDaoConfig = daoConfigMap.get(DentistLogEntityDao.class).clone();
        dentistLogEntityDaoConfig.initIdentityScope(type);

        dentistLogItemEntityDaoConfig = daoConfigMap.get(DentistLogItemEntityDao.class).clone();
        dentistLogItemEntityDaoConfig.initIdentityScope(type);

        diaryEntityDaoConfig = daoConfigMap.get(DiaryEntityDao.class).clone();
        diaryEntityDaoConfig.initIdentityScope(type);

        diaryImageDaoConfig = daoConfigMap.get(DiaryImageDao.class).clone();
        diaryImageDaoConfig.initIdentityScope(type);

        doctorEntityDaoConfig = daoConfigMap.get(DoctorEntityDao.class).clone();
        doctorEntityDaoConfig.initIdentityScope(type);

        maternityLogEntityDaoConfig = daoConfigMap.get(MaternityLogEntityDao.class).clone();
        maternityLogEntityDaoConfig.initIdentityScope(type);

        maternityLogItemEntityDaoConfig = daoConfigMap.get(MaternityLogItemEntityDao.class).clone();
        maternityLogItemEntityDaoConfig.initIdentityScope(type);

        personalDataEntityDaoConfig = daoConfigMap.get(PersonalDataEntityDao.class).clone();
        personalDataEntityDaoConfig.initIdentityScope(type);

        vaccinationLogEntityDaoConfig = daoConfigMap.get(VaccinationLogEntityDao.class).clone();
        vaccinationLogEntityDaoConfig.initIdentityScope(type);

        vaccinationLogItemEntityDaoConfig = daoConfigMap.get(VaccinationLogItemEntityDao.class).clone();
        vaccinationLogItemEntityDaoConfig.initIdentityScope(type);

        // Passing this lets each DAO hand the session to the entities it attaches and reach
        // sibling DAOs; every config is complete by this point.
        babyEntityDao = new BabyEntityDao(babyEntityDaoConfig, this);
        calendarEntityDao = new CalendarEntityDao(calendarEntityDaoConfig, this);
        dentistLogEntityDao = new DentistLogEntityDao(dentistLogEntityDaoConfig, this);
        dentistLogItemEntityDao = new DentistLogItemEntityDao(dentistLogItemEntityDaoConfig, this);
        diaryEntityDao = new DiaryEntityDao(diaryEntityDaoConfig, this);
        diaryImageDao = new DiaryImageDao(diaryImageDaoConfig, this);
        doctorEntityDao = new DoctorEntityDao(doctorEntityDaoConfig, this);
        maternityLogEntityDao = new MaternityLogEntityDao(maternityLogEntityDaoConfig, this);
        maternityLogItemEntityDao = new MaternityLogItemEntityDao(maternityLogItemEntityDaoConfig, this);
        personalDataEntityDao = new PersonalDataEntityDao(personalDataEntityDaoConfig, this);
        vaccinationLogEntityDao = new VaccinationLogEntityDao(vaccinationLogEntityDaoConfig, this);
        vaccinationLogItemEntityDao = new VaccinationLogItemEntityDao(vaccinationLogItemEntityDaoConfig, this);

        // Maps each entity class to its DAO so that AbstractDaoSession's generic methods can find
        // the DAO from an entity's class.
        registerDao(BabyEntity.class, babyEntityDao);
        registerDao(CalendarEntity.class, calendarEntityDao);
        registerDao(DentistLogEntity.class, dentistLogEntityDao);
        registerDao(DentistLogItemEntity.class, dentistLogItemEntityDao);
        registerDao(DiaryEntity.class, diaryEntityDao);
        registerDao(DiaryImage.class, diaryImageDao);
        registerDao(DoctorEntity.class, doctorEntityDao);
        registerDao(MaternityLogEntity.class, maternityLogEntityDao);
        registerDao(MaternityLogItemEntity.class, maternityLogItemEntityDao);
        registerDao(PersonalDataEntity.class, personalDataEntityDao);
        registerDao(VaccinationLogEntity.class, vaccinationLogEntityDao);
        registerDao(VaccinationLogItemEntity.class, vaccinationLogItemEntityDao);
    }
    
    public void clear() {
        // After this, loads stop returning objects cached earlier; objects callers still hold stay
        // usable but are no longer the instances the DAOs return for those rows.
        babyEntityDaoConfig.getIdentityScope().clear();
        calendarEntityDaoConfig.getIdentityScope().clear();
        dentistLogEntityDaoConfig.getIdentityScope().clear();
        dentistLogItemEntityDaoConfig.getIdentityScope().clear();
        diaryEntityDaoConfig.getIdentityScope().clear();
        diaryImageDaoConfig.getIdentityScope().clear();
        doctorEntityDaoConfig.getIdentityScope().clear();
        maternityLogEntityDaoConfig.getIdentityScope().clear();
        maternityLogItemEntityDaoConfig.getIdentityScope().clear();
        personalDataEntityDaoConfig.getIdentityScope().clear();
        vaccinationLogEntityDaoConfig.getIdentityScope().clear();
        vaccinationLogItemEntityDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the instances built in the constructor; no DAO is created per call.
     */
    public BabyEntityDao getBabyEntityDao() {
        return babyEntityDao;
    }

    public CalendarEntityDao getCalendarEntityDao() {
        return calendarEntityDao;
    }

    public DentistLogEntityDao getDentistLogEntityDao() {
        return dentistLogEntityDao;
    }

    public DentistLogItemEntityDao getDentistLogItemEntityDao() {
        return dentistLogItemEntityDao;
    }

    public DiaryEntityDao getDiaryEntityDao() {
        return diaryEntityDao;
    }

    public DiaryImageDao getDiaryImageDao() {
        return diaryImageDao;
    }

    public DoctorEntityDao getDoctorEntityDao() {
        return doctorEntityDao;
    }

    public MaternityLogEntityDao getMaternityLogEntityDao() {
        return maternityLogEntityDao;
    }

    public MaternityLogItemEntityDao getMaternityLogItemEntityDao() {
        return maternityLogItemEntityDao;
    }

    public PersonalDataEntityDao getPersonalDataEntityDao() {
        return personalDataEntityDao;
    }

    public VaccinationLogEntityDao getVaccinationLogEntityDao() {
        return vaccinationLogEntityDao;
    }

    public VaccinationLogItemEntityDao getVaccinationLogItemEntityDao() {
        return vaccinationLogItemEntityDao;
    }

}
