/*
 * Base fragment that keeps three public flags for a host to read and set: a job still running,
 * data changed, and redraw needed. It gives empty hooks for watchdog ticks and controller events
 * that subclasses may override. It also offers logging and a check that the shared app core is
 * still usable. The flags start false and change only through the setters or direct field access.
 */
package melneren.shopuser.mobileapp.ui.base;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import melneren.shopuser.mobileapp.appmain.AppCore;
import melneren.shopuser.mobileapp.event.IAppNotify;

public class BaseFragment extends Fragment {

    /* 프레그먼트 컨트롤 */
    public boolean waitFragmentJobFinish = false;
    public boolean changeFragmentData = false;

    public boolean needFragmentRedraw = false;

    public BaseFragment() {
        // 기본 생성자
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    // 인터페이스 (입력) 함수들
    public boolean isWaitFragmentJobFinish() {
        return this.waitFragmentJobFinish;
    }

    public void setWaitFragmentJobFinish(boolean isWaiting) {
        waitFragmentJobFinish = isWaiting;
    }

    public boolean isChangeFragmentData() {
        return this.changeFragmentData;
    }

    public void setChangeFragmentData(boolean isChange) {
        this.changeFragmentData = isChange;
    }

    public boolean isNeedFragmentReDraw() {
        // 현재 프레그먼트로 화면을 그릴 필요가 있는지 여부 리턴
        return this.needFragmentRedraw; // 전체 화면 / 또는 전체 프레그먼트 화면 변경 필요 여부
    }

    public void setNeedFragmentRedraw(boolean needFragmentRedraw) {
        this.needFragmentRedraw = needFragmentRedraw;
    }

    // 인터페이스 (출력) 함수들
    public void onNotifyWatchDogTimer() {
        // 리턴값 없이 실행만 하고 return
        return;
    }

    /**
     * By default every notification is ignored; subclasses override this to react to controller
     * events.
     */
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object object) {
        return;
    }

    public void printLog(String tag, String logMessage) {
        // A null message is replaced with a fixed placeholder, so Log.i always gets text.
        if (logMessage == null) {
            logMessage = " unknown error message";
        }
        Log.i(tag, logMessage);
    }


    /**
     * The checks run outward in: core, then server, then document, then login info. Each later
     * getter is therefore only called on a non-null object, and any missing link returns false.
     */
    public boolean checkAppLife() {
        // 액티비티의 생명체크
        // return: 꺼지는 중이면 false 리턴
        if(this.getAppCore() == null) {
            return false;
        }

        if(this.getAppCore().getRetroServer() == null) {
            return false;
        }

        if(this.getAppCore().getAppDoc() == null) {
            return false;
        }

        if(this.getAppCore().getAppDoc().mLoginInfoHttp == null) {
            return false;
        }

        return true;
    }

    public AppCore getAppCore() {
        // app core 리턴
        if(AppCore.getInstance() == null) {
            return null;
        }

        return AppCore.getInstance();
    }
}
