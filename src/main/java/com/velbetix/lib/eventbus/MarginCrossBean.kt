/*
 * Mutable holder of one isCross flag; the no-argument constructor leaves it false.
 */
package com.velbetix.lib.eventbus

class MarginCrossBean {
    constructor(isCross:Boolean){
        this.isCross = isCross
    }
    constructor(){

    }
    var isCross:Boolean = false
}
