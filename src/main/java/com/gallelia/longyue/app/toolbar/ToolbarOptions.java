/*
 * Immutable set of title-bar choices made through a builder. Chain Builder setters, then pass the
 * builder to the public constructor, which copies its values once, so later builder changes do not
 * reach a built instance. Anything not set stays null, or 0 for rightMenuImage.
 */
package com.gallelia.longyue.app.toolbar;

import android.view.View;

/**
 * What BaseActivity.initTitle shows in the title bar.
 */
public class ToolbarOptions {
    public final String titleText;
    public final int rightMenuImage;
    public final View.OnClickListener rightMenuOnClick;
    public final View.OnClickListener leftMenuOnClick;

    public ToolbarOptions(Builder builder) {
        titleText = builder.titleText;
        rightMenuImage = builder.rightMenuImage;
        rightMenuOnClick = builder.rightMenuOnClick;
        leftMenuOnClick = builder.leftMenuOnClick;
    }

    /**
     * Has no build method; new ToolbarOptions(builder) ends the chain, and one builder can make
     * several instances.
     */
    public static class Builder {
        private String titleText;
        private int rightMenuImage;
        private View.OnClickListener rightMenuOnClick;
        private View.OnClickListener leftMenuOnClick;

        public Builder titleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder rightMenuImage(int rightMenuImage) {
            this.rightMenuImage = rightMenuImage;
            return this;
        }

        public Builder rightMenuOnClick(View.OnClickListener listener) {
            rightMenuOnClick = listener;
            return this;
        }

        /** Replaces the back button's default, onBackPressed(). */
        public Builder leftMenuOnClick(View.OnClickListener listener) {
            leftMenuOnClick = listener;
            return this;
        }
    }
}
