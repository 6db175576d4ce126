/*
 * Shows a user avatar either as a remote image or, when there is no image URL or the load fails,
 * as the upper-cased first character of the nickname. setAvatar cancels any earlier load through
 * Glide before starting a new one and keeps the new target so the next call can cancel it. The
 * load callbacks switch which of the two child views is visible.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velbetix.lib.R;

public class AvatarWidget extends FrameLayout {
    private TextView avatarTextView;
    private ImageView avatarImageView;
    private CustomTarget<Drawable> avatarTarget;


    public AvatarWidget(@NonNull Context context) {
        this(context, null);
    }

    public AvatarWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must hold views with these two ids; both fields are used by every
        // later call.
        inflate(context, R.layout.widget_avatar, this);
        avatarTextView = findViewById(R.id.avatarTextView);
        avatarImageView = findViewById(R.id.avatarImageView);
    }

    /**
     * The first character of nickname becomes the avatar letter; an empty nickname shows none.
     */
    private void setTextAvatar(final String nickname) {
        avatarImageView.setVisibility(GONE);
        avatarTextView.setVisibility(VISIBLE);
        // Example: "alice" gives "A"; toUpperCase uses the default locale.
        String firstLetter = TextUtils.isEmpty(nickname) ? "" : String.valueOf(nickname.charAt(0));
        firstLetter = firstLetter.toUpperCase();
        avatarTextView.setText(firstLetter);
    }

    public void setAvatar(final String nickname,String avatar) {
        // Clearing the previous target cancels its request, so an earlier load that finishes late
        // can't replace the avatar set by this call.
        if (avatarTarget != null) {
            Glide.with(getContext()).clear(avatarTarget);
            avatarTarget = null;
        }
        if (TextUtils.isEmpty(avatar)) {
            setTextAvatar(nickname);
            return;
        }

        avatarTarget = Glide.with(getContext()).load(avatar).placeholder(R.drawable.vector_token_placeholder).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                avatarTextView.setVisibility(GONE);
                avatarImageView.setVisibility(VISIBLE);
                avatarImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // The placeholder passed here may be null, which empties the image view.
                avatarImageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load falls back to the letter of the nickname given to this call.
                setTextAvatar(nickname);
            }
        });
    }

    public void setTextSize(float size) {
        avatarTextView.setTextSize(size);
    }
}
