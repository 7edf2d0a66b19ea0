/*
 * Reads feedback settings from the settings callback, parses the numeric ones with fallback
 * defaults, and stores every result in static fields on FeedbackDialogs. Each setting is fetched
 * and parsed in turn, and all assignments happen together at the end.
 */
package app.ui;

import app.config.AppHost;

public final class FeedbackConfigLoader implements Runnable {
    @Override
    public final void run() {
        double d;
        double d2;
        // Preset to 3 because the parse-failure branch below leaves it untouched, so a missing or
        // unparsable maxshow value yields 3.
        double d3 = 3.0d;
        double d4;
        AppHost dispatcher = AppSettings.SettingsHolder.instance.settingsCallback;
        String value = dispatcher.getValue("feedback_cutoff");
        if (value != null) {
            try {
                d = Double.parseDouble(value);
            } catch (Exception e) {
                // A missing or unparsable cutoff falls back to 3.9.
                d = 3.9d;
            }
        } else {
            d = 3.9d;
        }
        String value2 = dispatcher.getValue("feedback_period");
        if (value2 != null) {
            try {
                d2 = Double.parseDouble(value2);
            } catch (Exception e2) {
                d2 = 3.0d;
            }
        } else {
            d2 = 3.0d;
        }
        // The cast truncates toward zero, so a period of "4.7" becomes 4.
        int i = (int) d2;
        String value3 = dispatcher.getValue("feedback_maxshow");
        if (value3 != null) {
            try {
                d3 = Double.parseDouble(value3);
            } catch (Exception e3) {
                // keeps the default of 3
            }
        }
        int i2 = (int) d3;
        // Null is passed as the default for the string settings, including the title, message,
        // text and after values.
        String stringValue = dispatcher.getStringValue("feedback_simple_title", null);
        String stringValue2 = dispatcher.getStringValue("feedback_simple_message", null);
        String value4 = dispatcher.getValue("feedback_simple_percentage");
        if (value4 != null) {
            try {
                d4 = Double.parseDouble(value4);
            } catch (Exception e4) {
                d4 = 0.0d;
            }
        } else {
            d4 = 0.0d;
        }
        // The percentage acts as a probability in the 0 to 1 range. For example, 0.25 sets the
        // flag on about a quarter of runs. The default of 0 never sets it, because Math.random()
        // is never below 0, and a value of 1 or more always sets it.
        boolean random = Math.random() < d4;
        String stringValue3 = dispatcher.getStringValue("feedback_text", null);
        String stringValue4 = dispatcher.getStringValue("feedback_after", null);
        FeedbackDialogs.thanksText = stringValue3;
        FeedbackDialogs.ratingThreshold = d;
        FeedbackDialogs.thanksAfterText = stringValue4;
        FeedbackDialogs.minDaysBetween = i;
        FeedbackDialogs.maxTimesShown = i2;
        FeedbackDialogs.feedbackFlag = random;
        FeedbackDialogs.title = stringValue;
        FeedbackDialogs.message = stringValue2;
    }
}
