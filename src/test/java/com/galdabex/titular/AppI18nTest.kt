/*
 * Checks AppI18n under Robolectric: a saved language choice beating the JVM default locale,
 * normalization of raw codes, translation lookup and the default host. Tests change the
 * process-wide default locale, so each test undoes that change afterwards.
 */
package com.galdabex.titular

import android.content.Context
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppI18nTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Captured for each test instance before the test body runs, so restoreLocale puts back the
     * locale that later tests expect.
     */
    private val savedLocale: Locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(savedLocale)

    @Test
    fun savedChoiceComesAheadOfDeviceLocale() {
        Locale.setDefault(Locale.FRANCE)
        AppI18n.setLang(ctx, "pt-BR")
        assertEquals("pt", AppI18n.getLang(ctx))
    }

    @Test
    fun withNoSavedChoiceAutoLeavesItToDeviceLocaleAndRegion() {
        Locale.setDefault(Locale.TAIWAN)
        // The Taiwan locale is expected to map to zh-HK, not to a zh-TW code.
        assertEquals("zh-HK", AppI18n.getLang(ctx))
        Locale.setDefault(Locale.CHINA)
        assertEquals("zh-CN", AppI18n.getLang(ctx))
    }

    @Test
    fun translatesInCurrentLanguageAndReturnsUnknownKey() {
        AppI18n.setLang(ctx, "de")
        assertEquals("Abbrechen", AppI18n.t(ctx, "btn_cancel"))
        assertEquals("no_such_key", AppI18n.t(ctx, "no_such_key"))
    }

    @Test
    fun defaultHostComesFromInstallerConfig() {
        assertEquals("localhost:8080", AppI18n.getDefaultHost(ctx))
    }

    @Test
    fun normalizesLanguageCodes() {
        val cases = mapOf(
            "zh_TW" to "zh-HK", "yue" to "zh-HK", "zh-Hans" to "zh-CN",
            "jp" to "ja", "kr" to "ko", " " to "es", "xx" to "es"
        )
        for ((raw, expected) in cases) {
            AppI18n.setLang(ctx, raw)
            // The raw code is the failure message, naming the failing input; blank and unknown
            // codes both expect es.
            assertEquals(raw, expected, AppI18n.getLang(ctx))
        }
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        AppI18n.setLang(ctx, "IT")
        assertEquals("it", AppI18n.getLang(ctx))
    }
}
