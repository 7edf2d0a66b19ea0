/*
 * Builds Android view trees for ad creatives from plain data. An AdRequest carrying a headline,
 * body, image URL and click listener goes to a LayoutStyle, and a TextAd carrying a message,
 * action label and listener goes to a Style from STYLES. Each build first fits a fixed reference
 * size in dp into the slot's pixel size through AdSlot.toScale. It then sizes margins, text and
 * drawables through the resulting Scale and colors them from a ColorScheme. Text styles pass their
 * row to wrapWithClick, which nests it in a RelativeLayout with a container click handler. The
 * three banner styles share buildBannerRow for the icon, text column and right-hand button. Style
 * objects hold only final configuration, so one instance can build any number of ads.
 */
package app.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core2.AppContext;
import app.core2.BitmapLoader;
import app.core2.LabelTextView;
import app.core2.ViewHelper;
import app.drawables.RoundedBorderDrawable;
import app.drawables.ShapeFactory;
import app.effects.ClickTarget;

/**
 * Ad creative renderers: banner and card layouts ({@link LayoutStyle}) and
 * text ad layouts ({@link Style}).
 */
public final class AdLayouts {

    /** Text ad styles. */
    public static final Style[] STYLES = {
            new TypefaceStyle(Typeface.DEFAULT,         /* weight */ 1.0f / 3.0f, 1.0f, 1.0f),
            new TypefaceStyle(Typeface.SERIF,           /* weight */ 0.3f,        0.5f, 1.5f),
            new GlowStyle(),
            new ChipStyle(),
    };

    /** Catalog of color schemes. */
    public static final ColorScheme[] PALETTES = {
            new ColorScheme(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038),
            new ColorScheme(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038),
            new ColorScheme(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038),
            new ColorScheme(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373),
            new ColorScheme(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038),
            new ColorScheme(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373),
            new ColorScheme(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824),
            new ColorScheme(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173),
            new ColorScheme(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646),
            new ColorScheme(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514),
            new ColorScheme(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779),
            new ColorScheme(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531),
            new ColorScheme(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858),
            new ColorScheme(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868),
    };

    public static final int[] GRID_COLUMNS = {3};

    /** Banner styles that show the item's headline, sorted (an item without one gets the image style). */
    public static final int[] VERSION_STYLES = {0, 1, 2};

    /** Image + text card with an action button. */
    public static final CardImageStyle CARD_IMG = new CardImageStyle();
    /** Tall text card with an action button. */
    public static final PillStyle PILL = new PillStyle();

    /** Pixel-scale helper used by every style. */
    public static final class Scale {
        /**
         * Fit factor from AdSlot.toScale, multiplied into every dp value. Text sizes multiply only
         * by this factor and not by density, because TextView.setTextSize(float) already takes
         * scaled-pixel units.
         */
        public final float f;

        public Scale(float f) {
            this.f = f;
        }

        /** Pixels at the scaled density. */
        public final int px(float dp) {
            // Returns an int from AppContext.scale, so any rounding of the scaled dp value is that
            // helper's. Use pxf where a fraction must survive.
            return AppContext.scale(dp * f);
        }

        /** Pixels at the scaled density, returned as a float. */
        public final float pxf(float dp) {
            // Keeps the fractional pixel for corner radii, such as ChipStyle's 0.5 dp corner.
            return dp * f * AppContext.density;
        }
    }

    /** Colors used for backgrounds, text and buttons rendered by a style. */
    public static final class ColorScheme {

        /**
         * Top color of the vertical gradient backgrounds built from this scheme; bgStartLight is
         * the bottom color.
         */
        public final int bgStartDark;

        public final int bgStartLight;

        /**
         * The styles use this as the text color of messages, headlines and bodies.
         */
        public final int border;

        /**
         * Passed as the first color to ShapeFactory.createBorder for the palette-driven action
         * buttons.
         */
        public final int iconColorDark;

        /**
         * Second createBorder color. The card and palette styles also darken it to produce their
         * third color.
         */
        public final int iconColorLight;

        /**
         * Third createBorder color in the text styles, where the card and palette styles pass a
         * darkened iconColorLight instead.
         */
        public final int textColorDark;

        /**
         * Color of action-button text and of the glyph drawn by createIconDrawable.
         */
        public final int textColorLight;

        public int shadowColor;

        public ColorScheme(int bgStartDark, int bgStartLight, int border, int iconDark, int iconLight, int textDark, int textLight, int shadow) {
            this.bgStartDark = bgStartDark;
            this.bgStartLight = bgStartLight;
            this.border = border;
            this.iconColorDark = iconDark;
            this.iconColorLight = iconLight;
            this.textColorDark = textDark;
            this.textColorLight = textLight;
            this.shadowColor = shadow;
        }

        /** Default palette. */
        public ColorScheme() {
            // Used by BannerStyle and DownloadBannerStyle, which ignore the request's palette.
            this(-14474461, -13421773, -1, -14653729, -14653729, -14257944, -1, 0);
        }
    }

    /** Slot dimensions in pixels plus the colors to render with. */
    public abstract static class AdSlot {
        /**
         * Slot width in pixels, taken from the constructor's width argument.
         */
        public final int surface;
        public final int height;
        public final ColorScheme palette;

