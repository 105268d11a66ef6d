/*
 * Defines the command codes and packet classes that the shop client and its server exchange: login
 * request and reply, order add and order state-change notices, job logs, keep-alives and a
 * shutdown notice. Each packet class extends PK_BASE and sets its command code in the constructor
 * through setHeadCmd. Writers fill a caller-supplied byte array in getBodyLength and return the
 * number of bytes written. Readers fill the fields in parsingNetBuffer, starting at a given
 * offset. Both sides go through TsUtil helpers that share a one-element int array as a moving
 * cursor, so the order of calls in each writer and reader is the wire layout and must match the
 * peer exactly.
 */
package melneren.shopuser.mobileapp.protocol;

import melneren.shopuser.mobileapp.object.ObjOrder;
import melneren.shopuser.mobileapp.tsutility.TsUtil;

/**
 * 가맹웹 클라이언트프로그램의 프로토콜
 *
 */
public class ProtocolShopUserApp {

	/**
	 * 로그인 요청. 
	 */
	public final static short NET_CMD_LOGIN_REQ  = 1001;
	
	/**
	 * 로그인 응답. 
	 */
	public final static short NET_CMD_LOGIN_RES  = 1002;

	/**
	 * 주문의 추가
	 */
	public final static short NET_CMD_ORDER_ADD                = 1201;

	/**
	 * 주문의 삭제
	 */
	public final static short NET_CMD_ORDER_DEL                = 1202;

	/**
	 * 주문의 상태변화
	 */
	public final static short NET_CMD_ORDER_STATE_CHANGE       = 1203;

	
    /**
     * 갱신, store 등의 Job 로그를 받아서 적용한다.
     */
    public final static short NET_CMD_JOBLOG = 1101;
	
    /**
     * Keep alive
     */
    public final static short NET_CMD_ALIVE = 7001;
    
    /**
     * 서버로 부터 close 지시.
     */
    public final static short NET_CMD_SHUTDOWN = 9001;
    
	/**
	 * 로그인요청패킷
	 * 
	 *
	 */
	public static class PK_LOGIN_REQ extends PK_BASE {
		
		/**
		 * 로그인 key. 
		 */
		public String m_login_key = "";

		/**
		 * 생성자 
		 */
		public PK_LOGIN_REQ (String login_key) {
			// Every constructor in this file sets the command code first, so the packet is tagged
			// with its type before any body field is assigned or written.
			setHeadCmd (NET_CMD_LOGIN_REQ);
			// The key is stored as given, with no null or empty check. getBodyLength later writes
			// it as the only body field.
			m_login_key = login_key;
		}		

		/**
		 * netbuf 를 구성한다.
		 */
		@Override
		public int getBodyLength(byte[] net_buf, int pre_offset) {
			
			// The offset is wrapped in a one-element array so that each TsUtil call can move it
			// forward for the next field. A plain int argument could not be updated by the callee.
			int curr_offset[] = new int[1];
			curr_offset[0]    = pre_offset;
			
			// The login key is the whole request body. Any bytes the string helper writes around
			// the text are counted, because the length comes from the cursor and not from the
			// string.
			TsUtil.writeStringToBinary(net_buf, curr_offset,   m_login_key);
	
			
			// Bytes written are the cursor's end minus its start. For example, a start of 20 and
			// an end of 35 gives a body length of 15.
			return curr_offset[0] - pre_offset;
		}
		
		/**
		 * 응답 패킷
		 */
		public void parsingNetBuffer(byte[] net_buf, int offset) {
			// Reads the key with the same string helper the writer uses, so a body written at
			// offset N is read back correctly from offset N.
			int[] cur_offset = new int[1];
			cur_offset[0] = offset;
			
			m_login_key = TsUtil.readStringFromBinary(net_buf, cur_offset);
		}
	}
	
	
	/**
	 * 응답가맹정보응답.
	 * 
	 *
	 */
	public static class PK_LOGIN_RES extends PK_BASE {
		

		/**
		 * 결과값.
		 */
		public int m_result_value = 0;

		/**
		 * 결과 헤드 메세지.
		 */
		public String m_msg_head = "";

		/**
		 * 결과 몸체 메세지.
		 */
		public String m_msg_body = "";

		
		/**
		 * 생성자. 
		 */
		public PK_LOGIN_RES () {
			// Only the command code is set here. The result code and both messages keep their
			// defaults of 0 and empty strings until the caller or parsingNetBuffer fills them.
			setHeadCmd (NET_CMD_LOGIN_RES);
		}


		/**
		 * netbuf 를 구성한다.
		 */
		@Override
		public int getBodyLength(byte[] net_buf, int pre_offset) {
			
			int curr_offset[] = new int[1];
			curr_offset[0]    = pre_offset;
			
			// The wire order is result code, then head message, then body message.
			// parsingNetBuffer reads them in the same order, so changing only one side shifts
			// every later field.
			TsUtil.setByteWithInt (net_buf,            curr_offset, m_result_value);
			TsUtil.writeStringToBinary(net_buf, curr_offset, m_msg_head);
			TsUtil.writeStringToBinary(net_buf, curr_offset, m_msg_body);
						
			return curr_offset[0] - pre_offset;
		}
		
		/**
		 *  응답 패킷.
		 */
		public void parsingNetBuffer(byte[] net_buf, int pre_offset) {

			int curr_offset[] = new int[1];
			curr_offset[0]    = pre_offset;
			
			// The integer result is decoded first. Each string then starts where the previous read
			// left the cursor.
			m_result_value            = TsUtil.intFromByte (net_buf, curr_offset);
			m_msg_head                = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_msg_body                = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
		}
	}

	
	/**
	 * 주문 추가(갱신)를 위한 패킷
	 * 
	 */
	public static class PK_ORDER_ADD extends PK_BASE  {
		
		/**
		 * Only the sequence of reads in parsingNetBuffer fixes where each field sits on the wire.
		 * A new field needs a read at the matching position there, not just a declaration.
		 */
		public long m_order_id = 0L;

		public int m_order_biz_date = 0; // YYYYMMDD

		public String m_order_num = "";

		public int m_order_type_cd = 0;

