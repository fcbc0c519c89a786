/*
 * Event object carrying a single mutable BabyEntity reference, like DeleteBaby.
 */
package de.dorleto.android.baby.events;

import de.dorleto.android.baby.dao.BabyEntity;

public class UpdateBaby {
    public BabyEntity babyEntity;

    public UpdateBaby(BabyEntity babyEntity) {
        this.babyEntity = babyEntity;
    }
}
