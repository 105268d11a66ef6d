/*
 * Holds one shared static string, APP_KEY, for other code to read; it is public and not final, so
 * any class may reassign it at runtime.
 */
package melneren.shopuser.mobileapp;

//--****************************************************************************-
//--**   File Name : ProjectDefine.java                                         **-
//--**                                                                          **-
//--**   Description : 프로젝트에서 공통으로 사용하는 변경 상수                  **-
//--****************************************************************************-
public class ProjectDefine {
    public static String APP_KEY = "YOUR_APP_KEY";
}
