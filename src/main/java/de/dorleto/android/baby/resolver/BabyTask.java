package de.dorleto.android.baby.resolver;

import com.telly.groundy.GroundyTask;

/**
 * Helper class to add, update or delete a baby asynchronously.
 */
public abstract class BabyTask extends GroundyTask {

    public static final String EXTRA_BABY_ENTITY = "de.dorleto.android.baby.extra_baby_entity";

}
