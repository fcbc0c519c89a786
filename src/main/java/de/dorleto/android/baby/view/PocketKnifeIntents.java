/*
 * Builds explicit Intents that open the app's screens, with one factory method per target activity
 * for the Intents interface. Every method follows the same steps: create an empty Intent, bind it
 * to an activity class through the stored Context, attach its arguments as extras under the public
 * key constants, and return it without starting anything. The Context from the constructor is the
 * only shared state. Each call returns a fresh Intent, so results are independent of one another.
 * Receiving activities must read the extras with the same keys and the same value types.
 */
package de.dorleto.android.baby.view;

import android.content.Context;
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

public class PocketKnifeIntents implements Intents {

    /**
     * Used only as the package source for setClass. No method here starts an activity with it, so
     * launching is left to whoever gets the returned Intent.
     */
    private final Context context;
    /**
     * Extra keys shared with the receiving activities, each equal to its constant name. Several
     * keys are reused across methods, so changing one string affects every screen that reads it.
     * For example, EXTRA_BABY_ENTITY is used by the settings, add-diary and diary-list intents.
     */
    public final static String EXTRA_IS_FIRST_START = "EXTRA_IS_FIRST_START";
    public final static String EXTRA_URL = "EXTRA_URL";
    public final static String EXTRA_NAME_MODEL = "EXTRA_NAME_MODEL";
    public final static String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    public final static String EXTRA_NAME = "EXTRA_NAME";
    public final static String EXTRA_RECIPE_MODEL = "EXTRA_RECIPE_MODEL";
    public final static String EXTRA_CONTROLLER = "EXTRA_CONTROLLER";
    /**
     * Holds a String in getAddressDetailIntent but an int in getDoctorIntent, so each receiver
     * must read it with the getter that matches what its own sender stored.
     */
    public final static String EXTRA_ID = "EXTRA_ID";
    public final static String EXTRA_TITLE = "EXTRA_TITLE";
    public final static String EXTRA_FILE = "EXTRA_FILE";
    public final static String EXTRA_PROVISION_MODEL = "EXTRA_PROVISION_MODEL";
    public final static String EXTRA_CONTENT = "EXTRA_CONTENT";
    public final static String EXTRA_BABY_ENTITY = "EXTRA_BABY_ENTITY";
    public final static String EXTRA_VACCINATION_LOG_ENTITY = "EXTRA_VACCINATION_LOG_ENTITY";
    public final static String EXTRA_MATERNITY_LOG_ENTITY = "EXTRA_MATERNITY_LOG_ENTITY";
    public final static String EXTRA_MATERNITY_LOG_ITEM_ENTITY = "EXTRA_MATERNITY_LOG_ITEM_ENTITY";
    public final static String EXTRA_VACCINATION_LOG_ITEM_ENTITY = "EXTRA_VACCINATION_LOG_ITEM_ENTITY";
    public final static String EXTRA_DENTIST_LOG_ENTITY = "EXTRA_DENTIST_LOG_ENTITY";
    public final static String EXTRA_DENTIST_LOG_ITEM_ENTITY = "EXTRA_DENTIST_LOG_ITEM_ENTITY";
    public final static String EXTRA_DIARY_ENTITY = "EXTRA_DIARY_ENTITY";
    public final static String EXTRA_IS_UPDATE = "EXTRA_IS_UPDATE";
    public final static String EXTRA_CALENDAR_ENTITY = "EXTRA_CALENDAR_ENTITY";
    public final static String EXTRA_VIDEO = "EXTRA_VIDEO";

    /**
     * Keeps the Context for every later call; each intent resolves its target class against this
     * Context's package.
     */
    public PocketKnifeIntents(Context context) {
        this.context = context;
    }