		public int m_order_flag = 0;

		public long m_original_order_id = 0L;

		public long m_bind_order_id = 0L;

		public int m_call_flag = 0;

		/**
		 * Tick values are stored exactly as decoded into longs. No time conversion happens in this
		 * class.
		 */
		public long m_call_datetime_ticks = 0L;

		public String m_caller_line = ""; //target phone number sequence

		public String m_caller_id = "";

		public int m_company_id = 0;

		public String m_company_name = "";

		/**
		 * The ordering company's hierarchy ids are levels 0 to 4 here and levels 5 and 6 near the
		 * end of the class. isMyOrder matches a company id against all of them and the parent id.
		 */
		public int m_company_company_level_0_id = 0;

		public int m_company_company_level_1_id = 0;

		public int m_company_company_level_2_id = 0;
		
		public int m_company_company_level_3_id = 0;
		
		public int m_company_company_level_4_id = 0;

		public int m_company_company_parent_id = 0;

		public int m_reg_user_id = 0;

		public String m_reg_user_login_id = "";

		/**
		 * Order state code. Every state predicate below maps it through
		 * ObjOrder.ORDER_STATE.fromOrdinal instead of comparing raw numbers.
		 */
		public int m_state_cd = 0;

		public int m_state_flag = 0;

		public long m_date_1_ticks = 0L;

		public long m_date_2_ticks = 0L;
		
		public long m_date_3_ticks = 0L;

		public long m_date_4_ticks = 0L;

		public long m_date_5_ticks = 0L;

		public long m_date_6_ticks = 0L;

		public long m_date_7_ticks = 0L;

		public String m_memo = "";

		public String m_cancel_user_login_id = "";

		public int m_cancel_type_code = 0;

		public String m_cancel_reason = "";

		public int m_extra_int_data = 0;

		public String m_extra_var_data = "";

		public int m_extra_flag = 0;

		public int m_req_locate_level_0_code = 0;

		public int m_req_locate_level_1_code = 0;

		public int m_req_locate_level_2_code = 0;

		public int m_req_locate_level_3_code = 0;

		/**
		 * Coordinates are doubles stored as decoded. No transformation is applied here.
		 */
		public double m_req_locate_crypt_x = 0;

		public double m_req_locate_crypt_y = 0;

		public String m_req_locate_name = "";

		public String m_req_locate_address = "";

		public String m_req_locate_alternative_address = "";

		public String m_req_person_name = "";

		public String m_req_person_tel_num = "";

		public int m_dpt_locate_level_0_code = 0;

		public int m_dpt_locate_level_1_code = 0;

		public int m_dpt_locate_level_2_code = 0;

		public int m_dpt_locate_level_3_code = 0;

		public double m_dpt_locate_crypt_x = 0;

		public double m_dpt_locate_crypt_y = 0;

		public String m_dpt_locate_name = "";

		public String m_dpt_locate_address = "";

		public String m_dpt_locate_alternative_address = "";
		public String m_dpt_locate_pre = "";
		public String m_dpt_locate_tail = "";
		public String m_dpt_locate_memo = "";

		public String m_dpt_person_name = "";

		public String m_dpt_person_tel_num = "";

		public String m_dpt_person_memo = "";

		public int m_arv_locate_level_0_code = 0;

		public int m_arv_locate_level_1_code = 0;

		public int m_arv_locate_level_2_code = 0;

		public int m_arv_locate_level_3_code = 0;

		public double m_arv_locate_crypt_x = 0;

		public double m_arv_locate_crypt_y = 0;

		public String m_arv_locate_name = "";

		public String m_arv_locate_address = "";
		
		public String m_arv_locate_alternative_address = "";
		
		public String m_arv_locate_memo = "";

		public String m_arv_person_name = "";

		public String m_arv_person_tel_num = "";

		public String m_arv_person_memo = "";

		public int m_locate_route_count = 0;

		public int m_locate_distance = 0;

		public int m_report_type_cd = 0;

		public int m_report_flag = 0;

		public double m_report_locate_crypt_x = 0;

		public double m_report_locate_crypt_y = 0;

		public String m_report_text = "";

		public int m_reg_company_id = 0;

		public int m_reg_person_id = 0;

		public String m_reg_person_name = "";

		public long m_reg_datetime_ticks = 0L;

		public String m_company_product_group_code = "";

		public String m_company_product_group_name = "";

		public String m_company_product_code = "";

		public String m_company_product_name = "";

		public String m_company_product_memo = "";

		public int m_company_product_price = 0;

		public int m_company_product_supply_price = 0;

		public int m_shop_id = 0;

		public String m_shop_name = "";

		public int m_shop_type_cd = 0;

		public int m_shop_cost = 0;

		public int m_shop_cost_tax_amount = 0;

		public int m_shop_cost_pay_type_cd = 0;

		public int m_shop_cost_pay_step = 0;

		public int m_shop_use_point = 0;

		public int m_shop_cost_company_support_amount = 0;

		public int m_shop_order_fee = 0;

		public int m_shop_request_option = 0;

		public int m_shop_request_time = 0; // minute

		public String m_shop_request_memo = "";

		public String m_shop_product_group_code = "";

		public String m_shop_product_group_name = "";

		public String m_shop_product_code = "";

		public String m_shop_product_name = "";

		public String m_shop_product_memo = "";

		public int m_shop_product_price = 0;

		public int m_shop_product_supply_price = 0;

		public int m_customer_id = 0;

		public String m_customer_name = "";

		public int m_customer_type_cd = 0;

		public String m_customer_tel_num = "";

		public int m_customer_cost = 0;

		public int m_customer_additional_cost = 0;

		public int m_customer_additional_cost_flag = 0;

		public String m_customer_additional_cost_memo = "";

		public int m_customer_cost_tax_amount = 0;
		
		/**
		 * The original and current customer pay type are separate codes, decoded one right after
		 * the other.
		 */
		public int m_original_customer_pay_type_cd = 0;

		public int m_customer_pay_type_cd = 0;

		public String m_customer_pay_type_memo = "";

		public int m_customer_pay_step = 0;

		public String m_customer_pay_step_memo = "";

		public int m_customer_use_point = 0;

