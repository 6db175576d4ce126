// Stand-in for the Restring library (not served by any registry): strings per locale that
// override the app's string resources, kept in SharedPreferences, and Resources/Context wrappers
// that answer getText/getString from them before the packaged resources.
package dev.b3nedikt.restring

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import java.util.Locale
import java.util.WeakHashMap

object Restring {

    private var prefs: SharedPreferences? = null
    private val strings = HashMap<Locale, MutableMap<String, CharSequence>>()
    private val wrapped = WeakHashMap<Resources, RestringResources>()

    /** The locale whose strings the wrapped resources answer with. */
    @JvmStatic
    var locale: Locale = Locale.getDefault()

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("restring_strings", Context.MODE_PRIVATE)
        synchronized(strings) { strings.clear() }
    }

    private fun tag(locale: Locale) = locale.toLanguageTag() + "|"

    private fun stringsOf(locale: Locale): MutableMap<String, CharSequence> = synchronized(strings) {
        strings.getOrPut(locale) {
            val map = HashMap<String, CharSequence>()
            val prefix = tag(locale)
            prefs?.all?.forEach { (k, v) ->
                if (k.startsWith(prefix) && v is String) map[k.substring(prefix.length)] = v
            }
            map
        }
    }

    @JvmStatic
    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        stringsOf(locale).putAll(strings)
        val editor = prefs?.edit() ?: return
        val prefix = tag(locale)
        strings.forEach { (k, v) -> editor.putString(prefix + k, v.toString()) }
        editor.apply()
    }

    @JvmStatic
    fun getString(locale: Locale, key: String): CharSequence? = stringsOf(locale)[key]

    @JvmStatic
    fun clearStrings() {
        synchronized(strings) { strings.clear() }
        prefs?.edit()?.clear()?.apply()
    }

    @JvmStatic
    fun clearStrings(locale: Locale) {
        stringsOf(locale).clear()
        val p = prefs ?: return
        val prefix = tag(locale)
        val editor = p.edit()
        p.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }

    /** The override of the string resource [id] for the current locale, or null. */
    internal fun textOf(resources: Resources, id: Int): CharSequence? {
        val name = try {
            resources.getResourceEntryName(id)
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return stringsOf(locale)[name]
    }

    @JvmStatic
    fun wrapResources(context: Context, resources: Resources): Resources {
        if (resources is RestringResources) return resources
        synchronized(wrapped) {
            val w = wrapped[resources]
            if (w != null) {
                if (w.configuration != resources.configuration) {
                    @Suppress("DEPRECATION")
                    w.updateConfiguration(resources.configuration, resources.displayMetrics)
                }
                return w
            }
            return RestringResources(resources).also { wrapped[resources] = it }
        }
    }

    @JvmStatic
    fun wrapContext(context: Context): Context = object : ContextWrapper(context) {
        override fun getResources(): Resources = wrapResources(baseContext, baseContext.resources)
    }
}

@Suppress("DEPRECATION")
@SuppressLint("DiscouragedApi")
internal class RestringResources(base: Resources) : Resources(base.classLoader) {
    // The base's class loader and implementation: the (AssetManager, ...) constructor would load
    // drawable classes through the system class loader, which on the JVM isn't the framework's.
    init {
        impl = base.impl
    }

    override fun getText(id: Int): CharSequence = Restring.textOf(this, id) ?: super.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        Restring.textOf(this, id) ?: super.getText(id, def)

    override fun getString(id: Int): String = getText(id).toString()

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        String.format(configuration.locales[0], getString(id), *formatArgs)
}
