/*
 * Builds argument Bundles for the app's screens: each method creates a fresh Bundle, stores its
 * parameters under the ARG_ constants and returns it, so no state is shared between calls.
 * Entities and models go in with putParcelable, which requires them to be Parcelable; strings,
 * ints and booleans use the typed put methods. The keys are public so the receiving screen can
 * read the values back with the same constants. ARG_ID is reused for a String address id and for
 * an int doctor id, so a reader must use the getter matching the method that built its Bundle.
 */
package de.dorleto.android.baby.view;

import android.os.Bundle;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.data.model.NameModel;
import de.dorleto.android.baby.data.model.ProvisionModel;
import de.dorleto.android.baby.data.model.RecipeModel;

/**
 * general bundles implementing the Bundles interface
 */

public class PocketKnifeBundles implements Bundles {

    /**
     * Each key's string value equals its constant's name, which keeps the keys distinct from one
     * another.
     */
    public static final String ARG_VACCINATION_LOG_ITEM_ENTITY = "ARG_VACCINATION_LOG_ITEM_ENTITY";
    public static final String ARG_VACCINATION_LOG_ENTITY = "ARG_VACCINATION_LOG_ENTITY";
    public static final String ARG_DENTIST_LOG_ENTITY = "ARG_DENTIST_LOG_ENTITY";
    public static final String ARG_DENTIST_LOG_ITEM_ENTITY = "ARG_DENTIST_LOG_ITEM_ENTITY";
    public static final String ARG_MATERNITY_LOG_ENTITY = "ARG_MATERNITY_LOG_ENTITY";
    public static final String ARG_MATERNITY_LOG_ITEM_ENTITY = "ARG_MATERNITY_LOG_ITEM_ENTITY";
    public static final String ARG_BABY_ENTITY = "ARG_BABY_ENTITY";
    public static final String ARG_IS_UPDATE = "ARG_IS_UPDATE";
    public static final String ARG_URL = "ARG_URL";
    public static final String ARG_NAME_MODEL = "ARG_NAME_MODEL";
    public static final String ARG_CONTROLLER = "ARG_CONTROLLER";
    public static final String ARG_ID = "ARG_ID";
    public static final String ARG_RECIPE_MODEL = "ARG_RECIPE_MODEL";
    public static final String ARG_CATEGORY = "ARG_CATEGORY";
    public static final String ARG_CLASS_NAME = "ARG_CLASS_NAME";
    public static final String ARG_EMPTY_TEXT = "ARG_EMPTY_TEXT";
    public static final String ARG_FILE = "ARG_FILE";
    public static final String ARG_PROVISION_MODEL = "ARG_PROVISION_MODEL";
    public static final String ARG_PAGES = "ARG_PAGES";
    public static final String ARG_CONTENT = "ARG_CONTENT";
    public static final String ARG_DIARY_ENTITY = "ARG_DIARY_ENTITY";
    public static final String ARG_CALENDAR_ENTITY = "ARG_CALENDAR_ENTITY";

    /**
     * General Bundles
     */

