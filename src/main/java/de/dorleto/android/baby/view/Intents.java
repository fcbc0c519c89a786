/*
 * Declares one Intent factory per screen: each method's IntentBuilder annotation names the
 * activity class the returned Intent opens, and its parameters are the values that go with it. The
 * interface holds no code of its own; pocketknife's annotation processing supplies the
 * implementation that fills the Intents. Several parameter lists differ from the Bundle methods of
 * PocketKnifeBundles, so a screen reached by both routes may receive different values.
 */
package de.dorleto.android.baby.view;

import android.content.Intent;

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
import de.dorleto.android.baby.view.activity.AddDiaryActivity;
import de.dorleto.android.baby.view.activity.BundeslaenderActivity;
import de.dorleto.android.baby.view.activity.DiaryListActivity;
import de.dorleto.android.baby.view.activity.DoctorActivity;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.SettingsBabyActivity;
import de.dorleto.android.baby.view.activity.WebActivity;
import de.dorleto.android.baby.view.address.AddressFinderDetailActivity;
import de.dorleto.android.baby.view.address.AddressFinderListActivity;
import de.dorleto.android.baby.view.calendar.DateDetailActivity;
import de.dorleto.android.baby.view.dentist.DentistLogDetailActivity;
import de.dorleto.android.baby.view.dentist.DentistLogListActivity;
import de.dorleto.android.baby.view.maternity.MaternityLogDetailActivity;
import de.dorleto.android.baby.view.maternity.MaternityLogListActivity;
import de.dorleto.android.baby.view.names.NameFinderDetailActivity;
import de.dorleto.android.baby.view.provision.ProvisionDetailActivity;
import de.dorleto.android.baby.view.provision.ProvisionListActivity;
import de.dorleto.android.baby.view.recipes.RecipeFoodListActivity;
import de.dorleto.android.baby.view.recipes.RecipeShowActivity;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogDetailActivity;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListActivity;
import de.dorleto.android.baby.view.video.VideoActivity;

import pocketknife.IntentBuilder;

/**
 * general intents with related activities
 */

public interface Intents {

    /**
     * Carries the baby entity together with the isUpdate flag, the same pair that
     * getSettingsBabyBundle stores.
     */
    @IntentBuilder(cls = SettingsBabyActivity.class)
    Intent getSettingsBabyIntent(BabyEntity babyEntity, boolean isUpdate);

    /**
     * Takes only a URL string, like getWebIntent below; the two differ only in the activity they
     * open.
     */
    @IntentBuilder(cls = VideoActivity.class)
    Intent getVideoIntent(String url);

    @IntentBuilder(cls = WebActivity.class)
    Intent getWebIntent(String url);

    /**
     * The name model is the only value carried to the detail screen.
     */
    @IntentBuilder(cls = NameFinderDetailActivity.class)
    Intent getFinderDetailIntent(NameModel nameModel);

    /**
     * Takes a title as well as the controller string, while getAddressListBundle carries only the
     * controller.
     */
    @IntentBuilder(cls = AddressFinderListActivity.class)
    Intent getAddressListIntent(String controller, String title);

    /**
     * Both controller and id are strings here, matching the types getAddressDetailBundle stores.
     */
    @IntentBuilder(cls = AddressFinderDetailActivity.class)
    Intent getAddressDetailIntent(String controller, String id);

    /**
     * categoryId is an int, as in getRecipeDetailBundle, and goes along with the recipe model.
     */
    @IntentBuilder(cls = RecipeShowActivity.class)
    Intent getRecipeDetailIntent(RecipeModel recipeModel, int categoryId);

    /**
     * Pairs the int category with a title string, while getRecipeListBundle holds only the
     * category.
     */
    @IntentBuilder(cls = RecipeFoodListActivity.class)
    Intent getRecipeListIntent(int categoryId, String title);

    /**
     * Carries a name next to the int id, while getDoctorBundle holds only the id.
     */
    @IntentBuilder(cls = DoctorActivity.class)
    Intent getDoctorIntent(int doctorId,String name);

    /**
     * Takes two strings and no page count, unlike getProvisionListBundle, which also takes an int
     * number of pages.
     */
    @IntentBuilder(cls = ProvisionListActivity.class)
    Intent getProvisionListIntent(String dataFile, String data);

    /**
     * Argument order is the log first, then the item, the same order getVaccinationDetailBundle
     * uses.
     */
    @IntentBuilder(cls = VaccinationLogDetailActivity.class)
    Intent getVaccinationDetailIntent(VaccinationLogEntity vaccinationLogEntity, VaccinationLogItemEntity vaccinationLogItemEntity);

    @IntentBuilder(cls = ProvisionDetailActivity.class)
    Intent getProvisionDetailIntent(ProvisionModel provisionModel);

    @IntentBuilder(cls = VaccinationLogListActivity.class)
    Intent getVaccinationLogListIntent(VaccinationLogEntity vaccinationLogEntity);

    /**
     * Only the baby entity is passed; getDiaryListBundle stores it under ARG_BABY_ENTITY.
     */
    @IntentBuilder(cls = DiaryListActivity.class)
    Intent getDiaryListIntent(BabyEntity babyEntity);

    @IntentBuilder(cls = MaternityLogListActivity.class)
    Intent getMaternityListIntent(MaternityLogEntity maternityLogEntity);

    /**
     * isUpdate travels with both the baby and the diary entity, matching getAddDiaryBundle.
     */
    @IntentBuilder(cls = AddDiaryActivity.class)
    Intent getAddDiaryIntent(BabyEntity babyEntity, DiaryEntity diaryEntity, boolean isUpdate);

    @IntentBuilder(cls = DateDetailActivity.class)
    Intent getDateDetailIntent(CalendarEntity calendarEntity);

    @IntentBuilder(cls = DentistLogListActivity.class)
    Intent getDentistLogListIntent(DentistLogEntity dentistLogEntity);

    /**
     * Log first, then item, whereas getDentistDetailBundle takes the item first, so arguments must
     * be passed by type, not by position.
     */
    @IntentBuilder(cls = DentistLogDetailActivity.class)
    Intent getDentistDetailIntent(DentistLogEntity dentistLogEntity, DentistLogItemEntity dentistLogItemEntity);

    /**
     * Item first, then log, the reverse of the dentist and vaccination detail intents.
     */
    @IntentBuilder(cls = MaternityLogDetailActivity.class)
    Intent getMaternityDetailIntent(MaternityLogItemEntity maternityLogItemEntity, MaternityLogEntity maternityLogEntity);

    /**
     * The home and Bundeslaender intents carry only an isFirstStart boolean.
     */
    @IntentBuilder(cls = HomeActivity.class)
    Intent getHomeIntent(boolean isFirstStart);

    @IntentBuilder(cls = BundeslaenderActivity.class)
    Intent getBundeslaenderIntent(boolean isFirstStart);
}
