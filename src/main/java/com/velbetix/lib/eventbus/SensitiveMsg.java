package com.velbetix.lib.eventbus;

import com.velbetix.lib.account.AccountProxy;

/**
 * 眼睛开闭
 */
public class SensitiveMsg {

    /**
     * Reads the eye state once at construction; later changes are not reflected.
     */
    public SensitiveMsg(){
        eyeOpen = new AccountProxy().isEyeOpen();
    }

    public SensitiveMsg(boolean eyeOpen) {
        this.eyeOpen = eyeOpen;
    }

    public boolean eyeOpen;

}
