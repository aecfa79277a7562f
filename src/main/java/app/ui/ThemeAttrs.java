/*
 * Holds one public static table of 23 int values that increase by one from the first to the last.
 */
package app.ui;

public abstract class ThemeAttrs {

    // Attribute resource ids.
    public static final int[] attrs = new int[] {
            2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631,
            2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640,
            2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647
            };
}
