package melneren.shopuser.mobileapp.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import melneren.shopuser.mobileapp.object.ObjOrder;

/**
 * ObjOrder 를 담고 있는 컨테이너
 * Hashtable 형태로 데이터를 저장 관리한다.
 * Key - 주문 ID (long)
 * Value - ObjOrder 데이터
 */
public class ContainerOrderPool {
    private static final int INIT_CAPACITY = 500;

    // 데이터 저장 변수
    public Hashtable<Long, ObjOrder> orders = null;
    // 주문 상태별 카운트
    public int[] countByState = null;

    /**
     * countByState has one slot per ORDER_STATE, indexed by state_cd. add, remove, changeState and
     * reorder keep it in step with orders.
     */
    public ContainerOrderPool() {
        // 데이터 초기화
        orders = new Hashtable<>(INIT_CAPACITY);
        // 주문상태 코드별 개수만큼 크기 설정
        countByState = new int[ObjOrder.ORDER_STATE.values().length];
    }

    /**
     * 객체 하나 추가하기
     * @param _order [ObjOrder] : 접수 데이터 객체
     */
    public void add(ObjOrder _order) {
        // On update, the old state is uncounted before setData and the new state counted after, so
        // the count moves from the old state to the new one.
        if(!orders.containsKey(_order.order_id)) {
            // 대기열에 주문번호가 없는 경우 데이터 추가
            orders.put(_order.order_id, _order);
            // 카운트 증가 (카운트 대상 주문일 경우)
            if(isCounted(_order.state_cd, _order.order_id, _order.bind_order_id))
                incrementCount(_order.state_cd);

        } else {
            // 대기열에 이미 있는 주문인 경우 데이터 업데이트
            ObjOrder temp = orders.get(_order.order_id);
            if(temp != null) {
                // 기존에 있던 데이터를 카운트에서 감소
                if(isCounted(temp.state_cd, temp.order_id, temp.bind_order_id))
                    decrementCount(temp.state_cd);
                // 나머지 데이터 갱신
                temp.setData(_order);
                // 카운트 증가
                if(isCounted(_order.state_cd, _order.order_id, _order.bind_order_id))
                    incrementCount(_order.state_cd);
            }
        }
    }

    /**
     * 객체 여러개 추가하기
     * @param request_list [ArrayList] : 추가할 데이터 리스트
     */
    public void addAll(ArrayList<ObjOrder> request_list) {
        // 기존 데이터를 클리어한 후 데이터 추가
        orders.clear();
        // add() counts on top of whatever was counted before the clear. calculateCount rebuilds
        // every slot from scratch, so it must stay last.
        for(ObjOrder order : request_list) if(order != null) add(order);
        // 카운트 계산
        calculateCount();
    }

    /**
     * 신규주문 블링크 효과 추가
     * @param _order_id [long] : 적용 주문 ID
     */
    public void addBlinkEffect(long _order_id) {
        ObjOrder order = get(_order_id);
        if(order != null) order.m_is_blink = true;
    }


    /**
     * 카운트 감소시키기
     * 카운트 하고자 하는 객체의 상태 코드가 기본 상태 코드 범위를 초과하면 카운트 감소 시키지 않음
     * @param _state_cd [int]   : 감소 시킬 카운트 종류에 적용되는 상태 코드 값
     */
    public final void decrementCount(int _state_cd) {
        // Only the upper bound is checked, so state_cd must be non-negative. Codes at or above the
        // array length are ignored here and in incrementCount.
        if(countByState != null && _state_cd < countByState.length)
            countByState[_state_cd]--;
    }
    /**
     * 카운트 증가 시키기
     * @param _state_cd [int]   : 증가 시킬 카운트 종류에 적용되는 상태 코드 값
     */
    public final void incrementCount(int _state_cd) {
        if(countByState != null && _state_cd < countByState.length)
            countByState[_state_cd]++;
    }

    /**
     * 전체 데이터 기반하여 주문 카운트 계산.
     * 각 상태별 카운트 계산
     */
    public void calculateCount() {
        // 초기화
        for(int i = 0; i < countByState.length; ++i)    countByState[i] = 0;
        // Out-of-range state codes are skipped here, the same as in incrementCount, so a rebuild
        // matches incremental counting.
        for(ObjOrder order : (Collection<ObjOrder>) orders.values()) {
            if( order != null && order.state_cd < countByState.length &&
                isCounted(order.state_cd, order.order_id, order.bind_order_id))
                    countByState[order.state_cd]++;
        }
    }

