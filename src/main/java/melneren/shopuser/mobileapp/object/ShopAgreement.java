/*
 * Holds a shop's business and contract details, with a shared static result that starts null.
 */
package melneren.shopuser.mobileapp.object;

public class ShopAgreement {
  public static ShopAgreement result = null;

  public String biz_ceo_name;
  public String contract_date;
  public String biz_addr;
  public String biz_name;
  public String biz_num;
  public String tel_num;
  public String biz_email;

  public int direct_management_agreed;
}
