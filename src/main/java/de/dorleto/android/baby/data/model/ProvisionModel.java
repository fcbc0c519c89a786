/*
 * Parcelable content item built with chained setters, carrying type, key, text, html, image and
 * copy strings. The nested Base class holds only text and image for the simpler content form and
 * is not parcelled. writeToParcel and the private Parcel constructor must move the seven strings
 * in the same order. Note that this order differs from the field declaration order.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model helper for the ProvisionClass
 */
public class ProvisionModel extends BaseProvision implements Parcelable {
    /**
     * Public constant string key; nothing in this class reads it.
     */
    public static final String EXTRA_PROVISION_DETAIL = "provisionDetail";
    private String type;
    private String key;
    private String text;
    private String html;
    private String image;
    private String copy;
    private String copyLink;

    /**
     * for the conversion of the content json which contains only text and images objects
     */
    public static class Base {
        private String text;
        private String image;

        public String getText() {
            return text;
        }

        /**
         * Returns this so calls can be chained, e.g. new Base().setText(t).setImage(i).
         */
        public Base setText(String text) {
            this.text = text;
            return this;
        }

        public String getImage() {
            return image;
        }

        public Base setImage(String image) {
            this.image = image;
            return this;
        }
    }


    /**
     * Leaves every field null; writeString and readString carry null strings through a Parcel
     * unchanged.
     */
    public ProvisionModel() {
    }

    /**
     * The read order is text, key, html, image, copy, copyLink, type. Type comes last here
     * although it is declared first, so any new field must be added at the same position in both
     * methods.
     */
    private ProvisionModel(Parcel in) {
        text = in.readString();
        key = in.readString();
        html = in.readString();
        image = in.readString();
        copy = in.readString();
        copyLink = in.readString();
        type = in.readString();
    }

    public String getHtml() {
        return html;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters return this, allowing a whole model to be built in one chained expression.
     */
    public ProvisionModel setType(String type) {
        this.type = type;
        return this;
    }

    public ProvisionModel setHtml(String html) {
        this.html = html;
        return this;
    }

    public String getImage() {
        return image;
    }

    public ProvisionModel setImage(String image) {
        this.image = image;
        return this;
    }

    public String getCopy() {
        return copy;
    }

    public ProvisionModel setCopy(String copy) {
        this.copy = copy;
        return this;
    }

    public String getCopyLink() {
        return copyLink;
    }

    public ProvisionModel setCopyLink(String copyLink) {
        this.copyLink = copyLink;
        return this;
    }

    public String getText() {
        return text;
    }

    public ProvisionModel setText(String text) {
        this.text = text;
        return this;
    }

    public String getKey() {
        return key;
    }

    public ProvisionModel setKey(String key) {
        this.key = key;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror the private constructor exactly, or every later string would
        // land in the wrong field.
        parcel.writeString(text);
        parcel.writeString(key);
        parcel.writeString(html);
        parcel.writeString(image);
        parcel.writeString(copy);
        parcel.writeString(copyLink);
        parcel.writeString(type);
    }

    /**
     * Used by Parcel readers to rebuild instances through the private constructor.
     */
    public static final Parcelable.Creator<ProvisionModel> CREATOR
            = new Parcelable.Creator<ProvisionModel>() {
        public ProvisionModel createFromParcel(Parcel in) {
            return new ProvisionModel(in);
        }

        public ProvisionModel[] newArray(int size) {
            return new ProvisionModel[size];
        }
    };


}
