/*
 * Makes radio buttons behave as one exclusive group even when they sit in different parents. Each
 * registered button shares one click listener, which unchecks every button and then checks the one
 * clicked.
 */
package melneren.shopuser.mobileapp.custom;

import android.view.View;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class GRadioGroup {
    public List buttons;
    public GRadioGroup(RadioButton... rbs) {
        super();
        this.buttons = new ArrayList();

        for (View v : rbs) {
            buttons.add(v);
            v.setOnClickListener(clickListener);
        }
    }
    /**
     * Ids that are not found under root are skipped silently.
     */
    public GRadioGroup(View root, int ... radioButtonIds) {
        super();
        this.buttons = new ArrayList();

        for(int id: radioButtonIds) {
            RadioButton radioButton = (RadioButton)root.findViewById(id);

            if(radioButton != null){
                buttons.add(radioButton);
                radioButton.setOnClickListener(clickListener);
            }
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // A button whose parent is exactly a RadioGroup is cleared through that group. Any
            // other button is unchecked directly.
            for (Object button : buttons) {
                ViewParent parent = ((RadioButton) button).getParent();
                if (parent.getClass().equals(RadioGroup.class)) {
                    ((RadioGroup) parent).clearCheck();
                } else {
                    ((RadioButton) button).setChecked(false);
                }
            }
            // Only views whose class name contains "RadioButton" are then checked.
            if(view.getClass().toString().indexOf("RadioButton") >= 0) {
                ((RadioButton) view).setChecked(true);
            }
        }
    };
    /**
     * Returns the first checked button's id in registration order, or -1 when none is checked.
     */
    public int getCheckedRadioButtonId(){
        for(Object button: buttons){
            if(((RadioButton)button).isChecked()){
                return ((RadioButton)button).getId();
            }
        }

        return -1;
    }
}
