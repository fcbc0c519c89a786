/*
 * Builds and renders the navigation drawer list. updateData fills mItems with section headers and
 * entries, and the federal state saved in default shared preferences decides their labels,
 * provision list files, hotline row and diary title. getView inflates a header row or an entry row
 * for each position, and getCount, getItem and getItemId index straight into mItems. The
 * constructor sets up the inflater and loads the data before the font helper, which is used only
 * later when rows are drawn.
 */
package de.dorleto.android.baby.item;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jwetherell.quick_response_code.DecoderActivity;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.activity.DiaryBabyActivity;
import de.dorleto.android.baby.view.activity.DoctorsListActivity;
import de.dorleto.android.baby.view.activity.ForumActivity;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.ImpressumActivity;
import de.dorleto.android.baby.view.activity.PersonalDataActivity;
import de.dorleto.android.baby.view.activity.PregnancyHotlineActivity;
import de.dorleto.android.baby.view.activity.PrivacyActivity;
import de.dorleto.android.baby.view.activity.ShowBabyActivity;
import de.dorleto.android.baby.view.address.AddressFinderMenuListActivity;
import de.dorleto.android.baby.view.calendar.CalendarActivity;
import de.dorleto.android.baby.view.degeneration.DegenerationListActivity;
import de.dorleto.android.baby.view.dentist.DentistLogActivity;
import de.dorleto.android.baby.view.maternity.MaternityLogActivity;
import de.dorleto.android.baby.view.music.SleepAidActivity;
import de.dorleto.android.baby.view.names.NameFinderListActivity;
import de.dorleto.android.baby.view.recipes.RecipeMenuActivity;
import de.dorleto.android.baby.view.recommend.RecommendActivity;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class EntryAdapter extends BaseAdapter {
    /**
     * Display order is the order in which updateData inserts items; positions index this list
     * directly.
     */
    private ArrayList<Item> mItems = new ArrayList<>();

    private LayoutInflater vi;
    private Context mContext;

    @Inject
    BabyHelper babyHelper;
    FontHelper fontHelper;

    public EntryAdapter(Context context) {
        this.mContext = context;

        DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(context))
                .activityModule(new ActivityModule())
                .build();

        // The inflater comes from the context's system service and is reused for every row in
        // getView.
        vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Runs before fontHelper is set, which works because updateData needs only mContext.
        updateData();
        fontHelper = FontHelper.getInstance(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is returned as is only when the item is null; otherwise a fresh row is
        // inflated on each call.
        View v = convertView;

        // Check for SectionItem or EntryItem
        Item i = mItems.get(position);
        if (i != null) {
            // isSection decides the cast, so an Item must return true only if it is a SectionItem,
            // or the cast fails.
            if (i.isSection()) {
                SectionItem si = (SectionItem) i;
                v = vi.inflate(R.layout.list_item_section, null);

                // Section headers get no click or long-click handling, so they act as plain
                // dividers between groups.
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);

                TextView sectionView = (TextView) v.findViewById(R.id.list_item_section_text);
                sectionView.setTypeface(fontHelper.getRobotoBold());

                View divide = v.findViewById(R.id.colorline);
                // The section's divide value is a color resource id, for example
                // R.color.divide_section_baby_data for the Baby header.
                divide.setBackgroundResource(si.getDivide());

                sectionView.setText(si.getTitle());
            } else {
                EntryItem ei = (EntryItem) i;
                v = vi.inflate(R.layout.list_item_entry, null);

                TextView title = (TextView) v
                        .findViewById(R.id.list_item_entry_title);
                // Entry titles use the regular Roboto face, while section titles use the bold
                // face.
                title.setTypeface(fontHelper.getRoboto());

                ImageView iv = (ImageView) v.findViewById(R.id.list_item_entry_drawable);
                // The entry's icon is set as the background, not as the image source.
                iv.setBackgroundResource(ei.icon);

                title.setText(ei.title);
            }
        }
        return v;
    }

    /**
     * Appends to mItems without clearing it, so each further call adds another full copy of every
     * row.
     */
    public void updateData() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The saved federal state name picks the variant; a missing setting yields the empty
        // string and the default branch.
        String bundesland = settings.getString(mContext.getString(R.string.BundeslaenderKey), "");
        String filePregnancy;
        String fileProvision;

        // For example, Bayern selects pregnancy_bayern and vorsorge_bayern; Sachsen-Anhalt keeps
        // the default pregnancy file but uses vorsorge_sa; any other value uses pregnancy and
        // vorsorge.
        if (bundesland.equals("Baden-Württemberg")) {
            filePregnancy = "pregnancy_baden_wuerttemberg";
            fileProvision = "vorsorge_baden_wuerttemberg";
        } else if (bundesland.equals("Bayern")) {
            filePregnancy = "pregnancy_bayern";
            fileProvision = "vorsorge_bayern";
        } else if (bundesland.equals("Sachsen-Anhalt")){
            filePregnancy = "pregnancy";
            fileProvision = "vorsorge_sa";

        } else {
            filePregnancy = "pregnancy";
            fileProvision = "vorsorge";

        }

        // Rows are added in display order: sections for pregnancy, baby, calendar, fitness and
        // nutrition, and extras, each followed by its entries.
        mItems.add(new SectionItem("Schwangerschaft", R.color.divide_section_maternity_log));
        mItems.add(new EntryItem("Persönliche Daten", R.drawable.ic_nav_personal_data, new Intent(mContext, PersonalDataActivity.class)));
        mItems.add(new EntryItem("Betreuende Ärzte", R.drawable.ic_nav_doctors, new Intent(mContext, DoctorsListActivity.class)));
        mItems.add(new EntryItem("Mutterpassinhalte", R.drawable.ic_maternity_log, new Intent(mContext, MaternityLogActivity.class)));
        // The chosen file name and a category string go to PocketKnifeIntents to build the
        // provision list intent.
        mItems.add(new EntryItem("Vorsorge in der Schwangerschaft", R.drawable.ic_nav_pregnancy, new PocketKnifeIntents(mContext).getProvisionListIntent(filePregnancy, "schwangerschaft")));

        // Pregnancy hotline depending on the federal state
        if (bundesland.equals("Baden-Württemberg")) {
            Intent intent = new Intent(mContext, PregnancyHotlineActivity.class);
            // The hotline extra differs per state: schwangerschaftshotline here, and
            // schwangerschaftshotline_by for Bayern under its own row label.
            intent.putExtra("hotline", "schwangerschaftshotline");
            mItems.add(new EntryItem("Schwangerschaftshotline", R.drawable.ic_nav_hotline, intent));
        } else if (bundesland.equals("Bayern")) {
            Intent intent = new Intent(mContext, PregnancyHotlineActivity.class);
            intent.putExtra("hotline", "schwangerschaftshotline_by");
            mItems.add(new EntryItem("AOK-Baby-Hotline", R.drawable.ic_nav_hotline, intent));
        }

        mItems.add(new SectionItem("Baby", R.color.divide_section_baby_data));
        mItems.add(new EntryItem("Startseite", R.drawable.ic_nav_home, new Intent(mContext, HomeActivity.class)));
        mItems.add(new EntryItem("Baby Daten", R.drawable.ic_nav_data, new Intent(mContext, ShowBabyActivity.class)));
        mItems.add(new EntryItem("Vorsorge und Impfen", R.drawable.ic_nav_provision, new PocketKnifeIntents(mContext).getProvisionListIntent(fileProvision, "vorsorge")));

        // Bayern shows the diary under R.string.diary_title and all other states under
        // diary_normal_title; both open DiaryBabyActivity.
        if (bundesland.equals("Bayern")) {
            mItems.add(new EntryItem(mContext.getString(R.string.diary_title), R.drawable.ic_nav_calendar, new Intent(mContext, DiaryBabyActivity.class)));
        } else {
            mItems.add(new EntryItem(mContext.getString(R.string.diary_normal_title), R.drawable.ic_nav_calendar, new Intent(mContext, DiaryBabyActivity.class)));
        }
        mItems.add(new EntryItem("Impfpass", R.drawable.ic_nav_vaccinate, new Intent(mContext, VaccinationLogActivity.class)));
        mItems.add(new EntryItem("Zahnpass", R.drawable.ic_nav_dentist, new Intent(mContext, DentistLogActivity.class)));

        // Eltern und Kind unterstützen (Forum)
        mItems.add(new EntryItem("Forum Eltern und Kind", R.drawable.ic_nav_forum, new Intent(mContext, ForumActivity.class)));
        mItems.add(new EntryItem("Einschlafhilfe", R.drawable.ic_nav_sleep_help, new Intent(mContext, SleepAidActivity.class)));

        mItems.add(new SectionItem("Kalender", R.color.divide_section_calendar));
        mItems.add(new EntryItem("Kalender", R.drawable.ic_nav_calendar, new Intent(mContext, CalendarActivity.class)));

        mItems.add(new SectionItem("Fitness & Ernährung", R.color.divide_section_fitness));
        mItems.add(new EntryItem("Rückbildungsgymnastik", R.drawable.ic_nav_back, new Intent(mContext, DegenerationListActivity.class)));
        mItems.add(new EntryItem("Rezept-Datenbank", R.drawable.ic_nav_recipe, new Intent(mContext, RecipeMenuActivity.class)));


        mItems.add(new SectionItem("Extra", R.color.divide_section_extra));
        mItems.add(new EntryItem("Adressenfinder", R.drawable.ic_nav_finder, new Intent(mContext, AddressFinderMenuListActivity.class)));
        mItems.add(new EntryItem("Namensfinder", R.drawable.ic_nav_names, new Intent(mContext, NameFinderListActivity.class)));
        // DecoderActivity comes from an external QR code library rather than from this app's view
        // package.
        mItems.add(new EntryItem("QR-Reader", R.drawable.ic_nav_qr, new Intent(mContext, DecoderActivity.class)));
        mItems.add(new EntryItem("Empfehlen", R.drawable.ic_nav_recommend, new Intent(mContext, RecommendActivity.class)));
        mItems.add(new EntryItem("Impressum", R.drawable.ic_nav_impressum, new Intent(mContext, ImpressumActivity.class)));
        mItems.add(new EntryItem("Datenschutz", R.drawable.ic_nav_privacy, new Intent(mContext, PrivacyActivity.class)));
    }

    /**
     * Counts headers and entries alike, since both are rows.
     */
    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Item itself, either a SectionItem or an EntryItem.
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }
}
