/*
 * Keeps the sticker folder of the picked tab for EditorActivity.ChangeCat.
 */
package raltalia.aamer.storymaker.models;

public class Glob_Sticker {

    public static String SelectedCategory;
}
