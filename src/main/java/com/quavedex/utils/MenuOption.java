/*
 * Shared menu actions for activities: one opens a language picker, the other opens the about
 * screen.
 */
package com.quavedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.minovan.baseapplibrary.LanguageDialog;
import com.quavedex.coordinator.AboutUsActivity;
import com.quavedex.coordinator.R;

public class MenuOption {
	public static void setLanguage(final Activity activity) {
		final String[] languageCode = { "ENG" };

		System.out.println("activity class name----------------" + activity.getLocalClassName() + "  "
				+ activity.getClass().getName() + "  " + activity.getClass().getSimpleName());
		String selectedLangCode = CoordinatorOps.getCurrentLanguage().getLanguageCode();
		// The dialog gets the activity's full class name, the app label and the current language
		// code as the preselected choice; the only language code offered is ENG.
		LanguageDialog languageDialog = new LanguageDialog(activity, activity.getClass().getName(), activity
				.getResources().getString(R.string.app_label_name), BridgeCoreAPI.coreAPI, selectedLangCode);
		languageDialog.showNowOrThrow(languageCode);
	}

	/**
	 * @category opens the about screen with the application details
	 * @param context
	 */
	public static void getAppDetails(Context context) {
		context.startActivity(new Intent(context, AboutUsActivity.class));
	}
}
