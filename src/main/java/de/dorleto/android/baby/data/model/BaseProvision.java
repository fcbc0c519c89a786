package de.dorleto.android.baby.data.model;

/**
 * base class for different provision kinds within the content list
 */
public abstract class BaseProvision {
}