        public AdSlot(int width, int height, ColorScheme palette) {
            this.surface = width;
            this.height = height;
            this.palette = palette;
        }

        /** Scale that fits a {@code refW} x {@code refH} dp layout into this slot; 1 if it comes out as 0. */
        public final Scale toScale(int refW, int refH) {
            // Takes the smaller of the width and height ratios so the whole reference layout fits.
            // For a 480x100 px slot at density 2 with a 320x50 dp reference, the ratios are
            // 480/640 = 0.75 and 100/100 = 1, so f is 0.75.
            float f = Math.min((float) surface / (refW * AppContext.density),
                    (float) (height) / (refH * AppContext.density));
            // A zero width or height makes f 0, which would scale every margin and text size down
            // to nothing; 1 is used instead.
            if (f == 0.0f) f = 1.0f;
            return new Scale(f);
        }
    }

    /** Renders a {@link TextAd}. */
    public interface Style {
        /**
         * Returns the outer RelativeLayout that wrapWithClick produces for the built row.
         */
        RelativeLayout build(Context context, TextAd ad);
    }

    /** Builds an ad view for an {@link AdRequest}. */
    public abstract static class LayoutStyle {
        /**
         * CardImageStyle and PaletteStyle, which take colors from the request's palette, pass
         * true. The banner, download-banner and image styles pass false.
         */
        public final boolean screenSensitive;

        public LayoutStyle(boolean screenSensitive) {
            this.screenSensitive = screenSensitive;
        }

        /**
         * Each call creates a new view tree; nothing is cached on the style.
         */
        public abstract View build(Context context, AdRequest request);
    }

    public static final class AdRequest extends AdSlot {
        public final AdData data;
        /**
         * URL that ImageStyle loads. The other layout styles load data.imageUrl instead.
         */
        public final String request;

        public AdRequest(AdData data, String request, ColorScheme palette, int width, int height) {
            super(width, height, palette);
            this.data = data;
            this.request = request;
        }
    }

    /** Text ad: a message, an action label and the action's click listener. */
    public static final class TextAd extends AdSlot {
        public final String message;
        public final String actionText;
        /**
         * Attached to the action button by styleButton. The surrounding row gets a
         * ContainerClickHandler instead.
         */
        public final View.OnClickListener clickListener;

        public TextAd(String message, String actionText, ColorScheme palette, int width, int height, View.OnClickListener clickListener) {
            super(width, height, palette);
            this.message = message;
            this.actionText = actionText;
            this.clickListener = clickListener;
        }
    }

    /** Asset descriptor: texts, image and click listener of an ad. */
    public static final class AdData {
        public final String body;
        public final String headline;
        public final String imageUrl;
        /**
         * Attached to the card's action button or the banner's button row. For ImageStyle it goes
         * on the image only once its bitmap arrives.
         */
        public final View.OnClickListener clickListener;

        public AdData(String headline, String body, String imageUrl, View.OnClickListener clickListener) {
            this.headline = headline;
            this.body = body;
            this.imageUrl = imageUrl;
            this.clickListener = clickListener;
        }
    }

    /**
     * 100x200 card: image, headline and an action button at the bottom, over a
     * vertical gradient.
     */
    public static final class CardImageStyle extends LayoutStyle {
        public CardImageStyle() {
            super(true);
        }

        @Override
        public final View build(Context context, AdRequest request) {
            // Fits a 100x200 dp reference into the slot; every dp value below passes through this
            // scale.
            Scale scale = request.toScale(100, 200);
            int gap = scale.px(4.0f);
            int spacing = scale.px(8.0f);
            ImageView imageView = new ImageView(context);
            BitmapLoader loader = BitmapLoader.getInstance();
            AdData data = request.data;
            loader.load(imageView, data.imageUrl);
            // Image side is the smallest of a third of the slot height, half its width and 50 dp.
            // For example, a 150x300 px slot gives bounds of 100 and 75 px before the 50 dp cap
            // applies.
            int maxByHeight = request.height / 3;
            int width = request.surface;
            int imageSize = Math.min(maxByHeight, Math.min(width / 2, AppContext.scale(50.0f)));
            LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(imageSize, imageSize);
            imageLp.bottomMargin = scale.px(16.0f);
            imageLp.leftMargin = gap;
            imageLp.rightMargin = gap;
            imageLp.topMargin = gap;

            LabelTextView headlineView = new LabelTextView(context);
            headlineView.setText(data.headline);
            // Slots no wider than AppContext.scale(90) pixels allow a fifth headline line.
            headlineView.setMaxLines(width > AppContext.scale(90.0f) ? 4 : 5);
            headlineView.setTypeface(Typeface.SANS_SERIF);
            headlineView.setTextSize(scale.f * 16.0f);
            ColorScheme palette = request.palette;
            headlineView.setTextColor(palette.border);
            headlineView.setGravity(Gravity.CENTER);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The weight of 1 lets the headline take
            // the height that the image and button frame leave, which pushes the frame to the
            // bottom.
            LinearLayout.LayoutParams headlineLp = new LinearLayout.LayoutParams(-1, -2);
            headlineLp.leftMargin = gap;
            headlineLp.rightMargin = gap;
            headlineLp.bottomMargin = spacing;
            headlineLp.weight = 1.0f;

            // Action button.
            int iconPadding = scale.px(8.0f);
            ImageView buttonView = new ImageView(context);
            // Action glyph in textColorLight at 44 dp through scale, padded 8 dp inside the
            // button.
            buttonView.setImageDrawable(AdLayouts.createIconDrawable(palette.textColorLight, scale));
            buttonView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            int baseColor = palette.iconColorLight;
            // Pressed color is the base with each channel cut to 2/3.
            int pressedColor = AdLayouts.darken(baseColor);
            int strokeWidth = scale.px(1.0f);
            RoundedBorderDrawable buttonBg = ShapeFactory.createBorder(palette.iconColorDark, baseColor, pressedColor, strokeWidth, 0.0f);
            ViewHelper.getInstance().setBackground(buttonView, buttonBg);
            buttonView.setOnClickListener(data.clickListener);
            // The button fills the frame, so the frame's fixed 60 dp height is what bounds it.
            FrameLayout.LayoutParams buttonLp = new FrameLayout.LayoutParams(-1, -1);
            buttonLp.gravity = Gravity.BOTTOM;
            buttonLp.setMargins(gap, spacing, gap, gap);
            ViewGroup buttonFrame = new FrameLayout(context);
            buttonFrame.addView(buttonView, buttonLp);
            LinearLayout.LayoutParams frameLp = new LinearLayout.LayoutParams(-1, scale.px(60.0f));
            frameLp.gravity = Gravity.BOTTOM;

            // Gradient runs from bgStartDark at the top to bgStartLight at the bottom.
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{palette.bgStartDark, palette.bgStartLight});
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            ViewHelper.getInstance().setBackground(root, background);
            root.addView(imageView, imageLp);
            root.addView(headlineView, headlineLp);
            root.addView(buttonFrame, frameLp);

