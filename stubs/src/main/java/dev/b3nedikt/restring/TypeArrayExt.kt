// Stand-in for the Restring library (not served by any registry): reads a string attribute so that
// a string resource named by the attribute is answered from Restring's overrides first.
package dev.b3nedikt.restring

import android.content.res.TypedArray

fun TypedArray.getStringFromResources(index: Int): String? {
    val id = getResourceId(index, 0)
    if (id != 0) {
        Restring.textOf(resources, id)?.let { return it.toString() }
    }
    return getString(index)
}