    /**
     * 특정 주문 번호의 상태 변경
     * @param _order_id [long]  : 상태 변경할 주문 번호
     * @param _state_cd [int]   : 변경할 상태 값
     */
    public void changeState(long _order_id, int _state_cd) {
        // 주문번호로 객체 검색
        ObjOrder order = get(_order_id);
        // Setting the same state is a no-op and leaves the counts alone. The increment below uses
        // the new state.
        if(order != null && order.state_cd != _state_cd) {
            // 기존에 있던 데이터를 카운트에서 감소
            if(isCounted(order.state_cd, order.order_id, order.bind_order_id))
                decrementCount(order.state_cd);
            // 상태 변화
            order.state_cd = _state_cd;
            // 카운트 증가
            if(isCounted(_state_cd, order.order_id, order.bind_order_id))
                incrementCount(order.state_cd);
        }
    }

    /**
     * 자료 초기화
     */
    public void clear() {
        // With orders empty, calculateCount just zeroes every slot.
        orders.clear();
        // 카운트 계산
        calculateCount();
    }

    /**
     * 지정된 주문 ID 의 객체를 반환
     * @param _order_id [long] : 검색할 주문 ID 값
     * @return [ObjOrder] : 검색 데이터 객체
     */
    public ObjOrder get(long _order_id) {
        if(orders.containsKey(_order_id))   return orders.get(_order_id);
        return null;
    }

    /**
     * 주문 개수 계산
     * @return [int]
     */
    public int getCount() {
        return orders.size();
    }

    /**
     * 주문 개수 계산 (주문 상태 코드 별)
     * @param _state_cd [int]      : 파악 하고자 하는 주문 상태 코드 값
     */
    public int getCount(int _state_cd) {
        if(countByState != null && _state_cd < countByState.length)
            return countByState[_state_cd];
        return 0;
    }

    /**
     * 컨테이너의 데이터 리스트 반환
     * @return [ArrayList] 데이터 리스트
     */
    public ArrayList<ObjOrder> getList() {
        if(orders.size() == 0) return null;
        return new ArrayList<>(orders.values());
    }

    /**
     * 지정된 주문 ID 의 데이터를 지우기
     * @param _order_id [long] : 지울 주문 ID
     */
    public void remove(long _order_id) {
        // Hashtable stores no null values, so the order fetched here is non-null.
        if(orders.containsKey(_order_id)) {
            // 삭제 하고자 하는 데이어를 받아 온다.
            ObjOrder order = orders.get(_order_id);
            // 카운트 감소
            if(isCounted(order.state_cd, order.order_id, order.bind_order_id))
                decrementCount(order.state_cd);
            orders.remove(_order_id);
        }
    }

    /**
     * 배차주문 재 배정 정책
     * 카운트 대상 주문상태 일 경우 카운트를 감소시키고
     * 해당 주문 객체를 데이터 리스트에서 삭제 한다
     * @param _order [ObjOrder] : 검사 후 삭제 하고자 하는 주문 객체
     */
    public void reorder(ObjOrder _order) {
        // The counts follow the passed object's state_cd and bind_order_id, not those of the
        // stored copy under the same ID.
        if (isCounted(_order.state_cd, _order.order_id, _order.bind_order_id))
            decrementCount(_order.state_cd);
        // 해당 객체를 컨테이너 리스트에서 삭제 한다.
        orders.remove(_order.order_id);
    }

    /**
     * 해당 주문이 카운트 되는 주문인지 검사한다.
     * @param _state_cd       [int]   : 기본 주문 상태 코드
     * @param _order_id       [long]  : 주문 번호
     * @param _bind_order_id  {long}  : 합병 주문 번호
     *                      '배정 없음' 상태 이면서 합병 주문 번호가 있을 경우 카운트 대상이 아님.
     * @return [boolean]    : 카운트 대상이면 true, 아닐 시 false
     */
    public final boolean isCounted(int _state_cd, long _order_id, long _bind_order_id) {
        // Example: STATE_2 with order 7 and bind 5 is not counted, because it is merged into
        // another order. With bind 7 or bind 0 it is counted, and any other state is always
        // counted.
        return  (ObjOrder.ORDER_STATE.STATE_2.ordinal() != _state_cd) || // 배정없음 상태가 아니거나
                (0L >= _bind_order_id) ||   // 합병주문번호가 없거나
                (_order_id == _bind_order_id); // 주문번호 같거나
    }
}
