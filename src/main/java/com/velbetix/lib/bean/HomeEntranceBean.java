/*
 * A list of MainFeature entries given its own type, with no added members.
 */
package com.velbetix.lib.bean;

import com.velbetix.lib.data.MainFeature;

import java.util.ArrayList;

public class HomeEntranceBean extends ArrayList<MainFeature> {

}
