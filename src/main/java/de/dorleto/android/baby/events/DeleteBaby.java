/*
 * Event object that carries a single, mutable BabyEntity reference.
 */
package de.dorleto.android.baby.events;

import de.dorleto.android.baby.dao.BabyEntity;

public class DeleteBaby {
    public BabyEntity babyEntity;

    public DeleteBaby(BabyEntity babyEntity) {
        this.babyEntity = babyEntity;
    }
}
