/*
 * Application object that offers a shared-preferences editor named by the package-name string
 * resource and, in debug mode only, creates a debug helper at app start and runs its init, start
 * and check steps in that order.
 */
package com.RenvoBex.Quizer_Cats;

import android.content.Context;
import android.content.SharedPreferences;

import engine.BaseApplication;
import engine.DebugTools;

public class Application extends BaseApplication {

    private DebugTools helper;

    public Application() {
        helper = null;
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context) {
        // Changes reach storage only after the caller commits or applies the returned editor.
        return
            context.getSharedPreferences(context.getString(R.string.PackageName), Context.MODE_PRIVATE).edit();
    }

    @Override
    public final void onAppCreate() {
        // Outside debug mode no helper is created, so the field stays null.
        if (isDebugMode()) {
            helper = new DebugTools();
            helper.init();
            helper.start();
            helper.check();
        }
    }
    
}