		public int m_customer_request_option = 0;

		public int m_customer_request_option_flag = 0;

		public int m_customer_request_date = 0; // YYYYMMDD

		public int m_customer_request_time = 0; // minute

		public String m_customer_request_memo = "";

		/**
		 * The driver's company chain has no level 0 field, so isMyOrder checks the driver company
		 * id and levels 1 to 6 only.
		 */
		public int m_driver_id = 0;

		public String m_driver_name = "";

		public String m_driver_num = "";

		public int m_driver_company_level_1_id = 0;

		public int m_driver_company_level_2_id = 0;

		public int m_driver_company_level_3_id = 0;
		
		public int m_driver_company_level_4_id = 0;

		public int m_driver_company_parent_id = 0;

		public int m_driver_company_id = 0;

		public int m_driver_order_fee = 0;

		public int m_driver_shop_cost_discount_amount = 0;

		public int m_driver_order_flag = 0;

		public String m_driver_memo = "";

		public String m_driver_contact_num = "";

		public String m_driver_device_num = "";

		/**
		 * The obtaining company chain likewise has no level 0 field, so isMyOrder matches its own
		 * id and levels 1 to 6 only.
		 */
		public int m_obtain_company_id = 0;

		public String m_obtain_company_name = "";

		public int m_obtain_company_level_1_id = 0;

		public int m_obtain_company_level_2_id = 0;

		public int m_obtain_company_level_3_id = 0;
		
		public int m_obtain_company_level_4_id = 0;

		public int m_obtain_company_parent_id = 0;

		public int m_obtain_company_price = 0;

		public int m_obtain_company_order_fee = 0;

		public int m_obtain_company_order_flag = 0;

		public int m_message_type_cd = 0;

		public int m_message_flag = 0;

		public String m_message_0 = ""; //notice title

		public String m_message_1 = ""; // notice short message

		public String m_message_memo = ""; //notice all message
		
		public int m_picture_type_cd = 0;

		public int m_picture_flag = 0;

		public String m_picture_text = "";

		public String m_picture_url = "";
		
		/**
		 * Reserved fields still take their place on the wire and are read in turn, so the fields
		 * after them stay aligned.
		 */
		public int m_reserved_field_int_0 = 0;

		public int m_reserved_field_int_1 = 0;

		public int m_reserved_field_int_2 = 0;

		public String m_reserved_field_str_0 = "";

		public String m_extern_code = "";

		/**
		 * Levels 5 and 6 of all three chains are decoded last, and only when enough bytes remain.
		 * Otherwise parsingNetBuffer copies level 4 into them.
		 */
		public int m_company_company_level_5_id = 0;
		
		public int m_company_company_level_6_id = 0;
		
		public int m_driver_company_level_5_id = 0;
		
		public int m_driver_company_level_6_id = 0;
		
		public int m_obtain_company_level_5_id = 0;
		
		public int m_obtain_company_level_6_id = 0;
		
		/**
		 * 생성자. 
		 */
		public PK_ORDER_ADD () {
			// The packet starts empty. parsingNetBuffer populates every field from a received
			// buffer.
			setHeadCmd (NET_CMD_ORDER_ADD);
		}
		
		
		/**
		 * 접수주문인지 판별한다. 
		 */
		public boolean isAcceptOrder ( ) {
			// Accept means exactly STATE_2. STATE_2 also counts as a wait state and a counting
			// state below, so these predicates overlap rather than split the states into separate
			// groups.
			ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal (m_state_cd);
			if (ObjOrder.ORDER_STATE.STATE_2 == state)
				return true;
			else
				return false;
		}
		
		/**
		 * 취소주문인지 판별한다. 
		 */
		public boolean isCancelOrder ( ) {
			// Cancel is STATE_7 only. STATE_7 is outside the counting, running and wait sets, so a
			// cancelled order returns false from all three.
			ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal (m_state_cd);
			if (ObjOrder.ORDER_STATE.STATE_7 == state)
				return true;
			else
				return false;
		}
		
		
		/**
		 * 계산 대상의 주문인지 판별한다.
		 */
		public boolean isCountingOrder ( ) {
			// Counting states are STATE_2 through STATE_6: the accept state, the three running
			// states and the done state. STATE_0, STATE_1, STATE_7 and any other constant fall
			// through to false.
			ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
			
			switch (state) {
				case STATE_2 :
				case STATE_3 : 
				case STATE_4 : 
				case STATE_5 : 
				case STATE_6 : return true;
			}
			return false;
		}
		
		/**
		 * 완료주문인지 판별한다. 
		 */
		public boolean isDoneOrder ( ) {
			// Done is STATE_6 alone, which is also the last state that isCountingOrder accepts.
			ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal (m_state_cd);
			if (ObjOrder.ORDER_STATE.STATE_6 == state)
				return true;
			else
				return false;
		}
		
