/*
 * Callback for tab taps, split into selection and reselection of a position.
 */
package tablistener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
