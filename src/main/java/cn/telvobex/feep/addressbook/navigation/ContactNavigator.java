/*
 * Replaces the calling screen with the organization structure. It copies the caller's intent
 * extras onto the new intent, starts it, and finishes the caller so that going back skips it.
 */
package cn.telvobex.feep.addressbook.navigation;

import android.app.Activity;
import android.content.Intent;

import cn.telvobex.feep.addressbook.OrganizationStructureActivity;

/** Where a product without department lists shows contacts: the organization structure, in place of the screen. */
public class ContactNavigator {

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, OrganizationStructureActivity.class);
        if (activity.getIntent().getExtras() != null) intent.putExtras(activity.getIntent().getExtras());
        activity.startActivity(intent);
        activity.finish();
    }
}
