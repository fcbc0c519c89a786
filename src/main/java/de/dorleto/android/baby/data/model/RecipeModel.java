/*
 * Recipe data mapped from JSON by Gson and passable through a Parcel. The SerializedName
 * annotations bind JSON keys to differently named fields, while id and name match by field name.
 * Parcelling writes seven scalar fields plus a typed list of ingredient models, and readFromParcel
 * must read them in the same order.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecipeModel implements Parcelable {

    public String getComplexity() {
        return complexity;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    private int id;
    private String name;
    /**
     * Gson matches the JSON key given here, not the Java field name, so renaming the field is safe
     * but changing the key is not.
     */
    @SerializedName("mengen")
    private String mass;
    @SerializedName("zutatenliste")
    List<IngredientListModel> ingredientListModels;
    @SerializedName("zubereitung")
    private String preparationOfFood;
    @SerializedName("zubereitungszeit")
    private String preparationTime;
    @SerializedName("mahlzeitId")
    private int foodId;
    @SerializedName("schwierigkeit")
    private String complexity;


    /**
     * This is the only constructor shown, and it rebuilds every field from the Parcel.
     */
    public RecipeModel(Parcel in) {
        readFromParcel(in);
    }

    public int getId() {
        return id;
    }

    public RecipeModel setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipeModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getMass() {
        return mass;
    }

    public RecipeModel setMass(String mass) {
        this.mass = mass;
        return this;
    }

    public List<IngredientListModel> getIngredient() {
        return ingredientListModels;
    }

    public RecipeModel setIngredient(List<IngredientListModel> ingredientModel) {
        this.ingredientListModels = ingredientModel;
        return this;
    }

    public String getPreparationOfFood() {
        return preparationOfFood;
    }

    public RecipeModel setPreparationOfFood(String preparationOfFood) {
        this.preparationOfFood = preparationOfFood;
        return this;
    }

    public String getPreparationTime() {
        return preparationTime;
    }

    public RecipeModel setPreparationTime(String preparationTime) {
        this.preparationTime = preparationTime;
        return this;
    }

    public int getFoodId() {
        return foodId;
    }

    public RecipeModel setFoodId(int foodId) {
        this.foodId = foodId;
        return this;
    }

    /**
     * The order is id, name, mass, preparationOfFood, preparationTime, ingredient list, foodId,
     * complexity. The list sits in the middle, unlike the declaration order, and a mismatch would
     * shift all later values.
     */
    private void readFromParcel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mass = in.readString();
        preparationOfFood = in.readString();
        preparationTime = in.readString();
        // readTypedList fills an existing list, so one must be allocated first. If null was
        // written, the count is negative and the list stays empty, so a null list comes back as an
        // empty one.
        ingredientListModels = new ArrayList<>();
        // Each element is rebuilt through IngredientListModel.CREATOR.
        in.readTypedList(ingredientListModels, IngredientListModel.CREATOR);
        foodId = in.readInt();
        complexity = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match readFromParcel value for value; both ints and the typed list are
        // position-sensitive too.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mass);
        dest.writeString(preparationOfFood);
        dest.writeString(preparationTime);
        // Writes the element count, then each element.
        dest.writeTypedList(ingredientListModels);
        dest.writeInt(foodId);
        dest.writeString(complexity);
    }

    /**
     * Used by Parcel readers and typed-array creation to rebuild recipes via the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RecipeModel> CREATOR = new Parcelable.Creator<RecipeModel>() {

        @Override
        public RecipeModel createFromParcel(Parcel in) {
            return new RecipeModel(in);
        }

        @Override
        public RecipeModel[] newArray(int size) {
            return new RecipeModel[size];
        }

    };
}
