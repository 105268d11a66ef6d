/*
 * Two data binding adapters for the srcCompat attribute on AppCompatImageView. The binding picks
 * the overload by the bound value's type.
 */
package melneren.shopuser.mobileapp

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("srcCompat")
fun AppCompatImageView.srcCompat(drawable: Drawable?) {
    setImageDrawable(drawable)
}

/**
 * Takes a resource id, so layouts can bind either a drawable or an id.
 */
@BindingAdapter("srcCompat")
fun AppCompatImageView.srcCompat(id: Int) {
    setImageResource(id)
}
