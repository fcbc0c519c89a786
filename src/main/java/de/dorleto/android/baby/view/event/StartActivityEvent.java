/*
 * Event carrying one baby entity as a public field, set at construction.
 */
package de.dorleto.android.baby.view.event;

import de.dorleto.android.baby.dao.BabyEntity;

public class StartActivityEvent {

	public BabyEntity mBabyEntity;

	public StartActivityEvent(BabyEntity babyEntity) {
		mBabyEntity = babyEntity;

	}
}
