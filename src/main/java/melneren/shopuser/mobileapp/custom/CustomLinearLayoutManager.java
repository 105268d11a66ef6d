/*
 * Adds no behaviour; the single-argument super constructor leaves orientation and reverse layout
 * at their defaults.
 */
package melneren.shopuser.mobileapp.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager of the app's lists.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
