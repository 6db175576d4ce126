/*
 * Gson type token capturing BaseModelBeanV3<String> for generic deserialization.
 */
package com.velbetix.account.ui.news

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.model.BaseModelBeanV3

class BaseModelBeanStringType : TypeToken<BaseModelBeanV3<String>>()
