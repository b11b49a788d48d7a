/*
 * Shared static template list and title that ViewTemplatesCategory displays.
 */
package raltalia.aamer.storymaker.models;

import java.util.List;

public class TemplatesList {

    public static List<TTemplate> templates;
    public static String Name;
}
