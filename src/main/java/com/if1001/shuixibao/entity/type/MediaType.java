/*
 * Media kinds as string codes "1" to "4", so they are compared with equals rather than ==.
 */
package com.if1001.shuixibao.entity.type;

public interface MediaType {
    String TXT="1";
    String AUDIO="2";
    String IMAGE="3";
    String VIDEO="4";
}
