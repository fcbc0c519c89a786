/*
 * Runs the recipe flow against a local BackendServer. setUp starts the server and puts its url
 * into the ApiModule.ENDPOINT_PROPERTY system property, and tearDown clears the property and stops
 * the server. The test opens RecipeMenuActivity from the drawer intent, follows the snack button
 * to RecipeFoodListActivity, whose rows appear only after the backend answers, and then opens
 * RecipeShowActivity. Each started intent is taken from the shadow of the previous activity and
 * used to build the next one by hand.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.DrawerNavigation.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.dorleto.android.baby.backend.BackendServer;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.view.recipes.RecipeFoodListActivity;
import de.dorleto.android.baby.view.recipes.RecipeMenuActivity;
import de.dorleto.android.baby.view.recipes.RecipeShowActivity;

/** The recipe menu's meal categories, a category's recipes from the backend, a recipe. */
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = new BackendServer();
        backend.start();
        // The endpoint property is set before any activity in the test is built.
        System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        // The property is cleared first, so later tests do not inherit this server's url even if
        // stop throws.
        System.clearProperty(ApiModule.ENDPOINT_PROPERTY);
        // backend is null only when the constructor in setUp threw before the assignment.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void opensASnackRecipeWithItsPreparationAndIngredients() {
        RecipeMenuActivity menu = Robolectric.buildActivity(RecipeMenuActivity.class,
                DrawerNavigation.open("Rezept-Datenbank")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.btn_recipe_snack).performClick();
        Intent snacks = shadowOf(menu).getNextStartedActivity();
        assertEquals(RecipeFoodListActivity.class.getName(), snacks.getComponent().getClassName());

        RecipeFoodListActivity listActivity = Robolectric.buildActivity(RecipeFoodListActivity.class, snacks).setup().get();
        assertEquals("Zwischenmahlzeit", listActivity.getSupportActionBar().getSubtitle());
        ListView list = (ListView) listActivity.findViewById(R.id.contentView);
        // The rows arrive asynchronously, so the test waits until exactly two children exist; the
        // recipe under test is the row at index 1.
        waitFor("the snack recipes", () -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Gemüsesticks mit Kräuterquark", text(row, R.id.tv_category));
        assertEquals("leicht", text(row, R.id.tv_ingredient_time_value));
        assertEquals("Für 2 Portionen", text(row, R.id.tv_portions_value));
        // Passing the real row view gives the click handler the row it needs to start
        // RecipeShowActivity.
        list.performItemClick(row, 1, 1);
        Intent recipe = shadowOf(listActivity).getNextStartedActivity();
        assertEquals(RecipeShowActivity.class.getName(), recipe.getComponent().getClassName());

        RecipeShowActivity show = Robolectric.buildActivity(RecipeShowActivity.class, recipe).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gemüsesticks mit Kräuterquark", show.getSupportActionBar().getSubtitle());
        assertEquals("Das Gemüse waschen und in Stifte schneiden. Den Quark mit den Kräutern und etwas Wasser glatt rühren und dazu reichen.",
                text(show.findViewById(android.R.id.content), R.id.recipe_preparationOfFood));
        TabHost tabs = (TabHost) show.findViewById(android.R.id.tabhost);
        // The ingredients sit on the tab tagged "ingredient", which is selected and then idled
        // before the list is read.
        tabs.setCurrentTabByTag("ingredient");
        shadowOf(Looper.getMainLooper()).idle();
        ListView ingredients = (ListView) show.findViewById(R.id.ingredient_list);
        assertEquals(View.VISIBLE, ingredients.getVisibility());
        assertEquals(4, ingredients.getAdapter().getCount());
        // getView renders position 2 directly without relying on layout; the row is assumed to be
        // a TextView.
        assertEquals("125 g Magerquark", ((TextView) ingredients.getAdapter().getView(2, null, ingredients)).getText().toString());
    }

    private static String text(View parent, int id) {
        // The lookup starts at the given parent, so for a list row it reads that row's own view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
