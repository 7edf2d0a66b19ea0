/*
 * Arranges the views of one AdSlot.AdViews set into a native ad layout and returns its root
 * LinearLayout for the slot to show. Both builders wrap the header row from buildHeaderRow, then
 * stack logo, title and description. buildPortraitLayout puts the image and a text column side by
 * side, while buildLandscapeLayout stacks every view in one column. Margins and padding go through
 * AppContext.scale. Each call moves the shared views into new parents, and Android refuses to add
 * a view that already has a parent, so the views must be detached before a layout is rebuilt.
 */
package app.ui;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core2.AppContext;

/**
 * Builds the two native ad layouts out of the views of an {@link AdSlot}.
 */
public final class AdLayoutFactory implements AdSlot.AdLayoutBuilder
{

    /**
     * Always true, so NativeAdBinder shows an ad's header image, when it has one, instead of its
     * image on a backdrop.
     */
    @Override
    public final boolean isEnabled()
    {
        return true;
    }

    /**
     * Builds a padded vertical column: a full-width header row, a centered logo, a centered title
     * and description, then a row splitting image and text evenly, then a centered footer. The
     * order of the addView calls is the top-to-bottom order on screen.
     */
    @Override
    public final LinearLayout buildPortraitLayout(final ContextThemeWrapper wrappedContext, final AdSlot.AdViews views)
    {
        LinearLayout portraitLayout = new LinearLayout(wrappedContext);
        portraitLayout.setOrientation(LinearLayout.VERTICAL);

        // Equal scaled padding on all four sides keeps every child inset from the slot edge.
        portraitLayout.setPadding(AppContext.scale(8),
                AppContext.scale(8),
                AppContext.scale(8),
                AppContext.scale(8));

        ViewGroup.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        portraitLayout.addView(buildHeaderRow(wrappedContext, views), headerParams);

        // WRAP_CONTENT width plus CENTER_HORIZONTAL gravity centers the logo in the column, and
        // the bottom margin separates it from the title.
        ViewGroup.LayoutParams logoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) logoParams).bottomMargin = AppContext.scale(26);
        ((LinearLayout.LayoutParams) logoParams).gravity = Gravity.CENTER_HORIZONTAL;
        portraitLayout.addView(views.logo, logoParams);

        ViewGroup.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) titleParams).setMargins(AppContext.scale(16), 0, AppContext.scale(16), 0);
        portraitLayout.addView(views.title, titleParams);
        // With MATCH_PARENT width the box spans the column, so the content is centered through the
        // view's own gravity rather than through the layout params.
        views.title.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewGroup.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) descriptionParams).setMargins(AppContext.scale(16), 0, AppContext.scale(16), AppContext.scale(16));
        portraitLayout.addView(views.description, descriptionParams);
        views.description.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewGroup.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Horizontal row holding the image and the text column; it spans the full width given by
        // rowParams.
        LinearLayout contentRow = new LinearLayout(wrappedContext);
        contentRow.setOrientation(LinearLayout.HORIZONTAL);

        // Width 0 with weight 1 on both the image and the right column splits the row's free width
        // equally: in a 300-pixel row with an 8-pixel left margin on the column, each child gets
        // (300 - 8) / 2 = 146 pixels.
        ViewGroup.LayoutParams imageParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) imageParams).weight = 1.0f;
        contentRow.addView(views.image, imageParams);

        ViewGroup.LayoutParams rightColumnParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) rightColumnParams).leftMargin = AppContext.scale(8);
        ((LinearLayout.LayoutParams) rightColumnParams).weight = 1.0f;

        // Vertical column stacking headline, body and the call-to-action, which wraps its content
        // and sits 16 scaled units below the body.
        LinearLayout rightColumn = new LinearLayout(wrappedContext);
        rightColumn.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams headlineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rightColumn.addView(views.headline, headlineParams);

        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rightColumn.addView(views.body, bodyParams);

        LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) ctaParams).topMargin = AppContext.scale(16);
        rightColumn.addView(views.callToAction, ctaParams);

        // The column is attached to the row only after its children are added; rightColumnParams,
        // set earlier, carry its weight and left margin.
        contentRow.addView(rightColumn, rightColumnParams);

        // The row is added after the description, so it appears below it and above the footer.
        portraitLayout.addView(contentRow, rowParams);

        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) footerParams).topMargin = AppContext.scale(8);
        portraitLayout.addView(views.footer, footerParams);
        views.footer.setGravity(Gravity.CENTER_HORIZONTAL);

        return portraitLayout;
    }

    /**
     * Builds a single vertical column with only vertical padding. Its CENTER_HORIZONTAL gravity
     * centers the children that wrap their width, such as the logo and the call-to-action, while
     * full-width children get 16 scaled units of side margin instead of container padding.
     */
    @Override
    public final LinearLayout buildLandscapeLayout(final ContextThemeWrapper wrappedContext, final AdSlot.AdViews views)
    {
        LinearLayout portraitLayout = new LinearLayout(wrappedContext);
        portraitLayout.setOrientation(LinearLayout.VERTICAL);
        portraitLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        portraitLayout.setPadding(0, AppContext.scale(8), 0, AppContext.scale(8));

        // The header row gets side margins here because the container has no horizontal padding,
        // plus a bottom gap before the logo.
        ViewGroup.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) headerParams).setMargins(AppContext.scale(8), 0, AppContext.scale(8), AppContext.scale(16));
        portraitLayout.addView(buildHeaderRow(wrappedContext, views), headerParams);

        ViewGroup.LayoutParams logoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) logoParams).bottomMargin = AppContext.scale(42);
        portraitLayout.addView(views.logo, logoParams);

        ViewGroup.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) titleParams).setMargins(AppContext.scale(16), 0, AppContext.scale(16), 0);
        portraitLayout.addView(views.title, titleParams);
        views.title.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewGroup.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) descriptionParams).setMargins(AppContext.scale(16), 0, AppContext.scale(16), AppContext.scale(16));
        portraitLayout.addView(views.description, descriptionParams);
        views.description.setGravity(Gravity.CENTER_HORIZONTAL);

        // The image spans the full column width, unlike the half-width image of
        // buildPortraitLayout.
        ViewGroup.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) imageParams).bottomMargin = AppContext.scale(16);
        portraitLayout.addView(views.image, imageParams);

        ViewGroup.LayoutParams headlineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) headlineParams).setMargins(AppContext.scale(16), 0, AppContext.scale(16), 0);
        portraitLayout.addView(views.headline, headlineParams);
        views.headline.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewGroup.LayoutParams bodyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) bodyParams).setMargins(AppContext.scale(16), 0, AppContext.scale(16), AppContext.scale(16));
        portraitLayout.addView(views.body, bodyParams);
        views.body.setGravity(Gravity.CENTER_HORIZONTAL);

        // No margins: the container gravity centers this view, and the footer's top margin
        // supplies the gap below it.
        ViewGroup.LayoutParams ctaParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        portraitLayout.addView(views.callToAction, ctaParams);

        ViewGroup.LayoutParams footerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) footerParams).setMargins(AppContext.scale(8), AppContext.scale(16), AppContext.scale(8), 0);
        portraitLayout.addView(views.footer, footerParams);
        views.footer.setGravity(Gravity.CENTER_HORIZONTAL);

        return portraitLayout;
    }

    /**
     * Builds a horizontal row with headerStart at the start and headerEnd at the far end,
     * separated by a zero-size weighted spacer. A new row is made on every call, but the two
     * header views still move into it.
     */
    public final LinearLayout buildHeaderRow(final ContextThemeWrapper view, final AdSlot.AdViews views)
    {

        LinearLayout headerRowLayout = new LinearLayout(view);
        headerRowLayout.setOrientation(LinearLayout.HORIZONTAL);

        ViewGroup.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        headerRowLayout.addView(views.headerStart, cardParams);

        View paddingView = new View(view);
        ViewGroup.LayoutParams paddingParams = new LinearLayout.LayoutParams(
                0, // width = 0, to be weighted
                0 // height = 0
        );
        ((LinearLayout.LayoutParams) paddingParams).weight = 1.0f; // the spacer takes all free width
        headerRowLayout.addView(paddingView, paddingParams); // pushes the end view to the far side

        ViewGroup.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerRowLayout.addView(views.headerEnd, adParams);

        return headerRowLayout;
    }

}
