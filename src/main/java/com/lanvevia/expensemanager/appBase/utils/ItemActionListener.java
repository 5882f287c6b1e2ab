/*
 * Reports an action on a list row, given by its position and an int type.
 */
package com.lanvevia.expensemanager.appBase.utils;

public interface ItemActionListener {
    void onItemAction(int position, int type);
}
