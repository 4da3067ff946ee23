/*
 * Supplies a tab's title and its selected and unselected icon ids.
 */
package tab;

public interface TabData {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
