/*
 * Data-binding variable ids; DataBinderMapperImpl's InnerBrLookup maps these numbers back to their
 * names.
 */
package melneren.shopuser.mobileapp;

public class BR {
  public static final int _all = 0;

  public static final int ispTypeName = 1;

  public static final int itemImageSrc = 2;

  public static final int itemTitleText = 3;

  public static final int mvnoListText = 4;
}
