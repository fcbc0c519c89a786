package de.dorleto.android.baby.data.model;

/**
 * Diary Image Model
 */
public class DiaryImageModel {
    public String ImageOutputUri;
}
