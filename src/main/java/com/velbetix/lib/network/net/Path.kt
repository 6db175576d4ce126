/*
 * Holds a URL path prefix and its port, both kept as strings.
 */
package com.velbetix.lib.network.net

class Path(val path:String, val port: String)
