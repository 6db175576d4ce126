package com.velbetix.lib.model;

import java.util.List;

/**
 * The user's favourite pairs in their saved order.
 */
public class FavoriteListBean extends BaseModelBeanV3<List<AllPairsBean.Pair>> {
}
