package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * Applies the UI-language setting as the app's locales. SYSTEM clears them, so the app follows the
 * system language; the others set their language tag. Unchanged locales are not set again, so a
 * repeated setting does not restart the activity.
 */
class LanguageManager {
    fun applyLanguage(language: UiLanguage) {
        val locales = if (language == UiLanguage.SYSTEM) {
            LocaleListCompat.getEmptyLocaleList()
        } else {
            LocaleListCompat.forLanguageTags(language.value)
        }
        if (AppCompatDelegate.getApplicationLocales() != locales) {
            AppCompatDelegate.setApplicationLocales(locales)
        }
    }
}
