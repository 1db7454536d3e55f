/*
 * Serializable type with no fields or methods of its own.
 */
package com.if1001.shuixibao.feature.mine.entity.message;

import java.io.Serializable;
import java.util.List;

public class MessageEntity implements Serializable {
}
