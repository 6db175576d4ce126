/*
 * Fixes NetCallback's response type to BaseModelBeanV1.ResultBeanX<R>, so implementers only name
 * R.
 */
package com.velbetix.lib.network

import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.model.BaseModelBeanV1

interface NetCallbackSimple<R> : NetCallback<BaseModelBeanV1.ResultBeanX<R>>
