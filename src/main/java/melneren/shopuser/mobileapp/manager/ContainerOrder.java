package melneren.shopuser.mobileapp.manager;

import java.util.ArrayList;
import java.util.Hashtable;

import melneren.shopuser.mobileapp.object.ObjOrder;

/**
 * ObjOrder 를 담고 있는 컨테이너
 * Hashtable 형태로 데이터를 저장 관리한다.
 * Key - 주문 ID (long)
 * Value - ObjOrder 데이터
 */
public class ContainerOrder {
    private static final int INIT_CAPACITY = 500;

    public Hashtable<Long, ObjOrder> orders = null;

    public ContainerOrder() {
        orders = new Hashtable<>(INIT_CAPACITY);
    }

    /**
     * 객체 하나 추가하기
     * @param order [ObjOrder] : 접수 데이터 객체
     */
    public void add(ObjOrder order) {
        // A duplicate ID updates the stored object in place, so references already handed out see
        // the new data and keep their identity.
        if(!orders.containsKey(order.order_id)) {
            orders.put(order.order_id, order);
        } else {
            // 동일한 아이디가 있는 경우 데이터 업데이트
            ObjOrder temp = orders.get(order.order_id);
            if(temp != null) {
                temp.setData(order);
            }
        }
    }

    /**
     * 객체 여러개 추가하기
     * @param _ls [ArrayList] : 추가할 데이터 리스트
     */
    public void addAll(ArrayList<ObjOrder> _ls) {
        // 기존 데이터를 클리어한 후 데이터 추가
        orders.clear();
        // Null entries are skipped, an empty list leaves the container empty, and a null list
        // throws NullPointerException.
        for(ObjOrder o : _ls) if(o != null) add(o);
    }

    /**
     * 자료 초기화
     */
    public void clear() {
        orders.clear();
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
     * 컨테이너의 데이터 리스트 반환
     * @return [ArrayList] 데이터 리스트
     */
    public ArrayList<ObjOrder> getList() {
        // Returns null rather than an empty list when nothing is stored, so callers must check.
        // Otherwise it returns a new list each call.
        if(orders.size() == 0) return null;
        return new ArrayList<>(orders.values());
    }

    /**
     * 지정된 주문 ID 의 데이터를 지우기
     * @param _order_id [long] : 지울 주문 ID
     */
    public void remove(long _order_id) {
        if(orders.containsKey(_order_id)) {
            orders.remove(_order_id);
        }
    }
}
