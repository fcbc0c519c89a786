/*
 * Drawer screen with a static forum layout. Its click handler opens a fixed web address with
 * ACTION_VIEW and then extends the app lock timeout.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.lock.LockManager;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class ForumActivity extends BaseNavActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSubTitle(R.string.forum_title);
  }

  @Override public boolean isDrawer() {
    return true;
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_forum_baby;
  }

  @Override
  protected void setupComponent(AppComponent appComponent) {

  }

  /**
   * Click handler taking the clicked View. After launching the viewer it calls setExtendedTimeout
   * on the shared LockManager instance, since leaving for the browser sends this app to the
   * background.
   */
  public void linkForum(View view) {
    Uri uri = Uri.parse("http://www.insurer.example/ratgeber-foren-eltern-kind.php");
    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
    // Throws ActivityNotFoundException if no installed app handles the ACTION_VIEW URI.
    startActivity(intent);
    LockManager.getInstance().setExtendedTimeout();
  }
}
