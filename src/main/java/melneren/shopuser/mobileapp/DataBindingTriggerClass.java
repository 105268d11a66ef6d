/*
 * Empty class that carries only the data-binding BindingBuildInfo annotation.
 */
package melneren.shopuser.mobileapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
