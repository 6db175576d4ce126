package com.velbetix.lib.utils.photo;

/**
 * How CompressImageUtil shrinks a picture: at most maxSize bytes (lower JPEG quality first), also
 * by scaling its pixels down when pixel compression is on; reserveRaw keeps the original file.
 * create() returns this builder, which is the configuration.
 */
public class CompressConfigBuilder {
    private int maxSize = 100 * 1024;
    private boolean reserveRaw = true;
    private boolean pixelCompress = true;

    public CompressConfigBuilder setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public CompressConfigBuilder enableReserveRaw(boolean reserveRaw) {
        this.reserveRaw = reserveRaw;
        return this;
    }

    public CompressConfigBuilder enablePixelCompress(boolean pixelCompress) {
        this.pixelCompress = pixelCompress;
        return this;
    }

    public CompressConfigBuilder create() {
        return this;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isReserveRaw() {
        return reserveRaw;
    }

    public boolean isPixelCompress() {
        return pixelCompress;
    }
}
