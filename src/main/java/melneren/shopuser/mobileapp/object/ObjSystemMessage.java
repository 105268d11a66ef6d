/*
 * Gson data object for a system message, with JSON keys given by @SerializedName and an instance
 * initializer that fills defaults.
 */
package melneren.shopuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjSystemMessage {

    public ObjSystemMessage(){}

    /**
     * Named values for option_flag, 1 for SHUTDOWN and 2 for RESTART; getValue returns the number
     * to compare against.
     */
    public enum OPTION_FLAG {
        SHUTDOWN(1),
        RESTART(2);


        private int m_value;

        OPTION_FLAG(int value){
            m_value = value;
        }

        public int getValue(){
            return m_value;
        }
    }

    @SerializedName("message_type_cd")
    public int message_type_cd;

    @SerializedName("job_type")
    public int job_type;

    @SerializedName("company_id")
    public int company_id;

    @SerializedName("target_id")
    public int target_id;

    @SerializedName("option_flag")
    public int option_flag;

    @SerializedName("message_head")
    public String message_head;

    @SerializedName("message_body")
    public String message_body;

    @SerializedName("reg_user_name")
    public String reg_user_name;

    @SerializedName("reg_datetime")
    public String reg_datetime;

    // Default values so the fields are never null
    {
        // Gson builds through the no-arg constructor, which runs this block first, so keys missing
        // from the JSON keep 0 or the empty string.
        message_type_cd = 0;
        job_type = 0;
        company_id = 0;
        target_id = 0;
        option_flag = 0;
        message_head = "";
        message_body = "";
        reg_user_name = "";
        reg_datetime = "";
    }
}
