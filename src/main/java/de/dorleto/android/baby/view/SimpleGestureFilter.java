package de.dorleto.android.baby.view;

/**
 * The swipe filter that {@link ActivityDelegate} keeps a field for; nothing calls a member of it yet.
 */
public class SimpleGestureFilter {
}