            // buttonView's params are buttonLp, set by addView above, so this cast holds and reads
            // gap, spacing, gap, gap. Read before that addView, a new view returns null here.
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) buttonView.getLayoutParams();
            int leftMargin = margins.leftMargin;
            int rightMargin = margins.rightMargin;
            int topMargin = margins.topMargin;
            int bottomMargin = margins.bottomMargin;
            ClickTarget clickTarget = new ClickTarget(null);
            // A tap anywhere on the card goes to CardClickHandler along with the button and its
            // margins.
            root.setOnClickListener(new CardClickHandler(buttonView, clickTarget, leftMargin, topMargin, rightMargin, bottomMargin));
            return root;
        }
    }

    /**
     * 100x200 text card: centered message above a full-width action button, over a
     * gradient with a notch drawable on top.
     */
    public static final class PillStyle implements Style {
        /**
         * Shared by the visible and overlay action views so both look the same: 2 dp stroke, 13 sp
         * text times the fit factor, 4 dp horizontal and 8 dp vertical padding. styleButton sets
         * two max lines, so any other limit must be set after this call.
         */
        public static void stylePillText(TextView view, TextAd ad, Scale scale) {
            ColorScheme palette = ad.palette;
            int fill = palette.iconColorDark;
            int strokeWidth = scale.px(2.0f);
            RoundedBorderDrawable border = ShapeFactory.createBorder(fill, palette.iconColorLight, palette.textColorDark, strokeWidth, 0.0f);
            ViewHelper.getInstance().setBackground(view, border);
            AdLayouts.styleButton(view, ad);
            view.setTextSize(scale.f * 13.0f);
            int horizontal = scale.px(4.0f);
            int vertical = scale.px(8.0f);
            view.setPadding(horizontal, vertical, horizontal, vertical);
        }

        @Override
        public final RelativeLayout build(Context context, TextAd ad) {
            // Same 100x200 dp reference as the image card.
            Scale scale = ad.toScale(100, 200);
            int gap = scale.px(4.0f);
            LabelTextView messageView = new LabelTextView(context);
            messageView.setText(ad.message);
            int narrowWidth = AppContext.scale(90.0f);
            // Slots no wider than AppContext.scale(90) pixels allow a fifth message line.
            messageView.setMaxLines(ad.surface > narrowWidth ? 4 : 5);
            messageView.setTypeface(Typeface.SANS_SERIF);
            messageView.setTextSize(scale.f * 16.0f);
            messageView.setTextColor(ad.palette.border);
            messageView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(-1, -2);
            messageLp.leftMargin = gap;
            messageLp.rightMargin = gap;
            // A 20 dp gap separates the message from the button below it.
            messageLp.bottomMargin = scale.px(20.0f);

            LabelTextView actionView = new LabelTextView(context);
            // Styled like actionView but never added to root. It only reaches the container click
            // handler through wrapWithClick.
            TextView overlayActionView = new TextView(context);
            stylePillText(actionView, ad, scale);
            stylePillText(overlayActionView, ad, scale);
            // Must follow stylePillText, whose styleButton call sets two lines.
            overlayActionView.setMaxLines(3);
            LinearLayout.LayoutParams actionLp = new LinearLayout.LayoutParams(-1, -2);
            actionLp.gravity = Gravity.CENTER;
            actionLp.leftMargin = gap;
            actionLp.rightMargin = gap;

            int width = ad.surface;
            ColorScheme palette = ad.palette;
            int notchWidth = scale.px(40.0f);
            // centerX is the slot's horizontal midpoint; the vertical offset is passed as a
            // negative value.
            int centerX = width / 2;
            int notchOffset = -scale.px(7.0f);
            int notchHeight = scale.px(40.0f);
            int notchInset = scale.px(33.0f);
            NotchDrawable notch = new NotchDrawable(palette, notchWidth, notchHeight, centerX, notchOffset, width, notchInset);
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{palette.bgStartDark, palette.bgStartLight});
            // LayerDrawable draws in array order, so the notch paints over the gradient.
            LayerDrawable background = new LayerDrawable(new Drawable[]{gradient, notch});
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            ViewHelper.getInstance().setBackground(root, background);
            root.addView(messageView, messageLp);
            root.addView(actionView, actionLp);
            return AdLayouts.wrapWithClick(root, actionView, overlayActionView);
        }
    }

    /**
     * Stacked layout: a one-line message above a centered action button, over a
     * curved tab background.
     */
    public static final class ChipStyle implements Style {
        /**
         * 1 dp stroke, 0.5 dp corner kept fractional through pxf, 12 sp text times the fit factor.
         * The 96 dp minimum width keeps short labels from giving a narrow button.
         */
        public static void styleChipText(TextView view, TextAd ad, Scale scale) {
            ColorScheme palette = ad.palette;
            int fill = palette.iconColorDark;
            int strokeWidth = scale.px(1.0f);
            float corner = scale.pxf(0.5f);
            RoundedBorderDrawable border = ShapeFactory.createBorder(fill, palette.iconColorLight, palette.textColorDark, strokeWidth, corner);
            ViewHelper.getInstance().setBackground(view, border);
            AdLayouts.styleButton(view, ad);
            view.setTextSize(scale.f * 12.0f);
            view.setPadding(scale.px(8.0f), scale.px(4.0f), scale.px(8.0f), scale.px(4.0f));
            view.setMinWidth(scale.px(96.0f));
        }

        @Override
        public final RelativeLayout build(Context context, TextAd ad) {
            // Uses the 320x50 banner reference although the content is stacked vertically.
            Scale scale = ad.toScale(320, 50);
            int lineGap = scale.px(2.0f);
            int sidePadding = scale.px(4.0f);
            int contentHeight = scale.px(80.0f);
            // Centers an 80 dp block vertically. For example, a 200 px slot with a 160 px block
            // gets 20 px top and bottom; a slot shorter than the block plus twice sidePadding
            // falls back to sidePadding.
            int verticalPadding = (ad.height - contentHeight) / 2;
            if (verticalPadding <= sidePadding) {
                verticalPadding = sidePadding;
            }
            LabelTextView messageView = new LabelTextView(context);
            messageView.setMaxLines(1);
            messageView.setText(ad.message);
            messageView.setTextSize(scale.f * 13.0f);
            ColorScheme palette = ad.palette;
            messageView.setTextColor(palette.border);
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(-1, -2);
            messageLp.bottomMargin = lineGap;

            LabelTextView actionView = new LabelTextView(context);
            TextView overlayActionView = new TextView(context);
            styleChipText(actionView, ad, scale);
            styleChipText(overlayActionView, ad, scale);
            // Width wraps the label. Height 0 with weight 1 lets the button take the vertical
            // space left below the message.
            LinearLayout.LayoutParams actionLp = new LinearLayout.LayoutParams(-2, 0);
            actionLp.weight = 1.0f;
            actionLp.gravity = Gravity.CENTER_HORIZONTAL;

            int top = palette.bgStartDark;
            int bottom = palette.bgStartLight;
            if (bottom == top) {
                // Flat palette: derive the second color by scaling each channel to 95%.
                double red = top & 0xff0000;
                double green = top & 0xff00;
                double blue = top & 0xff;
                // ~0xffffff keeps only top's alpha byte, and each scaled channel is masked back
                // into its own byte. For example, a red channel of 100 is 0x640000, and 0x640000 ×
                // 0.95 = 0x5F0000, which is 95.
                bottom = ~0xffffff & top | 0xff0000 & (int) (red * 0.95) | 0xff00 & (int) (green * 0.95)
                        | (int) (blue * 0.95) & 0xff;
            }
            // CurvedTabDrawable receives both colors plus the ad and scale for its own geometry.
            CurvedTabDrawable background = new CurvedTabDrawable(top, bottom, ad, scale);
            LinearLayout root = new LinearLayout(context);
            root.setGravity(Gravity.CENTER);
            root.setOrientation(LinearLayout.VERTICAL);
            ViewHelper.getInstance().setBackground(root, background);
            // Horizontal padding is fixed; the vertical value computed above centers the content.
            root.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
            root.addView(messageView, messageLp);
            root.addView(actionView, actionLp);
            return AdLayouts.wrapWithClick(root, actionView, overlayActionView);
        }
    }

    /**
     * Two-column layout: message beside an action button. Typeface, column weight
     * and border metrics vary per instance.
     */
    public static final class TypefaceStyle implements Style {
        public final Typeface typeRef;
        /**
         * Action column's share of the row width; the message gets 1 minus this.
         */
        public final float weightScale;
        /**
         * Action button corner radius in dp, converted with pxf.
         */
        public final float iconScale;
        /**
         * Action button stroke width in dp, converted with px.
         */
        public final float borderWidth;

        public TypefaceStyle(Typeface typeface, float weightScale, float iconScale, float borderWidth) {
            this.typeRef = typeface;
            this.weightScale = weightScale;
            this.iconScale = iconScale;
            this.borderWidth = borderWidth;
        }

        @Override
        public final RelativeLayout build(Context context, TextAd ad) {
            Scale scale = ad.toScale(320, 50);
            int smallGap = scale.px(4.0f);
            int gap = scale.px(8.0f);
            LabelTextView messageView = new LabelTextView(context);
            messageView.setMaxLines(2);
            messageView.setText(ad.message);
            messageView.setTypeface(typeRef);
            messageView.setTextSize(scale.f * 13.0f);
            ColorScheme palette = ad.palette;
            messageView.setTextColor(palette.border);
            messageView.setGravity(Gravity.CENTER_VERTICAL);
            // Width 0 with a weight lets the two columns split the row. With weightScale 1/3, the
            // message gets 2/3 of the space left after margins.
            LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(0, -1);
            float weight = weightScale;
            messageLp.weight = 1.0f - weight;
            messageLp.leftMargin = gap;
            messageLp.rightMargin = gap;

            LabelTextView actionView = new LabelTextView(context);
            TextView overlayActionView = new TextView(context);
            styleText(actionView, ad, scale, smallGap);
            styleText(overlayActionView, ad, scale, smallGap);
            LinearLayout.LayoutParams actionLp = new LinearLayout.LayoutParams(0, -1);
            int maxHeight = scale.px(70.0f);
            // The button fills the row height unless the slot is taller than 70 dp. In that case
            // it is capped at 70 dp and centered vertically.
            if (ad.height > maxHeight) {
                actionLp.height = scale.px(70.0f);
            }
            actionLp.weight = weight;
            actionLp.rightMargin = smallGap;
            actionLp.gravity = Gravity.CENTER_VERTICAL;

            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{palette.bgStartDark, palette.bgStartLight});
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            ViewHelper.getInstance().setBackground(root, background);
            root.addView(messageView, messageLp);
            root.addView(actionView, actionLp);
            // 4 dp top and bottom padding keeps both columns off the slot edges.
            root.setPadding(0, smallGap, 0, smallGap);
            return AdLayouts.wrapWithClick(root, actionView, overlayActionView);
        }

        /**
         * Instance method because the stroke and corner come from this style's fields. inset pads
         * all four sides.
         */
        public final void styleText(TextView view, TextAd spec, Scale scale, int inset) {
            ColorScheme palette = spec.palette;
            int fill = palette.iconColorDark;
            int strokeWidth = scale.px(borderWidth);
            float corner = scale.pxf(iconScale);
            RoundedBorderDrawable border = ShapeFactory.createBorder(fill, palette.iconColorLight, palette.textColorDark, strokeWidth, corner);
            ViewHelper.getInstance().setBackground(view, border);
            AdLayouts.styleButton(view, spec);
            view.setTextSize(scale.f * 13.0f);
            view.setPadding(inset, inset, inset, inset);
        }
    }

    /**
     * Two-column layout: serif message beside an action button with an outer glow,
     * over a gradient with an arrow drawable on top.
     */
    public static final class GlowStyle implements Style {

        public static void styleGlowText(TextView view, TextAd spec, Scale scale, int inset) {
            // segments is the 0.5 dp corner radius of the frame.
            float segments = scale.pxf(0.5f);
            // chartWidth is both the glow's blur radius and the inset around the framed button.
            int chartWidth = scale.px(4.0f);
            // Text padding adds the inset to the caller's gap so the label clears the inset frame.
            int m = inset + chartWidth;
            ColorScheme palette = spec.palette;
            int fill = palette.iconColorDark;
            int strokeWidth = scale.px(1.4f);
            RoundedBorderDrawable frame = ShapeFactory.createBorder(fill, palette.iconColorLight, palette.textColorDark, strokeWidth, segments);
            // Blurred translucent layer drawn outside the button as a glow.
            ShapeDrawable glow = new PaintDrawable();
            // An OUTER blur paints only outside the shape, so the glow rings the frame rather than
            // filling it.
            glow.getPaint().setMaskFilter(new BlurMaskFilter(chartWidth, BlurMaskFilter.Blur.OUTER));
            glow.getPaint().setColor(Integer.MIN_VALUE);
            // Insetting the glow-and-frame layer by chartWidth on every side leaves that much room
            // inside the view bounds for the blur.
            InsetDrawable background = new InsetDrawable(new LayerDrawable(new Drawable[]{glow, frame}), chartWidth);
            ViewHelper.getInstance().setBackground(view, background);
            AdLayouts.styleButton(view, spec);
            view.setTextSize(scale.f * 13.0f);
            view.setPadding(m, m, m, m);
            // 40 dp minimum height keeps the glowing button from collapsing on a short label.
            view.setMinHeight(scale.px(40.0f));
        }

        @Override
        public final RelativeLayout build(Context context, TextAd ad) {
            Scale scale = ad.toScale(320, 50);
            int smallGap = scale.px(4.0f);
            int sideGap = scale.px(10.0f);
            int halfHeight = ad.height / 2;
            int arrowInset = scale.px(16.0f);
            // For example, a slot 100 px tall with arrowInset 32 px gives an arrow width of 50 +
            // 64 = 114 px.
            int arrowWidth = arrowInset * 2 + halfHeight;
            LabelTextView messageView = new LabelTextView(context);
            messageView.setMaxLines(2);
            messageView.setText(ad.message);
            messageView.setTextSize(scale.f * 13.0f);
            ColorScheme palette = ad.palette;
            messageView.setTextColor(palette.border);
            messageView.setTypeface(Typeface.SERIF);
            messageView.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(0, -1);
            // Weights 2 and 1 give the message two thirds of the width left after margins.
            messageLp.weight = 2.0f;
            // This sideGap + arrowInset margin is reused as the action's right margin, so the row
            // is inset equally at both ends.
            int outerMargin = messageLp.leftMargin = sideGap + arrowInset;
            messageLp.rightMargin = smallGap;

            LabelTextView actionView = new LabelTextView(context);
            TextView overlayActionView = new TextView(context);
            styleGlowText(actionView, ad, scale, smallGap);
            styleGlowText(overlayActionView, ad, scale, smallGap);
            LinearLayout.LayoutParams actionLp = new LinearLayout.LayoutParams(0, -2);
            actionLp.weight = 1.0f;
            actionLp.gravity = Gravity.CENTER_VERTICAL;
            actionLp.rightMargin = outerMargin;

            // ArrowDrawable takes the ad and the inset, gap, width and half-height computed above.
            ArrowDrawable arrow = new ArrowDrawable(ad, arrowInset, sideGap, arrowWidth, halfHeight);
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{palette.bgStartDark, palette.bgStartLight});
            // The arrow is the upper layer, drawn over the gradient.
            LayerDrawable background = new LayerDrawable(new Drawable[]{gradient, arrow});
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            ViewHelper.getInstance().setBackground(root, background);
            root.setPadding(0, smallGap, 0, smallGap);
            root.addView(messageView, messageLp);
            root.addView(actionView, actionLp);
            return AdLayouts.wrapWithClick(root, actionView, overlayActionView);
        }
    }

    /** 320x50 banner with shaded gradients on the button and the row. */
    public static final class BannerStyle extends LayoutStyle {
        public BannerStyle() {
            super(false);
        }

        @Override
        public final View build(Context context, AdRequest spec) {
            Scale scale = spec.toScale(320, 50);
            // Ignores spec.palette and uses the default scheme.
            ColorScheme c = new ColorScheme();
            // arc becomes buildBannerRow's h, which is the button width and the content's right
            // margin; r becomes m, the glyph's padding.
            int arc = scale.px(50.0f);
            int r = scale.px(12.0f);
            ShapeDrawable icon = AdLayouts.createIconDrawable(-1, scale);
            ShapeDrawable buttonShape = new ShapeDrawable(new RectShape());
            // The factory rebuilds its vertical gradient whenever the shape's bounds change.
            buttonShape.setShaderFactory(new BannerTopShaderFactory());
            StateListDrawable btnBg = ShapeFactory.createStateList(buttonShape);
            ShapeDrawable rowBg = new ShapeDrawable(new RectShape());
            rowBg.setShaderFactory(new BannerBottomShaderFactory());
            // statusHeight 0 gives a full-height button with no margins. Regular text sizes, bold
            // headline.
            return buildBannerRow(context, spec, scale, c, icon, btnBg, arc, r, 0, false, true, rowBg);
        }
    }

    /**
     * 320x50 banner with a download glyph button and smaller two-line text, over a
     * fixed dark gradient.
     */
    public static final class DownloadBannerStyle extends LayoutStyle {

        @Override
        public final View build(Context context, AdRequest spec) {
            Scale scale = spec.toScale(320, 50);
            ColorScheme c = new ColorScheme();
            int arc = scale.px(50.0f);
            int r = scale.px(4.0f);
            // Passed as buildBannerRow's statusHeight, which shrinks the glyph and sets the
            // button's margins by this amount.
            int contentOffset = scale.px(4.0f);

            // Glyph: fill version of the standard download icon.
            Path path = new Path();
            path.moveTo(14.0f, 7.0f);
            path.lineTo(23.0f, 7.0f);
            path.lineTo(23.0f, 19.0f);
            path.lineTo(29.0f, 19.0f);
            path.lineTo(19.0f, 30.0f);
            path.lineTo(9.0f, 19.0f);
            path.lineTo(14.0f, 19.0f);
            path.close();
            // PathShape maps the 38x38 path space onto the drawable bounds, so the coordinates
            // above are in that space, not pixels.
            ShapeDrawable icon = new ShapeDrawable(new PathShape(path, 38.0f, 38.0f));
            icon.setIntrinsicHeight(scale.px(48.0f));
            icon.setIntrinsicWidth(scale.px(48.0f));
            icon.getPaint().setColor(-1);

            // Download button background.
            Drawable btnBg = ShapeFactory.createBorder(-14653729, -14653729, AdLayouts.darken(-14653729), scale.px(1.0f), 0.0f);
            // Fixed gradient using the same two colors as the default ColorScheme's bgStartDark
            // and bgStartLight.
            Drawable rowBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-14474461, -13421773});
            // smallText true drops headline and body to 13 and 10 sp and allows two body lines.
            return buildBannerRow(context, spec, scale, c, icon, btnBg, arc, r, contentOffset, true, true, rowBg);
        }

        public DownloadBannerStyle() {
            super(false);
        }
    }

    /** 320x50 banner colored by the request's palette. */
    public static final class PaletteStyle extends LayoutStyle {
        public PaletteStyle() {
            super(true);
        }

        @Override
        public final View build(Context context, AdRequest spec) {
            Scale scale = spec.toScale(320, 50);
            // The button is 60 dp wide, against 50 dp in the other two banners.
            int arc = scale.px(60.0f);
            int r = scale.px(12.0f);
            ColorScheme c = spec.palette;
            ShapeDrawable icon = AdLayouts.createIconDrawable(c.textColorLight, scale);
            int baseColor = c.iconColorLight;
            int pressedColor = AdLayouts.darken(baseColor);
            int strokeWidth = scale.px(1.0f);
            Drawable btnBg = ShapeFactory.createBorder(c.iconColorDark, baseColor, pressedColor, strokeWidth, 0.0f);
            Drawable rowBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{c.bgStartDark, c.bgStartLight});
            // boldText false leaves the headline in its regular typeface.
            return buildBannerRow(context, spec, scale, c, icon, btnBg, arc, r, 0, false, false, rowBg);
        }
    }

    /** Image-only ad; the click listener is attached once the bitmap has loaded. */
    public static final class ImageStyle extends LayoutStyle {
        public ImageStyle() {
            super(false);
        }

        @Override
        public final View build(Context context, AdRequest spec) {
            ImageView imgView = new ImageView(context);
            BitmapLoader loader = BitmapLoader.getInstance();
            // Loads spec.request, not data.imageUrl.
            String imageUrl = spec.request;
            // The callback sets the click listener when the bitmap is delivered, so the image is
            // not clickable until then.
            ImageLoadCallback callback = new ImageLoadCallback(imgView, spec);
            synchronized (loader) {
                loader.loadInto(imgView, imageUrl, callback);
            }
            return imgView;
        }
    }

    /** Darkens each RGB channel to 2/3 and forces full alpha. */
    public static int darken(int color) {
        // For example, a channel of 200 becomes 133 (400 / 3, truncated). The OR with -16777216
        // (0xFF000000) replaces any input alpha.
        int ra = color >> 16 & 0xff;
        int ga = color >> 8 & 0xff;
        int b = color & 0xff;
        return -16777216 | ((ra * 2) / 3 & 0xff) << 16 | ((ga * 2) / 3 & 0xff) << 8 | ((b * 2) / 3 & 0xff);
    }

    /** Wraps {@code root} in a {@link RelativeLayout} and routes its clicks to a {@link ContainerClickHandler}. */
    public static RelativeLayout wrapWithClick(LinearLayout root, LabelTextView copyText, TextView actionText) {
        // The container holds only root, at match-parent size. The TextView passed as actionText
        // is not added here and only reaches ContainerClickHandler.
        RelativeLayout layout = new RelativeLayout(root.getContext());
        layout.addView(root, new RelativeLayout.LayoutParams(-1, -1));
        ClickTarget clickTarget = new ClickTarget(layout);
        // Taps on the row itself go to the container handler. The action button keeps its own
        // listener from styleButton.
        root.setOnClickListener(new ContainerClickHandler(actionText, copyText, layout, clickTarget));
        return layout;
    }

    /**
     * h is the button width and the content's right margin, m the glyph padding, and statusHeight
     * the gap kept around the button. smallText picks the smaller text sizes and two body lines,
     * boldText bolds the headline, and containerBg is the root's background.
     */
    public static RelativeLayout buildBannerRow(Context context, AdRequest spec, Scale scale, ColorScheme c, ShapeDrawable icon, Drawable btnBg, int h, int m, int statusHeight, boolean smallText, boolean boldText, Drawable containerBg) {
        // Content padding, icon gap and row height.
        int padding = scale.px(4.0f);
        int textContentPadding = scale.px(8.0f);
        int rowHeight = scale.px(50.0f);

        // Leading icon.
        int iconSize = scale.px(42.0f);
        ImageView iconView = new ImageView(context);
        AdData data = spec.data;
        // Loaded asynchronously into the 42 dp leading icon through the shared BitmapLoader.
        BitmapLoader.getInstance().load(iconView, data.imageUrl);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconLp.gravity = Gravity.CENTER_VERTICAL;
        iconLp.rightMargin = textContentPadding;

        // Headline.
        LabelTextView headlineView = new LabelTextView(context);
        headlineView.setMaxLines(1);
        if (boldText) {
            // Keeps the view's current typeface and only adds bold.
            headlineView.setTypeface(headlineView.getTypeface(), Typeface.BOLD);
        }
        headlineView.setText(data.headline);
        headlineView.setTextSize((smallText ? 13.0f : 16.0f) * scale.f);
        headlineView.setTextColor(c.border);

        // Body.
        LabelTextView bodyView = new LabelTextView(context);
        bodyView.setMaxLines(smallText ? 2 : 1);
        bodyView.setText(data.body);
        bodyView.setTextSize((smallText ? 10.0f : 13.0f) * scale.f);
        bodyView.setTextColor(c.border);

        // Text column.
        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.addView(headlineView);
        textColumn.addView(bodyView);

        // Inner content row (icon + text column).
        LinearLayout.LayoutParams colLp = new LinearLayout.LayoutParams(-2, -2);
        colLp.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout contentRow = new LinearLayout(context);
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        contentRow.setPadding(padding, padding, padding, padding);
        contentRow.addView(iconView, iconLp);
        contentRow.addView(textColumn, colLp);

        // Content row fills the root, leaving room for the button at the right edge.
        RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(-1, -1);
        // Reserving h on the right keeps the text from running under the button, which sits in the
        // same root.
        contentLp.rightMargin = h;
        // The glyph shrinks by statusHeight on each side. With h 100, row height 100 and
        // statusHeight 8, the glyph view is 84x84.
        int insetAmount = statusHeight * 2;

        // Button: hidden text label + icon.
        String localeCode = context.getResources().getConfiguration().locale.getLanguage();
        TextView buttonText = new TextView(context);
        buttonText.setText(StringTable.getString(23, localeCode));
        buttonText.setTextSize(16.0f * scale.f);
        buttonText.setTextColor(c.textColorLight);
        buttonText.setMaxLines(1);
        buttonText.setVisibility(View.GONE);
        buttonText.setPadding(scale.px(16.0f), 0, scale.px(8.0f), 0);
        ImageView buttonIcon = new ImageView(context);
        buttonIcon.setImageDrawable(icon);
        buttonIcon.setPadding(m, m, m, m);
        LinearLayout.LayoutParams btnIconLp = new LinearLayout.LayoutParams(h - insetAmount, rowHeight - insetAmount);
        buttonIcon.setLayoutParams(btnIconLp);
        LinearLayout btnRow = new LinearLayout(context);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        btnRow.setGravity(Gravity.CENTER_VERTICAL);
        btnRow.addView(buttonText);
        btnRow.addView(buttonIcon);

        // Content click goes to the text handler; button click goes to the ad's listener.
        ClickTarget statusHoverState = new ClickTarget(btnRow);
        contentRow.setOnClickListener(new TextClickHandler(buttonText, statusHoverState));
        btnRow.setOnClickListener(data.clickListener);
        ViewHelper.getInstance().setBackground(btnRow, btnBg);

        // Button frame.
        RelativeLayout.LayoutParams btnFrameLp = new RelativeLayout.LayoutParams(-2, statusHeight > 0 ? -2 : -1);
        btnFrameLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnFrameLp.addRule(RelativeLayout.CENTER_VERTICAL);
        btnFrameLp.leftMargin = statusHeight;
        btnFrameLp.rightMargin = statusHeight;

        RelativeLayout root = new RelativeLayout(context);
        ViewHelper.getInstance().setBackground(root, containerBg);
        // Content is added first so the button row, added second, draws above it.
        root.addView(contentRow, contentLp);
        root.addView(btnRow, btnFrameLp);
        return root;
    }

    /**
     * Configures a {@link TextView} as the text ad's action button: bold, centered,
     * at most two lines, wired to {@link TextAd#clickListener}.
     */
    public static void styleButton(TextView view, TextAd spec) {
        // Sets a two-line limit; callers needing another limit set it afterwards.
        view.setMaxLines(2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(spec.palette.textColorLight);
        view.setText(spec.actionText);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setOnClickListener(spec.clickListener);
    }

    /**
     * Builds the 44-dp action glyph drawable in the given color; uses the global
     * density when {@code scale} is null.
     */
    public static ShapeDrawable createIconDrawable(int iconColor, Scale scale) {
        // Coordinates are in an 88x88 space that PathShape scales onto the drawable bounds.
        Path path = new Path();
        RectF rect = new RectF();
        path.moveTo(0.0f, 24.0f);
        rect.set(22.0f, 2.0f, 66.0f, 46.0f);
        path.arcTo(rect, 180.0f, 180.0f);
        path.moveTo(88.0f, 24.0f);
        rect.set(78.0f, 78.0f, 88.0f, 88.0f);
        path.arcTo(rect, 0.0f, 90.0f);
        rect.set(0.0f, 78.0f, 10.0f, 88.0f);
        path.arcTo(rect, 90.0f, 90.0f);
        path.lineTo(0.0f, 24.0f);
        path.close();
        rect.set(30.0f, 10.0f, 58.0f, 38.0f);
        path.arcTo(rect, 0.0f, -180.0f);
        path.close();
        path.moveTo(32.0f, 40.0f);
        path.lineTo(32.0f, 73.0f);
        path.lineTo(61.0f, 56.5f);
        path.close();
        ShapeDrawable icon = new ShapeDrawable(new PathShape(path, 88.0f, 88.0f));
        // Without a Scale, the 44 dp size uses the global density only, ignoring any fit factor.
        if (scale == null) {
            icon.setIntrinsicHeight(AppContext.scale(44.0f));
            icon.setIntrinsicWidth(AppContext.scale(44.0f));
        } else {
            icon.setIntrinsicHeight(scale.px(44.0f));
            icon.setIntrinsicWidth(scale.px(44.0f));
        }
        icon.getPaint().setColor(iconColor);
        return icon;
    }
}
