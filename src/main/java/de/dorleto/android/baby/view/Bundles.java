/*
 * Declares one Bundle factory per screen, listing the arguments that screen receives. Every method
 * carries pocketknife's BundleBuilder annotation, so pocketknife supplies an implementation that
 * puts each parameter into a new Bundle. Each parameter therefore has to be a type a Bundle can
 * store, which applies to the entity and model classes passed here. Changing a signature changes
 * what the receiving screen can read back.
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

import pocketknife.BundleBuilder;

public interface Bundles {

    @BundleBuilder
    Bundle getDateDetailBundle(CalendarEntity calEntity);

    @BundleBuilder
    Bundle getDoctorBundle(int doctorId);

    @BundleBuilder
    Bundle getProvisionListBundle(String file, String content, int pages);

    @BundleBuilder
    Bundle getProvisionDetailBundle(ProvisionModel model);

    @BundleBuilder
    Bundle getWebBundle(String url);

    @BundleBuilder
    Bundle getMaternityListBundle(MaternityLogEntity log);

    /**
     * Detail bundles carry both the selected item and the log it belongs to.
     */
    @BundleBuilder
    Bundle getMaternityDetailBundle(MaternityLogItemEntity logItem, MaternityLogEntity log);

    @BundleBuilder
    Bundle getSettingsBabyBundle(BabyEntity baby, boolean isNew);

    @BundleBuilder
    Bundle getVaccinationLogListBundle(VaccinationLogEntity logEntity);

    /**
     * Unlike the maternity and dentist detail bundles, this one takes the log before the item, so
     * arguments are matched by position and not by type.
     */
    @BundleBuilder
    Bundle getVaccinationDetailBundle(VaccinationLogEntity logEntity, VaccinationLogItemEntity logItemEntity);

    @BundleBuilder
    Bundle getDentistListBundle(DentistLogEntity logEntity);

    @BundleBuilder
    Bundle getDentistDetailBundle(DentistLogItemEntity model, DentistLogEntity logEntity);

    @BundleBuilder
    Bundle getAddressListBundle(String controller);

    @BundleBuilder
    Bundle getAddressDetailBundle(String controller, String id);

    @BundleBuilder
    Bundle getNameFinderDetailBundle(NameModel dataModel);

    @BundleBuilder
    Bundle getDiaryListBundle(BabyEntity baby);

    @BundleBuilder
    Bundle getAddDiaryBundle(BabyEntity baby, DiaryEntity diary, boolean showPhoto);

    @BundleBuilder
    Bundle getRecipeListBundle(int categoryId);

    /**
     * Carries the selected recipe together with its category.
     */
    @BundleBuilder
    Bundle getRecipeDetailBundle(RecipeModel recipeModel, int category);

    @BundleBuilder
    Bundle getPagerBundle(String className, String emptyText);
}
