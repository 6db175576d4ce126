/*
 * Holds three integer limits, maximum width, height and size, in a serializable object that can
 * only be built through the nested Builder. The builder's setters write straight into one shared
 * instance and chain by returning the builder.
 */
package com.velbetix.lib.utils.photo;

import java.io.Serializable;

public class LubanOptions  implements Serializable {
    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    private int maxWidth;
    private int maxHeight;
    private int maxSize;


    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Private so instances come only from Builder; any limit never set stays at the int default of
     * zero.
     */
    private LubanOptions() {
    }


    public static class Builder {
        private LubanOptions options;

        public Builder() {
            options = new LubanOptions();
        }

        /**
         * Returns the same instance the builder keeps mutating, so setter calls made after create
         * still change the returned options.
         */
        public LubanOptions create() {
            return options;
        }


        public Builder setMaxHeight(int maxHeight) {
            options.setMaxHeight(maxHeight);
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            options.setMaxSize(maxSize);
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            options.setMaxWidth(maxWidth);
            return this;
        }
    }
}