    @Override
    public Bundle getSettingsBabyBundle(BabyEntity babyEntity, boolean isUpdate) {
        // The baby entity and the update flag are stored as separate entries, so a reader can
        // check isUpdate without opening the entity.
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_BABY_ENTITY, babyEntity);
        bundle.putBoolean(ARG_IS_UPDATE, isUpdate);
        return bundle;
    }

    @Override
    public Bundle getWebBundle(String url) {
        final Bundle bundle = new Bundle();
        // ARG_URL is the only entry; a reader gets null back if url was null.
        bundle.putString(ARG_URL, url);
        return bundle;
    }

    @Override
    public Bundle getNameFinderDetailBundle(NameModel nameModel) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_NAME_MODEL, nameModel);
        return bundle;
    }

    @Override
    public Bundle getAddressListBundle(String controller) {
        final Bundle bundle = new Bundle();
        // Only the controller is stored; no title goes into this Bundle.
        bundle.putString(ARG_CONTROLLER, controller);
        return bundle;
    }

    @Override
    public Bundle getAddressDetailBundle(String controller, String id) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_CONTROLLER, controller);
        // The id is stored as a String under ARG_ID, so a reader must call getString; getInt on
        // this Bundle returns its default of 0.
        bundle.putString(ARG_ID, id);
        return bundle;
    }

    @Override
    public Bundle getRecipeDetailBundle(RecipeModel recipeModel, int category) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_RECIPE_MODEL, recipeModel);
        // The category is an int under ARG_CATEGORY, the same key and type as getRecipeListBundle,
        // so one reader handles both Bundles.
        bundle.putInt(ARG_CATEGORY, category);

        return bundle;
    }

    @Override
    public Bundle getRecipeListBundle(int category) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_CATEGORY, category);

        return bundle;
    }

    @Override
    public Bundle getPagerBundle(String className, String emptyText) {
        final Bundle bundle = new Bundle();
        // Both values are strings; a missing emptyText reads back as null.
        bundle.putString(ARG_CLASS_NAME, className);
        bundle.putString(ARG_EMPTY_TEXT, emptyText);

        return bundle;
    }

    @Override
    public Bundle getDoctorBundle(int doctorId) {
        final Bundle bundle = new Bundle();
        // Stores an int under ARG_ID, the key that getAddressDetailBundle uses for a String, so
        // readers here must use getInt.
        bundle.putInt(ARG_ID, doctorId);

        return bundle;
    }

    @Override
    public Bundle getProvisionListBundle(String file, String content, int pages) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_FILE, file);
        bundle.putString(ARG_CONTENT, content);
        // pages is stored as an int beside the two strings; a Bundle built elsewhere without it
        // reads back 0 from getInt.
        bundle.putInt(ARG_PAGES, pages);

        return bundle;
    }

    @Override
    public Bundle getVaccinationLogListBundle(VaccinationLogEntity vaccinationLogEntity) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_VACCINATION_LOG_ENTITY, vaccinationLogEntity);

        return bundle;
    }

    @Override
    public Bundle getProvisionDetailBundle(ProvisionModel provisionModel) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PROVISION_MODEL, provisionModel);

        return bundle;
    }

    @Override
    public Bundle getVaccinationDetailBundle(VaccinationLogEntity vaccinationLogEntity, VaccinationLogItemEntity vaccinationLogItemEntity) {
        final Bundle bundle = new Bundle();
        // The log and the item go under separate keys, so either can be read without the other.
        bundle.putParcelable(ARG_VACCINATION_LOG_ENTITY, vaccinationLogEntity);
        bundle.putParcelable(ARG_VACCINATION_LOG_ITEM_ENTITY, vaccinationLogItemEntity);

        return bundle;
    }

    @Override
    public Bundle getMaternityDetailBundle(MaternityLogItemEntity maternityLogItemEntity, MaternityLogEntity maternityLogEntity) {
        final Bundle bundle = new Bundle();
        // Parameters are the item first, then the log, and each goes under its own key.
        bundle.putParcelable(ARG_MATERNITY_LOG_ITEM_ENTITY, maternityLogItemEntity);
        bundle.putParcelable(ARG_MATERNITY_LOG_ENTITY, maternityLogEntity);

        return bundle;
    }

    @Override
    public Bundle getDentistDetailBundle(DentistLogItemEntity dentistLogItemEntity, DentistLogEntity dentistLogEntity) {
        final Bundle bundle = new Bundle();
        // Item first, then log, matching getMaternityDetailBundle; getDentistDetailIntent takes
        // them in the other order.
        bundle.putParcelable(ARG_DENTIST_LOG_ITEM_ENTITY, dentistLogItemEntity);
        bundle.putParcelable(ARG_DENTIST_LOG_ENTITY, dentistLogEntity);

        return bundle;
    }

    @Override
    public Bundle getDentistListBundle(DentistLogEntity dentistLogEntity) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_DENTIST_LOG_ENTITY, dentistLogEntity);

        return bundle;
    }

    @Override
    public Bundle getAddDiaryBundle(BabyEntity babyEntity, DiaryEntity diaryEntity, boolean isUpdate) {
        final Bundle bundle = new Bundle();
        // Uses the same ARG_BABY_ENTITY key as getSettingsBabyBundle and getDiaryListBundle, so
        // one reader serves all three Bundles.
        bundle.putParcelable(ARG_BABY_ENTITY, babyEntity);
        bundle.putParcelable(ARG_DIARY_ENTITY, diaryEntity);
        // isUpdate sits beside the diary entity so the receiver can tell which case applies
        // without inspecting the entity.
        bundle.putBoolean(ARG_IS_UPDATE, isUpdate);

        return bundle;
    }

    @Override
    public Bundle getDiaryListBundle(BabyEntity babyEntity) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_BABY_ENTITY, babyEntity);

        return bundle;
    }

    @Override
    public Bundle getMaternityListBundle(MaternityLogEntity maternityLogEntity) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MATERNITY_LOG_ENTITY, maternityLogEntity);

        return bundle;
    }

    @Override
    public Bundle getDateDetailBundle(CalendarEntity calendarEntity) {
        final Bundle bundle = new Bundle();
        // The calendar entity is the only value, stored under ARG_CALENDAR_ENTITY.
        bundle.putParcelable(ARG_CALENDAR_ENTITY, calendarEntity);

        return bundle;
    }
}
