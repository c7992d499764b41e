/*
 * Reloads the installed-app list: reload starts a task that queries the apps off the main thread,
 * then hands the list to the repository on the main thread, whose listeners then run.
 */
package app.theme;

import android.content.Context;
import android.os.AsyncTask;

import com.lw.revolutionarylauncher3.Launcher;

import app.model.AppEntry;

import java.util.List;

/**
 * Loads the installed apps again off the main thread and hands them to the repository.
 */
public final class AppLoader {
    public final AppRepository repository;

    public AppLoader(AppRepository repository) {
        this.repository = repository;
    }

    public void reload() {
        new LoadTask(this).execute();
    }

    static final class LoadTask extends AsyncTask<Void, Void, List<AppEntry>> {
        final AppLoader loader;
        final Context context;

        LoadTask(AppLoader loader) {
            this.loader = loader;
            // The context is read when the task is built, so Launcher.instance must be set before
            // reload is called.
            this.context = Launcher.instance.getApplicationContext();
        }

        @Override
        protected List<AppEntry> doInBackground(Void... voids) {
            return AppRepository.queryApps(context);
        }

        @Override
        protected void onPostExecute(List<AppEntry> apps) {
            // This runs on the main thread, so the repository's listeners may update views.
            loader.repository.setApps(apps);
        }
    }
}
