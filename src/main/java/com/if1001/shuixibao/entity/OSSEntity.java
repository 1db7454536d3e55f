/*
 * Holds an endpoint string and a nested RoleResponse, which carries four strings: AccessKeyId,
 * AccessKeySecret, SecurityToken and Expiration. Both classes only store and return values;
 * Expiration stays a raw string, so any parsing or expiry check is left to the caller.
 */
package com.if1001.shuixibao.entity;

public class OSSEntity {


    /**
     * The field and the nested class share the name RoleResponse; Java keeps field and type names
     * apart, so OSSEntity.RoleResponse in the accessors names the type.
     */
    private RoleResponse RoleResponse;
    private String endpoint;

    public OSSEntity.RoleResponse getRoleResponse() {
        return RoleResponse;
    }

    public void setRoleResponse(OSSEntity.RoleResponse RoleResponse) {
        this.RoleResponse = RoleResponse;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public static class RoleResponse {

        private String AccessKeySecret;
        private String AccessKeyId;
        private String Expiration;
        private String SecurityToken;

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }
    }
}
