/*
 * Holds one recipe ingredient as two strings, filled from JSON by Gson through the SerializedName
 * keys and carried between components as a Parcelable. The Parcel constructor and writeToParcel
 * use the same order: amount, then name.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One ingredient of a recipe: its amount (e.g. "50 g") and name.
 */
public class IngredientListModel implements Parcelable {
    /**
     * Gson matches the JSON key given here, not the field name, so renaming the field is harmless
     * but changing the key breaks parsing.
     */
    @SerializedName("menge")
    private String amount;
    @SerializedName("zutat")
    private String name;

    /**
     * Amount is read first because writeToParcel writes it first; swapping either order exchanges
     * the two values.
     */
    protected IngredientListModel(Parcel in) {
        this.amount = in.readString();
        this.name = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public static final Parcelable.Creator<IngredientListModel> CREATOR = new Parcelable.Creator<IngredientListModel>() {
        @Override
        public IngredientListModel createFromParcel(Parcel source) {
            return new IngredientListModel(source);
        }

        @Override
        public IngredientListModel[] newArray(int size) {
            return new IngredientListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay the same as the one the Parcel constructor reads.
        dest.writeString(this.amount);
        dest.writeString(this.name);
    }
}