    @Override
    public Intent getHomeIntent(boolean isFirstStart) {
        Intent intent = new Intent();
        // setClass makes the intent explicit, so it goes only to HomeActivity rather than being
        // resolved by action or category. The first-start flag is stored as a boolean and must be
        // read with getBooleanExtra.
        intent.setClass(context, HomeActivity.class);
        intent.putExtra(EXTRA_IS_FIRST_START, isFirstStart);
        return intent;
    }

    @Override
    public Intent getBundeslaenderIntent(boolean isFirstStart) {
        Intent intent = new Intent();
        intent.setClass(context, BundeslaenderActivity.class);
        // Uses the same boolean key as the home intent, so one first-start flag can be passed on
        // unchanged between these two screens.
        intent.putExtra(EXTRA_IS_FIRST_START, isFirstStart);
        return intent;
    }

    @Override
    public Intent getWebIntent(String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    public Intent getFinderDetailIntent(NameModel nameModel) {
        Intent intent = new Intent();
        intent.setClass(context, NameFinderDetailActivity.class);
        // The whole model goes in as one extra, which compiles only because NameModel fits a
        // putExtra overload such as Parcelable or Serializable. The same holds for every model and
        // entity extra below.
        intent.putExtra(EXTRA_NAME_MODEL, nameModel);
        return intent;
    }

    @Override
    public Intent getAddressListIntent(String controller, String title) {
        Intent intent = new Intent();
        intent.setClass(context, AddressFinderListActivity.class);
        // Controller and title are both Strings. getAddressDetailIntent reuses EXTRA_CONTROLLER,
        // so a list screen can pass its controller value on to the detail screen together with a
        // String id.
        intent.putExtra(EXTRA_CONTROLLER, controller);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }


    @Override
    public Intent getAddressDetailIntent(String controller, String id) {
        Intent intent = new Intent();
        intent.setClass(context, AddressFinderDetailActivity.class);
        intent.putExtra(EXTRA_CONTROLLER, controller);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public Intent getRecipeListIntent(int category, String name) {
        Intent intent = new Intent();
        intent.setClass(context, RecipeFoodListActivity.class);
        // Category is an int here and in getRecipeDetailIntent, so both recipe screens must read
        // EXTRA_CATEGORY as an int.
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_NAME, name);
        return intent;
    }


    @Override
    public Intent getRecipeDetailIntent(RecipeModel recipeModel, int category) {
        Intent intent = new Intent();
        intent.setClass(context, RecipeShowActivity.class);
        intent.putExtra(EXTRA_RECIPE_MODEL, recipeModel);
        intent.putExtra(EXTRA_CATEGORY, category);
        return intent;
    }

    @Override
    public Intent getDoctorIntent(int id, String title) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorActivity.class);
        // Here EXTRA_ID holds an int. For example, getDoctorIntent(3, title) stores Integer 3,
        // while the address detail intent would store the String "3", so the two receivers cannot
        // read ids the same way.
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }


    @Override
    public Intent getProvisionListIntent(String file, String content) {
        Intent intent = new Intent();
        intent.setClass(context, ProvisionListActivity.class);
        // File and content are stored as separate Strings. Nothing here checks that either one is
        // non-empty.
        intent.putExtra(EXTRA_FILE, file);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }


    @Override
    public Intent getProvisionDetailIntent(ProvisionModel provisionModel) {
        Intent intent = new Intent();
        intent.setClass(context, ProvisionDetailActivity.class);
        intent.putExtra(EXTRA_PROVISION_MODEL, provisionModel);
        return intent;
    }

    @Override
    public Intent getSettingsBabyIntent(BabyEntity entity, boolean isUpdate) {
        Intent intent = new Intent();
        intent.setClass(context, SettingsBabyActivity.class);
        // The entity and the update flag travel under separate keys, and the receiver decides how
        // to combine them. getAddDiaryIntent uses the same two keys, so both screens read them
        // identically.
        intent.putExtra(EXTRA_BABY_ENTITY, entity);
        intent.putExtra(EXTRA_IS_UPDATE, isUpdate);
        return intent;
    }

    @Override
    public Intent getVaccinationLogListIntent(VaccinationLogEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, VaccinationLogListActivity.class);
        intent.putExtra(EXTRA_VACCINATION_LOG_ENTITY, entity);
        return intent;
    }

    @Override
    public Intent getMaternityDetailIntent(MaternityLogItemEntity maternityLogItemEntity, MaternityLogEntity maternityLogEntity) {
        Intent intent = new Intent();
        intent.setClass(context, MaternityLogDetailActivity.class);
        // The item and its parent log travel together under distinct keys, so the detail screen
        // receives both. getMaternityListIntent reuses EXTRA_MATERNITY_LOG_ENTITY to pass only the
        // parent.
        intent.putExtra(EXTRA_MATERNITY_LOG_ITEM_ENTITY, maternityLogItemEntity);
        intent.putExtra(EXTRA_MATERNITY_LOG_ENTITY, maternityLogEntity);
        return intent;
    }

    @Override
    public Intent getMaternityListIntent(MaternityLogEntity maternityEntity) {
        Intent intent = new Intent();
        intent.setClass(context, MaternityLogListActivity.class);
        intent.putExtra(EXTRA_MATERNITY_LOG_ENTITY, maternityEntity);
        return intent;
    }

    @Override
    public Intent getVaccinationDetailIntent(VaccinationLogEntity entity, VaccinationLogItemEntity itemEntity) {
        Intent intent = new Intent();
        intent.setClass(context, VaccinationLogDetailActivity.class);
        // Same parent-plus-item pattern as the maternity and dentist detail intents. Here the
        // parameters come parent first, while getMaternityDetailIntent takes the item first, so
        // check argument order when calling.
        intent.putExtra(EXTRA_VACCINATION_LOG_ENTITY, entity);
        intent.putExtra(EXTRA_VACCINATION_LOG_ITEM_ENTITY, itemEntity);
        return intent;
    }

    @Override
    public Intent getDentistDetailIntent(DentistLogEntity entity, DentistLogItemEntity itemEntity) {
        Intent intent = new Intent();
        intent.setClass(context, DentistLogDetailActivity.class);
        intent.putExtra(EXTRA_DENTIST_LOG_ENTITY, entity);
        intent.putExtra(EXTRA_DENTIST_LOG_ITEM_ENTITY, itemEntity);
        return intent;
    }

    @Override
    public Intent getDentistLogListIntent(DentistLogEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, DentistLogListActivity.class);
        intent.putExtra(EXTRA_DENTIST_LOG_ENTITY, entity);
        return intent;
    }


    @Override
    public Intent getAddDiaryIntent(BabyEntity entity, DiaryEntity diaryEntity, boolean isUpdate) {
        Intent intent = new Intent();
        intent.setClass(context, AddDiaryActivity.class);
        // Carries three extras: the baby, the diary entry and the update flag. getDiaryListIntent
        // passes only the baby under the same key.
        intent.putExtra(EXTRA_BABY_ENTITY, entity);
        intent.putExtra(EXTRA_DIARY_ENTITY, diaryEntity);
        intent.putExtra(EXTRA_IS_UPDATE, isUpdate);
        return intent;
    }

    @Override
    public Intent getDiaryListIntent(BabyEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, DiaryListActivity.class);
        intent.putExtra(EXTRA_BABY_ENTITY, entity);
        return intent;
    }

    @Override
    public Intent getVideoIntent(String video) {
        Intent intent = new Intent();
        intent.setClass(context, VideoActivity.class);
        // The video argument is stored as a plain String extra with no parsing or checking.
        intent.putExtra(EXTRA_VIDEO, video);
        return intent;
    }


    @Override
    public Intent getDateDetailIntent(CalendarEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, DateDetailActivity.class);
        // Only a single CalendarEntity is passed, under its own key; no other extra accompanies
        // it.
        intent.putExtra(EXTRA_CALENDAR_ENTITY, entity);
        return intent;
    }

}
