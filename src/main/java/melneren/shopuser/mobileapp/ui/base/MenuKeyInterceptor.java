/*
 * Wraps an activity's window callback so menu key presses reach the activity's own
 * dispatchKeyEvent first. The constructor finds the window by reflection and replaces its callback
 * with a wrapper around the old one. From then on the wrapper alone does the work, and the
 * interceptor object itself is not kept.
 */
package melneren.shopuser.mobileapp.ui.base;

import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.WindowCallbackWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MenuKeyInterceptor {
    public MenuKeyInterceptor(AppCompatActivity activity ){

        try {
            String fld_name = "A"; // AppCompatActivity 내부 필드 이름 (리플렉션으로 접근)
            Field attrDelegate2 = AppCompatActivity.class.getDeclaredField(fld_name);
            attrDelegate2.setAccessible(true);
            Object obj = attrDelegate2.get(activity);

            // The window field is looked up two superclass levels above the runtime class of the
            // object just read. If that hierarchy differs, NoSuchFieldException is caught and the
            // callback stays as it was.
            Class delegateClass = obj.getClass();
            Class parentClass = delegateClass.getSuperclass();
            Class windowOwnerClass = parentClass.getSuperclass();

            Field attrWindow = windowOwnerClass.getDeclaredField("mWindow");
            attrWindow.setAccessible(true);
            Window win = (Window) attrWindow.get(obj);

            Window.Callback cb = win.getCallback();
            // Keeping the previous callback inside the wrapper lets every other window event pass
            // through unchanged.
            win.setCallback(new KeyInterceptCallback(cb, activity));

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public class KeyInterceptCallback extends WindowCallbackWrapper {
        /**
         * A weak reference keeps the installed callback from holding a destroyed activity in
         * memory; once it is cleared, keys go straight to the wrapped callback.
         */
        public WeakReference activityRef;
        public KeyInterceptCallback(Window.Callback wrapped, AppCompatActivity activity) {
            super(wrapped);

            this.activityRef = new WeakReference(activity);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            int event_code = event.getKeyCode();
            AppCompatActivity activity = (AppCompatActivity)activityRef.get();


            if( (activity != null) &&
                    (event_code == KeyEvent.KEYCODE_MENU) &&
                    activity.dispatchKeyEvent(event) ) {
                // 액티비티의 dispatchKeyEvent에서 KeyEvent.KEYCODE_MENU가 처리되었다면
                // 더 이상 전달되지 않도록 super.dispatchKeyEvent(event)는 호출하지 않음.
                return true;
            }

            return super.dispatchKeyEvent(event);
        }

    }

    public static void intercept(AppCompatActivity activity) {
        new MenuKeyInterceptor(activity);
    }
}
