/*
 * Holds VAN company and terminal id entries in a shared static list that starts null; two id
 * strings default to empty.
 */
package melneren.shopuser.mobileapp.object;

import java.util.List;

public class VanInfo {
  public static List<VanInfo> list = null;

  public String company_biz_num = "";
  public int van_company_id;
  public String van_company_name;
  public String van_tid;
  public String company_van_tid = "";
  public String down_password_num;
}