		/**
		 * 내 주문인지판별한다. 
		 */
		public boolean isMyOrder (int comp_id) {
			// Every chain id field defaults to 0, so a comp_id of 0 would match any unset level.
			// Rejecting zero and negative ids stops that.
			if (comp_id <= 0)
				return false;
			
			//1.회사
			boolean ret = false;
			// Checks the ordering company's own id, its parent and levels 0 to 6. For example,
			// comp_id 50 with m_company_company_level_2_id equal to 50 returns true without
			// looking at the other two chains.
			if ((m_company_id == comp_id) ||  
					(m_company_company_parent_id == comp_id) || 
					(m_company_company_level_0_id == comp_id) ||
					(m_company_company_level_1_id == comp_id) || 
					(m_company_company_level_2_id == comp_id) ||  
					(m_company_company_level_3_id == comp_id) ||
					(m_company_company_level_4_id == comp_id) ||
					(m_company_company_level_5_id == comp_id) ||
					(m_company_company_level_6_id == comp_id)
					)
				ret = true;

			//2.수락회사
			if (ret == false) {
				// Reached only when no ordering-company field matched. This step covers the
				// obtaining company's id and levels 1 to 6.
				if ((m_obtain_company_id == comp_id) ||  
						(m_obtain_company_level_1_id == comp_id) || 
						(m_obtain_company_level_2_id == comp_id) ||  
						(m_obtain_company_level_3_id == comp_id) ||
						(m_obtain_company_level_4_id == comp_id) ||
						(m_obtain_company_level_5_id == comp_id) ||
						(m_obtain_company_level_6_id == comp_id)
						)
					ret = true;
			}
			
			if (ret == false) {
				// The driver's company id and levels 1 to 6 are checked last. If none of the three
				// chains matches, the result stays false.
				if ((m_driver_company_id == comp_id) ||  
						(m_driver_company_level_1_id == comp_id) || 
						(m_driver_company_level_2_id == comp_id) ||  
						(m_driver_company_level_3_id == comp_id) ||
						(m_driver_company_level_4_id == comp_id) ||
						(m_driver_company_level_5_id == comp_id) ||
						(m_driver_company_level_6_id == comp_id)
						)
					ret = true;
			}
			
			return ret;
		}
		
		
		/**
		 * 내 주문인지판별한다. 
		 */
		public boolean isOnlyMyOrder (int comp_id) {
			// Same positive-id guard as isMyOrder, for the same reason.
			if (comp_id <= 0)
				return false;
			
			//1.회사
			boolean ret = false;
			// Only the direct ordering, obtaining and driver company ids count here. For example,
			// comp_id 50 that appears only in m_company_company_parent_id gives false here but
			// true in isMyOrder.
			if ((m_company_id == comp_id)
					)
				ret = true;

			//2.수락회사
			if (ret == false) {
				if ((m_obtain_company_id == comp_id) 
					)
					ret = true;
			}
			
			if (ret == false) {
				if ((m_driver_company_id == comp_id)  
						)
					ret = true;
			}
			
			return ret;
		}
		
		
		/**
		 * 현재 배송 상태인 주문인지 판별한다.
		 */
		public boolean isRunningOrder ( ) {
			// Running covers STATE_3 to STATE_5, the states strictly between accept (STATE_2) and
			// done (STATE_6).
			ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
	
			switch (state) {
				case STATE_3: 
				case STATE_4: 
				case STATE_5: return true;
			}
					
			return false;
		}
		
		/**
		 * 대기주문인지 판별한다. 
		 */
		public boolean isWaitOrder ( ) {
			// Wait covers STATE_0 to STATE_2, so an accepted order is both waiting and counting at
			// the same time.
			ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd);
			
			switch (state) {
				case STATE_0 : //접수대기
				case STATE_1 : //접수보류
				case STATE_2 : return true; //접수(결재대기)
			}
			
			return false;
		}
		
