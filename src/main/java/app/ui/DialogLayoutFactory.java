/*
 * Arranges the views of an AdSlot.AdViews into one of two LinearLayout trees, one for portrait and
 * one for landscape, each opened by the header row from createButtonRow. Each build method places
 * the same views in a fixed top-to-bottom order, runs its margins and sizes through
 * AppContext.scale, and returns the root without attaching it. Every view in adViews gets a parent
 * here, and Android refuses to add a view that already has one. So a given AdViews can go through
 * only one build call unless its views are first removed from their parents.
 */
package app.ui;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import app.core2.AppContext;

public final class DialogLayoutFactory implements AdSlot.AdLayoutBuilder {
    @Override // promo.AdSlot.AdLayoutBuilder
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Builds a horizontal row (orientation 0) with headerStart at the left edge and headerEnd at
     * the right edge, both wrapping their content (-2).
     */
    public final LinearLayout createButtonRow(ContextThemeWrapper contextThemeWrapper, AdSlot.AdViews adViews) {
        LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
        linearLayout.setOrientation(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        linearLayout.addView(adViews.headerStart, layoutParams);
        // A zero-size spacer with weight 1 takes all the width left after the two headers, which
        // pushes headerEnd to the far end; with weight 0 the headers would sit side by side.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, 0);
        layoutParams2.weight = 1.0f;
        linearLayout.addView(new View(contextThemeWrapper), layoutParams2);
        linearLayout.addView(adViews.headerEnd, new LinearLayout.LayoutParams(-2, -2));
        return linearLayout;
    }

    /**
     * Stacks everything in one column: header row, logo, title, description, a 112 by 112 image,
     * headline, body, call to action and footer.
     */
    @Override // promo.AdSlot.AdLayoutBuilder
    public final LinearLayout buildPortraitLayout(ContextThemeWrapper contextThemeWrapper, AdSlot.AdViews adViews) {
        LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
        // Orientation 1 is vertical and gravity 1 is center-horizontal, so children narrower than
        // the column, such as the logo, image and call to action, are centered.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        linearLayout.setPadding(AppContext.scale(8.0f), AppContext.scale(8.0f), AppContext.scale(8.0f), AppContext.scale(8.0f));
        // -1 makes the header row span the full width so its spacer can push headerEnd to the
        // right edge; -2 lets a child take only its content height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = AppContext.scale(16.0f);
        linearLayout.addView(createButtonRow(contextThemeWrapper, adViews), layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        // The logo gets the largest gap, 42 before scaling, between it and the text below.
        layoutParams2.bottomMargin = AppContext.scale(42.0f);
        linearLayout.addView(adViews.logo, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), 0);
        linearLayout.addView(adViews.title, layoutParams3);
        // Text views fill the width minus 16 on each side, so gravity 1 on the view itself is what
        // centers their text; the column's gravity cannot move a view that is already full width.
        adViews.title.setGravity(1);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams4.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), AppContext.scale(16.0f));
        linearLayout.addView(adViews.description, layoutParams4);
        adViews.description.setGravity(1);
        // The image is fixed at 112 by 112 before scaling, whatever its content size.
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(AppContext.scale(112.0f), AppContext.scale(112.0f));
        layoutParams5.bottomMargin = AppContext.scale(16.0f);
        linearLayout.addView(adViews.image, layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams6.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), 0);
        linearLayout.addView(adViews.headline, layoutParams6);
        adViews.headline.setGravity(1);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams7.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), AppContext.scale(16.0f));
        linearLayout.addView(adViews.body, layoutParams7);
        adViews.body.setGravity(1);
        linearLayout.addView(adViews.callToAction, new LinearLayout.LayoutParams(-2, -2));
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams8.topMargin = AppContext.scale(16.0f);
        // The footer spans the full width with 16 above it and centers its text like the other
        // text views.
        linearLayout.addView(adViews.footer, layoutParams8);
        adViews.footer.setGravity(1);
        return linearLayout;
    }

    /**
     * Puts two columns under the header row and logo: the 112 by 112 image on the left and a text
     * column on the right holding title, description, headline, body and call to action; the
     * footer closes the layout.
     */
    @Override // promo.AdSlot.AdLayoutBuilder
    public final LinearLayout buildLandscapeLayout(ContextThemeWrapper contextThemeWrapper, AdSlot.AdViews adViews) {
        LinearLayout linearLayout = new LinearLayout(contextThemeWrapper);
        // The root sets no gravity, so the logo is centered only through its own layout gravity
        // (1) below.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(AppContext.scale(8.0f), AppContext.scale(8.0f), AppContext.scale(8.0f), AppContext.scale(8.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = AppContext.scale(8.0f);
        linearLayout.addView(createButtonRow(contextThemeWrapper, adViews), layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        // Gaps are smaller than in portrait: 8 after the header row, 34 after the logo and 8
        // before the footer, against 16, 42 and 16.
        layoutParams2.bottomMargin = AppContext.scale(34.0f);
        layoutParams2.gravity = 1;
        linearLayout.addView(adViews.logo, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout linearLayout2 = new LinearLayout(contextThemeWrapper);
        linearLayout2.setOrientation(0);
        linearLayout2.addView(adViews.image, new LinearLayout.LayoutParams(AppContext.scale(112.0f), AppContext.scale(112.0f)));
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        // In the horizontal row the text column takes the width left after the image, starting 8
        // to its right.
        layoutParams4.leftMargin = AppContext.scale(8.0f);
        LinearLayout linearLayout3 = new LinearLayout(contextThemeWrapper);
        linearLayout3.setOrientation(1);
        // Gravity 1 centers the wrap-content call to action within the text column.
        linearLayout3.setGravity(1);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams5.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), 0);
        linearLayout3.addView(adViews.title, layoutParams5);
        adViews.title.setGravity(1);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams6.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), AppContext.scale(16.0f));
        linearLayout3.addView(adViews.description, layoutParams6);
        adViews.description.setGravity(1);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams7.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), 0);
        linearLayout3.addView(adViews.headline, layoutParams7);
        adViews.headline.setGravity(1);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams8.setMargins(AppContext.scale(16.0f), 0, AppContext.scale(16.0f), AppContext.scale(16.0f));
        linearLayout3.addView(adViews.body, layoutParams8);
        adViews.body.setGravity(1);
        linearLayout3.addView(adViews.callToAction, new LinearLayout.LayoutParams(-2, -2));
        // The text column is attached once all its children are in; the two-column row then spans
        // the root's width.
        linearLayout2.addView(linearLayout3, layoutParams4);
        linearLayout.addView(linearLayout2, layoutParams3);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams9.topMargin = AppContext.scale(8.0f);
        linearLayout.addView(adViews.footer, layoutParams9);
        return linearLayout;
    }
}
