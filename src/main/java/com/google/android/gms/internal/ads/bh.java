package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the sticker detail layout (StickerDetailActivity): one field per view.
 */
public final class bh {
    public final View a;
    public final View b;
    public final View o;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View h;
    public final View g;
    public final View i;
    public final RecyclerView recyclerView;
    public final View k;
    public final View m;
    public final View l;

    public bh(View rootLayout, View adContainer, View actionButton, View topAnimation, View iconCard,
              View contentLayout, View imageCard, View iconImage, View previewImage, View badgeAnimation,
              RecyclerView recyclerView, View toolbar, View headerText, View subText) {
        this.a = rootLayout;
        this.b = adContainer;
        this.o = actionButton;
        this.c = topAnimation;
        this.d = iconCard;
        this.e = contentLayout;
        this.f = imageCard;
        this.h = iconImage;
        this.g = previewImage;
        this.i = badgeAnimation;
        this.recyclerView = recyclerView;
        this.k = toolbar;
        this.m = headerText;
        this.l = subText;
    }
}