		/**
		 * 수신 패킷을 파싱을 한다.
		 */
		public void parsingNetBuffer(byte[] net_buf, int pre_offset) {

			// One cursor is shared by every read below, and the read sequence is the wire layout.
			// Reordering, inserting or removing a read misaligns every field that follows it.
			int[] curr_offset = new int[1];
			curr_offset[0]    = pre_offset;
			
			// The body opens with the order id and the business date, followed by the order number
			// string.
			m_order_id = TsUtil.longFromByte(net_buf, curr_offset);
			m_order_biz_date = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_order_num = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_order_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			m_order_flag = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_original_order_id = TsUtil.longFromByte(net_buf, curr_offset);
			m_bind_order_id = TsUtil.longFromByte(net_buf, curr_offset);
			            
			m_call_flag = TsUtil.intFromByte(net_buf, curr_offset);
			m_call_datetime_ticks = TsUtil.longFromByte(net_buf, curr_offset);

			m_caller_line =TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_caller_id =TsUtil.readStringFromBinary(net_buf, curr_offset); 
			
			// The company id and name come before the level ids, and the parent id follows level 4
			// rather than the company id.
			m_company_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_name = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			
			m_company_company_level_0_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_company_level_1_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_company_level_2_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_company_level_3_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_company_level_4_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_company_company_parent_id = TsUtil.intFromByte(net_buf, curr_offset);
			            
			m_reg_user_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_reg_user_login_id = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			// The state code and flag are decoded here. The state predicates above depend only on
			// m_state_cd.
			m_state_cd = TsUtil.intFromByte(net_buf, curr_offset);
			m_state_flag = TsUtil.intFromByte(net_buf, curr_offset);
			            
			m_date_1_ticks = TsUtil.longFromByte(net_buf, curr_offset);
			m_date_2_ticks = TsUtil.longFromByte(net_buf, curr_offset);
			m_date_3_ticks = TsUtil.longFromByte(net_buf, curr_offset);
			m_date_4_ticks = TsUtil.longFromByte(net_buf, curr_offset);
			m_date_5_ticks = TsUtil.longFromByte(net_buf, curr_offset);
			m_date_6_ticks = TsUtil.longFromByte(net_buf, curr_offset);
			m_date_7_ticks = TsUtil.longFromByte(net_buf, curr_offset);

			m_memo = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_cancel_user_login_id = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_cancel_type_code = TsUtil.intFromByte(net_buf, curr_offset);
			m_cancel_reason = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			
			m_extra_int_data = TsUtil.intFromByte(net_buf, curr_offset);
			m_extra_var_data = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_extra_flag = TsUtil.intFromByte(net_buf, curr_offset);
			
			// Each location block (request, departure, arrival) is four level codes, two doubles,
			// then strings. Departure adds pre, tail and memo strings. Arrival adds a location
			// memo. Both add a person memo that the request block lacks.
			m_req_locate_level_0_code  = TsUtil.intFromByte(net_buf, curr_offset);
			m_req_locate_level_1_code  = TsUtil.intFromByte(net_buf, curr_offset);
			m_req_locate_level_2_code  = TsUtil.intFromByte(net_buf, curr_offset);
			m_req_locate_level_3_code  = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_req_locate_crypt_x  = TsUtil.doubleFromByte(net_buf, curr_offset);
			m_req_locate_crypt_y  = TsUtil.doubleFromByte(net_buf, curr_offset);

			m_req_locate_name       = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_req_locate_address    = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_req_locate_alternative_address    = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_req_person_name       = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_req_person_tel_num    = TsUtil.readStringFromBinary(net_buf, curr_offset);

			m_dpt_locate_level_0_code = TsUtil.intFromByte(net_buf, curr_offset);
			m_dpt_locate_level_1_code = TsUtil.intFromByte(net_buf, curr_offset);
			m_dpt_locate_level_2_code = TsUtil.intFromByte(net_buf, curr_offset);
			m_dpt_locate_level_3_code = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_dpt_locate_crypt_x  = TsUtil.doubleFromByte(net_buf, curr_offset);
			m_dpt_locate_crypt_y  = TsUtil.doubleFromByte(net_buf, curr_offset);

			m_dpt_locate_name       = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_dpt_locate_address    = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_dpt_locate_alternative_address = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			m_dpt_locate_pre        = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_dpt_locate_tail       = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_dpt_locate_memo       = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_dpt_person_name       = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_dpt_person_tel_num    = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_dpt_person_memo       = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_arv_locate_level_0_code = TsUtil.intFromByte(net_buf, curr_offset);
			m_arv_locate_level_1_code = TsUtil.intFromByte(net_buf, curr_offset);
			m_arv_locate_level_2_code = TsUtil.intFromByte(net_buf, curr_offset);
			m_arv_locate_level_3_code = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_arv_locate_crypt_x = TsUtil.doubleFromByte(net_buf, curr_offset);
			m_arv_locate_crypt_y = TsUtil.doubleFromByte(net_buf, curr_offset);
			
			m_arv_locate_name = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_arv_locate_address = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			
			m_arv_locate_alternative_address = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_arv_locate_memo = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_arv_person_name = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_arv_person_tel_num = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_arv_person_memo = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			
			// Route count and distance are two plain ints between the arrival block and the report
			// block.
			m_locate_route_count = TsUtil.intFromByte(net_buf, curr_offset);
			m_locate_distance    = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_report_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			m_report_flag = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_report_locate_crypt_x = TsUtil.doubleFromByte(net_buf, curr_offset);
			m_report_locate_crypt_y = TsUtil.doubleFromByte(net_buf, curr_offset);

			m_report_text = TsUtil.readStringFromBinary(net_buf, curr_offset);

			m_reg_company_id   = TsUtil.intFromByte(net_buf, curr_offset);
			m_reg_person_id    = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_reg_person_name = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_reg_datetime_ticks = TsUtil.longFromByte(net_buf, curr_offset);
			
			m_company_product_group_code = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_company_product_group_name = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_company_product_code = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_company_product_name = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			m_company_product_memo = TsUtil.readStringFromBinary(net_buf, curr_offset); 

			m_company_product_price = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_product_supply_price = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_shop_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_shop_name = TsUtil.readStringFromBinary(net_buf, curr_offset); 

			m_shop_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_shop_cost = TsUtil.intFromByte(net_buf, curr_offset);
			m_shop_cost_tax_amount = TsUtil.intFromByte(net_buf, curr_offset);

			m_shop_cost_pay_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			m_shop_cost_pay_step = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_shop_use_point = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_shop_cost_company_support_amount = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_shop_order_fee = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_shop_request_option = TsUtil.intFromByte(net_buf, curr_offset);
			m_shop_request_time = TsUtil.intFromByte(net_buf, curr_offset);

			m_shop_request_memo = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_shop_product_group_code = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_shop_product_group_name = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_shop_product_code = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_shop_product_name = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			m_shop_product_memo = TsUtil.readStringFromBinary(net_buf, curr_offset); 

			m_shop_product_price = TsUtil.intFromByte(net_buf, curr_offset);
			m_shop_product_supply_price = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_customer_name = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			m_customer_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_tel_num = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			
			m_customer_cost = TsUtil.intFromByte(net_buf, curr_offset);
			m_customer_additional_cost = TsUtil.intFromByte(net_buf, curr_offset);

			m_customer_additional_cost_flag = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_additional_cost_memo = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_customer_cost_tax_amount = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_original_customer_pay_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_pay_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_pay_type_memo  = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_customer_pay_step = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_pay_step_memo = TsUtil.readStringFromBinary(net_buf, curr_offset); 
					
			m_customer_use_point = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_request_option = TsUtil.intFromByte(net_buf, curr_offset);
			m_customer_request_option_flag = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_request_date = TsUtil.intFromByte(net_buf, curr_offset);
			m_customer_request_time = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_customer_request_memo = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			// The driver id, name and number come first, then levels 1 to 4, the parent and
			// finally the driver company id. For the obtaining company below, the id comes first.
			m_driver_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_driver_name = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_driver_num =  TsUtil.readStringFromBinary(net_buf, curr_offset); 

			m_driver_company_level_1_id = TsUtil.intFromByte(net_buf, curr_offset);
					
			m_driver_company_level_2_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_driver_company_level_3_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_driver_company_level_4_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_driver_company_parent_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_driver_company_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_driver_order_fee = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_driver_shop_cost_discount_amount = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_driver_order_flag = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_driver_memo = TsUtil.readStringFromBinary(net_buf, curr_offset);
			            
			m_driver_contact_num = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			m_driver_device_num = TsUtil.readStringFromBinary(net_buf, curr_offset); 
			
			// The obtaining company's id and name lead, followed by levels 1 to 4, the parent,
			// then price, fee and flag.
			m_obtain_company_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_name = TsUtil.readStringFromBinary(net_buf, curr_offset);

			m_obtain_company_level_1_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_obtain_company_level_2_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_level_3_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_level_4_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_obtain_company_parent_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_obtain_company_price = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_obtain_company_order_fee = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_obtain_company_order_flag = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_message_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			m_message_flag = TsUtil.intFromByte(net_buf, curr_offset);
			m_message_0 = TsUtil.readStringFromBinary(net_buf, curr_offset);//notice title
			m_message_1 = TsUtil.readStringFromBinary(net_buf, curr_offset); // notice short message
			m_message_memo = TsUtil.readStringFromBinary(net_buf, curr_offset);//notice all message

			m_picture_type_cd = TsUtil.intFromByte(net_buf, curr_offset);
			m_picture_flag = TsUtil.intFromByte(net_buf, curr_offset);
			m_picture_text = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_picture_url = TsUtil.readStringFromBinary(net_buf, curr_offset);

			// Three reserved ints and one reserved string are read in turn so that m_extern_code
			// lands at the right position.
			m_reserved_field_int_0 = TsUtil.intFromByte(net_buf, curr_offset);
			m_reserved_field_int_1 = TsUtil.intFromByte(net_buf, curr_offset);
			m_reserved_field_int_2 = TsUtil.intFromByte(net_buf, curr_offset);

			m_reserved_field_str_0 = TsUtil.readStringFromBinary(net_buf, curr_offset);

			// This is the last field that is always present. Everything after it is read only if
			// enough bytes remain.
			m_extern_code =  TsUtil.readStringFromBinary(net_buf, curr_offset);

			// The optional tail holds the level 5 and 6 ids in company, driver, obtaining order.
			// All six are read together or none are.
			if (net_buf.length - curr_offset[0] >= 24) { // 4*6
				m_company_company_level_5_id = TsUtil.intFromByte(net_buf, curr_offset);
				m_company_company_level_6_id = TsUtil.intFromByte(net_buf, curr_offset);
				
				m_driver_company_level_5_id = TsUtil.intFromByte(net_buf, curr_offset);
				m_driver_company_level_6_id = TsUtil.intFromByte(net_buf, curr_offset);
				
				m_obtain_company_level_5_id = TsUtil.intFromByte(net_buf, curr_offset);
				m_obtain_company_level_6_id = TsUtil.intFromByte(net_buf, curr_offset);
			}
			else {
				// In the fallback, level 5 takes level 4 and then level 6 takes the new level 5,
				// so both end up equal to level 4. For example, a company level 4 of 77 gives 77
				// and 77.
				m_company_company_level_5_id = m_company_company_level_4_id;
				m_company_company_level_6_id = m_company_company_level_5_id;
				
				m_driver_company_level_5_id = m_driver_company_level_4_id;
				m_driver_company_level_6_id = m_driver_company_level_5_id;
				
				m_obtain_company_level_5_id = m_obtain_company_level_4_id;
				m_obtain_company_level_6_id = m_obtain_company_level_5_id;
			}
		}
	}
	

	/**
	 * Notice of an order's state change. It carries the old and new state code, flag and driver
	 * id, plus the ordering, driver and obtaining company chains. parsingNetBuffer fills it, and
	 * isMyOrder tells whether a company id appears in any of the chains.
	 */
	public static class PK_ORDER_STATE_CHANGE extends PK_BASE  {

		public long m_order_id = 0L;

		public int m_company_level_0_id = 0;
		
		public int m_company_level_1_id = 0;

		public int m_company_level_2_id = 0;
		
		public int m_company_level_3_id = 0;
		
		public int m_company_level_4_id = 0;

		public int m_company_parent_id = 0;

		public int m_company_id = 0;
		
		public int m_shop_id = 0;

		/**
		 * Old and new values come in pairs, and on the wire each old value directly precedes its
		 * new value.
		 */
		public int m_old_state_cd = 0;

		public int m_new_state_cd = 0;

		public int m_old_state_flag = 0;

		public int m_new_state_flag = 0;

		public int m_old_driver_id = 0;

		public int m_new_driver_id = 0;

		public String m_new_driver_name = ""; 

		public int m_driver_company_level_1_id = 0;

		public int m_driver_company_level_2_id = 0;
		
		public int m_driver_company_level_3_id = 0;
		
		public int m_driver_company_level_4_id = 0;
		
		public int m_driver_company_parent_id = 0;

		public int m_driver_company_id = 0;

		public int m_obtain_company_id = 0;
		
		public String m_obtain_company_name = ""; 

		public int m_obtain_company_level_1_id = 0;

		public int m_obtain_company_level_2_id = 0;
		
		public int m_obtain_company_level_3_id = 0;
		
		public int m_obtain_company_level_4_id = 0;

		public int m_obtain_company_parent_id = 0;

		public int m_obtain_company_price = 0;

		public int m_obtain_company_order_fee = 0;

		public int m_obtain_company_order_flag = 0;

		public long m_change_datetime_ticks = 0L;

		public int m_change_extra_int_data = 0;

		public String m_change_extra_var_data = ""; 

		public String m_change_user_login_id = ""; 
		
		public int m_company_level_5_id = 0;
		
		public int m_company_level_6_id = 0;

		public int m_driver_company_level_5_id = 0;
		
		public int m_driver_company_level_6_id = 0;
		
		public int m_obtain_company_level_5_id = 0;
		
		public int m_obtain_company_level_6_id = 0;

		/**
		 * 생성자 
		 */
		public PK_ORDER_STATE_CHANGE ( ) {
			setHeadCmd (NET_CMD_ORDER_STATE_CHANGE);
		}

		/**
		 * Same matching rules as PK_ORDER_ADD.isMyOrder, on this packet's field names. Ids must be
		 * positive. The company chain, including the parent and level 0, is checked first, then
		 * the obtaining chain, then the driver chain.
		 */
		public boolean isMyOrder (int comp_id) {
			if (comp_id <= 0)
				return false;

			//1.회사 추적
			boolean ret = false;
			if ((m_company_id == comp_id) ||  
					(m_company_parent_id == comp_id) || 
					(m_company_level_0_id == comp_id) ||
					(m_company_level_1_id == comp_id) || 
					(m_company_level_2_id == comp_id) || 
					(m_company_level_3_id == comp_id) ||
					(m_company_level_4_id == comp_id) ||
					(m_company_level_5_id == comp_id) ||
					(m_company_level_6_id == comp_id)
					)
				ret = true;

			//2.수락사 추적
			if (ret == false) {
				// Reached only when the ordering company chain did not match. Covers the obtaining
				// company's id and levels 1 to 6.
				if ((m_obtain_company_id == comp_id) ||  
						(m_obtain_company_level_1_id == comp_id) || 
						(m_obtain_company_level_2_id == comp_id) ||  
						(m_obtain_company_level_3_id == comp_id) ||
						(m_obtain_company_level_4_id == comp_id) ||
						(m_obtain_company_level_5_id == comp_id) ||
						(m_obtain_company_level_6_id == comp_id)
						)
					ret = true;
			}

			if (ret == false) {
				// The driver company id and levels 1 to 6 are checked last. With no match
				// anywhere, false is returned.
				if ((m_driver_company_id == comp_id) ||  
						(m_driver_company_level_1_id == comp_id) || 
						(m_driver_company_level_2_id == comp_id) ||  
						(m_driver_company_level_3_id == comp_id) ||
						(m_driver_company_level_4_id == comp_id) ||
						(m_driver_company_level_5_id == comp_id) ||
						(m_driver_company_level_6_id == comp_id)
						)
					ret = true;
			}

			return ret;
		}

		/**
		 * 수신 패킷을 파싱을 한다.
		 */
		public void parsingNetBuffer(byte[] net_buf, int pre_offset) {

			// The wire order differs from PK_ORDER_ADD: order id, company levels 0 to 4, parent,
			// company id, shop id, then the old/new pairs.
			int[] curr_offset = new int[1];
			curr_offset[0] = pre_offset;

			m_order_id = TsUtil.longFromByte(net_buf, curr_offset);

			m_company_level_0_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_level_1_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_level_2_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_level_3_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_company_level_4_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_company_parent_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_company_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			m_shop_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_old_state_cd = TsUtil.intFromByte(net_buf, curr_offset);
			m_new_state_cd = TsUtil.intFromByte(net_buf, curr_offset);

			m_old_state_flag = TsUtil.intFromByte(net_buf, curr_offset);
			m_new_state_flag = TsUtil.intFromByte(net_buf, curr_offset);

			m_old_driver_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_new_driver_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			// The new driver's name sits between the driver id pair and the driver company levels
			// 1 to 4.
			m_new_driver_name =  TsUtil.readStringFromBinary(net_buf, curr_offset); 

			m_driver_company_level_1_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_driver_company_level_2_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_driver_company_level_3_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_driver_company_level_4_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_driver_company_parent_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_driver_company_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_obtain_company_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_name = TsUtil.readStringFromBinary(net_buf, curr_offset);

			m_obtain_company_level_1_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_level_2_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_level_3_id = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_level_4_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_obtain_company_parent_id = TsUtil.intFromByte(net_buf, curr_offset);

			m_obtain_company_price = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_order_fee = TsUtil.intFromByte(net_buf, curr_offset);
			m_obtain_company_order_flag = TsUtil.intFromByte(net_buf, curr_offset);

			// The change time, an extra int, an extra string and the changing user's login id
			// close the fields that are always present.
			m_change_datetime_ticks = TsUtil.longFromByte(net_buf, curr_offset);

			m_change_extra_int_data = TsUtil.intFromByte(net_buf, curr_offset);
			m_change_extra_var_data = TsUtil.readStringFromBinary(net_buf, curr_offset);
			m_change_user_login_id = TsUtil.readStringFromBinary(net_buf, curr_offset);
			
			// Same optional tail as PK_ORDER_ADD: six ints are read when at least 24 bytes remain
			// past the cursor.
			if (net_buf.length - curr_offset[0] >= 24) { // 4*6
				m_company_level_5_id = TsUtil.intFromByte(net_buf, curr_offset);
				m_company_level_6_id = TsUtil.intFromByte(net_buf, curr_offset);
				
				m_driver_company_level_5_id = TsUtil.intFromByte(net_buf, curr_offset);
				m_driver_company_level_6_id = TsUtil.intFromByte(net_buf, curr_offset);
				
				m_obtain_company_level_5_id = TsUtil.intFromByte(net_buf, curr_offset);
				m_obtain_company_level_6_id = TsUtil.intFromByte(net_buf, curr_offset);
			}
			else {
				// In the fallback, level 4 is copied into 5 and then 5 into 6. For example, a
				// level 4 of 9 leaves levels 5 and 6 at 9 in each chain.
				m_company_level_5_id = m_company_level_4_id;
				m_company_level_6_id = m_company_level_5_id;
				
				m_driver_company_level_5_id = m_driver_company_level_4_id;
				m_driver_company_level_6_id = m_driver_company_level_5_id;
				
				m_obtain_company_level_5_id = m_obtain_company_level_4_id;
				m_obtain_company_level_6_id = m_obtain_company_level_5_id;
			}

		}

	}
	
	/**
	 * joblog 의 구성을 위한 패킷을 정의한다. 
	 * 
	 *
	 */
	public static class PK_JOBLOG extends PK_BASE  {
		

		
		/**
		 * job id
		 */
		public long job_id = 0;
		
		/**
		 * job_target
		 */
		public int job_target = 0;
		
		/**
		 * job_type
		 */
		public int job_type = 0;
		
		
		/**
		 * 회사 id
		 */
		public int company_id = 0;
		
		/**
		 * 레벨 0
		 */
		public int company_level_0_id;
		
		/**
		 * 레벨 1
		 */
		public int company_level_1_id;
		
		/**
		 * 레벨 2
		 */
		public int company_level_2_id;
		
		/**
		 * 레벨 3
		 */
		public int company_level_3_id;
		
		/**
		 * 레벨 4
		 */
		public int company_level_4_id;
		
		/**
		 *  레벨 5
		 */
		public int company_level_5_id;	
		
		/**
		 *  레벨 6
		 */
		public int company_level_6_id;	
		
		
		/**
		 * 상위사
		 */
		public int company_parent_id;
		
		/**
		 * 매장 id
		 */
		public int shop_id;
		
		/**
		 * data key
		 */
		public long data_key;
		
		/**
		 * data
		 */
		public int[] data = new int [10];	
		
		
		/**
		 * 생성자. 
		 */
		public PK_JOBLOG () {
			setHeadCmd (NET_CMD_JOBLOG);
		}
		
		
		/**
		 * 본문을 쓰지 않으므로 길이는 0 이다.
		 */
		@Override
		public int getBodyLength(byte[] net_buf, int pre_offset) {
			
			// Nothing is written, so the cursor's start and end coincide and the returned length
			// is always 0.
			int curr_offset[] = new int[1];
			curr_offset[0]    = pre_offset;
			
			return curr_offset[0] - pre_offset;
		}
		
		
		/**
		 * 수신 패킷을 파싱을 한다.
		 */
		public void parsingNetBuffer(byte[] net_buf, int pre_offset) {

			int[] curr_offset = new int[1];
			curr_offset[0]    = pre_offset;
			
			// The job id, target and type come first, then company levels 0 to 4, parent, company
			// id, shop id and the data key.
			job_id = TsUtil.longFromByte(net_buf, curr_offset);
			job_target = TsUtil.intFromByte (net_buf, curr_offset);
			job_type =  TsUtil.intFromByte (net_buf, curr_offset);
			
			company_level_0_id = TsUtil.intFromByte(net_buf, curr_offset);
			company_level_1_id = TsUtil.intFromByte(net_buf, curr_offset);
			company_level_2_id = TsUtil.intFromByte(net_buf, curr_offset);
			company_level_3_id = TsUtil.intFromByte(net_buf, curr_offset);
			company_level_4_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			company_parent_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			company_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			shop_id = TsUtil.intFromByte(net_buf, curr_offset);
			
			data_key = TsUtil.longFromByte(net_buf, curr_offset);
			
			// Reads exactly data.length ints, which is ten with the array as initialised.
			// Replacing the array with one of another size changes how many bytes are consumed.
			for (int i = 0; i < data.length; i++) {
				data[i] = TsUtil.intFromByte(net_buf, curr_offset);
			}
			
			// Only two optional ints follow here, so the threshold is 8 bytes rather than the 24
			// used by the order packets.
			if (net_buf.length - curr_offset[0] >= 8) {
				company_level_5_id = TsUtil.intFromByte(net_buf, curr_offset);
				company_level_6_id = TsUtil.intFromByte(net_buf, curr_offset);
			}
			else {
				// As in the order packets, both levels fall back to level 4. For example, a level
				// 4 of 12 gives levels 5 and 6 of 12.
				company_level_5_id = company_level_4_id;
				company_level_6_id = company_level_5_id;
			}
		}
	}
	
	
	/**
	 * Alive packet 
	 * 연결을 유지하기 위한 패킷. 
	 * 
	 *
	 */
	public static class PK_ALIVE extends PK_BASE {
	
		/**
		 * data 0.
		 */
		public int m_data_0 = 0;

		/**
		 * data 1.
		 */
		public int m_data_1 = 0;

		
		/**
		 * 생성자
		 */
		public PK_ALIVE ( ) {
			setHeadCmd (NET_CMD_ALIVE);
		}
		
		/**
		 * 데이터를 지정하는 생성자
		 */
		public PK_ALIVE ( int data_0, int data_1 ) {
			setHeadCmd (NET_CMD_ALIVE);
			
			// The two values are written by getBodyLength in this same order.
			m_data_0 = data_0;
			m_data_1 = data_1;
		}
		
		/**
		 * netbuf 를 구성한다.
		 */
		@Override
		public int getBodyLength(byte[] net_buf, int pre_offset) {
			
			int curr_offset[] = new int[1];
			curr_offset[0]    = pre_offset;

			// The body is two ints, m_data_0 then m_data_1, with the cursor moving past each.
			TsUtil.setByteWithInt(net_buf, curr_offset, m_data_0);
			TsUtil.setByteWithInt(net_buf, curr_offset, m_data_1);
			
			return curr_offset[0] - pre_offset;
		}
		
		
		/**
		 * 수신 패킷을 파싱을 한다.
		 */
		public void parsingNetBuffer(byte[] net_buf, int pre_offset) {

			// Reads at fixed positions instead of with a cursor: m_data_0 at pre_offset and
			// m_data_1 four bytes later, matching the two ints getBodyLength writes. For example,
			// a pre_offset of 16 reads from 16 and 20.
			m_data_0 = TsUtil.intFromByte(net_buf, pre_offset);
			m_data_1 = TsUtil.intFromByte(net_buf, pre_offset + 4);
		}
	}
	
	
	/**
	 * 서버 셧다운 패킷
	 * 
	 *
	 */
	public static class PK_SHUTDOWN extends PK_BASE {
		
		/**
		 * 로그인 key. 
		 */
		public String m_login_key = "";

		/**
		 * 결과 헤드 메세지.
		 */
		public String m_msg_head = "";

		/**
		 * 결과몸체 메세지.
		 */
		public String m_msg_body = "";

		/**
		 * 생성자 
		 */
		public PK_SHUTDOWN () {
			setHeadCmd (NET_CMD_SHUTDOWN);
		}		

		/**
		 * 로그인 key 와 메세지를 지정하는 생성자
		 */
		public PK_SHUTDOWN (String login_key, String msg_head, String msg_body) {
			setHeadCmd (NET_CMD_SHUTDOWN);

			// The three strings are stored as given. getBodyLength writes them in this same order.
			this.m_login_key = login_key;
			this.m_msg_head = msg_head;
			this.m_msg_body = msg_body;
		}		

		/**
		 * netbuf 를 구성한다.
		 */
		@Override
		public int getBodyLength(byte[] net_buf, int pre_offset) {
			
			int curr_offset[] = new int[1];
			curr_offset[0]    = pre_offset;
			
			// The body is the login key, the head message and the body message, in the order
			// parsingNetBuffer reads them back.
			TsUtil.writeStringToBinary(net_buf, curr_offset,   m_login_key);
	
			TsUtil.writeStringToBinary(net_buf, curr_offset,   m_msg_head);
			TsUtil.writeStringToBinary(net_buf, curr_offset,   m_msg_body);
			
			return curr_offset[0] - pre_offset;
		}
		
		/**
		 * 응답 패킷
		 */
		public void parsingNetBuffer(byte[] net_buf, int offset) {
			// Unlike PK_LOGIN_RES there is no leading result code. Parsing starts directly with
			// the login key string.
			int[] cur_offset = new int[1];
			cur_offset[0] = offset;
			
			m_login_key = TsUtil.readStringFromBinary(net_buf, cur_offset);
			
			m_msg_head = TsUtil.readStringFromBinary(net_buf, cur_offset);
			m_msg_body = TsUtil.readStringFromBinary(net_buf, cur_offset);
		}
	}
	
}
