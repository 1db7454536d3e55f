/*
 * Serializable envelope with the keys _controller_, _action_ and _param_data_. The last holds
 * userToken and room_id in the nested ParamDataBean.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;

public class MessageDanmuEntity implements Serializable {
    private String _controller_;
    private String _action_;
    private ParamDataBean _param_data_;
    public String get_controller_() { return _controller_; }
    public void set_controller_(String _controller_) { this._controller_ = _controller_; }
    public String get_action_() { return _action_; }
    public void set_action_(String _action_) { this._action_ = _action_; }
    public ParamDataBean get_param_data_() { return _param_data_; }
    public void set_param_data_(ParamDataBean _param_data_) { this._param_data_ = _param_data_; }
    /**
     * Static nested, so it can be built and serialised without an outer instance.
     */
    public static class ParamDataBean implements Serializable {
        private String userToken;
        /**
         * A String, not an int.
         */
        private String room_id;
        public String getUserToken() { return userToken; }
        public void setUserToken(String userToken) { this.userToken = userToken; }
        public String getRoom_id() { return room_id; }
        public void setRoom_id(String room_id) { this.room_id = room_id; }
    }
}
